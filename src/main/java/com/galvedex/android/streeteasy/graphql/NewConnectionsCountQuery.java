/*
 * Defines a GraphQL query with no arguments that asks for the viewer's industry-professional
 * record and the total count of its connections with the new_connection status. It also converts
 * between that query, its request body and typed results. The outer class gives the Apollo runtime
 * its id, minified text, name and empty variables. The nested Data, Viewer, Industry_professional
 * and Connections classes each mirror one level of the response tree. Parsing runs top down:
 * Data.Mapper reads viewer, Viewer.Mapper reads industry_professional, and that mapper reads
 * connections, each through a field mapper it holds. Marshalling writes the same tree back through
 * the same $responseFields arrays, so their names and order must stay in step with the query text.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;

public final class NewConnectionsCountQuery implements Query<NewConnectionsCountQuery.Data, NewConnectionsCountQuery.Data, Operation.Variables> {
    /**
     * Fixed identifier returned by operationId(); the request composer uses it when persisted
     * queries are requested.
     */
    public static final String OPERATION_ID = "77af597e2f3753423c78140db331fa16863ea0f8fef94630ac0123aabf6123b5";

    /**
     * The text is minified once, when the class loads. The fields it selects must match the
     * $responseFields arrays below, because the mappers read exactly those response names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query NewConnectionsCount {\n" +
    "  viewer {\n" +
    "    __typename\n" +
    "    industry_professional {\n" +
    "      __typename\n" +
    "      connections(statuses: [new_connection]) {\n" +
    "        __typename\n" +
    "        total_count\n" +
    "      }\n" +
    "    }\n" +
    "  }\n" +
    "}");

    /**
     * Name reported to the runtime; it matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
        return "NewConnectionsCount";
      }
    };

    /**
     * The query takes no arguments, so variables() always returns this shared empty instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Builder has nothing to set; build() only creates a new query.
     */
    public static Builder builder() {
      return new Builder();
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
     * Data is both the parsed type and the wrapped type here, so parsed data passes through
     * unchanged.
     */
    @Override
    public Data wrapData(Data data) {
      return data;
    }

    @Override
    public Operation.Variables variables() {
      return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call; each mapper creates its nested field mappers when
     * it is constructed.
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
     * Fixed defaults: autoPersistQueries is false and withQueryDocument is true, so the full query
     * text goes into the body. ScalarTypeAdapters.DEFAULT is passed as the adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Uses the same fixed flags as the no-argument overload, but with scalar adapters chosen by
     * the caller.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Full form used by the runtime; the two convenience overloads above fix autoPersistQueries to
     * false and withQueryDocument to true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT when no adapters are given. The ByteString overloads below also end up here.
     */
    public Response<Data> parse(okio.BufferedSource source) throws IOException {
      return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Every parse overload ends here. The query itself is passed so the parser can get its
     * response mapper and build Data from the response.
     */
    public Response<Data> parse(okio.BufferedSource source,
        ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
      return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString,
        ScalarTypeAdapters scalarTypeAdapters) throws IOException {
      // Copies the bytes into a new Buffer so the ByteString form reuses the BufferedSource path.
      return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * User connections summary
     */
    public static class Connections {
      /**
       * Both fields are marked required, since the optional argument is false. Index 0 and index 1
       * are shared by Mapper and marshaller, so this order fixes the order in which fields are
       * read and written.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("total_count", "total_count", null, false, Collections.emptyList())
      };

      final String __typename;

      final int total_count;

      /**
       * $toString, $hashCode and $hashCodeMemoized cache results lazily. They are transient, so
       * serialization skips them, and volatile, so a value written by one thread is visible to
       * others. Because the data fields are final, two threads racing to compute get the same
       * result.
       */
      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Connections(String __typename, int total_count) {
        // __typename must not be null; checkNotNull throws with the given message otherwise.
        this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.total_count = total_count;
      }

      /**
       * The name of the current Object type at runtime.
       */
      public String __typename() {
        return this.__typename;
      }

      /**
       * Number of connections for a user
       */
      public int total_count() {
        return this.total_count;
      }

      /**
       * Writes __typename, then total_count, with the same descriptors the Mapper reads, so both
       * sides use the same field names.
       */
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            writer.writeInt($responseFields[1], total_count);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Connections{"
            + "__typename=" + __typename + ", "
            + "total_count=" + total_count
            + "}";
        }
        return $toString;
      }

      /**
       * Compares both fields. __typename is non-null by construction, so it can be dereferenced
       * directly.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Connections) {
          Connections that = (Connections) o;
          return (this.__typename.equals(that.__typename))
           && (this.total_count == that.total_count);
        }
        return false;
      }

      /**
       * Starts from 1 and, for each field, multiplies by 1000003 and then XORs in the field's
       * hash. For a __typename of "A" (hash 65), the first two steps give 1000003, then 1000003 ^
       * 65 = 999938. Later products overflow int and wrap, which is harmless for a hash.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= __typename.hashCode();
          h *= 1000003;
          // The int is mixed in as its raw value.
          h ^= total_count;
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Reads the fields in $responseFields order and passes them to the constructor, which
       * rejects a null __typename.
       */
      public static final class Mapper implements ResponseFieldMapper<Connections> {
        @Override
        public Connections map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final String __typename = reader.readString($responseFields[0]);
          final int total_count = reader.readInt($responseFields[1]);
          return new Connections(__typename, total_count);
        }
      }
    }

    /**
     * An Industry Professional
     */
    public static class Industry_professional {
      /**
       * connections carries an argument map of statuses to "[new_connection]" that mirrors the
       * argument in QUERY_DOCUMENT. Its optional flag is true, unlike __typename.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("connections", "connections", new UnmodifiableMapBuilder<String, Object>(1)
          .put("statuses", "[new_connection]")
        .build(), true, Collections.emptyList())
      };

      final String __typename;

      /**
       * Can be null when the response has no connections value; anyone calling connections() must
       * check for that.
       */
      final Connections connections;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Only __typename goes through com.apollographql.apollo.api.internal.Utils.b. connections is stored as given and may be null.
       */
      public Industry_professional(String __typename, Connections connections) {
        this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.connections = connections;
      }

      /**
       * The name of the current Object type at runtime.
       */
      public String __typename() {
        return this.__typename;
      }

      /**
       * User connections summary
       */
      public Connections connections() {
        return this.connections;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // A null connections is written as a null object, not left out.
            writer.writeObject($responseFields[1], connections != null ? connections.marshaller() : null);
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Industry_professional{"
            + "__typename=" + __typename + ", "
            + "connections=" + connections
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
          // Null-safe on connections: two nulls are equal, and a null never equals a non-null.
          return (this.__typename.equals(that.__typename))
           && ((this.connections == null) ? (that.connections == null) : this.connections.equals(that.connections));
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
          // A null connections contributes 0 to the hash, so it stays consistent with the
          // null-safe equals.
          h ^= (connections == null) ? 0 : connections.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
        /**
         * Created once per Mapper and reused for every nested read.
         */
        final Connections.Mapper connectionsFieldMapper = new Connections.Mapper();

        @Override
        public Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final String __typename = reader.readString($responseFields[0]);
          // readObject calls the ObjectReader only when the object is present; a null value comes
          // back as null without calling it.
          final Connections connections = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Connections>() {
            @Override
            public Connections read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return connectionsFieldMapper.map(reader);
            }
          });
          return new Industry_professional(__typename, connections);
        }
      }
    }

    /**
     * Middle level of the tree: a required __typename and an optional industry_professional, in
     * the same pattern as Industry_professional.
     */
    public static class Viewer {
      static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())
      };

      final String __typename;

      /**
       * Optional according to its descriptor; null when the viewer has no professional record, so
       * callers must check.
       */
      final Industry_professional industry_professional;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Viewer(String __typename, Industry_professional industry_professional) {
        this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
        this.industry_professional = industry_professional;
      }

      /**
       * The name of the current Object type at runtime.
       */
      public String __typename() {
        return this.__typename;
      }

      /**
       * An Industry Professional
       */
      public Industry_professional industry_professional() {
        return this.industry_professional;
      }

      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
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
          return (this.__typename.equals(that.__typename))
           && ((this.industry_professional == null) ? (that.industry_professional == null) : this.industry_professional.equals(that.industry_professional));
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
          h ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Viewer> {
        final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

        @Override
        public Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          final String __typename = reader.readString($responseFields[0]);
          // Delegates to the held industry_professional mapper, which in turn reads connections,
          // so one call parses both lower levels.
          final Industry_professional industry_professional = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Industry_professional>() {
            @Override
            public Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return industry_professionalFieldMapper.map(reader);
            }
          });
          return new Viewer(__typename, industry_professional);
        }
      }
    }

    /**
     * Root of the parsed result. viewer is its only field and is required, so the constructor
     * throws on a null viewer.
     */
    public static class Data implements Operation.Data {
      static final ResponseField[] $responseFields = {
        ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())
      };

      final Viewer viewer;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Data(Viewer viewer) {
        this.viewer = com.apollographql.apollo.api.internal.Utils.checkNotNull(viewer, "viewer == null");
      }

      public Viewer viewer() {
        return this.viewer;
      }

      @Override
      public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // viewer is non-null by construction, so its marshaller is called without the null
            // guard used at the lower levels.
            writer.writeObject($responseFields[0], viewer.marshaller());
          }
        };
      }

      @Override
      public String toString() {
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
          // Equality rests entirely on the viewer subtree, which compares each level in turn.
          return (this.viewer.equals(that.viewer));
        }
        return false;
      }

      @Override
      public int hashCode() {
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
       * Entry point returned by responseFieldMapper(). Reading viewer triggers the Viewer mapper
       * and the mappers below it, in turn.
       */
      public static final class Mapper implements ResponseFieldMapper<Data> {
        final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

        @Override
        public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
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
     * Has no state. Its package-private constructor means outside code gets instances from
     * builder().
     */
    public static final class Builder {


      Builder() {
      }

      public NewConnectionsCountQuery build() {
        return new NewConnectionsCountQuery();
      }
    }
  }
