/*
 * Describes a GraphQL mutation that calls delete_rental with one listing ID and gets back a
 * boolean. Both the constructor and Builder.build() refuse a null listing_id. Variables holds the
 * ID, offers it as a read-only name-to-value map, and writes it as an ID scalar while
 * OperationRequestBodyComposer builds the request. When the reply arrives,
 * SimpleOperationResponseParser feeds its data to Data.Mapper, which produces an immutable Data
 * with that boolean. Aside from the variables, nothing is stored, so one instance can be composed
 * and parsed repeatedly.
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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings("ALL")
public final class DeleteRentalMutation implements Mutation<DeleteRentalMutation.Data, DeleteRentalMutation.Data, DeleteRentalMutation.Variables> {
  /**
   * Identifier handed out by operationId(). It stands for the same operation as QUERY_DOCUMENT, so
   * keep the two in step.
   */
  public static final String OPERATION_ID = "f5f57736fd1aeb505b7f0e8f8af7953aa8cb6e0e346db60686f0682ab64c01af";

  /**
   * Minified once at class load. The variable is ID!, which matches the non-null checks applied to
   * listing_id.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteRental($listing_id: ID!) {\n"
      + "  delete_rental(listing_id: $listing_id)\n"
      + "}");

  /**
   * Shared name object; the string must equal the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteRental";
    }
  };

  /**
   * Created once in the constructor, so every call to variables() returns this same object.
   */
  private final DeleteRentalMutation.Variables variables;

  /**
   * Throws with "listing_id == null" before Variables exists, so no mutation is ever built without
   * an ID.
   */
  public DeleteRentalMutation(String listing_id) {
    Utils.checkNotNull(listing_id, "listing_id == null");
    variables = new DeleteRentalMutation.Variables(listing_id);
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
   * Nothing to convert: raw and wrapped results are both Data.
   */
  @Override
  public DeleteRentalMutation.Data wrapData(DeleteRentalMutation.Data data) {
    return data;
  }

  @Override
  public DeleteRentalMutation.Variables variables() {
    return variables;
  }

  /**
   * Supplies a fresh stateless Mapper, which the parser applies to the response's data object.
   */
  @Override
  public ResponseFieldMapper<DeleteRentalMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other parse overloads end here. The parser reads source, maps data through Data.Mapper,
   * and returns a Response.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Puts the bytes into an okio Buffer and reuses the BufferedSource overload.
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
   * Persisted queries off and the document included, so the body carries the full query text. The
   * no-argument version does the same with the default adapters.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The caller picks both flags, and the composer decides the body content from them.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable, unsynchronized holder for listing_id. It is obtained through builder() because its
   * constructor is package-private.
   */
  public static final class Builder {
    private String listing_id;

    Builder() {
    }

    public Builder listing_id(String listing_id) {
      this.listing_id = listing_id;
      return this;
    }

    /**
     * The setter lets null through, so this is where an unset listing_id is caught.
     */
    public DeleteRentalMutation build() {
      Utils.checkNotNull(listing_id, "listing_id == null");
      return new DeleteRentalMutation(listing_id);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Required boolean with no conditions. Its argument map binds the server argument listing_id
     * to the variable listing_id rather than to a literal value.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forBoolean("delete_rental", "delete_rental", new UnmodifiableMapBuilder<String, Object>(1)
        .put("listing_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listing_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Outcome reported by the server, fixed once Data is built.
     */
    final boolean delete_rental;

    /**
     * Lazily built toString text; volatile so the cached value is visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode, so a thread that reads true also reads the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean delete_rental) {
      this.delete_rental = delete_rental;
    }

    public boolean delete_rental() {
      return this.delete_rental;
    }

    /**
     * Only the boolean takes part, so two Data objects with the same result are equal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.delete_rental == that.delete_rental;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: h = 1 becomes 1000003. XOR with 1231 for true or 1237 for false gives 1001100
        // or 1001110.
        h *= 1000003;
        h ^= Boolean.valueOf(delete_rental).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Writes with the descriptor that Mapper reads, so the written form maps back to an equal
     * Data.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean(RESPONSE_FIELDS[0], delete_rental);
        }
      };
    }

    /**
     * Cached after the first build; a concurrent first call can only produce an equal string.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "delete_rental=" + delete_rental
          + "}";
      }
      return $toString;
    }

    /**
     * Turns RESPONSE_FIELDS[0] into Data. The ResponseReader governs what happens when the value
     * is missing or null.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        final boolean delete_rental = reader.readBoolean(RESPONSE_FIELDS[0]);
        return new Data(delete_rental);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String listing_id;

    /**
     * Set up once in the constructor. valueMap() shares it only as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String listing_id) {
      this.listing_id = listing_id;
      this.valueMap.put("listing_id", listing_id);
    }

    public String listing_id() {
      return listing_id;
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
          // Encoded through CustomType.ID so the adapters passed to composeRequestBody control the
          // output. The name must match $listing_id in QUERY_DOCUMENT.
          writer.writeCustom("listing_id", CustomType.ID, listing_id);
        }
      };
    }
  }
}
