/*
 * Describes a GraphQL mutation that sends a list of video link IDs to delete_listing_video_links
 * and reads back a single boolean. The constructor and Builder both refuse a null list, but an
 * empty list passes and is sent as an empty array. Variables keeps the caller's list and writes it
 * element by element as ID scalars when OperationRequestBodyComposer builds the body.
 * SimpleOperationResponseParser then uses Data.Mapper to read the boolean into an immutable Data.
 * Apart from the variables, the object holds no state, so composing and parsing can be repeated.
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
public final class DeleteListingVideoLinksMutation implements Mutation<DeleteListingVideoLinksMutation.Data, DeleteListingVideoLinksMutation.Data, DeleteListingVideoLinksMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(). It belongs with QUERY_DOCUMENT, so change the two
   * together.
   */
  public static final String OPERATION_ID = "74696c7a30739f3d8f0f3f6cf9e02fdc4b5d0e0cc1893de7060102f6126f6a02";

  /**
   * $video_link_ids is declared [ID!]!, a non-null list of non-null IDs. The shown checks cover
   * only the list itself, not its elements.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteListingVideoLinks($video_link_ids: [ID!]!) {\n"
      + "  delete_listing_video_links(video_link_ids: $video_link_ids)\n"
      + "}");

  /**
   * Reported by name(); it must equal the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteListingVideoLinks";
    }
  };

  /**
   * Assigned once. The list inside is not copied, so later edits to the caller's list change what
   * a later compose sends.
   */
  private final DeleteListingVideoLinksMutation.Variables variables;

  /**
   * Rejects a null list with the message "video_link_ids == null". An empty list is accepted.
   */
  public DeleteListingVideoLinksMutation(List<String> video_link_ids) {
    Utils.checkNotNull(video_link_ids, "video_link_ids == null");
    variables = new DeleteListingVideoLinksMutation.Variables(video_link_ids);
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
   * Identity, because the raw and wrapped result types are both Data.
   */
  @Override
  public DeleteListingVideoLinksMutation.Data wrapData(DeleteListingVideoLinksMutation.Data data) {
    return data;
  }

  @Override
  public DeleteListingVideoLinksMutation.Variables variables() {
    return variables;
  }

  /**
   * A new, stateless Mapper on each call. The parser invokes it on the response's data object.
   */
  @Override
  public ResponseFieldMapper<DeleteListingVideoLinksMutation.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The parse overloads funnel into this one. SimpleOperationResponseParser reads source, maps the
   * data through Data.Mapper, and returns a Response.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the work.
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
   * Fixed flags: persisted queries off and the document included, so the full query text always
   * travels in the body.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags. The composer uses them to decide what goes into the body.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unsynchronized, reusable builder. The setter stores whatever it is given, including null, and
   * build() checks it.
   */
  public static final class Builder {
    private List<String> video_link_ids;

    Builder() {
    }

    public Builder video_link_ids(List<String> video_link_ids) {
      this.video_link_ids = video_link_ids;
      return this;
    }

    /**
     * Catches a missing list here with the same message that the constructor would use.
     */
    public DeleteListingVideoLinksMutation build() {
      Utils.checkNotNull(video_link_ids, "video_link_ids == null");
      return new DeleteListingVideoLinksMutation(video_link_ids);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One non-optional boolean field with no conditions. Its argument map binds the server
     * argument video_link_ids to the variable of the same name rather than to a literal.
     */
    static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forBoolean("delete_listing_video_links", "delete_listing_video_links", new UnmodifiableMapBuilder<String, Object>(1)
        .put("video_link_ids", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "video_link_ids")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final boolean delete_listing_video_links;

    /**
     * Cached result of toString(), built lazily; volatile makes a stored value visible to other
     * threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, so seeing true means the hash is already stored.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean delete_listing_video_links) {
      this.delete_listing_video_links = delete_listing_video_links;
    }

    public boolean delete_listing_video_links() {
      return this.delete_listing_video_links;
    }

    /**
     * Only the boolean is compared, so two Data objects that report the same outcome are equal.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.delete_listing_video_links == that.delete_listing_video_links;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // From h = 1, this step gives 1000003. XOR with 1231 (true) or 1237 (false) then yields
        // 1001100 or 1001110.
        h *= 1000003;
        h ^= Boolean.valueOf(delete_listing_video_links).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mirrors Mapper: it writes the same descriptor that Mapper reads, so the output maps back to
     * an equal Data.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean(RESPONSE_FIELDS[0], delete_listing_video_links);
        }
      };
    }

    /**
     * Built once and reused. Concurrent first calls may each build an equal string.
     */
    @Override public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "delete_listing_video_links=" + delete_listing_video_links
          + "}";
      }
      return $toString;
    }

    /**
     * Reads RESPONSE_FIELDS[0] as a boolean and wraps it. How an absent or null value is handled
     * is up to the ResponseReader.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      @Override
      public Data map(ResponseReader reader) {
        final boolean delete_listing_video_links = reader.readBoolean(RESPONSE_FIELDS[0]);
        return new Data(delete_listing_video_links);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Reference to the caller's list. valueMap and the marshaller both read this same list at the
     * time they are used.
     */
    private final List<String> video_link_ids;

    /**
     * Filled once in the constructor. valueMap() exposes it only as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(List<String> video_link_ids) {
      this.video_link_ids = video_link_ids;
      this.valueMap.put("video_link_ids", video_link_ids);
    }

    public List<String> video_link_ids() {
      return video_link_ids;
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
          // Emits the list under "video_link_ids", matching the variable name in QUERY_DOCUMENT.
          writer.writeList("video_link_ids", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Writes each element in list order as a CustomType.ID scalar. For an empty list the
              // loop writes nothing, leaving an empty array.
              for (final String $item : video_link_ids) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
        }
      };
    }
  }
}
