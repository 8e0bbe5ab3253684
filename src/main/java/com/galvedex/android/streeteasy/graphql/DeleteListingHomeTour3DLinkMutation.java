/*
 * Describes one GraphQL mutation that asks the server to run delete_listing_home_tour_3d_link for
 * a single ID and get back a boolean. A caller creates it through the constructor or through
 * Builder, and both reject a null link_id. The ID lives in Variables, which exposes it as a
 * read-only name-to-value map and writes it as an ID scalar when OperationRequestBodyComposer
 * turns the operation into request bytes. On the way back, SimpleOperationResponseParser drives
 * Data.Mapper to read the one boolean field into an immutable Data. The object keeps no state
 * beyond its variables, so it can be composed and parsed repeatedly.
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
public final class DeleteListingHomeTour3DLinkMutation implements Mutation<DeleteListingHomeTour3DLinkMutation.Data, DeleteListingHomeTour3DLinkMutation.Data, DeleteListingHomeTour3DLinkMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). Keep it in step with QUERY_DOCUMENT, since both
   * describe the same operation.
   */
  public static final String OPERATION_ID = "fd6b4bcd9449d24d2a1725f9c4b5a46e5a800e9c958c85c355072ff7db47af0f";

  /**
   * Minified once at class load, so every request carries the compact text. The $link_id variable
   * is declared ID!, non-null, which matches the null checks in the constructor and in Builder.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteListingHomeTour3DLink($link_id: ID!) {\n"
      + "  delete_listing_home_tour_3d_link(home_tour_3d_link_id: $link_id)\n"
      + "}");

  /**
   * Name reported by name(). It matches the operation name inside QUERY_DOCUMENT, and one shared
   * instance serves every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteListingHomeTour3DLink";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object for the
   * life of this mutation.
   */
  private final DeleteListingHomeTour3DLinkMutation.Variables variables;

  /**
   * Fails fast with the message "link_id == null" before any Variables is built, so a mutation
   * never exists without an ID to send.
   */
  public DeleteListingHomeTour3DLinkMutation(String link_id) {
    Utils.checkNotNull(link_id, "link_id == null");
    variables = new DeleteListingHomeTour3DLinkMutation.Variables(link_id);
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
   * Data is both the raw and the wrapped result type, so the parsed value passes through
   * unchanged.
   */
  @Override
  public DeleteListingHomeTour3DLinkMutation.Data wrapData(DeleteListingHomeTour3DLinkMutation.Data data) {
    return data;
  }

  @Override
  public DeleteListingHomeTour3DLinkMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new stateless Mapper on each call. The parser calls its map() to turn the response's
   * data object into Data.
   */
  @Override
  public ResponseFieldMapper<DeleteListingHomeTour3DLinkMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends here. The parser reads the response from source, hands its data to
   * responseFieldMapper(), and wraps the result in a Response.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource path above can be reused.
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
   * Passes autoPersistQueries false and withQueryDocument true, so the body always includes the
   * full query text. The no-argument form below does the same with ScalarTypeAdapters.DEFAULT.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Hands both flags to the composer, which decides from them whether the document text goes into
   * the body.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable, unsynchronized helper. Its constructor is package-private, so outside code gets one
   * through builder().
   */
  public static final class Builder {
    private String link_id;

    Builder() {
    }

    public Builder link_id(String link_id) {
      this.link_id = link_id;
      return this;
    }

    /**
     * The setter accepts null, so this check is where a forgotten or null link_id is caught. The
     * constructor then checks it again.
     */
    public DeleteListingHomeTour3DLinkMutation build() {
      Utils.checkNotNull(link_id, "link_id == null");
      return new DeleteListingHomeTour3DLinkMutation(link_id);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single descriptor shared by Mapper and the marshaller. The boolean is non-optional (the
     * false argument) and has no conditions. Its argument map says the server argument
     * home_tour_3d_link_id takes its value from the variable link_id.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forBoolean("delete_listing_home_tour_3d_link", "delete_listing_home_tour_3d_link", new UnmodifiableMapBuilder<String, Object>(1)
        .put("home_tour_3d_link_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "link_id")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final boolean delete_listing_home_tour_3d_link;

    /**
     * Lazily cached toString text. It is volatile so other threads see a stored value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is stored, so a thread that sees true also sees the finished hash.
     * Threads that race may each compute it, but they store the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean delete_listing_home_tour_3d_link) {
      this.delete_listing_home_tour_3d_link = delete_listing_home_tour_3d_link;
    }

    public boolean delete_listing_home_tour_3d_link() {
      return this.delete_listing_home_tour_3d_link;
    }

    /**
     * Equality rests only on the boolean result, so any two Data objects that report the same
     * outcome are equal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.delete_listing_home_tour_3d_link == that.delete_listing_home_tour_3d_link;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked values: h goes from 1 to 1000003 and is then XORed with Boolean.hashCode, which
        // is 1231 for true and 1237 for false. That gives 1001100 for true and 1001110 for false.
        h *= 1000003;
        h ^= Boolean.valueOf(delete_listing_home_tour_3d_link).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Writes the boolean under the same descriptor that Mapper reads, so the written form maps
     * back to an equal Data.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean(RESPONSE_FIELDS[0], delete_listing_home_tour_3d_link);
        }
      };
    }

    /**
     * Built on the first call and reused afterwards. A race can build the string twice, but both
     * copies are equal.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "delete_listing_home_tour_3d_link=" + delete_listing_home_tour_3d_link
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        final boolean delete_listing_home_tour_3d_link = reader.readBoolean(RESPONSE_FIELDS[0]);
        return new Data(delete_listing_home_tour_3d_link);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String link_id;

    /**
     * Insertion-ordered map filled once in the constructor. valueMap() hands out a read-only view
     * of it, so callers cannot add or change variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String link_id) {
      this.link_id = link_id;
      this.valueMap.put("link_id", link_id);
    }

    public String link_id() {
      return link_id;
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
          // Writing through CustomType.ID lets the scalar adapters given to composeRequestBody
          // decide how the string is encoded. The name must stay "link_id" to match $link_id in
          // QUERY_DOCUMENT.
          writer.writeCustom("link_id", CustomType.ID, link_id);
        }
      };
    }
  }
}
