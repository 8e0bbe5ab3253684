/*
 * Builds and parses a GraphQL mutation that sends a listing class, a listing id, an ordered list
 * of image ids and an optional lock flag. It reads back a list of images, each with a type name,
 * an id and a url sized 1024 by 1024 at quality 70. The constructor and the Builder both end in a
 * Variables object. Variables feeds a value map and a marshaller, and the marshaller writes the
 * inputs into the body that OperationRequestBodyComposer builds. Parsing goes through
 * SimpleOperationResponseParser with Data.Mapper, which hands each list element to
 * Update_listing_images_order.Mapper. Data and its items have final fields, and they compute their
 * string form and hash code lazily and then cache them.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;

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
import java.util.List;
import java.util.Map;

public final class UpdateListingImagesOrderMutation implements Mutation<UpdateListingImagesOrderMutation.Data, UpdateListingImagesOrderMutation.Data, UpdateListingImagesOrderMutation.Variables> {
  /**
   * Returned unchanged by operationId(), and reached by OperationRequestBodyComposer through this
   * operation.
   */
  public static final String OPERATION_ID = "d877a4be2e87381403f418d6f8d9414daaf7e38e5755c163117698572a909ea5";

  /**
   * Minified once, at class load. The variable $lock_positions feeds the server argument
   * lock_positions_for_autoupdate. The url size and quality are written into this text, so they
   * must match the arguments in Update_listing_images_order.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateListingImagesOrder($listing_class: ListingClass!, $listing_id: ID!, $images_order: [ID!]!, $lock_positions: Boolean) {\n" +
      "  update_listing_images_order(listing_class: $listing_class, listing_id: $listing_id, images_order: $images_order, lock_positions_for_autoupdate: $lock_positions) {\n" +
      "    __typename\n" +
      "    id\n" +
      "    url(width: 1024, height: 1024, quality: 70)\n" +
      "  }\n" +
      "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateListingImagesOrder";
    }
  };

  private final UpdateListingImagesOrderMutation.Variables variables;

  /**
   * All four arguments must be non-null. An optional flag is left out by passing Input.absent(),
   * not null.
   */
  public UpdateListingImagesOrderMutation(ListingClass listing_class,
      String listing_id, List<String> images_order,
      com.apollographql.apollo.api.Input<Boolean> lock_positions) {
    Utils.checkNotNull(listing_class, "listing_class == null");
    Utils.checkNotNull(listing_id, "listing_id == null");
    Utils.checkNotNull(images_order, "images_order == null");
    Utils.checkNotNull(lock_positions, "lock_positions == null");
    variables = new UpdateListingImagesOrderMutation.Variables(listing_class, listing_id, images_order, lock_positions);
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
   * Data is both the raw and the wrapped type, so the parsed object is returned as it is.
   */
  @Override
  public UpdateListingImagesOrderMutation.Data wrapData(UpdateListingImagesOrderMutation.Data data) {
    return data;
  }

  @Override
  public UpdateListingImagesOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<UpdateListingImagesOrderMutation.Data> responseFieldMapper() {
    return new UpdateListingImagesOrderMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * false and true mean the body is not sent as an auto-persisted query and does include the full
   * query document.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same as the overload above, but it uses the default scalar adapters, so the ID custom type is
   * written with the default adapter.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString body, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
    return parse(new Buffer().write(body), scalarTypeAdapters);
  }

  /**
   * Parses with the default scalar adapters, which is enough when the ID custom type needs no
   * special adapter.
   */
  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString body) throws IOException {
    return parse(body, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public static UpdateListingImagesOrderMutation.Builder builder() {
    return new UpdateListingImagesOrderMutation.Builder();
  }

  /**
   * Collects the inputs through chained setters. Missing required values are only reported when
   * build() is called.
   */
  public static final class Builder {
    private ListingClass listing_class;

    private String listing_id;

    private List<String> images_order;

    /**
     * Starts at com.apollographql.apollo.api.Input.absent() instead of null, so build() can skip checking it while the constructor
     * still requires a non-null wrapper.
     */
    private com.apollographql.apollo.api.Input<Boolean> lock_positions = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder listing_class(ListingClass listing_class) {
      this.listing_class = listing_class;
      return this;
    }

    public Builder listing_id(String listing_id) {
      this.listing_id = listing_id;
      return this;
    }

    public Builder images_order(List<String> images_order) {
      this.images_order = images_order;
      return this;
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null. A null argument is
     * therefore sent as an explicit null, unlike the absent default, which omits the key.
     */
    public Builder lock_positions(Boolean lock_positions) {
      this.lock_positions = com.apollographql.apollo.api.Input.fromNullable(lock_positions);
      return this;
    }

    /**
     * Rejects a null wrapper, so the field can never be null. Pass Input.absent() to go back to
     * omitting the flag.
     */
    public Builder lock_positionsInput(com.apollographql.apollo.api.Input<Boolean> lock_positions) {
      this.lock_positions = Utils.checkNotNull(lock_positions, "lock_positions == null");
      return this;
    }

    /**
     * Only the three required fields are checked here, because lock_positions always holds a
     * non-null wrapper.
     */
    public UpdateListingImagesOrderMutation build() {
      Utils.checkNotNull(listing_class, "listing_class == null");
      Utils.checkNotNull(listing_id, "listing_id == null");
      Utils.checkNotNull(images_order, "images_order == null");
      return new UpdateListingImagesOrderMutation(listing_class, listing_id, images_order, lock_positions);
    }
  }

  /**
   * Holds the inputs for one request. They are exposed both as a name-to-value map and as a
   * marshaller for the request body.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final ListingClass listing_class;

    private final String listing_id;

    private final List<String> images_order;

    private final com.apollographql.apollo.api.Input<Boolean> lock_positions;

    /**
     * The LinkedHashMap keeps insertion order: listing_class, listing_id, images_order, then
     * lock_positions if it is defined. Its keys match the $ variable names in QUERY_DOCUMENT.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(ListingClass listing_class, String listing_id,
        List<String> images_order, com.apollographql.apollo.api.Input<Boolean> lock_positions) {
      this.listing_class = listing_class;
      this.listing_id = listing_id;
      this.images_order = images_order;
      this.lock_positions = lock_positions;
      this.valueMap.put("listing_class", listing_class);
      this.valueMap.put("listing_id", listing_id);
      this.valueMap.put("images_order", images_order);
      // Only a defined optional input is sent
      if (lock_positions.defined) {
        this.valueMap.put("lock_positions", lock_positions.value);
      }
    }

    public ListingClass listing_class() {
      return listing_class;
    }

    public String listing_id() {
      return listing_id;
    }

    public List<String> images_order() {
      return images_order;
    }

    public com.apollographql.apollo.api.Input<Boolean> lock_positions() {
      return lock_positions;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The enum is sent as its raw string. listing_id and each image id go through the ID
          // custom type adapter from the scalar adapters used to compose the body.
          writer.writeString("listing_class", listing_class.rawValue());
          writer.writeCustom("listing_id", CustomType.ID, listing_id);
          writer.writeList("images_order", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Ids are written in the list's iteration order, which is the image order the
              // mutation sends. An empty list is written as an empty array.
              for (String $item : images_order) {
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
          // An absent Input writes no key at all. A defined Input whose value is null writes an
          // explicit null.
          if (lock_positions.defined) {
            writer.writeBoolean("lock_positions", lock_positions.value);
          }
        }
      };
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The one non-optional list field. Its arguments point at variables by name; the server
     * argument lock_positions_for_autoupdate is bound to the variable lock_positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("update_listing_images_order", "update_listing_images_order", new UnmodifiableMapBuilder<String, Object>(4)
        .put("listing_class", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listing_class")
        .build())
        .put("listing_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listing_id")
        .build())
        .put("images_order", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "images_order")
        .build())
        .put("lock_positions_for_autoupdate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lock_positions")
        .build())
      .build(), false, Collections.emptyList())
    };

    final List<UpdateListingImagesOrderMutation.Update_listing_images_order> update_listing_images_order;

    /**
     * Cache fields are volatile. If two threads race, both compute the same value and neither sees
     * a half-written one.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Update_listing_images_order> update_listing_images_order) {
      // Only the list itself is checked for null; its elements are not checked.
      this.update_listing_images_order = Utils.checkNotNull(update_listing_images_order, "update_listing_images_order == null");
    }

    public List<Update_listing_images_order> update_listing_images_order() {
      return this.update_listing_images_order;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list back under the same response field, delegating each element to that
          // item's own marshaller.
          writer.writeList($responseFields[0], update_listing_images_order, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Update_listing_images_order) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The list's contents are read only at that
      // moment.
      if ($toString == null) {
        $toString = "Data{"
          + "update_listing_images_order=" + update_listing_images_order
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
        UpdateListingImagesOrderMutation.Data that = (UpdateListingImagesOrderMutation.Data) o;
        return this.update_listing_images_order.equals(that.update_listing_images_order);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The separate flag lets a hash of 0 still be cached. Example: if the list's hash is 0, h
      // becomes 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= update_listing_images_order.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * One item mapper is created per Data.Mapper and reused for every list element.
       */
      final Update_listing_images_order.Mapper update_listing_images_orderFieldMapper = new Update_listing_images_order.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Each list element is read as a nested object, and its fields are read through the shared
        // item mapper.
        final List<Update_listing_images_order> update_listing_images_order = reader.readList($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Update_listing_images_order>() {
          @Override
          public Update_listing_images_order read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Update_listing_images_order>() {
              @Override
              public Update_listing_images_order read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return update_listing_images_orderFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(update_listing_images_order);
      }
    }
  }

  public static class Update_listing_images_order {
    /**
     * Three non-optional fields. The url arguments 1024, 1024 and 70 repeat the values written in
     * QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("url", "url", new UnmodifiableMapBuilder<String, Object>(3)
        .put("width", 1024)
        .put("height", 1024)
        .put("quality", 70)
      .build(), false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Update_listing_images_order(String __typename, String id,
        String url) {
      // All three values are required, so a response missing any of them fails here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.url = Utils.checkNotNull(url, "url == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast holds because index 1 was built with forCustomType, so the writer can apply
          // the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Update_listing_images_order{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      // Two items are equal only when the type name, id and url all match.
      if (o instanceof Update_listing_images_order) {
        UpdateListingImagesOrderMutation.Update_listing_images_order that = (UpdateListingImagesOrderMutation.Update_listing_images_order) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field, in the order __typename, id,
      // url. Int overflow wraps silently and is harmless to the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Update_listing_images_order> {
      @Override
      public Update_listing_images_order map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Fields are read by index in declaration order. id comes back through the ID custom type
        // adapter and is cast to String.
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String url = reader.readString($responseFields[2]);
        return new Update_listing_images_order(__typename, id, url);
      }
    }
  }
}
