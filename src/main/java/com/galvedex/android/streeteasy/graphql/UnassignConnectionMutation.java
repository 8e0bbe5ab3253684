/*
 * Runs one GraphQL mutation that unassigns a connection, using the Apollo runtime. The required
 * UnassignConnection input is wrapped in Variables and serialized by OperationRequestBodyComposer
 * together with the operation id and the minified document. A response is parsed by
 * SimpleOperationResponseParser, which calls Data.Mapper; that mapper hands the nested object to
 * Unassign_connection.Mapper, producing immutable value objects. Input must be non-null before
 * construction, whether passed directly or set through Builder, and both value classes lazily
 * cache toString and hashCode in volatile fields.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.UnassignConnection;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UnassignConnectionMutation implements Mutation<UnassignConnectionMutation.Data, UnassignConnectionMutation.Data, UnassignConnectionMutation.Variables> {
  /**
   * Value returned by operationId(); the composer uses it when building request bodies.
   */
  public static final String OPERATION_ID = "7fa621145fdb81a55add41be956a85029eeec737d51f693a832bee3e32868ccb";

  /**
   * Minified once when the class loads; it selects only __typename and id, which are exactly the
   * fields the mappers below read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UnassignConnection($input: UnassignConnection!) {\n"
      + "  unassign_connection(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "  }\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "UnassignConnection";
    }
  };

  private final Variables variables;

  /**
   * Null is rejected here, so Variables.input is never null and its marshaller can call
   * input.marshaller() without a check.
   */
  public UnassignConnectionMutation(UnassignConnection input) {
    Utils.checkNotNull(input, "input == null");
    variables = new Variables(input);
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
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parser builds Data through responseFieldMapper(); every other parse overload ends up here,
   * a ByteString first being copied into an okio Buffer.
   */
  public Response<Data> parse(
      okio.BufferedSource source,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(
      okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable; calling input() again replaces the earlier value, and build() throws if it was never
   * set or set to null.
   */
  public static final class Builder {
    private UnassignConnection input;

    Builder() {
    }

    public Builder input(UnassignConnection input) {
      this.input = input;
      return this;
    }

    public UnassignConnectionMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new UnassignConnectionMutation(input);
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final UnassignConnection input;

    /**
     * LinkedHashMap keeps insertion order, and valueMap() hands out an unmodifiable view, so
     * callers cannot add or remove variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(UnassignConnection input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public UnassignConnection input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The field name must match the $input variable in the document; the input object writes
          // its own nested fields.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }

  public static class Unassign_connection {
    /**
     * Accessed by index, so order matters: 0 is __typename and 1 is id; both are non-optional, and
     * id goes through the ID custom scalar adapter.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Lazy caches; two threads may both compute a value, which is harmless because the fields they
     * read are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Unassign_connection(String __typename, String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Unassign_connection{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Unassign_connection) {
        Unassign_connection that = (Unassign_connection) o;
        return (this.__typename.equals(that.__typename))
         && (this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: h starts at 1, becomes 1000003, is XORed with __typename's hash, multiplied
        // again (int overflow wraps) and XORed with id's hash.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        // The value is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Unassign_connection> {
      @Override
      public Unassign_connection map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast requires the adapter for the ID type to yield a String; any other type throws
        // ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Throws if the response held null for either field.
        return new Unassign_connection(__typename, id);
      }
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map binds the field's input argument to the operation variable named input;
     * false marks the object as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("unassign_connection", "unassign_connection", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), false, Collections.emptyList())
    };

    final Unassign_connection unassign_connection;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Unassign_connection unassign_connection) {
      this.unassign_connection = Utils.checkNotNull(unassign_connection, "unassign_connection == null");
    }

    public Unassign_connection unassign_connection() {
      return this.unassign_connection;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the single object field by delegating to the child's marshaller.
          writer.writeObject($responseFields[0], unassign_connection.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "unassign_connection=" + unassign_connection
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
        // Equality rests entirely on the child value's equals, which compares __typename and id.
        return (this.unassign_connection.equals(that.unassign_connection));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With one field: h = 1 * 1000003, then XORed with the child's cached hash.
        h *= 1000003;
        h ^= unassign_connection.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * Created once per mapper and reused on each readObject call.
       */
      final Unassign_connection.Mapper unassign_connectionFieldMapper = new Unassign_connection.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The reader calls this ObjectReader for the nested JSON object; a null result makes the
        // Data constructor throw.
        final Unassign_connection unassign_connection = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Unassign_connection>() {
          @Override
          public Unassign_connection read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return unassign_connectionFieldMapper.map(reader);
          }
        });
        return new Data(unassign_connection);
      }
    }
  }
}
