/*
 * Fetches one connection of the viewer's industry professional by id, together with that
 * professional's connection roles, and turns the JSON response into immutable value objects. A
 * caller creates the query with an id, directly or through Builder, and the id is kept in
 * Variables. composeRequestBody serializes the operation for sending. parse, or the Apollo
 * runtime, drives Data.Mapper, which calls nested Mapper instances down the tree Data, Viewer,
 * Industry_professional, Connection and the lists inside Connection. Response classes pair a
 * static $responseFields table with a Mapper that reads those fields and a marshaller that writes
 * them back in the same positions; lead inquiries are polymorphic and are resolved from __typename
 * by Lead_inquiry.Mapper. Every response class caches its toString and hashCode after first use.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ConnectionRoles;
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole;
import com.galvedex.android.streeteasy.graphql.type.ConnectionStatus;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The type arguments use Data for both the raw and the wrapped result, which is why wrapData can
 * hand its argument back unchanged. An instance carries a single id in a final Variables object
 * that has no setter. To load another connection, create a new query instead of trying to change
 * the id of an existing one.
 */
public final class ConnectionDetailsQuery implements Query<ConnectionDetailsQuery.Data, ConnectionDetailsQuery.Data, ConnectionDetailsQuery.Variables> {
  /**
   * Opaque identifier returned by operationId() and passed, along with this operation, to
   * OperationRequestBodyComposer. The composeRequestBody overloads without flags pass autoPersist
   * as false and withQueryDocument as true. Bodies from those overloads therefore carry the full
   * query text from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "ca74f85c63690a9f5eec952875718b9b1863e14c253ee2a24b3cc39613cee47d";

  /**
   * Query text, minified once when the class loads. The ...ConnectionRoles spread resolves only
   * because the fragment definition is appended in the same string. The aliases
   * transaction_address, property_area and search_areas rename server fields, and the
   * $responseFields tables below use the alias as response name and the server field as field
   * name, so renaming either side means editing both. __typename is selected on every object
   * because each constructor requires it and Lead_inquiry.Mapper dispatches on it. The two inline
   * fragments under lead_inquiries correspond to AsLeadProperty and AsLeadSearch.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query ConnectionDetails($id: ID!) {\n"
          + "  viewer {\n"
          + "    __typename\n"
          + "    industry_professional {\n"
          + "      __typename\n"
          + "      connection(id: $id) {\n"
          + "        __typename\n"
          + "        id\n"
          + "        email\n"
          + "        existing_connection_proofs {\n"
          + "          __typename\n"
          + "          attachment_file_name\n"
          + "          created_at\n"
          + "          id\n"
          + "          original_url\n"
          + "          thumb_url\n"
          + "        }\n"
          + "        experts_transactions {\n"
          + "          __typename\n"
          + "          id\n"
          + "          transaction_address: address {\n"
          + "            __typename\n"
          + "            pretty_address\n"
          + "            unit\n"
          + "          }\n"
          + "          closing_price_in_cents\n"
          + "          created_at\n"
          + "          status\n"
          + "        }\n"
          + "        lead_inquiries {\n"
          + "          __typename\n"
          + "          leads {\n"
          + "            __typename\n"
          + "            id\n"
          + "            message\n"
          + "            submitted_at\n"
          + "          }\n"
          + "          ... on LeadProperty {\n"
          + "            address {\n"
          + "              __typename\n"
          + "              pretty_address\n"
          + "              unit\n"
          + "            }\n"
          + "            property_area: area {\n"
          + "              __typename\n"
          + "              name\n"
          + "            }\n"
          + "            property_id\n"
          + "            listed_price\n"
          + "            url\n"
          + "          }\n"
          + "          ... on LeadSearch {\n"
          + "            search_areas: areas {\n"
          + "              __typename\n"
          + "              name\n"
          + "            }\n"
          + "            bedrooms_description\n"
          + "            bedrooms_min\n"
          + "            bedrooms_max\n"
          + "            other_criteria\n"
          + "            price_range_description\n"
          + "            price_range_min\n"
          + "            price_range_max\n"
          + "            search_id\n"
          + "            url\n"
          + "          }\n"
          + "        }\n"
          + "        name\n"
          + "        notes {\n"
          + "          __typename\n"
          + "          id\n"
          + "          body\n"
          + "          created_at\n"
          + "        }\n"
          + "        phone\n"
          + "        role\n"
          + "        status\n"
          + "        status_updated_at\n"
          + "      }\n"
          + "      ...ConnectionRoles\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment ConnectionRoles on IndustryProfessional {\n"
          + "  __typename\n"
          + "  connection_roles {\n"
          + "    __typename\n"
          + "    display_name\n"
          + "    statuses {\n"
          + "      __typename\n"
          + "      description\n"
          + "      display_name\n"
          + "      value\n"
          + "    }\n"
          + "    value\n"
          + "  }\n"
          + "}"
  );

  /**
   * One shared OperationName instance, returned by name(). Its string matches the operation name
   * declared in QUERY_DOCUMENT. In GraphQL an operation name that is sent must name an operation
   * in the document, so the two must be renamed together.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ConnectionDetails";
    }
  };

  /**
   * Built once in the constructor from a non-null id and returned as it is by variables(). The
   * request composer reads the id from here through the Variables marshaller.
   */
  private final ConnectionDetailsQuery.Variables variables;

  /**
   * Rejects a null id up front, so every instance holds an id. Builder.build runs the same check
   * before delegating here, which means the message "id == null" can come from either path.
   */
  public ConnectionDetailsQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new ConnectionDetailsQuery.Variables(id);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ConnectionDetailsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh Data.Mapper on each call. Its field initializers build the whole chain of
   * child mappers: Viewer, Industry_professional, Connection, Fragments and the mapper for each
   * list element type, including all three inquiry branches. No mapper in this class keeps
   * per-response state, only child mappers and static field tables, so one tree can map many
   * responses in turn.
   */
  @Override
  public ResponseFieldMapper<ConnectionDetailsQuery.Data> responseFieldMapper() {
    return new ConnectionDetailsQuery.Data.Mapper();
  }

  /**
   * Identity, because this query has no separate wrapper type around Data.
   */
  @Override
  public ConnectionDetailsQuery.Data wrapData(ConnectionDetailsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Composes a body that includes the full query document and has auto-persist turned off. The id
   * variable is encoded with the given scalar adapters. Use the overload with two flags to choose
   * otherwise.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Passes both flags and the adapters straight through, so every combination of auto-persist and
   * query-text inclusion goes through the same composer as the shorter overloads.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersist, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Like the one-argument form, but uses com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT, the same adapters the single-argument parse
   * overloads pass.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Reads a complete response from source by handing this operation to
   * SimpleOperationResponseParser, which uses responseFieldMapper() to build Data. An IOException
   * from the source propagates to the caller. The adapters decide how the ID, TIME and BIGINT
   * custom scalars become values, and the mappers cast those values to String, Date and Long. An
   * adapter that yields another type makes a mapper fail with a ClassCastException.
   */
  public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into a new okio Buffer so the stream-based overload can do the parsing. The
   * ByteString argument itself is left unchanged.
   */
  public Response<Data> parse(ByteString bytes, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(bytes), scalarTypeAdapters);
  }

  /**
   * The one-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT, the same adapters
   * that composeRequestBody() uses. If the request was composed with other adapters, pass the same
   * ones here so both directions convert custom scalars alike.
   */
  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString bytes) throws IOException {
    return parse(bytes, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Returns an empty Builder; id must be set before build() is called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper for setting up the query step by step. id can be set any number of times and
   * the last value wins. build() fails with the message "id == null" if id was never set or was
   * set to null. A Builder can be reused, and each build() returns a new query with the id held at
   * that moment.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public ConnectionDetailsQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new ConnectionDetailsQuery(id);
    }
  }

  /**
   * Holds the single $id variable twice: in the id field for typed access and for the marshaller,
   * and in valueMap under the key "id" for callers that want a map. valueMap is transient, so Java
   * serialization skips it. It is a LinkedHashMap, so its entries keep insertion order.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    /**
     * Package-private, so only code in this package can create Variables; the query constructor
     * does so after its own null check. The key "id" matches the variableName in the connection
     * field's argument map in Industry_professional.
     */
    Variables(String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    /**
     * Returns a read-only view. Callers cannot add or replace variables through it, and because
     * the view wraps valueMap rather than copying it, it reflects the map's current contents.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the id as the ID custom scalar. The ScalarTypeAdapters given to composeRequestBody
     * therefore choose its JSON encoding.
     */
    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("id", CustomType.ID, Variables.this.id);
        }
      };
    }
  }

  /**
   * Root of the response tree. Its only field is viewer, read from the top-level "viewer" object.
   * The field is declared non-nullable, so a response that lacks it cannot be turned into Data.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())
    };

    final Viewer viewer;

    /**
     * $toString, $hashCode and $hashCodeMemoized are lazily filled caches for toString and
     * hashCode. They are transient, so Java serialization skips them, and volatile, so a value
     * stored by one thread is visible to other threads. Because viewer is final, threads that race
     * to fill a cache compute the same result, and the race costs only repeated work. The other
     * response classes use the same three fields in the same way.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Enforces the non-nullable flag from $responseFields. A null viewer fails here with the
     * message "viewer == null".
     */
    public Data(Viewer viewer) {
      this.viewer = Utils.checkNotNull(viewer, "viewer == null");
    }

    public Viewer viewer() {
      return viewer;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes viewer back out under the same response field and delegates the nested object's
          // contents to Viewer's own marshaller.
          writer.writeObject($responseFields[0], viewer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached, so later calls return the same String instance.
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
      // instanceof also rejects null, so equals(null) returns false without a separate check.
      if (o instanceof ConnectionDetailsQuery.Data) {
        ConnectionDetailsQuery.Data that = (ConnectionDetailsQuery.Data) o;
        return this.viewer.equals(that.viewer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized hash: start at 1, multiply by 1000003, then XOR in viewer's hash. With a viewer
      // hash of 5, h becomes 1000003 ^ 5 = 1000006. The separate $hashCodeMemoized flag is needed
      // because 0 is a legitimate hash and so cannot mark an empty cache.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= viewer.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Keeps one Viewer.Mapper for its whole lifetime. Mapping several responses with the same
     * Data.Mapper therefore reuses the same child mapper tree.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject positions a reader on the "viewer" object and calls the ObjectReader, which
        // passes that reader to viewerFieldMapper. A null result from readObject reaches the Data
        // constructor and is rejected there.
        final Viewer viewer = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Viewer>() {
          @Override
          public Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return viewerFieldMapper.map(reader);
          }
        });
        return new Data(viewer);
      }
    }
  }

  /**
   * Wraps the viewer object: a required __typename plus an optional industry_professional. Its
   * table entry is flagged nullable, so a response without a professional still maps, and
   * industry_professional() then returns null.
   */
  public static class Viewer {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())
    };

    final String __typename;

    final ConnectionDetailsQuery.Industry_professional industry_professional;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Viewer(String __typename,
        ConnectionDetailsQuery.Industry_professional industry_professional) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.industry_professional = industry_professional;
    }

    public String __typename() {
      return __typename;
    }

    public ConnectionDetailsQuery.Industry_professional industry_professional() {
      return industry_professional;
    }

    /**
     * Returns a fresh marshaller on each call that captures this Viewer's fields. It writes them
     * in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing industry_professional is written as a null object instead of having a
          // marshaller called on it.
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
      if (o instanceof ConnectionDetailsQuery.Viewer) {
        ConnectionDetailsQuery.Viewer that = (ConnectionDetailsQuery.Viewer) o;
        // industry_professional is compared null-aware, so two Viewers with the same __typename
        // and no professional are equal.
        return this.__typename.equals(that.__typename)
         && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, with one multiply-and-XOR step per field and 0 for a null
      // industry_professional. For a __typename hash t and a professional hash p, the result is
      // ((1000003 ^ t) * 1000003) ^ p. The arithmetic is int, so large products wrap around
      // silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Viewer> {
      final ConnectionDetailsQuery.Industry_professional.Mapper industry_professionalFieldMapper = new ConnectionDetailsQuery.Industry_professional.Mapper();

      @Override
      public Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Fields are read in the same order as the table and the marshaller: __typename first,
        // then the nested professional through its own mapper.
        final String __typename = reader.readString($responseFields[0]);
        final ConnectionDetailsQuery.Industry_professional industry_professional = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ConnectionDetailsQuery.Industry_professional>() {
          @Override
          public ConnectionDetailsQuery.Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return industry_professionalFieldMapper.map(reader);
          }
        });
        return new Viewer(__typename, industry_professional);
      }
    }
  }

  /**
   * The professional object. It holds the requested connection, which the constructor requires,
   * and the ConnectionRoles fragment data. That data sits in Fragments because the fragment's
   * fields lie on this same JSON object, not under a key of their own.
   */
  public static class Industry_professional {
    /**
     * The connection entry carries its argument: id is bound to the query variable named "id", of
     * kind Variable. The field is therefore tied to whatever id this query's Variables hold, not
     * to a fixed value.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("connection", "connection", new UnmodifiableMapBuilder<String, Object>(1)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "id")
          .build())
        .build(), false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    final ConnectionDetailsQuery.Connection connection;

    private final ConnectionDetailsQuery.Industry_professional.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Industry_professional(String __typename,
        ConnectionDetailsQuery.Connection connection,
        Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // connection is declared non-nullable. A null connection in the response fails construction
      // with "connection == null", rather than producing a professional without one.
      this.connection = Utils.checkNotNull(connection, "connection == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return __typename;
    }

    public ConnectionDetailsQuery.Connection connection() {
      return connection;
    }

    public Fragments fragments() {
      return fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], connection.marshaller());
          // The fragment's fields are written straight into this object's writer, not nested under
          // a new key. This mirrors how Mapper reads Fragments from the same reader.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Industry_professional{"
            + "__typename=" + __typename + ", "
            + "connection=" + connection + ", "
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
      if (o instanceof ConnectionDetailsQuery.Industry_professional) {
        ConnectionDetailsQuery.Industry_professional that = (ConnectionDetailsQuery.Industry_professional) o;
        // Compares all three parts, including the fragment data. Two professionals with the same
        // connection but different role lists are therefore unequal.
        return this.__typename.equals(that.__typename)
         && this.connection.equals(that.connection)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three required fields, so there are no null branches: h = ((((1000003 ^ t) * 1000003) ^ c)
      // * 1000003) ^ f for the hashes t, c and f of __typename, connection and fragments.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= connection.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
      final Connection.Mapper connectionFieldMapper = new Connection.Mapper();

      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Connection connection = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Connection>() {
          @Override
          public Connection read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return connectionFieldMapper.map(reader);
          }
        });
        // Fragments is read from the same reader that supplied __typename and connection, because
        // the ConnectionRoles fields are siblings of those fields in the response object.
        Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Industry_professional(__typename, connection, fragments);
      }
    }

    /**
     * Holder for the named fragments spread into the professional, here just ConnectionRoles,
     * whose structure and mapper come from the fragment package. The value is required, so every
     * Industry_professional carries its role data.
     */
    public static class Fragments {
      final ConnectionRoles connectionRoles;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ConnectionRoles connectionRoles) {
        this.connectionRoles = Utils.checkNotNull(connectionRoles, "connectionRoles == null");
      }

      public ConnectionRoles connectionRoles() {
        return connectionRoles;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // writeFragment merges the fragment's fields into the enclosing object instead of
            // opening a nested one.
            writer.writeFragment(connectionRoles.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "connectionRoles=" + connectionRoles
              + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        // Only another Industry_professional.Fragments can be equal; a bare ConnectionRoles with
        // the same content is not.
        if (o instanceof Industry_professional.Fragments) {
          Industry_professional.Fragments that = (Industry_professional.Fragments) o;
          return this.connectionRoles.equals(that.connectionRoles);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= connectionRoles.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The fragment entry has an empty condition list, so readFragment applies ConnectionRoles
         * to the professional object whatever its __typename. Lead_inquiry.Mapper, by contrast,
         * attaches type conditions to its fragment entries.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final ConnectionRoles.Mapper connectionRolesFieldMapper = new ConnectionRoles.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // A null result from readFragment would be rejected by the Fragments constructor, since
          // connectionRoles is required.
          final ConnectionRoles connectionRoles = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ConnectionRoles>() {
            @Override
            public ConnectionRoles read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return connectionRolesFieldMapper.map(reader);
            }
          });
          return new Fragments(connectionRoles);
        }
      }
    }
  }

  /**
   * One connection record with its contact details, proofs, transactions, lead inquiries, notes,
   * role and status. Three fields are optional in the table: experts_transactions, notes and
   * status_updated_at. The constructor checks every other field for null, so a response that omits
   * one of them fails to map.
   */
  public static class Connection {
    /**
     * Index order here is a contract. The marshaller and Mapper address entries by position, from
     * 0 for __typename to 11 for status_updated_at, so inserting a field means shifting every
     * later index in both. id and status_updated_at are custom scalars, ID and TIME. role and
     * status are read as strings and converted to enums.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("email", "email", null, false, Collections.emptyList()),
        ResponseField.forList("existing_connection_proofs", "existing_connection_proofs", null, false, Collections.emptyList()),
        ResponseField.forList("experts_transactions", "experts_transactions", null, true, Collections.emptyList()),
        ResponseField.forList("lead_inquiries", "lead_inquiries", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList()),
        ResponseField.forList("notes", "notes", null, true, Collections.emptyList()),
        ResponseField.forString("phone", "phone", null, false, Collections.emptyList()),
        ResponseField.forString("role", "role", null, false, Collections.emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.emptyList()),
        ResponseField.forCustomType("status_updated_at", "status_updated_at", null, true, CustomType.TIME, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String email;

    final List<Existing_connection_proof> existing_connection_proofs;

    final List<Experts_transaction> experts_transactions;

    final List<Lead_inquiry> lead_inquiries;

    final String name;

    final List<Note> notes;

    final String phone;

    final ConnectionRole role;

    final ConnectionStatus status;

    final Date status_updated_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The null checks mirror the nullable flags in the table. The lists are stored as passed,
     * without copying, so the cached hash and string assume callers leave those lists unchanged
     * after construction.
     */
    public Connection(String __typename, String id, String email,
        List<Existing_connection_proof> existing_connection_proofs,
        List<Experts_transaction> experts_transactions,
        List<Lead_inquiry> lead_inquiries, String name,
        List<Note> notes, String phone, ConnectionRole role,
        ConnectionStatus status, Date status_updated_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.email = Utils.checkNotNull(email, "email == null");
      this.existing_connection_proofs = Utils.checkNotNull(existing_connection_proofs, "existing_connection_proofs == null");
      // experts_transactions may be null. A null list and an empty list are different values for
      // equals and hashCode.
      this.experts_transactions = experts_transactions;
      this.lead_inquiries = Utils.checkNotNull(lead_inquiries, "lead_inquiries == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.notes = notes;
      this.phone = Utils.checkNotNull(phone, "phone == null");
      this.role = Utils.checkNotNull(role, "role == null");
      this.status = Utils.checkNotNull(status, "status == null");
      this.status_updated_at = status_updated_at;
    }

    public String __typename() {
      return __typename;
    }

    public String id() {
      return id;
    }

    public String email() {
      return email;
    }

    public List<Existing_connection_proof> existing_connection_proofs() {
      return existing_connection_proofs;
    }

    /**
     * May return null when the response carried no transactions, so callers check before
     * iterating; notes() behaves the same way.
     */
    public List<Experts_transaction> experts_transactions() {
      return experts_transactions;
    }

    public List<Lead_inquiry> lead_inquiries() {
      return lead_inquiries;
    }

    public String name() {
      return name;
    }

    public List<Note> notes() {
      return notes;
    }

    public String phone() {
      return phone;
    }

    public ConnectionRole role() {
      return role;
    }

    public ConnectionStatus status() {
      return status;
    }

    public Date status_updated_at() {
      return status_updated_at;
    }

    /**
     * Returns a marshaller that writes the twelve fields by the same indexes the Mapper reads,
     * which keeps a write followed by a read symmetric.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], email);
          // Each list writer iterates the raw items list, casts every element to the expected
          // class and delegates its contents to that element's own marshaller. An element of
          // another type would surface here as a ClassCastException.
          writer.writeList($responseFields[3], existing_connection_proofs, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Existing_connection_proof) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[4], experts_transactions, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Experts_transaction) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[5], lead_inquiries, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Lead_inquiry) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[6], name);
          writer.writeList($responseFields[7], notes, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Note) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[8], phone);
          // Enums are written in their raw string form through rawValue(), the counterpart of the
          // string that Mapper reads and converts back.
          writer.writeString($responseFields[9], role.rawValue());
          writer.writeString($responseFields[10], status.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], status_updated_at);
        }
      };
    }

    @Override
    public String toString() {
      // Includes every field and nested list. For a connection with many inquiries or notes the
      // cached string can be large, and it is kept for the object's lifetime.
      if ($toString == null) {
        $toString = "Connection{"
            + "__typename=" + __typename + ", "
            + "id=" + id + ", "
            + "email=" + email + ", "
            + "existing_connection_proofs=" + existing_connection_proofs + ", "
            + "experts_transactions=" + experts_transactions + ", "
            + "lead_inquiries=" + lead_inquiries + ", "
            + "name=" + name + ", "
            + "notes=" + notes + ", "
            + "phone=" + phone + ", "
            + "role=" + role + ", "
            + "status=" + status + ", "
            + "status_updated_at=" + status_updated_at
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Connection) {
        ConnectionDetailsQuery.Connection that = (ConnectionDetailsQuery.Connection) o;
        // Required fields are compared directly. The three optional ones use the null-aware
        // pattern, so null equals only null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.email.equals(that.email)
         && this.existing_connection_proofs.equals(that.existing_connection_proofs)
         && (this.experts_transactions == null ? that.experts_transactions == null : this.experts_transactions.equals(that.experts_transactions))
         && this.lead_inquiries.equals(that.lead_inquiries)
         && this.name.equals(that.name)
         && (this.notes == null ? that.notes == null : this.notes.equals(that.notes))
         && this.phone.equals(that.phone)
         && this.role.equals(that.role)
         && this.status.equals(that.status)
         && (this.status_updated_at == null ? that.status_updated_at == null : this.status_updated_at.equals(that.status_updated_at));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twelve multiply-and-XOR steps in field order, with 0 for each null. An empty
      // java.util.List hashes to 1, so a null notes list contributes 0 while an empty one
      // contributes 1. The two cases, which equals already treats as different, therefore also
      // usually hash differently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= email.hashCode();
        h *= 1000003;
        h ^= existing_connection_proofs.hashCode();
        h *= 1000003;
        h ^= (experts_transactions == null) ? 0 : experts_transactions.hashCode();
        h *= 1000003;
        h ^= lead_inquiries.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (notes == null) ? 0 : notes.hashCode();
        h *= 1000003;
        h ^= phone.hashCode();
        h *= 1000003;
        h ^= role.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (status_updated_at == null) ? 0 : status_updated_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one mapper per element type up front and reuses it for every list element and for
     * every Connection this Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Connection> {
      final ConnectionDetailsQuery.Existing_connection_proof.Mapper existing_connection_proofFieldMapper = new ConnectionDetailsQuery.Existing_connection_proof.Mapper();

      final ConnectionDetailsQuery.Experts_transaction.Mapper experts_transactionFieldMapper = new ConnectionDetailsQuery.Experts_transaction.Mapper();

      final ConnectionDetailsQuery.Lead_inquiry.Mapper lead_inquiryFieldMapper = new ConnectionDetailsQuery.Lead_inquiry.Mapper();

      final ConnectionDetailsQuery.Note.Mapper noteFieldMapper = new ConnectionDetailsQuery.Note.Mapper();

      @Override
      public Connection map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar comes back from the adapter as an Object and is cast to String. An adapter
        // that produces another type makes this line throw a ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String email = reader.readString($responseFields[2]);
        // readList calls the ListReader once per array element. Each element is an object, so the
        // item reader opens it and passes the nested reader to the element mapper. A null list
        // here reaches the constructor and is rejected, because existing_connection_proofs is
        // required.
        final List<Existing_connection_proof> existing_connection_proofs = reader.readList($responseFields[3], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Existing_connection_proof>() {
          @Override
          public Existing_connection_proof read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Existing_connection_proof>() {
              @Override
              public Existing_connection_proof read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return existing_connection_proofFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Experts_transaction> experts_transactions = reader.readList($responseFields[4], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Experts_transaction>() {
          @Override
          public Experts_transaction read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Experts_transaction>() {
              @Override
              public Experts_transaction read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return experts_transactionFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Lead_inquiry> lead_inquiries = reader.readList($responseFields[5], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Lead_inquiry>() {
          @Override
          public Lead_inquiry read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Lead_inquiry>() {
              @Override
              public Lead_inquiry read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return lead_inquiryFieldMapper.map(reader);
              }
            });
          }
        });
        final String name = reader.readString($responseFields[6]);
        final List<Note> notes = reader.readList($responseFields[7], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Note>() {
          @Override
          public Note read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Note>() {
              @Override
              public Note read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return noteFieldMapper.map(reader);
              }
            });
          }
        });
        final String phone = reader.readString($responseFields[8]);
        final String roleValue = reader.readString($responseFields[9]);
        // The role arrives as a string and is converted with ConnectionRole.safeValueOf. A null
        // string stays null, and the constructor then rejects it because role is required. status
        // on the next two lines follows the same path.
        final ConnectionRole role = roleValue != null ? ConnectionRole.safeValueOf(roleValue) : null;
        final String statusValue = reader.readString($responseFields[10]);
        final ConnectionStatus status = statusValue != null ? ConnectionStatus.safeValueOf(statusValue) : null;
        // TIME scalar cast to java.util.Date. Null is allowed because status_updated_at is
        // optional.
        final Date status_updated_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        // Arguments are passed by position in constructor order, which is also table order.
        // Swapping two String arguments, such as email and phone, would still compile but would
        // mix up the data.
        return new Connection(__typename, id, email, existing_connection_proofs, experts_transactions, lead_inquiries, name, notes, phone, role, status, status_updated_at);
      }
    }
  }

  /**
   * A proof attached to the connection. The file name, creation time, id and original URL are
   * required; thumb_url is optional and may be null.
   */
  public static class Existing_connection_proof {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("attachment_file_name", "attachment_file_name", null, false, Collections.emptyList()),
        ResponseField.forCustomType("created_at", "created_at", null, false, CustomType.TIME, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("original_url", "original_url", null, false, Collections.emptyList()),
        ResponseField.forString("thumb_url", "thumb_url", null, true, Collections.emptyList())
    };

    final String __typename;

    final String attachment_file_name;

    final Date created_at;

    final String id;

    final String original_url;

    final String thumb_url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Existing_connection_proof(String __typename,
        String attachment_file_name, Date created_at, String id,
        String original_url, String thumb_url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.attachment_file_name = Utils.checkNotNull(attachment_file_name, "attachment_file_name == null");
      this.created_at = Utils.checkNotNull(created_at, "created_at == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.original_url = Utils.checkNotNull(original_url, "original_url == null");
      this.thumb_url = thumb_url;
    }

    public String __typename() {
      return __typename;
    }

    public String attachment_file_name() {
      return attachment_file_name;
    }

    public Date created_at() {
      return created_at;
    }

    public String id() {
      return id;
    }

    public String original_url() {
      return original_url;
    }

    public String thumb_url() {
      // Returns null when the server sent no thumbnail URL, so callers fall back to original_url
      // or check first.
      return thumb_url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], attachment_file_name);
          // created_at and id go through writeCustom, so the TIME and ID adapters convert the Date
          // and the String back into JSON values.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], created_at);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
          writer.writeString($responseFields[4], original_url);
          writer.writeString($responseFields[5], thumb_url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Existing_connection_proof{"
            + "__typename=" + __typename + ", "
            + "attachment_file_name=" + attachment_file_name + ", "
            + "created_at=" + created_at + ", "
            + "id=" + id + ", "
            + "original_url=" + original_url + ", "
            + "thumb_url=" + thumb_url
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Existing_connection_proof) {
        ConnectionDetailsQuery.Existing_connection_proof that = (ConnectionDetailsQuery.Existing_connection_proof) o;
        // Five required fields compared directly; thumb_url compared null-aware.
        return this.__typename.equals(that.__typename)
         && this.attachment_file_name.equals(that.attachment_file_name)
         && this.created_at.equals(that.created_at)
         && this.id.equals(that.id)
         && this.original_url.equals(that.original_url)
         && (this.thumb_url == null ? that.thumb_url == null : this.thumb_url.equals(that.thumb_url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six fields in the usual multiply-and-XOR order. Only thumb_url can be null, and it
      // contributes 0 in that case.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= attachment_file_name.hashCode();
        h *= 1000003;
        h ^= created_at.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= original_url.hashCode();
        h *= 1000003;
        h ^= (thumb_url == null) ? 0 : thumb_url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the six fields in table order. The casts of created_at to Date and id to String depend
     * on the adapters registered for TIME and ID.
     */
    public static final class Mapper implements ResponseFieldMapper<Existing_connection_proof> {
      @Override
      public Existing_connection_proof map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String attachment_file_name = reader.readString($responseFields[1]);
        final Date created_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String original_url = reader.readString($responseFields[4]);
        final String thumb_url = reader.readString($responseFields[5]);
        return new Existing_connection_proof(__typename, attachment_file_name, created_at, id, original_url, thumb_url);
      }
    }
  }

  /**
   * A transaction linked to the connection. Its address is requested under the alias
   * transaction_address, so the table's response name is transaction_address while the field name
   * stays address. The address and closing price are optional; id, created_at and status are
   * required.
   */
  public static class Experts_transaction {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forObject("transaction_address", "address", null, true, Collections.emptyList()),
        ResponseField.forCustomType("closing_price_in_cents", "closing_price_in_cents", null, true, CustomType.BIGINT, Collections.emptyList()),
        ResponseField.forCustomType("created_at", "created_at", null, false, CustomType.TIME, Collections.emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final Transaction_address transaction_address;

    /**
     * The closing price arrives as the BIGINT custom scalar and is held as a Long. It is null when
     * the server sends none.
     */
    final Long closing_price_in_cents;

    final Date created_at;

    final ExpertsTransactionStatus status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Experts_transaction(String __typename, String id,
        Transaction_address transaction_address, Long closing_price_in_cents,
        Date created_at, ExpertsTransactionStatus status) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.transaction_address = transaction_address;
      this.closing_price_in_cents = closing_price_in_cents;
      this.created_at = Utils.checkNotNull(created_at, "created_at == null");
      this.status = Utils.checkNotNull(status, "status == null");
    }

    public String __typename() {
      return __typename;
    }

    public String id() {
      return id;
    }

    public Transaction_address transaction_address() {
      return transaction_address;
    }

    public Long closing_price_in_cents() {
      return closing_price_in_cents;
    }

    public Date created_at() {
      return created_at;
    }

    public ExpertsTransactionStatus status() {
      return status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // A missing address is written as a null object rather than dereferenced.
          writer.writeObject($responseFields[2], transaction_address != null ? transaction_address.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], closing_price_in_cents);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], created_at);
          writer.writeString($responseFields[5], status.rawValue());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Experts_transaction{"
            + "__typename=" + __typename + ", "
            + "id=" + id + ", "
            + "transaction_address=" + transaction_address + ", "
            + "closing_price_in_cents=" + closing_price_in_cents + ", "
            + "created_at=" + created_at + ", "
            + "status=" + status
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Experts_transaction) {
        ConnectionDetailsQuery.Experts_transaction that = (ConnectionDetailsQuery.Experts_transaction) o;
        // transaction_address and closing_price_in_cents are compared null-aware. A transaction
        // without a price equals only another one without a price.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.transaction_address == null ? that.transaction_address == null : this.transaction_address.equals(that.transaction_address))
         && (this.closing_price_in_cents == null ? that.closing_price_in_cents == null : this.closing_price_in_cents.equals(that.closing_price_in_cents))
         && this.created_at.equals(that.created_at)
         && this.status.equals(that.status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six fields. The nullable address and price contribute 0 when absent, and a price of 0L
      // also hashes to 0 even though equals tells it apart from null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (transaction_address == null) ? 0 : transaction_address.hashCode();
        h *= 1000003;
        h ^= (closing_price_in_cents == null) ? 0 : closing_price_in_cents.hashCode();
        h *= 1000003;
        h ^= created_at.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Experts_transaction> {
      final ConnectionDetailsQuery.Transaction_address.Mapper transaction_addressFieldMapper = new ConnectionDetailsQuery.Transaction_address.Mapper();

      @Override
      public Experts_transaction map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Transaction_address transaction_address = reader.readObject($responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Transaction_address>() {
          @Override
          public Transaction_address read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return transaction_addressFieldMapper.map(reader);
          }
        });
        // BIGINT value cast to Long, which requires the BIGINT adapter to produce a Long.
        final Long closing_price_in_cents = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Date created_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final String statusValue = reader.readString($responseFields[5]);
        // The status string is converted to ExpertsTransactionStatus. A null string stays null and
        // then fails the constructor's required check.
        final ExpertsTransactionStatus status = statusValue != null ? ExpertsTransactionStatus.safeValueOf(statusValue) : null;
        return new Experts_transaction(__typename, id, transaction_address, closing_price_in_cents, created_at, status);
      }
    }
  }

  /**
   * Address of an Experts_transaction. Its fields match Address exactly, but the two are distinct
   * classes. Because equals uses instanceof, a Transaction_address never equals an Address holding
   * the same values.
   */
  public static class Transaction_address {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("pretty_address", "pretty_address", null, false, Collections.emptyList()),
        ResponseField.forString("unit", "unit", null, true, Collections.emptyList())
    };

    final String __typename;

    final String pretty_address;

    final String unit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Transaction_address(String __typename, String pretty_address,
        String unit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pretty_address = Utils.checkNotNull(pretty_address, "pretty_address == null");
      this.unit = unit;
    }

    public String __typename() {
      return __typename;
    }

    public String pretty_address() {
      return pretty_address;
    }

    public String unit() {
      return unit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], pretty_address);
          writer.writeString($responseFields[2], unit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Transaction_address{"
            + "__typename=" + __typename + ", "
            + "pretty_address=" + pretty_address + ", "
            + "unit=" + unit
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Transaction_address) {
        ConnectionDetailsQuery.Transaction_address that = (ConnectionDetailsQuery.Transaction_address) o;
        return this.__typename.equals(that.__typename)
         && this.pretty_address.equals(that.pretty_address)
         && (this.unit == null ? that.unit == null : this.unit.equals(that.unit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three fields; with unit null the final XOR is with 0, so h is left as it stood after the
      // multiply that follows pretty_address.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pretty_address.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, pretty_address and unit in table order. The constructor then rejects a
     * null pretty_address.
     */
    public static final class Mapper implements ResponseFieldMapper<Transaction_address> {
      @Override
      public Transaction_address map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pretty_address = reader.readString($responseFields[1]);
        final String unit = reader.readString($responseFields[2]);
        return new Transaction_address(__typename, pretty_address, unit);
      }
    }
  }

  /**
   * Common read-only view over Lead1, Lead2 and Lead3, the lead classes of the three inquiry
   * branches. Code that needs only id, message, submitted_at or the marshaller can treat leads
   * from any inquiry kind alike.
   */
  public interface Lead {
    String __typename();

    String id();

    ResponseFieldMarshaller marshaller();

    String message();

    Date submitted_at();
  }

  /**
   * A lead inquiry whose concrete kind is decided at mapping time. The implementations in this
   * class are AsLeadProperty, AsLeadSearch and AsLeadInquiry, chosen by Mapper from the response's
   * __typename. Callers can use instanceof to reach the fields specific to a branch.
   */
  public interface Lead_inquiry {
    String __typename();

    /**
     * The wildcard lets each implementation return its own element class, List<Lead1>, List<Lead2>
     * or List<Lead3>, while callers see every element as a Lead.
     */
    List<? extends Lead> leads();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<Lead_inquiry> {
      /**
       * Two fragment entries, both keyed on __typename, that differ only in their type condition:
       * index 0 matches LeadProperty and index 1 matches LeadSearch. readFragment returns null
       * when the object's __typename is not among the names in the condition.
       */
      static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"LeadProperty"})})
          ),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"LeadSearch"})})
          )
        };

      final ConnectionDetailsQuery.AsLeadProperty.Mapper asLeadPropertyFieldMapper = new ConnectionDetailsQuery.AsLeadProperty.Mapper();

      final ConnectionDetailsQuery.AsLeadSearch.Mapper asLeadSearchFieldMapper = new ConnectionDetailsQuery.AsLeadSearch.Mapper();

      /**
       * Mapper for the fallback branch, used when neither type condition matches.
       */
      final ConnectionDetailsQuery.AsLeadInquiry.Mapper asLeadInquiryFieldMapper = new ConnectionDetailsQuery.AsLeadInquiry.Mapper();

      /**
       * Tries the branches in order and returns the first match. For __typename "LeadSearch",
       * entry 0 fails its LeadProperty condition and returns null; entry 1 matches and the result
       * is an AsLeadSearch. For any other type name both return null, and a plain AsLeadInquiry is
       * built from __typename and leads only.
       */
      @Override
      public Lead_inquiry map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final AsLeadProperty asLeadProperty = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsLeadProperty>() {
          @Override
          public AsLeadProperty read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asLeadPropertyFieldMapper.map(reader);
          }
        });
        // Returning early stops the LeadSearch branch from being read for a property inquiry, so
        // at most one conditional branch's fields are mapped per object.
        if (asLeadProperty != null) {
          return asLeadProperty;
        }
        final AsLeadSearch asLeadSearch = reader.readFragment($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsLeadSearch>() {
          @Override
          public AsLeadSearch read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asLeadSearchFieldMapper.map(reader);
          }
        });
        if (asLeadSearch != null) {
          return asLeadSearch;
        }
        // Fallback for type names that neither condition matches. An unrecognised inquiry kind
        // still maps to a usable object instead of failing.
        return asLeadInquiryFieldMapper.map(reader);
      }
    }
  }

  /**
   * Lead inquiry about a single property, mapped when __typename is LeadProperty. Besides
   * __typename and leads, it carries the property's optional address, its required area and id,
   * and an optional listed price and URL.
   */
  public static class AsLeadProperty implements Lead_inquiry {
    /**
     * property_area is the alias of the server field area, so the table lists property_area as
     * response name and area as field name. listed_price is read as a plain Int, not as a custom
     * scalar.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("leads", "leads", null, true, Collections.emptyList()),
        ResponseField.forObject("address", "address", null, true, Collections.emptyList()),
        ResponseField.forObject("property_area", "area", null, false, Collections.emptyList()),
        ResponseField.forCustomType("property_id", "property_id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forInt("listed_price", "listed_price", null, true, Collections.emptyList()),
        ResponseField.forString("url", "url", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<Lead1> leads;

    final Address address;

    final Property_area property_area;

    final String property_id;

    final Integer listed_price;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsLeadProperty(String __typename, List<Lead1> leads,
        Address address, Property_area property_area,
        String property_id, Integer listed_price, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.leads = leads;
      this.address = address;
      // property_area and property_id are required here; leads, address, listed_price and url may
      // be null.
      this.property_area = Utils.checkNotNull(property_area, "property_area == null");
      this.property_id = Utils.checkNotNull(property_id, "property_id == null");
      this.listed_price = listed_price;
      this.url = url;
    }

    @Override
    public String __typename() {
      return __typename;
    }

    @Override
    public List<Lead1> leads() {
      return leads;
    }

    public Address address() {
      return address;
    }

    public Property_area property_area() {
      return property_area;
    }

    public String property_id() {
      return property_id;
    }

    public Integer listed_price() {
      return listed_price;
    }

    public String url() {
      return url;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // leads is optional. The list writer casts each element to Lead1 and delegates to its
          // marshaller.
          writer.writeList($responseFields[1], leads, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Lead1) item).marshaller());
              }
            }
          });
          writer.writeObject($responseFields[2], address != null ? address.marshaller() : null);
          writer.writeObject($responseFields[3], property_area.marshaller());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], property_id);
          // listed_price is an Integer that may be null and is written as such.
          writer.writeInt($responseFields[5], listed_price);
          writer.writeString($responseFields[6], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadProperty{"
            + "__typename=" + __typename + ", "
            + "leads=" + leads + ", "
            + "address=" + address + ", "
            + "property_area=" + property_area + ", "
            + "property_id=" + property_id + ", "
            + "listed_price=" + listed_price + ", "
            + "url=" + url
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.AsLeadProperty) {
        ConnectionDetailsQuery.AsLeadProperty that = (ConnectionDetailsQuery.AsLeadProperty) o;
        // Four of the seven fields are nullable and compared null-aware; __typename, property_area
        // and property_id are compared directly.
        return this.__typename.equals(that.__typename)
         && (this.leads == null ? that.leads == null : this.leads.equals(that.leads))
         && (this.address == null ? that.address == null : this.address.equals(that.address))
         && this.property_area.equals(that.property_area)
         && this.property_id.equals(that.property_id)
         && (this.listed_price == null ? that.listed_price == null : this.listed_price.equals(that.listed_price))
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seven fields; each nullable one (leads, address, listed_price, url) contributes 0 when
      // null. A listed_price of 0 also contributes Integer.hashCode(0) = 0, so it hashes like a
      // missing price, although equals still tells the two apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (leads == null) ? 0 : leads.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= property_area.hashCode();
        h *= 1000003;
        h ^= property_id.hashCode();
        h *= 1000003;
        h ^= (listed_price == null) ? 0 : listed_price.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the mappers for the lead, address and area objects, reused across list elements and
     * across calls.
     */
    public static final class Mapper implements ResponseFieldMapper<AsLeadProperty> {
      final ConnectionDetailsQuery.Lead1.Mapper lead1FieldMapper = new ConnectionDetailsQuery.Lead1.Mapper();

      final ConnectionDetailsQuery.Address.Mapper addressFieldMapper = new ConnectionDetailsQuery.Address.Mapper();

      final ConnectionDetailsQuery.Property_area.Mapper property_areaFieldMapper = new ConnectionDetailsQuery.Property_area.Mapper();

      @Override
      public AsLeadProperty map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Lead1> leads = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Lead1>() {
          @Override
          public Lead1 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Lead1>() {
              @Override
              public Lead1 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return lead1FieldMapper.map(reader);
              }
            });
          }
        });
        final Address address = reader.readObject($responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final Property_area property_area = reader.readObject($responseFields[3], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Property_area>() {
          @Override
          public Property_area read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return property_areaFieldMapper.map(reader);
          }
        });
        final String property_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        // readInt yields an Integer, which is null when the response has no price.
        final Integer listed_price = reader.readInt($responseFields[5]);
        final String url = reader.readString($responseFields[6]);
        return new AsLeadProperty(__typename, leads, address, property_area, property_id, listed_price, url);
      }
    }
  }

  /**
   * Lead inside a property inquiry. It has the same fields as Lead2 and Lead3 but is a separate
   * class. equals uses instanceof, so a Lead1 never equals a Lead2 or a Lead3 that holds the same
   * values.
   */
  public static class Lead1 implements Lead {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("message", "message", null, true, Collections.emptyList()),
        ResponseField.forCustomType("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String message;

    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * message may be null; __typename, id and submitted_at are required.
     */
    public Lead1(String __typename, String id, String message,
        Date submitted_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.message = message;
      this.submitted_at = Utils.checkNotNull(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return __typename;
    }

    @Override
    public String id() {
      return id;
    }

    @Override
    public String message() {
      return message;
    }

    @Override
    public Date submitted_at() {
      return submitted_at;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id and submitted_at go through the ID and TIME adapters; message is written as a plain
          // string, possibly null.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], message);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Lead1) {
        ConnectionDetailsQuery.Lead1 that = (ConnectionDetailsQuery.Lead1) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.message == null ? that.message == null : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fields; a null message contributes 0 and the other three are required.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * submitted_at is cast to Date, so the TIME adapter must produce a Date.
     */
    public static final class Mapper implements ResponseFieldMapper<Lead1> {
      @Override
      public Lead1 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final Date submitted_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Lead1(__typename, id, message, submitted_at);
      }
    }
  }

  /**
   * Address of the property in an AsLeadProperty inquiry, with a required pretty_address and an
   * optional unit.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("pretty_address", "pretty_address", null, false, Collections.emptyList()),
        ResponseField.forString("unit", "unit", null, true, Collections.emptyList())
    };

    final String __typename;

    final String pretty_address;

    final String unit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(String __typename, String pretty_address,
        String unit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pretty_address = Utils.checkNotNull(pretty_address, "pretty_address == null");
      this.unit = unit;
    }

    public String __typename() {
      return __typename;
    }

    public String pretty_address() {
      return pretty_address;
    }

    public String unit() {
      return unit;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], pretty_address);
          writer.writeString($responseFields[2], unit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "pretty_address=" + pretty_address + ", "
          + "unit=" + unit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Address) {
        ConnectionDetailsQuery.Address that = (ConnectionDetailsQuery.Address) o;
        return this.__typename.equals(that.__typename)
         && this.pretty_address.equals(that.pretty_address)
         && (this.unit == null ? that.unit == null : this.unit.equals(that.unit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same formula as Transaction_address. Equal field values give equal hashes in both classes,
      // even though the two classes never compare equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pretty_address.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pretty_address = reader.readString($responseFields[1]);
        final String unit = reader.readString($responseFields[2]);
        return new Address(__typename, pretty_address, unit);
      }
    }
  }

  /**
   * Named area of the property, selected through the alias property_area. Both fields are
   * required.
   */
  public static class Property_area {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Property_area(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return __typename;
    }

    public String name() {
      return name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Property_area{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Property_area) {
        ConnectionDetailsQuery.Property_area that = (ConnectionDetailsQuery.Property_area) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two required fields: h = ((1000003 ^ t) * 1000003) ^ n for a __typename hash t and a name
      // hash n, in wrapping int arithmetic.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Property_area> {
      @Override
      public Property_area map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Property_area(__typename, name);
      }
    }
  }

  /**
   * Lead inquiry about a saved search, mapped when __typename is LeadSearch. It carries the
   * search's areas, optional bedroom and price bounds with their text descriptions, optional other
   * criteria, and a required search id and URL. Unlike AsLeadProperty, url here is required.
   */
  public static class AsLeadSearch implements Lead_inquiry {
    /**
     * search_areas is the alias of the server field areas. Bedroom and price bounds are plain
     * nullable Ints; search_id is the ID custom scalar.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("leads", "leads", null, true, Collections.emptyList()),
        ResponseField.forList("search_areas", "areas", null, false, Collections.emptyList()),
        ResponseField.forString("bedrooms_description", "bedrooms_description", null, true, Collections.emptyList()),
        ResponseField.forInt("bedrooms_min", "bedrooms_min", null, true, Collections.emptyList()),
        ResponseField.forInt("bedrooms_max", "bedrooms_max", null, true, Collections.emptyList()),
        ResponseField.forString("other_criteria", "other_criteria", null, true, Collections.emptyList()),
        ResponseField.forString("price_range_description", "price_range_description", null, true, Collections.emptyList()),
        ResponseField.forInt("price_range_min", "price_range_min", null, true, Collections.emptyList()),
        ResponseField.forInt("price_range_max", "price_range_max", null, true, Collections.emptyList()),
        ResponseField.forCustomType("search_id", "search_id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.emptyList())
    };

    final String __typename;

    final List<Lead2> leads;

    final List<Search_area> search_areas;

    final String bedrooms_description;

    final Integer bedrooms_min;

    final Integer bedrooms_max;

    final String other_criteria;

    final String price_range_description;

    final Integer price_range_min;

    final Integer price_range_max;

    final String search_id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, search_areas, search_id and url are checked. Each bound is stored
     * independently and nothing here compares a minimum with its maximum, so a pair such as a
     * minimum of 3 and a maximum of 1 is kept as sent.
     */
    public AsLeadSearch(String __typename, List<Lead2> leads,
        List<Search_area> search_areas, String bedrooms_description,
        Integer bedrooms_min, Integer bedrooms_max,
        String other_criteria, String price_range_description,
        Integer price_range_min, Integer price_range_max,
        String search_id, String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.leads = leads;
      this.search_areas = Utils.checkNotNull(search_areas, "search_areas == null");
      this.bedrooms_description = bedrooms_description;
      this.bedrooms_min = bedrooms_min;
      this.bedrooms_max = bedrooms_max;
      this.other_criteria = other_criteria;
      this.price_range_description = price_range_description;
      this.price_range_min = price_range_min;
      this.price_range_max = price_range_max;
      this.search_id = Utils.checkNotNull(search_id, "search_id == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    @Override
    public String __typename() {
      return __typename;
    }

    @Override
    public List<Lead2> leads() {
      return leads;
    }

    public List<Search_area> search_areas() {
      return search_areas;
    }

    public String bedrooms_description() {
      return bedrooms_description;
    }

    public Integer bedrooms_min() {
      return bedrooms_min;
    }

    public Integer bedrooms_max() {
      return bedrooms_max;
    }

    public String other_criteria() {
      return other_criteria;
    }

    public String price_range_description() {
      return price_range_description;
    }

    public Integer price_range_min() {
      return price_range_min;
    }

    public Integer price_range_max() {
      return price_range_max;
    }

    public String search_id() {
      return search_id;
    }

    public String url() {
      return url;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], leads, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Lead2) item).marshaller());
              }
            }
          });
          writer.writeList($responseFields[2], search_areas, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Search_area) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[3], bedrooms_description);
          // Null bounds are passed to writeInt as null.
          writer.writeInt($responseFields[4], bedrooms_min);
          writer.writeInt($responseFields[5], bedrooms_max);
          writer.writeString($responseFields[6], other_criteria);
          writer.writeString($responseFields[7], price_range_description);
          writer.writeInt($responseFields[8], price_range_min);
          writer.writeInt($responseFields[9], price_range_max);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], search_id);
          writer.writeString($responseFields[11], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadSearch{"
            + "__typename=" + __typename + ", "
            + "leads=" + leads + ", "
            + "search_areas=" + search_areas + ", "
            + "bedrooms_description=" + bedrooms_description + ", "
            + "bedrooms_min=" + bedrooms_min + ", "
            + "bedrooms_max=" + bedrooms_max + ", "
            + "other_criteria=" + other_criteria + ", "
            + "price_range_description=" + price_range_description + ", "
            + "price_range_min=" + price_range_min + ", "
            + "price_range_max=" + price_range_max + ", "
            + "search_id=" + search_id + ", "
            + "url=" + url
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.AsLeadSearch) {
        ConnectionDetailsQuery.AsLeadSearch that = (ConnectionDetailsQuery.AsLeadSearch) o;
        // Eight optional fields use the null-aware pattern; __typename, search_areas, search_id
        // and url are compared directly.
        return this.__typename.equals(that.__typename)
         && (this.leads == null ? that.leads == null : this.leads.equals(that.leads))
         && this.search_areas.equals(that.search_areas)
         && (this.bedrooms_description == null ? that.bedrooms_description == null : this.bedrooms_description.equals(that.bedrooms_description))
         && (this.bedrooms_min == null ? that.bedrooms_min == null : this.bedrooms_min.equals(that.bedrooms_min))
         && (this.bedrooms_max == null ? that.bedrooms_max == null : this.bedrooms_max.equals(that.bedrooms_max))
         && (this.other_criteria == null ? that.other_criteria == null : this.other_criteria.equals(that.other_criteria))
         && (this.price_range_description == null ? that.price_range_description == null : this.price_range_description.equals(that.price_range_description))
         && (this.price_range_min == null ? that.price_range_min == null : this.price_range_min.equals(that.price_range_min))
         && (this.price_range_max == null ? that.price_range_max == null : this.price_range_max.equals(that.price_range_max))
         && this.search_id.equals(that.search_id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twelve fields; each of the eight optional ones contributes 0 when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (leads == null) ? 0 : leads.hashCode();
        h *= 1000003;
        h ^= search_areas.hashCode();
        h *= 1000003;
        h ^= (bedrooms_description == null) ? 0 : bedrooms_description.hashCode();
        h *= 1000003;
        h ^= (bedrooms_min == null) ? 0 : bedrooms_min.hashCode();
        h *= 1000003;
        h ^= (bedrooms_max == null) ? 0 : bedrooms_max.hashCode();
        h *= 1000003;
        h ^= (other_criteria == null) ? 0 : other_criteria.hashCode();
        h *= 1000003;
        h ^= (price_range_description == null) ? 0 : price_range_description.hashCode();
        h *= 1000003;
        h ^= (price_range_min == null) ? 0 : price_range_min.hashCode();
        h *= 1000003;
        h ^= (price_range_max == null) ? 0 : price_range_max.hashCode();
        h *= 1000003;
        h ^= search_id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mappers for Lead2 and Search_area elements, reused for every element of both lists.
     */
    public static final class Mapper implements ResponseFieldMapper<AsLeadSearch> {
      final ConnectionDetailsQuery.Lead2.Mapper lead2FieldMapper = new ConnectionDetailsQuery.Lead2.Mapper();

      final ConnectionDetailsQuery.Search_area.Mapper search_areaFieldMapper = new ConnectionDetailsQuery.Search_area.Mapper();

      @Override
      public AsLeadSearch map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Lead2> leads = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Lead2>() {
          @Override
          public Lead2 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Lead2>() {
              @Override
              public Lead2 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return lead2FieldMapper.map(reader);
              }
            });
          }
        });
        final List<Search_area> search_areas = reader.readList($responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Search_area>() {
          @Override
          public Search_area read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Search_area>() {
              @Override
              public Search_area read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return search_areaFieldMapper.map(reader);
              }
            });
          }
        });
        final String bedrooms_description = reader.readString($responseFields[3]);
        final Integer bedrooms_min = reader.readInt($responseFields[4]);
        final Integer bedrooms_max = reader.readInt($responseFields[5]);
        final String other_criteria = reader.readString($responseFields[6]);
        final String price_range_description = reader.readString($responseFields[7]);
        final Integer price_range_min = reader.readInt($responseFields[8]);
        final Integer price_range_max = reader.readInt($responseFields[9]);
        // search_id is the ID scalar cast to String. url is read as a plain string and must be
        // present for the constructor to succeed.
        final String search_id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final String url = reader.readString($responseFields[11]);
        return new AsLeadSearch(__typename, leads, search_areas, bedrooms_description, bedrooms_min, bedrooms_max, other_criteria, price_range_description, price_range_min, price_range_max, search_id, url);
      }
    }
  }

  /**
   * Lead inside a search inquiry. It has the same shape as Lead1 and Lead3 but is its own class.
   */
  public static class Lead2 implements Lead {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("message", "message", null, true, Collections.emptyList()),
        ResponseField.forCustomType("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String message;

    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lead2(String __typename, String id, String message,
        Date submitted_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.message = message;
      this.submitted_at = Utils.checkNotNull(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return __typename;
    }

    @Override
    public String id() {
      return id;
    }

    @Override
    public String message() {
      return message;
    }

    @Override
    public Date submitted_at() {
      return submitted_at;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], message);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead2{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Lead2) {
        ConnectionDetailsQuery.Lead2 that = (ConnectionDetailsQuery.Lead2) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.message == null ? that.message == null : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lead2> {
      @Override
      public Lead2 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final Date submitted_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Lead2(__typename, id, message, submitted_at);
      }
    }
  }

  /**
   * One area of a search inquiry; both fields are required. It has the same shape as Property_area
   * but is a different class, so the two never compare equal.
   */
  public static class Search_area {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("name", "name", null, false, Collections.emptyList())
    };

    final String __typename;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Search_area(String __typename, String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
    }

    public String __typename() {
      return __typename;
    }

    public String name() {
      return name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Search_area{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Search_area) {
        ConnectionDetailsQuery.Search_area that = (ConnectionDetailsQuery.Search_area) o;
        return this.__typename.equals(that.__typename)
         && this.name.equals(that.name);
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
        h ^= name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Search_area> {
      @Override
      public Search_area map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new Search_area(__typename, name);
      }
    }
  }

  /**
   * Fallback inquiry for a __typename matched by neither condition. It holds only __typename and
   * the optional leads list; fields specific to a branch are not read for it.
   */
  public static class AsLeadInquiry implements Lead_inquiry {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("leads", "leads", null, true, Collections.emptyList())
    };

    final String __typename;

    final List<Lead3> leads;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AsLeadInquiry(String __typename, List<Lead3> leads) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.leads = leads;
    }

    @Override
    public String __typename() {
      return __typename;
    }

    @Override
    public List<Lead3> leads() {
      return leads;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // leads may be null. Each element is cast to Lead3 before its marshaller writes it.
          writer.writeList($responseFields[1], leads, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Lead3) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsLeadInquiry{"
            + "__typename=" + __typename + ", "
            + "leads=" + leads
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.AsLeadInquiry) {
        ConnectionDetailsQuery.AsLeadInquiry that = (ConnectionDetailsQuery.AsLeadInquiry) o;
        return this.__typename.equals(that.__typename)
         && (this.leads == null ? that.leads == null : this.leads.equals(that.leads));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two fields; with leads null the result is 1000003 ^ t multiplied by 1000003, where t is
      // the hash of __typename.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (leads == null) ? 0 : leads.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsLeadInquiry> {
      final ConnectionDetailsQuery.Lead3.Mapper lead3FieldMapper = new ConnectionDetailsQuery.Lead3.Mapper();

      @Override
      public AsLeadInquiry map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final List<Lead3> leads = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Lead3>() {
          @Override
          public Lead3 read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Lead3>() {
              @Override
              public Lead3 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return lead3FieldMapper.map(reader);
              }
            });
          }
        });
        return new AsLeadInquiry(__typename, leads);
      }
    }
  }

  /**
   * Lead inside a fallback inquiry. Its fields and null rules are the same as in Lead1 and Lead2.
   */
  public static class Lead3 implements Lead {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("message", "message", null, true, Collections.emptyList()),
        ResponseField.forCustomType("submitted_at", "submitted_at", null, false, CustomType.TIME, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String message;

    final Date submitted_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lead3(String __typename, String id, String message,
        Date submitted_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.message = message;
      this.submitted_at = Utils.checkNotNull(submitted_at, "submitted_at == null");
    }

    @Override
    public String __typename() {
      return __typename;
    }

    @Override
    public String id() {
      return id;
    }

    @Override
    public String message() {
      return message;
    }

    @Override
    public Date submitted_at() {
      return submitted_at;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], message);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], submitted_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead3{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "message=" + message + ", "
          + "submitted_at=" + submitted_at
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Lead3) {
        ConnectionDetailsQuery.Lead3 that = (ConnectionDetailsQuery.Lead3) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.message == null ? that.message == null : this.message.equals(that.message))
         && this.submitted_at.equals(that.submitted_at);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= submitted_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four lead fields in table order, with id and submitted_at cast from the ID and
     * TIME adapters.
     */
    public static final class Mapper implements ResponseFieldMapper<Lead3> {
      @Override
      public Lead3 map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        final Date submitted_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Lead3(__typename, id, message, submitted_at);
      }
    }
  }

  /**
   * A note on the connection, with a required id and created_at and optional body text.
   */
  public static class Note {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
        ResponseField.forString("body", "body", null, true, Collections.emptyList()),
        ResponseField.forCustomType("created_at", "created_at", null, false, CustomType.TIME, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String body;

    final Date created_at;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Note(String __typename, String id, String body,
        Date created_at) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // body is stored without a check and may be null.
      this.body = body;
      this.created_at = Utils.checkNotNull(created_at, "created_at == null");
    }

    public String __typename() {
      return __typename;
    }

    public String id() {
      return id;
    }

    public String body() {
      return body;
    }

    public Date created_at() {
      return created_at;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], body);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], created_at);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Note{"
            + "__typename=" + __typename + ", "
            + "id=" + id + ", "
            + "body=" + body + ", "
            + "created_at=" + created_at
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ConnectionDetailsQuery.Note) {
        ConnectionDetailsQuery.Note that = (ConnectionDetailsQuery.Note) o;
        // body is compared null-aware; __typename, id and created_at are compared directly.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.body == null ? that.body == null : this.body.equals(that.body))
         && this.created_at.equals(that.created_at);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four fields; a null body contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= created_at.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in table order. id and created_at come through the ID and TIME
     * adapters and are cast to String and Date.
     */
    public static final class Mapper implements ResponseFieldMapper<Note> {
      @Override
      public Note map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String body = reader.readString($responseFields[2]);
        final Date created_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Note(__typename, id, body, created_at);
      }
    }
  }
}
