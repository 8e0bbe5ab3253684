/*
 * Builds the request for a GraphQL mutation named SetListingAmenities and parses the one Boolean
 * that comes back. The mutation sends a listing ID, a ListingClass and an optional list of amenity
 * name strings. The constructor or Builder gathers the arguments into Variables. The amenity list
 * is wrapped in Input so that three cases stay distinct: left out, sent as null, or sent as a
 * list. composeRequestBody hands this object to the library's composer, which writes the arguments
 * through the Variables marshaller, and parse turns the reply into a Data through Data.Mapper.
 * After construction, only the string and hash caches in Data change.
 */
package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;

import com.apollographql.apollo.api.Input;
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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SetListingAmenitiesMutation implements Mutation<SetListingAmenitiesMutation.Data, SetListingAmenitiesMutation.Data, SetListingAmenitiesMutation.Variables> {
  /**
   * Identifier returned by operationId(); the composer reads it together with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "33379cffd399e19d18771a15aab9a514e52c835e36cb68208b7e8c07116ab9c8";

  /**
   * Unlike the first two variables, $amenity_names has no !, so it may be null or left out. The
   * reply is again a bare Boolean with no selection set.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetListingAmenities($listing_id: ID!, $listing_class: ListingClass!, $amenity_names: [String!]) {\n"
        + "  set_listing_amenities(listing_id: $listing_id, listing_class: $listing_class, amenity_names: $amenity_names)\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SetListingAmenities";
    }
  };

  private final SetListingAmenitiesMutation.Variables variables;

  /**
   * The Input wrapper itself must be non-null even when no list is sent. Pass Input.absent() to
   * leave the variable out.
   */
  public SetListingAmenitiesMutation(String listing_id, ListingClass listing_class,
      Input<List<String>> amenity_names) {
    Utils.checkNotNull(listing_id, "listing_id == null");
    Utils.checkNotNull(listing_class, "listing_class == null");
    Utils.checkNotNull(amenity_names, "amenity_names == null");
    variables = new SetListingAmenitiesMutation.Variables(listing_id, listing_class, amenity_names);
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
   * Returns data unchanged, since the raw and wrapped result types are the same Data.
   */
  @Override
  public SetListingAmenitiesMutation.Data wrapData(SetListingAmenitiesMutation.Data data) {
    return data;
  }

  @Override
  public SetListingAmenitiesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SetListingAmenitiesMutation.Data> responseFieldMapper() {
    return new SetListingAmenitiesMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Defaults: query text included, no automatic persistence, and the default scalar adapters.
   */
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdaptersOverride) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdaptersOverride);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  public Response<SetListingAmenitiesMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<SetListingAmenitiesMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<SetListingAmenitiesMutation.Data> parse(ByteString body) throws IOException {
    return parse(body, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into an okio Buffer and parses through the BufferedSource overload.
   */
  public Response<SetListingAmenitiesMutation.Data> parse(ByteString body,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(body), scalarTypeAdapters);
  }

  public static SetListingAmenitiesMutation.Builder builder() {
    return new SetListingAmenitiesMutation.Builder();
  }

  /**
   * Collects the arguments for chaining. Only listing_id and listing_class are checked at build().
   */
  public static final class Builder {
    private String listing_id;

    private ListingClass listing_class;

    /**
     * Starts absent, so a Builder that never sets the list leaves amenity_names out of both
     * valueMap and the request.
     */
    private Input<List<String>> amenity_names = Input.absent();

    Builder() {
    }

    public Builder listing_id(String listing_id) {
      this.listing_id = listing_id;
      return this;
    }

    public Builder listing_class(ListingClass listing_class) {
      this.listing_class = listing_class;
      return this;
    }

    /**
     * fromNullable marks the Input as defined even for null. So amenity_names(null) sends an
     * explicit null, unlike never calling this setter.
     */
    public Builder amenity_names(List<String> amenity_names) {
      this.amenity_names = Input.fromNullable(amenity_names);
      return this;
    }

    /**
     * Lets the caller pass an absent or defined Input directly; a null wrapper is rejected at
     * once.
     */
    public Builder amenity_namesInput(Input<List<String>> amenity_names) {
      this.amenity_names = Utils.checkNotNull(amenity_names, "amenity_names == null");
      return this;
    }

    /**
     * amenity_names needs no check here: it starts as Input.absent(), and neither setter ever
     * stores null.
     */
    public SetListingAmenitiesMutation build() {
      Utils.checkNotNull(listing_id, "listing_id == null");
      Utils.checkNotNull(listing_class, "listing_class == null");
      return new SetListingAmenitiesMutation(listing_id, listing_class, amenity_names);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One non-optional Boolean field keyed set_listing_amenities. Each of its three arguments
     * points to the variable of the same name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("set_listing_amenities", "set_listing_amenities", new UnmodifiableMapBuilder(3)
        .put("listing_id", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "listing_id")
        .build())
        .put("listing_class", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "listing_class")
        .build())
        .put("amenity_names", new UnmodifiableMapBuilder(2)
          .put("kind", "Variable")
          .put("variableName", "amenity_names")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final boolean set_listing_amenities;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The caches are volatile, transient and filled lazily; concurrent first calls just compute
     * the same value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean set_listing_amenities) {
      this.set_listing_amenities = set_listing_amenities;
    }

    public boolean set_listing_amenities() {
      return this.set_listing_amenities;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], set_listing_amenities);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
                    + "set_listing_amenities=" + set_listing_amenities
                    + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetListingAmenitiesMutation.Data) {
        SetListingAmenitiesMutation.Data that = (SetListingAmenitiesMutation.Data) o;
        return this.set_listing_amenities == that.set_listing_amenities;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once as 1 * 1000003 XOR the Boolean's hash. For example, true gives 1000003 ^
      // 1231 = 1001100.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(set_listing_amenities).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the Boolean through $responseFields[0] and wraps it in a new Data.
     */
    public static final class Mapper implements ResponseFieldMapper<SetListingAmenitiesMutation.Data> {
      @Override
      public SetListingAmenitiesMutation.Data map(ResponseReader reader) {
        final boolean set_listing_amenities = reader.readBoolean($responseFields[0]);
        return new SetListingAmenitiesMutation.Data(set_listing_amenities);
      }
    }
  }

  /**
   * Holds the arguments and derives both the variables map and the request writer from them. An
   * absent amenity list is kept out of both.
   */
  public static final class Variables extends Operation.Variables {
    private final String listing_id;

    private final ListingClass listing_class;

    private final Input<List<String>> amenity_names;

    /**
     * Insertion-ordered, so the variables are listed as listing_id, listing_class, then
     * amenity_names when it is present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String listing_id, ListingClass listing_class,
        Input<List<String>> amenity_names) {
      this.listing_id = listing_id;
      this.listing_class = listing_class;
      this.amenity_names = amenity_names;
      this.valueMap.put("listing_id", listing_id);
      this.valueMap.put("listing_class", listing_class);
      // Only a defined Input adds a key. An absent Input leaves amenity_names out of the map,
      // while a defined null stores the key with a null value.
      if (amenity_names.defined) {
        this.valueMap.put("amenity_names", amenity_names.value);
      }
    }

    public String listing_id() {
      return listing_id;
    }

    public ListingClass listing_class() {
      return listing_class;
    }

    public Input<List<String>> amenity_names() {
      return amenity_names;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view; callers see only the keys the constructor added.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeCustom("listing_id", CustomType.ID, listing_id);
          // The enum is sent as its rawValue() string, while listing_id above goes through the
          // CustomType.ID adapter chosen by the scalar adapters.
          writer.writeString("listing_class", listing_class.rawValue());
          // There are three cases. An absent Input writes nothing. A defined null passes a null
          // ListWriter, so the field is written as null. A list such as ["a", "b"] writes two
          // string items in order.
          if (amenity_names.defined) {
            writer.writeList("amenity_names", amenity_names.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (String $item : amenity_names.value) {
                  // Items are written as plain strings rather than ID custom scalars, matching
                  // [String!] in the query.
                  listItemWriter.writeString($item);
                }
              }
            } : null);
          }
        }
      };
    }
  }
}
