/*
 * Describes one GraphQL query. It fetches the active and inactive connection status filter
 * definitions, plus the change history of one connection chosen by the id variable. The outer
 * class gives the Apollo runtime the query text, operation id, name and Variables;
 * composeRequestBody builds the request and parse turns a response into a Data tree. Parsing runs
 * top-down: Data.Mapper reads viewer, Viewer.Mapper reads industry_professional, and that reads
 * connections (through the ConnectionStatusFilters fragment) and connection. The histories list of
 * connection is then read item by item by History.Mapper. Each response class also has a
 * marshaller that writes its fields back in the same order, value equality, and a cached toString
 * and hashCode.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionStatusFilters;
import com.galvedex.android.streeteasy.graphql.type.ConnectionHistoryAttributeName;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConnectionStatusesAndHistoryQuery implements Query<ConnectionStatusesAndHistoryQuery.Data, ConnectionStatusesAndHistoryQuery.Data, ConnectionStatusesAndHistoryQuery.Variables> {
  /**
   * Fixed identifier handed to the request composer through operationId(); whether the full
   * document text is sent with it is controlled by the flags given to composeRequestBody.
   */
  public static final String OPERATION_ID = "e0384c18f64570feb9904666fcb559acab2e2097a6eeff37ef19b696221703e5";

  /**
   * Minified once when the class loads. The connections selection spreads ConnectionStatusFilters,
   * which in turn spreads ConnectionStatusFilter, so both fragment definitions must stay in this
   * document. The mappers below look up response keys by their ResponseField names, so renaming a
   * field here needs the matching change in those arrays.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query ConnectionStatusesAndHistory($id: ID!) {\n"
      + "  viewer {\n"
      + "    __typename\n"
      + "    industry_professional {\n"
      + "      __typename\n"
      + "      connections {\n"
      + "        __typename\n"
      + "        ...ConnectionStatusFilters\n"
      + "      }\n"
      + "      connection(id: $id) {\n"
      + "        __typename\n"
      + "        histories {\n"
      + "          __typename\n"
      + "          attr_name\n"
      + "          changed_to\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment ConnectionStatusFilters on ConnectionsPage {\n"
      + "  __typename\n"
      + "  active_status_filters {\n"
      + "    __typename\n"
      + "    ...ConnectionStatusFilter\n"
      + "  }\n"
      + "  inactive_status_filters {\n"
      + "    __typename\n"
      + "    ...ConnectionStatusFilter\n"
      + "  }\n"
      + "}\n"
      + "fragment ConnectionStatusFilter on ConnectionStatusDefinitions {\n"
      + "  __typename\n"
      + "  description\n"
      + "  display_name\n"
      + "  value\n"
      + "}");

  /**
   * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ConnectionStatusesAndHistory";
    }
  };

  /**
   * Built once in the constructor and returned unchanged by variables(), so a query instance
   * always targets the same id.
   */
  private final ConnectionStatusesAndHistoryQuery.Variables variables;

  /**
   * Rejects a null id before wrapping it in Variables; Builder.build makes the same check, so
   * neither entry point accepts a missing id.
   */
  public ConnectionStatusesAndHistoryQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new ConnectionStatusesAndHistoryQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped result type of this query, so wrapping returns the very
   * same object.
   */
  @Override
  public ConnectionStatusesAndHistoryQuery.Data wrapData(ConnectionStatusesAndHistoryQuery.Data data) {
    return data;
  }

  @Override
  public ConnectionStatusesAndHistoryQuery.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper is returned on each call; it starts at Data's viewer field and walks the nested
   * mappers downward.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Full form called by the runtime: autoPersistQueries and withQueryDocument decide what the
   * composed body holds, and the adapters encode custom scalars such as the ID-typed id variable.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Convenience overload with persisting off and the query text included.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same defaults as the overload above, with ScalarTypeAdapters.DEFAULT for custom scalars.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every parse overload ends here; this operation is passed to SimpleOperationResponseParser so
   * its response mapper builds the Data tree.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Writes the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Alternative to the constructor; build() checks that id was set before creating the query.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single required variable, both as a field for id() and in valueMap for callers that
   * read variables by name.
   */
  public static final class Variables extends Operation.Variables {
    private final String id;

    /**
     * Insertion-ordered map filled once in the constructor; transient, so Java serialization
     * leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private; reached through the query constructor, which has already rejected a null
     * id.
     */
    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    /**
     * Returns a read-only view, so callers cannot add or remove variables through it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes id as the ID custom scalar, so the ScalarTypeAdapters given to composeRequestBody
     * decide how the string is encoded.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, Variables.this.id);
        }
      };
    }
  }

  /**
   * Root of the response tree. Its one field, viewer, is marked non-optional by the fourth
   * ResponseField argument, and the constructor enforces this by rejecting null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())
    };

    final Viewer viewer;

    /**
     * This field and the next two cache toString and hashCode; they are filled on first use and
     * left out of serialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Viewer viewer) {
      this.viewer = Utils.checkNotNull(viewer, "viewer == null");
    }

    public Viewer viewer() {
      return this.viewer;
    }

    @SuppressWarnings("Convert2Diamond")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], viewer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Fields are final, so the string is built on the first call and reused after that. Two
      // threads racing here each build an equal string, and either one may end up stored.
      if ($toString == null) {
        $toString = "Data{"
            + "viewer=" + viewer
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.viewer.equals(that.viewer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes fields by multiplying by 1000003 and XOR-ing in each field's hash, with int overflow
      // wrapping silently. For Data, h = 1 * 1000003 = 1000003, then h = 1000003 ^
      // viewer.hashCode(); a viewer hashing to 0 gives 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= viewer.hashCode();
        // The hash is stored before the flag is raised; both are volatile, so a thread that sees
        // the flag true also sees the stored value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Viewer.Mapper and reuses it for every map call.
     */
    public static final class Mapper implements ResponseFieldMapper<ConnectionStatusesAndHistoryQuery.Data> {
      final ConnectionStatusesAndHistoryQuery.Viewer.Mapper viewerFieldMapper = new ConnectionStatusesAndHistoryQuery.Viewer.Mapper();

      @Override
      public ConnectionStatusesAndHistoryQuery.Data map(ResponseReader reader) {
        // readObject hands the callback a reader positioned on the viewer object, and the callback
        // delegates to Viewer.Mapper. The result goes to the Data constructor, which refuses null.
        final ConnectionStatusesAndHistoryQuery.Viewer viewerFieldMapperInstance = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ConnectionStatusesAndHistoryQuery.Viewer>() {
          @Override
          public ConnectionStatusesAndHistoryQuery.Viewer read(ResponseReader reader) {
            return viewerFieldMapper.map(reader);
          }
        });
        return new ConnectionStatusesAndHistoryQuery.Data(viewerFieldMapperInstance);
      }
    }
  }

  /**
   * __typename is required and industry_professional is optional. The constructor, marshaller,
   * equals and hashCode all follow that split: they check only the required field and null-guard
   * the optional one.
   */
  public static class Viewer {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())
    };

    final String __typename;

    final ConnectionStatusesAndHistoryQuery.Industry_professional industry_professional;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Viewer(String __typename, ConnectionStatusesAndHistoryQuery.Industry_professional industry_professional) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Optional field, stored without a null check.
      this.industry_professional = industry_professional;
    }

    public String __typename() {
      return this.__typename;
    }

    public ConnectionStatusesAndHistoryQuery.Industry_professional industry_professional() {
      return this.industry_professional;
    }

    @SuppressWarnings("Convert2Diamond")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Passes null instead of calling marshaller() when industry_professional is absent.
          writer.writeObject($responseFields[1], industry_professional != null ? industry_professional.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Viewer{"
            + "__typename=" + __typename + ", "
            + "industry_professional=" + industry_professional
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Viewer) {
        Viewer that = (Viewer) o;
        // An absent industry_professional counts as equal only when the other side's is absent
        // too.
        return this.__typename.equals(that.__typename)
            && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // An absent industry_professional contributes 0. With __typename hashing to t, h =
        // ((1000003 ^ t) * 1000003) ^ 0.
        h ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fields in $responseFields order and reuses one Industry_professional.Mapper for the
     * nested object.
     */
    public static final class Mapper implements ResponseFieldMapper<ConnectionStatusesAndHistoryQuery.Viewer> {
      final ConnectionStatusesAndHistoryQuery.Industry_professional.Mapper industry_professionalFieldMapper = new ConnectionStatusesAndHistoryQuery.Industry_professional.Mapper();

      @Override
      public ConnectionStatusesAndHistoryQuery.Viewer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback runs only for a nested object; whatever readObject returns, null included,
        // goes to the Viewer constructor, which accepts null here.
        final ConnectionStatusesAndHistoryQuery.Industry_professional industry_professional = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ConnectionStatusesAndHistoryQuery.Industry_professional>() {
          @Override
          public ConnectionStatusesAndHistoryQuery.Industry_professional read(ResponseReader reader) {
            return industry_professionalFieldMapper.map(reader);
          }
        });
        return new ConnectionStatusesAndHistoryQuery.Viewer(__typename, industry_professional);
      }
    }
  }

  /**
   * Holds the optional connections page and the required single connection selected by the query's
   * id variable.
   */
  public static class Industry_professional {
    /**
     * The connection entry carries an argument map whose id points to the query variable named id,
     * not a literal; this is how connection(id: $id) in QUERY_DOCUMENT is described to the
     * runtime.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("connections", "connections", null, true, Collections.emptyList()),
        ResponseField.forObject("connection", "connection", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build()
        ).build(), false, Collections.emptyList())
    };

    final String __typename;

    final ConnectionStatusesAndHistoryQuery.Connections connections;

    final ConnectionStatusesAndHistoryQuery.Connection connection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Industry_professional(String __typename, ConnectionStatusesAndHistoryQuery.Connections connections,
        ConnectionStatusesAndHistoryQuery.Connection connection) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // connections is optional, so a missing page is stored as null.
      this.connections = connections;
      // Required: a response without connection fails here instead of producing a partial object.
      this.connection = Utils.checkNotNull(connection, "connection == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ConnectionStatusesAndHistoryQuery.Connections connections() {
      return this.connections;
    }

    public ConnectionStatusesAndHistoryQuery.Connection connection() {
      return this.connection;
    }

    @SuppressWarnings("Convert2Diamond")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // connections is null-guarded because it is optional, while connection below needs no
          // guard since the constructor guarantees it.
          writer.writeObject($responseFields[1], connections != null ? connections.marshaller() : null);
          writer.writeObject($responseFields[2], connection.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Industry_professional{"
            + "__typename=" + __typename + ", "
            + "connections=" + connections + ", "
            + "connection=" + connection
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Industry_professional) {
        Industry_professional that = (Industry_professional) o;
        // Compares all three fields; connections may be null, and two nulls count as equal.
        return this.__typename.equals(that.__typename)
            && (this.connections == null ? that.connections == null : this.connections.equals(that.connections))
            && this.connection.equals(that.connection);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null connections contributes 0 to the mix, the same rule as in Viewer.
        h ^= (connections == null) ? 0 : connections.hashCode();
        h *= 1000003;
        h ^= connection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Both nested mappers are created once per Industry_professional.Mapper and reused. Fields are
     * read in $responseFields order: __typename, then connections, then connection.
     */
    public static final class Mapper implements ResponseFieldMapper<ConnectionStatusesAndHistoryQuery.Industry_professional> {
      final ConnectionStatusesAndHistoryQuery.Connections.Mapper connectionsFieldMapper = new ConnectionStatusesAndHistoryQuery.Connections.Mapper();

      final ConnectionStatusesAndHistoryQuery.Connection.Mapper connectionFieldMapper = new ConnectionStatusesAndHistoryQuery.Connection.Mapper();

      @Override
      public ConnectionStatusesAndHistoryQuery.Industry_professional map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ConnectionStatusesAndHistoryQuery.Connections connections = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<ConnectionStatusesAndHistoryQuery.Connections>() {
          @Override
          public ConnectionStatusesAndHistoryQuery.Connections read(ResponseReader reader) {
            return connectionsFieldMapper.map(reader);
          }
        });
        final ConnectionStatusesAndHistoryQuery.Connection connection = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<ConnectionStatusesAndHistoryQuery.Connection>() {
          @Override
          public ConnectionStatusesAndHistoryQuery.Connection read(ResponseReader reader) {
            return connectionFieldMapper.map(reader);
          }
        });
        return new ConnectionStatusesAndHistoryQuery.Industry_professional(__typename, connections, connection);
      }
    }
  }

  /**
   * The single connection chosen by id, carrying its required list of history entries.
   */
  public static class Connection {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("histories", "histories", null, false, Collections.emptyList())
    };

    final String __typename;

    final List<ConnectionStatusesAndHistoryQuery.History> histories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Connection(String __typename, List<ConnectionStatusesAndHistoryQuery.History> histories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list itself must be present; an empty list is accepted, and its elements are not
      // checked here.
      this.histories = Utils.checkNotNull(histories, "histories == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public List<ConnectionStatusesAndHistoryQuery.History> histories() {
      return this.histories;
    }

    @SuppressWarnings("Convert2Diamond")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The ListWriter callback receives the raw list and casts it back. Each History is
          // written as an object by its own marshaller, in list order.
          writer.writeList($responseFields[1], histories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ConnectionStatusesAndHistoryQuery.History item : (List<ConnectionStatusesAndHistoryQuery.History>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Connection{"
            + "__typename=" + __typename + ", "
            + "histories=" + histories
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Connection) {
        Connection that = (Connection) o;
        // List equality is element by element and depends on order, so the same histories in a
        // different order make two connections unequal.
        return this.__typename.equals(that.__typename)
            && this.histories.equals(that.histories);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The list's hash also depends on element order, matching equals.
        h ^= histories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ConnectionStatusesAndHistoryQuery.Connection> {
      final ConnectionStatusesAndHistoryQuery.History.Mapper historyFieldMapper = new ConnectionStatusesAndHistoryQuery.History.Mapper();

      @Override
      public ConnectionStatusesAndHistoryQuery.Connection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element, and each element is read as an object
        // and mapped by the shared History.Mapper. The resulting list keeps the response order.
        final List<ConnectionStatusesAndHistoryQuery.History> histories = reader.readList($responseFields[1], new ResponseReader.ListReader<ConnectionStatusesAndHistoryQuery.History>() {
          @Override
          public ConnectionStatusesAndHistoryQuery.History read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ConnectionStatusesAndHistoryQuery.History>() {
              @Override
              public ConnectionStatusesAndHistoryQuery.History read(ResponseReader reader) {
                return historyFieldMapper.map(reader);
              }
            });
          }
        });
        return new ConnectionStatusesAndHistoryQuery.Connection(__typename, histories);
      }
    }
  }

  /**
   * attr_name is held as the ConnectionHistoryAttributeName enum, while the wire form is a string;
   * changed_to is the only optional field.
   */
  public static class History {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("attr_name", "attr_name", null, false, Collections.emptyList()),
        ResponseField.forString("changed_to", "changed_to", null, true, Collections.emptyList())
    };

    final String __typename;

    final ConnectionHistoryAttributeName attr_name;

    final String changed_to;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public History(String __typename, ConnectionHistoryAttributeName attr_name,
        String changed_to) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // attr_name is required; a null here ends construction.
      this.attr_name = Utils.checkNotNull(attr_name, "attr_name == null");
      this.changed_to = changed_to;
    }

    public String __typename() {
      return this.__typename;
    }

    public ConnectionHistoryAttributeName attr_name() {
      return this.attr_name;
    }

    public String changed_to() {
      return this.changed_to;
    }

    @SuppressWarnings("Convert2Diamond")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The enum is written as its raw string value; the mapper converts the other way with
          // safeValueOf.
          writer.writeString($responseFields[1], attr_name.rawValue());
          writer.writeString($responseFields[2], changed_to);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "History{"
            + "__typename=" + __typename + ", "
            + "attr_name=" + attr_name + ", "
            + "changed_to=" + changed_to
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof History) {
        History that = (History) o;
        return this.__typename.equals(that.__typename)
            && this.attr_name.equals(that.attr_name)
            && (this.changed_to == null ? that.changed_to == null : this.changed_to.equals(that.changed_to));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= attr_name.hashCode();
        h *= 1000003;
        // With __typename hashing to t and attr_name to a, a null changed_to gives h = ((((1000003
        // ^ t) * 1000003) ^ a) * 1000003) ^ 0.
        h ^= (changed_to == null) ? 0 : changed_to.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested mappers, since every field of History is a scalar or an enum read from a
     * string.
     */
    public static final class Mapper implements ResponseFieldMapper<ConnectionStatusesAndHistoryQuery.History> {
      @Override
      public ConnectionStatusesAndHistoryQuery.History map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final ConnectionHistoryAttributeName attr_name;
        String readString = reader.readString($responseFields[1]);
        // Converts with safeValueOf only when a string was read; a null string leaves attr_name
        // null, which the History constructor then rejects.
        attr_name = readString != null ? ConnectionHistoryAttributeName.safeValueOf(readString) : null;
        // Optional field; a null value passes straight through to the constructor.
        final String changed_to = reader.readString($responseFields[2]);
        return new ConnectionStatusesAndHistoryQuery.History(__typename, attr_name, changed_to);
      }
    }
  }

  /**
   * Apart from __typename, its data comes entirely from the ConnectionStatusFilters fragment, read
   * from this same JSON object instead of a nested one.
   */
  public static class Connections {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final ConnectionStatusesAndHistoryQuery.Connections.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Connections(String __typename,
        ConnectionStatusesAndHistoryQuery.Connections.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Required: a Connections value always carries its fragment data.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public ConnectionStatusesAndHistoryQuery.Connections.Fragments fragments() {
      return this.fragments;
    }

    @SuppressWarnings("Convert2Diamond")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The fragment marshaller writes into the same writer right after __typename, so its
          // fields land inside this object instead of under their own key.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Connections{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Connections) {
        Connections that = (Connections) o;
        return this.__typename.equals(that.__typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Fragments hashes from its single fragment value, so equal fragment data gives equal
        // hashes here.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ConnectionStatusesAndHistoryQuery.Connections> {
      /**
       * Created once and reused for every Connections parsed by this mapper.
       */
      final ConnectionStatusesAndHistoryQuery.Connections.Fragments.Mapper fragmentsFieldMapper = new ConnectionStatusesAndHistoryQuery.Connections.Fragments.Mapper();

      @Override
      public ConnectionStatusesAndHistoryQuery.Connections map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is passed on, so the fragment mapper sees the connections object's own
        // fields.
        final ConnectionStatusesAndHistoryQuery.Connections.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new ConnectionStatusesAndHistoryQuery.Connections(__typename, fragments);
      }
    }

    /**
     * Wraps the fragment data for one connections page; it always holds exactly one non-null
     * ConnectionStatusFilters.
     */
    public static class Fragments {
      final ConnectionStatusFilters connectionStatusFilters;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ConnectionStatusFilters connectionStatusFilters) {
        this.connectionStatusFilters = Utils.checkNotNull(connectionStatusFilters, "connectionStatusFilters == null");
      }

      public ConnectionStatusFilters connectionStatusFilters() {
        return this.connectionStatusFilters;
      }

      @SuppressWarnings("Convert2Diamond")
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object's output.
            writer.writeFragment(connectionStatusFilters.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "connectionStatusFilters=" + connectionStatusFilters
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equality depends only on the fragment value, so Connections equality comes down to
          // __typename plus this.
          return this.connectionStatusFilters.equals(that.connectionStatusFilters);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= connectionStatusFilters.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<ConnectionStatusesAndHistoryQuery.Connections.Fragments> {
        /**
         * Fragment entry keyed by __typename with an empty list of type conditions; readFragment
         * uses it to read the fragment from the current object.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ConnectionStatusFilters.Mapper connectionStatusFiltersFieldMapper = new ConnectionStatusFilters.Mapper();

        @Override
        public ConnectionStatusesAndHistoryQuery.Connections.Fragments map(ResponseReader reader) {
          // The callback delegates to the fragment's own mapper, and the result must be non-null
          // for the Fragments constructor.
          final ConnectionStatusFilters connectionStatusFilters = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ConnectionStatusFilters>() {
            @Override
            public ConnectionStatusFilters read(ResponseReader reader) {
              return connectionStatusFiltersFieldMapper.map(reader);
            }
          });
          return new ConnectionStatusesAndHistoryQuery.Connections.Fragments(connectionStatusFilters);
        }
      }
    }
  }

  /**
   * Mutable holder for id. Calling id() again replaces the earlier value, and one builder can
   * build several queries.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      // Stores the value without checking; a null is caught only when build() runs.
      this.id = id;
      return this;
    }

    /**
     * Checks id before construction so a missing id is reported here; the constructor repeats the
     * same check.
     */
    public ConnectionStatusesAndHistoryQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new ConnectionStatusesAndHistoryQuery(id);
    }
  }
}
