/*
 * Describes a GraphQL mutation that deletes open houses by a list of IDs through
 * delete_open_houses, with the server answering with one boolean. The list must be non-null, as
 * checked in both the constructor and Builder.build(); it may be empty. Variables keeps that list,
 * exposes it through a read-only map, and writes each element as an ID scalar when
 * OperationRequestBodyComposer makes the request body. For the response,
 * SimpleOperationResponseParser calls Data.Mapper, which reads the boolean into an immutable Data.
 * No state beyond the variables is kept, so the same object can be sent and parsed more than once.
 */
package com.galvedex.android.streeteasy.graphql;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings("ALL")
public final class DeleteOpenHousesMutation implements Mutation<DeleteOpenHousesMutation.Data, DeleteOpenHousesMutation.Data, DeleteOpenHousesMutation.Variables> {
  /**
   * Identifier returned by operationId(). It describes the same operation as QUERY_DOCUMENT, so
   * the two must change together.
   */
  public static final String OPERATION_ID = "6c6161b3f23a262bfe535c5d09606bc4d5d0f20b0ccfbee7edd7d748a8c07d6e";

  /**
   * Minified once when the class loads. The variable type [ID!]! means neither the list nor its
   * entries may be null on the server side.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteOpenHouses($open_house_ids: [ID!]!) {\n"
      + "  delete_open_houses(open_house_ids: $open_house_ids)\n"
      + "}");

  /**
   * Single shared name object, whose value matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteOpenHouses";
    }
  };

  /**
   * Fixed for the life of the mutation. It wraps the caller's list without copying it.
   */
  private final DeleteOpenHousesMutation.Variables variables;

  /**
   * Stops a null list here with "open_house_ids == null". Null elements and an empty list are not
   * checked.
   */
  public DeleteOpenHousesMutation(List<String> open_house_ids) {
    Utils.checkNotNull(open_house_ids, "open_house_ids == null");
    variables = new DeleteOpenHousesMutation.Variables(open_house_ids);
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
   * No conversion: raw and wrapped results share the Data type.
   */
  @Override
  public DeleteOpenHousesMutation.Data wrapData(DeleteOpenHousesMutation.Data data) {
    return data;
  }

  @Override
  public DeleteOpenHousesMutation.Variables variables() {
    return variables;
  }

  /**
   * New Mapper per call. It has no fields, so each instance behaves the same.
   */
  @Override
  public ResponseFieldMapper<DeleteOpenHousesMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Target of the other parse overloads. The parser reads source, maps data through
   * responseFieldMapper(), and returns a Response.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Writes the bytes into a Buffer so the BufferedSource overload can parse them.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses persisted queries off and document on, so the body carries the full query text. The
   * overload below repeats this with the default adapters.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Forwards both flags unchanged to the composer, which chooses the body content from them.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the list before construction. It is not thread-safe, and its constructor is
   * package-private, so builder() is the way in.
   */
  public static final class Builder {
    private List<String> open_house_ids;

    Builder() {
    }

    /**
     * Stores the reference as given; a null is only rejected later, in build().
     */
    public Builder open_house_ids(List<String> open_house_ids) {
      this.open_house_ids = open_house_ids;
      return this;
    }

    /**
     * Rejects a missing list before delegating to the constructor, which checks it once more.
     */
    public DeleteOpenHousesMutation build() {
      Utils.checkNotNull(open_house_ids, "open_house_ids == null");
      return new DeleteOpenHousesMutation(open_house_ids);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Sole response descriptor. It is a required boolean with no conditions, and its argument map
     * ties the server argument open_house_ids to the variable open_house_ids.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forBoolean("delete_open_houses", "delete_open_houses", new UnmodifiableMapBuilder<String, Object>(1)
        .put("open_house_ids", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "open_house_ids")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The server's answer, fixed at construction.
     */
    final boolean delete_open_houses;

    /**
     * toString() fills this on first use. Being volatile lets other threads see the cached text.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Flipped to true only after $hashCode is written, so a true flag always comes with a ready
     * hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean delete_open_houses) {
      this.delete_open_houses = delete_open_houses;
    }

    public boolean delete_open_houses() {
      return this.delete_open_houses;
    }

    /**
     * Compares only the boolean, so Data objects with the same outcome are equal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.delete_open_houses == that.delete_open_houses;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked example: 1 times 1000003 is 1000003. XOR with Boolean.hashCode gives 1001100 for
        // true (1231) and 1001110 for false (1237).
        h *= 1000003;
        h ^= Boolean.valueOf(delete_open_houses).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Writes the boolean under the same descriptor that Mapper reads, so writing and then mapping
     * gives an equal Data.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean(RESPONSE_FIELDS[0], delete_open_houses);
        }
      };
    }

    /**
     * Built on first use; a race can only produce two equal strings.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "delete_open_houses=" + delete_open_houses
          + "}";
      }
      return $toString;
    }

    /**
     * Maps the single boolean into Data; what happens when it is missing or null is decided by the
     * ResponseReader.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        final boolean delete_open_houses = reader.readBoolean(RESPONSE_FIELDS[0]);
        return new Data(delete_open_houses);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Same list the caller passed in, so edits made after construction show up in what is composed
     * later.
     */
    private final List<String> open_house_ids;

    /**
     * Filled in the constructor only, and exposed by valueMap() as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<String> open_house_ids) {
      this.open_house_ids = open_house_ids;
      this.valueMap.put("open_house_ids", open_house_ids);
    }

    public List<String> open_house_ids() {
      return open_house_ids;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The field name must match $open_house_ids in QUERY_DOCUMENT.
          writer.writeList("open_house_ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each ID is written in order as a CustomType.ID scalar, so the supplied adapters
              // control its encoding. An empty list writes no items.
              for (final String $item : open_house_ids) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
        }
      };
    }
  }
}
