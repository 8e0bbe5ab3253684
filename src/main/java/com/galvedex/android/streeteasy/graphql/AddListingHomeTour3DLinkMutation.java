/*
 * Defines a GraphQL mutation that takes one ListingHomeTour3dLinkInput variable, calls
 * add_listing_home_tour_3d_link with it and reads back the created link's id and url. The input is
 * required: both the public constructor and Builder.build() reject null. The Variables object
 * exposes the input as a name-to-value map and also through a marshaller that writes it under
 * "input". Responses are parsed through the library's simple parser, with Data.Mapper handing the
 * nested object to Add_listing_home_tour_3d_link.Mapper. Both model classes are immutable,
 * null-check every field and cache their toString and hashCode.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingHomeTour3dLinkInput;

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

/**
 * Add 3D Link for Listing Home Tour
 */
public final class AddListingHomeTour3DLinkMutation implements Mutation<AddListingHomeTour3DLinkMutation.Data, AddListingHomeTour3DLinkMutation.Data, AddListingHomeTour3DLinkMutation.Variables> {
  /**
   * Returned by operationId() and passed to the request composer along with the document.
   */
  public static final String OPERATION_ID = "8a8616506f7d9a9e685b63ad01a8389918401fa0bec0a31bcf9e92f2dd103b83";

  /**
   * Declares $input as non-null with the trailing "!", a rule the constructor enforces with its
   * null check before any request is built.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AddListingHomeTour3DLink($input: ListingHomeTour3dLinkInput!) {\n"
      + "  add_listing_home_tour_3d_link(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    url\n"
      + "  }\n"
      + "}");

  /**
   * Supplies the operation name that matches the one declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddListingHomeTour3DLink";
    }
  };

  /**
   * Set once in the constructor and never replaced.
   */
  private final AddListingHomeTour3DLinkMutation.Variables variables;

  public AddListingHomeTour3DLinkMutation(ListingHomeTour3dLinkInput input) {
    // Rejects null before the Variables are built, so variables() never holds a null input when
    // created through this constructor.
    Utils.checkNotNull(input, "input == null");
    variables = new AddListingHomeTour3DLinkMutation.Variables(input);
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
  public AddListingHomeTour3DLinkMutation.Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    // A new Data.Mapper on each call, which builds its own nested mapper.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other parse overloads delegate here. The parser maps the data part of the response
    // through responseFieldMapper().
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // Always sends the full mutation text: autoPersistQueries is false and withQueryDocument is
    // true.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // General form behind the two shorter overloads. Passing withQueryDocument false leaves the
    // mutation text out of the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until input(...) is called, and build() throws if it never was.
     */
    private ListingHomeTour3dLinkInput input;

    Builder() {
    }

    /**
     * Returns this so calls can be chained. A second call replaces the earlier value.
     */
    public Builder input(ListingHomeTour3dLinkInput input) {
      this.input = input;
      return this;
    }

    public AddListingHomeTour3DLinkMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new AddListingHomeTour3DLinkMutation(input);
    }
  }

  /**
   * Model of the created link. All three fields are required and checked in the constructor, and
   * the responseFields indices must match the reads and writes below.
   */
  public static class Add_listing_home_tour_3d_link {
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.emptyList())
    };

    final String __typename;

    final String id;

    final String url;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Add_listing_home_tour_3d_link(String __typename, String id, String url) {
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
          writer.writeString(responseFields[0], Add_listing_home_tour_3d_link.this.__typename);
          // id is the ID custom scalar, so it is written through writeCustom. That requires
          // responseFields[1] to stay a CustomTypeField.
          writer.writeCustom((ResponseField.CustomTypeField) responseFields[1], Add_listing_home_tour_3d_link.this.id);
          writer.writeString(responseFields[2], Add_listing_home_tour_3d_link.this.url);
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Add_listing_home_tour_3d_link{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "url=" + url
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Add_listing_home_tour_3d_link) {
        Add_listing_home_tour_3d_link that = (Add_listing_home_tour_3d_link) o;
        // No null-safe branches are needed, because the constructor rejects null for every field.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003-then-XOR scheme over three fields that are never null.
      // The hash is computed once and then served from the cache.
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Add_listing_home_tour_3d_link> {
      @Override
      public Add_listing_home_tour_3d_link map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) responseFields[1]);
        final String url = reader.readString(responseFields[2]);
        return new Add_listing_home_tour_3d_link(__typename, id, url);
      }
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The arguments map marks input as a variable reference, with kind "Variable" and variableName
     * "input". The field's argument is therefore resolved from the value stored under "input" in
     * the operation's variables.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("add_listing_home_tour_3d_link", "add_listing_home_tour_3d_link", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
        .build())
      .build(), false, Collections.emptyList())
    };

    final Add_listing_home_tour_3d_link add_listing_home_tour_3d_link;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeMemoized;

    public Data(Add_listing_home_tour_3d_link add_listing_home_tour_3d_link) {
      this.add_listing_home_tour_3d_link = Utils.checkNotNull(add_listing_home_tour_3d_link, "add_listing_home_tour_3d_link == null");
    }

    public Add_listing_home_tour_3d_link add_listing_home_tour_3d_link() {
      return this.add_listing_home_tour_3d_link;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The constructor guarantees the nested object is set, so its marshaller is called
          // without a null check.
          writer.writeObject(responseFields[0], Data.this.add_listing_home_tour_3d_link.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (this.toStringCache == null) {
        this.toStringCache = "Data{"
          + "add_listing_home_tour_3d_link=" + add_listing_home_tour_3d_link
          + "}";
      }
      return this.toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.add_listing_home_tour_3d_link.equals(that.add_listing_home_tour_3d_link);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!this.hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.add_listing_home_tour_3d_link.hashCode();
        this.hashCodeCache = h;
        this.hashCodeMemoized = true;
      }
      return this.hashCodeCache;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final Add_listing_home_tour_3d_link.Mapper add_listing_home_tour_3d_linkFieldMapper = new Add_listing_home_tour_3d_link.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // If the mutation result comes back null, the Data constructor throws
        // NullPointerException, because the field is not optional.
        final Add_listing_home_tour_3d_link add_listing_home_tour_3d_link = reader.readObject(responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Add_listing_home_tour_3d_link>() {
          @Override
          public Add_listing_home_tour_3d_link read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return add_listing_home_tour_3d_linkFieldMapper.map(reader);
          }
        });
        return new Data(add_listing_home_tour_3d_link);
      }
    }
  }

  /**
   * Holds the single input both as a field and as the only entry in a map. valueMap() exposes the
   * map, and the marshaller writes from the field.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final ListingHomeTour3dLinkInput input;

    /**
     * A LinkedHashMap keeps entries in insertion order. valueMap() wraps it read-only, so callers
     * cannot add or remove variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, and the mutation's constructor has already null-checked the input it
     * receives.
     */
    Variables(ListingHomeTour3dLinkInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    public ListingHomeTour3dLinkInput input() {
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
          // Writes the input under the key "input", leaving its own fields to its marshaller. Any
          // IOException from the writer propagates to the caller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }
}
