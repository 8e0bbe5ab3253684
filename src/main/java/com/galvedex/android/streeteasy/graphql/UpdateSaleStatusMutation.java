/*
 * Builds and sends a GraphQL mutation that changes a sale listing's status, and parses the updated
 * listing that the server returns. A caller makes the operation from an id and a ListingStatus,
 * either through the constructor or through Builder; both reject nulls and store the values in
 * Variables. Variables gives the request composer the values as a map and a marshaller that writes
 * them into the request body. On the way back, parse hands the JSON to
 * SimpleOperationResponseParser, which runs Data.Mapper, then Update_sale_status.Mapper, then
 * Fragments.Mapper, which reads the shared ListingFragment. Each response class is immutable and
 * builds its toString and hashCode on first use, then keeps them.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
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
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingStatus;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class UpdateSaleStatusMutation implements Mutation<UpdateSaleStatusMutation.Data, UpdateSaleStatusMutation.Data, UpdateSaleStatusMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is only sent when a caller asks for persisted
   * queries through the three-argument composeRequestBody.
   */
  public static final String OPERATION_ID = "82f5d65f133e92c9d0c55fad50868c0a7c39b139214d712877ae501fc7668f91";

  /**
   * Minified once, when the class loads. The ListingFragment definition travels in the same
   * document so the server can resolve the spread. The Rental and Sale inline fragments add fields
   * that only those types carry. Arguments such as the 100-image cap and the 1024x1024 size at
   * quality 70 are fixed in this text, so changing them means editing the string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateSaleStatus($id: ID!, $status: ListingStatus!) {\n"
        + "  update_sale_status(listing_id: $id, status: $status) {\n"
        + "    __typename\n"
        + "    ...ListingFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment ListingFragment on Listing {\n"
        + "  id\n"
        + "  __typename\n"
        + "  address {\n"
        + "    __typename\n"
        + "    pretty_address\n"
        + "    unit\n"
        + "    city\n"
        + "    state\n"
        + "    zip\n"
        + "  }\n"
        + "  agents {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    license {\n"
        + "      __typename\n"
        + "      license_type {\n"
        + "        __typename\n"
        + "        label\n"
        + "        type\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "  amenities {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "  anyrooms\n"
        + "  available_statuses {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "  }\n"
        + "  bathrooms\n"
        + "  bedrooms\n"
        + "  description\n"
        + "  exclusive_agreements {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "  }\n"
        + "  exclusivity_type\n"
        + "  exclusive_start_date\n"
        + "  exclusive_end_date\n"
        + "  floorplans {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "  }\n"
        + "  half_baths\n"
        + "  has_in_person_tour\n"
        + "  has_video_chat_tour\n"
        + "  home_tour_3d {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "  }\n"
        + "  images(max_count: 100) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url(width: 1024, height: 1024, quality: 70)\n"
        + "  }\n"
        + "  internal_notes\n"
        + "  is_furnished\n"
        + "  listed_price\n"
        + "  listing_provider {\n"
        + "    id\n"
        + "    __typename\n"
        + "    allowed_license_types {\n"
        + "      __typename\n"
        + "      label\n"
        + "      type\n"
        + "    }\n"
        + "    is_paid_inclusion_exempt\n"
        + "    publishing_listing_requires_approval\n"
        + "  }\n"
        + "  locked_attributes\n"
        + "  lot_size\n"
        + "  open_houses {\n"
        + "    __typename\n"
        + "    id\n"
        + "    starts_at\n"
        + "    ends_at\n"
        + "    is_broker_only\n"
        + "    is_by_appointment_only\n"
        + "    is_all_day\n"
        + "    private_streaming_url\n"
        + "  }\n"
        + "  size_sqft\n"
        + "  sourceuri\n"
        + "  sourceid\n"
        + "  status\n"
        + "  unit_type\n"
        + "  updated_at\n"
        + "  video_links {\n"
        + "    __typename\n"
        + "    id\n"
        + "    url\n"
        + "  }\n"
        + "  ... on Rental {\n"
        + "    actual_is_collect_your_own_fee\n"
        + "    actual_is_owner_pays\n"
        + "    available_at\n"
        + "    co_broke_commission\n"
        + "    concessions_lease {\n"
        + "      __typename\n"
        + "      free_months\n"
        + "      lease_term\n"
        + "    }\n"
        + "    furnished_rent\n"
        + "    gross_commission\n"
        + "    is_no_fee\n"
        + "    is_publicly_visible\n"
        + "    is_short_term_allowed\n"
        + "    paid_inclusion {\n"
        + "      __typename\n"
        + "      billing_agent {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "      }\n"
        + "      can_set_billing_agent\n"
        + "    }\n"
        + "  }\n"
        + "  ... on Sale {\n"
        + "    buyer_commission\n"
        + "    commission\n"
        + "    maintenance\n"
        + "    max_financing\n"
        + "    sale_type\n"
        + "    taxes\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared single instance returned by name(); it always reports "UpdateSaleStatus", matching the
   * operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateSaleStatus";
    }
  };

  private final UpdateSaleStatusMutation.Variables variables;

  /**
   * Both values must be non-null; the checks happen here because the Variables constructor does
   * not repeat them.
   */
  public UpdateSaleStatusMutation(String id, ListingStatus status) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(status, "status == null");
    variables = new UpdateSaleStatusMutation.Variables(id, status);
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
   * Data is both the raw and the wrapped type parameter, so no conversion is needed and the parsed
   * object is returned as is.
   */
  @Override
  public UpdateSaleStatusMutation.Data wrapData(UpdateSaleStatusMutation.Data data) {
    return data;
  }

  @Override
  public UpdateSaleStatusMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper tree is built on each call; each mapper creates its child mappers as fields once,
   * when it is constructed.
   */
  @Override
  public ResponseFieldMapper<UpdateSaleStatusMutation.Data> responseFieldMapper() {
    return new UpdateSaleStatusMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes false for automatic persisted queries and true for including the document, so the full
   * query text is always sent.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public Response<UpdateSaleStatusMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Same as the overload above, but uses the default scalar adapters, so custom scalars get no
   * application-specific conversion.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
   */
  public Response<UpdateSaleStatusMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * The only overload that lets the caller choose whether to send the operation id, the query
   * text, or both.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<UpdateSaleStatusMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<UpdateSaleStatusMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static UpdateSaleStatusMutation.Builder builder() {
    return new UpdateSaleStatusMutation.Builder();
  }

  /**
   * Mutable staging object. Fields may stay null while the caller sets them, and build() enforces
   * the same non-null rules as the public constructor.
   */
  public static final class Builder {
    private String id;

    private ListingStatus status;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder status(ListingStatus status) {
      this.status = status;
      return this;
    }

    /**
     * Fails with a NullPointerException naming the missing field if id() or status() was never
     * called with a value.
     */
    public UpdateSaleStatusMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(status, "status == null");
      return new UpdateSaleStatusMutation(id, status);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field. Its arguments refer to variables by name: listing_id takes the
     * variable "id" and status takes "status". These names must match the keys that Variables puts
     * into valueMap. The false flag marks the field as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("update_sale_status", "update_sale_status", new UnmodifiableMapBuilder<String, Object>(2)
        .put("listing_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("status", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "status")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateSaleStatusMutation.Update_sale_status update_sale_status;

    /**
     * Lazy caches that Java serialization skips. They are volatile so other threads see the value
     * once it is written; two threads may both compute it, which is harmless because the result is
     * the same.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a valid hash value and cannot serve as the "not yet
     * computed" marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateSaleStatusMutation.Update_sale_status update_sale_status) {
      this.update_sale_status = Utils.checkNotNull(update_sale_status, "update_sale_status == null");
    }

    public UpdateSaleStatusMutation.Update_sale_status update_sale_status() {
      return this.update_sale_status;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under the same ResponseField that the mapper reads, using the
          // child's own marshaller.
          writer.writeObject($responseFields[0], update_sale_status.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "update_sale_status=" + update_sale_status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSaleStatusMutation.Data) {
        UpdateSaleStatusMutation.Data that = (UpdateSaleStatusMutation.Data) o;
        // update_sale_status is never null (the constructor checks it), so it can be dereferenced
        // directly.
        return this.update_sale_status.equals(that.update_sale_status);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        // With one field the hash is (1 * 1000003) ^ childHash; for example, a child hash of 0
        // gives 1000003.
        h$ *= 1000003;
        h$ ^= update_sale_status.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSaleStatusMutation.Data> {
      final UpdateSaleStatusMutation.Update_sale_status.Mapper update_sale_statusFieldMapper = new UpdateSaleStatusMutation.Update_sale_status.Mapper();

      @Override
      public UpdateSaleStatusMutation.Data map(ResponseReader reader) {
        // The child is read through a callback so the reader can step into the nested JSON object
        // before update_sale_statusFieldMapper runs.
        final UpdateSaleStatusMutation.Update_sale_status update_sale_status = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateSaleStatusMutation.Update_sale_status>() {
          @Override
          public UpdateSaleStatusMutation.Update_sale_status read(ResponseReader reader) {
            return update_sale_statusFieldMapper.map(reader);
          }
        });
        return new UpdateSaleStatusMutation.Data(update_sale_status);
      }
    }
  }

  public static class Update_sale_status {
    /**
     * Both entries describe __typename; the marshaller and the mapper in this class read and write
     * index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final UpdateSaleStatusMutation.Update_sale_status.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and the Fragments holder are required; the fragment inside the holder may still
     * be null.
     */
    public Update_sale_status(String __typename, UpdateSaleStatusMutation.Update_sale_status.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdateSaleStatusMutation.Update_sale_status.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then the fragment's fields into the same writer, so the fragment
     * fields sit flat in this object rather than under a nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Update_sale_status{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof UpdateSaleStatusMutation.Update_sale_status) {
        UpdateSaleStatusMutation.Update_sale_status that = (UpdateSaleStatusMutation.Update_sale_status) o;
        // Two instances are equal only when both the typename and the fragment contents match.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        // Mixes in the fragment hash after the typename; the multiply between the two steps makes
        // the result depend on field order.
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateSaleStatusMutation.Update_sale_status> {
      final UpdateSaleStatusMutation.Update_sale_status.Fragments.Mapper fragmentsFieldMapper = new UpdateSaleStatusMutation.Update_sale_status.Fragments.Mapper();

      @Override
      public UpdateSaleStatusMutation.Update_sale_status map(ResponseReader reader) {
        // __typename is read first, and then the fragments are read from the same reader, because
        // the fragment fields share this JSON object.
        final String __typename = reader.readString($responseFields[0]);
        final UpdateSaleStatusMutation.Update_sale_status.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateSaleStatusMutation.Update_sale_status(__typename, fragments);
      }
    }

    public static class Fragments {
      final ListingFragment listingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * No null check here: listingFragment is null when the response object's type does not match
       * the fragment's type condition.
       */
      public Fragments(ListingFragment listingFragment) {
        this.listingFragment = listingFragment;
      }

      public ListingFragment listingFragment() {
        return this.listingFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final ListingFragment $listingFragment = listingFragment;
            // Copied into a local before the check; a null fragment writes nothing.
            if ($listingFragment != null) {
              writer.writeFragment($listingFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "listingFragment=" + listingFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UpdateSaleStatusMutation.Update_sale_status.Fragments) {
          UpdateSaleStatusMutation.Update_sale_status.Fragments that = (UpdateSaleStatusMutation.Update_sale_status.Fragments) o;
          // Null-aware comparison, so two holders that both lack the fragment count as equal.
          return ((this.listingFragment == null) ? (that.listingFragment == null) : this.listingFragment.equals(that.listingFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          // A missing fragment adds 0, which leaves the hash at 1000003.
          h$ ^= (listingFragment == null) ? 0 : listingFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<UpdateSaleStatusMutation.Update_sale_status.Fragments> {
        /**
         * Fragment pseudo-field keyed on __typename and limited to the types Rental and Sale. For
         * a Rental or Sale the reader runs the callback below; for any other typename the result
         * can be null.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Rental", "Sale"})}))
        };

        /**
         * Reused for every map call on this mapper instance; it parses every field selected by the
         * fragment.
         */
        final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

        @Override
        public UpdateSaleStatusMutation.Update_sale_status.Fragments map(ResponseReader reader) {
          // The callback receives a reader positioned on the same object, so ListingFragment sees
          // fields such as id and address directly.
          ListingFragment listingFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ListingFragment>() {
            @Override
            public ListingFragment read(ResponseReader reader) {
              return listingFragmentFieldMapper.map(reader);
            }
          });
          return new UpdateSaleStatusMutation.Update_sale_status.Fragments(listingFragment);
        }
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String id;

    private final ListingStatus status;

    /**
     * LinkedHashMap keeps the order id, then status. The map is transient, so it is not serialized
     * even though id and status are.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Trusts its caller on nulls: both the outer constructor and Builder.build() check the values
     * first.
     */
    Variables(String id, ListingStatus status) {
      this.id = id;
      this.status = status;
      this.valueMap.put("id", id);
      this.valueMap.put("status", status);
    }

    public String id() {
      return id;
    }

    public ListingStatus status() {
      return status;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove request variables; the view
      // still reflects this instance's map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id goes through the scalar adapter registered for the custom ID type, while status is
          // sent as the enum's raw string value. A null status would fail here, which is why the
          // constructors reject it.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeString("status", status.rawValue());
        }
      };
    }
  }
}
