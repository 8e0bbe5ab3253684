/*
 * Defines a GraphQL query that fetches one sale listing by id and maps the JSON reply into
 * immutable value objects. A SaleQuery holds its Variables, and the Apollo runtime uses them with
 * QUERY_DOCUMENT or OPERATION_ID to build the request body. A reply is parsed with
 * SimpleOperationResponseParser, which uses responseFieldMapper, so the data flows through
 * Data.Mapper, then Sale.Mapper, then Fragments.Mapper, and ends in ListingFragment.Mapper. Each
 * result class caches its toString and hashCode lazily in volatile fields, so a finished object
 * can be shared between threads.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SaleQuery implements Query<SaleQuery.Data, SaleQuery.Data, SaleQuery.Variables> {
  /**
   * Fixed id for this operation; composeRequestBody passes it to the composer, which can send it
   * in place of the full document when autoPersistQueries is true.
   */
  public static final String OPERATION_ID = "36d439670a3bc8c90bce92b41dcbc7e0e77708833bd2fe1c7b4c2d2830d2aa54";

  /**
   * Minified once, when the class is initialized. Every field of ListingFragment is pulled into
   * the sale object. The inline "... on Sale" and "... on Rental" blocks only add fields when the
   * returned __typename matches. Images are capped at 100, with URLs sized 1024 by 1024 at quality
   * 70.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SaleQuery($id: ID!) {\n"
      + "  sale(id: $id) {\n"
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
   * Shared singleton, so every SaleQuery reports the same name, "SaleQuery".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SaleQuery";
    }
  };

  /**
   * Built once in the constructor and never replaced, so the query's input cannot change after
   * construction.
   */
  private final Variables variables;

  /**
   * The only input is the listing id; it is passed through Utils.b before Variables is built.
   */
  public SaleQuery(String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new Variables(id);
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
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Shortcut for the three-argument form with autoPersistQueries false and withQueryDocument true,
   * so the full query text always goes into the body, using the default scalar adapters.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument
      , com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Same defaults as the no-argument form, but lets the caller supply custom scalar adapters, for
   * example one for the ID custom type.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * The overloads without a scalarTypeAdapters argument all use com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT.
   */
  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Every parse overload ends here; the parser reads the JSON and builds Data through
   * responseFieldMapper.
   */
  public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into a new okio Buffer so they can be read through the BufferedSource
   * overload.
   */
  public Response<Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable helper that collects the id before the immutable query is created. A builder can be
   * reused, and setting id twice keeps the last value.
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Fails with the "id == null" message if id() was never called or was given null, so no query
     * is built without an id.
     */
    public SaleQuery build() {
      Utils.checkNotNull(id, "id == null");
      return new SaleQuery(id);
    }
  }

  /**
   * Carries the single $id variable both as a map, for callers and caching, and through the
   * marshaller, which writes it into the request JSON.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Insertion-ordered and marked transient; it is filled once in the constructor and only
     * exposed through an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    Variables(String id) {
      this.id = id;
      valueMap.put("id", id);
    }

    public String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map on each call, so callers can read it but not add or remove entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written as the ID custom type, so the adapter registered for CustomType.ID in the
          // ScalarTypeAdapters decides how the id string is encoded.
          writer.writeCustom("id", CustomType.ID, id);
        }
      };
    }
  }

  /**
   * Root of the reply; it holds only the sale object, which the schema field marks as
   * non-optional.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map binds the field's id argument to the operation variable named "id". It is
     * written as kind Variable, not as a literal value, so the same field description serves any
     * id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sale", "sale", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), false, Collections.emptyList())
    };

    final Sale sale;

    /**
     * Cached string, built on first call. If two threads race, both build an equal string, so
     * either write is fine.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode has been written. Because both fields are volatile, a thread that
     * sees the flag as true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * sale goes through Utils.b, unlike Fragments.listingFragment, which is stored as given.
     */
    public Data(Sale sale) {
      this.sale = Utils.checkNotNull(sale, "sale == null");
    }

    public Sale sale() {
      return sale;
    }

    /**
     * Writes the sale object back under the same ResponseField used for reading, which lets a Data
     * object be written back out as response JSON.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeObject($responseFields[0], sale.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sale=" + sale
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
        return this.sale.equals(that.sale);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: h starts at 1, is multiplied to 1000003, then XORed with sale's hash. If
      // sale hashed to 0, the result would be 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= sale.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * One reusable Sale.Mapper per Data.Mapper; it is called for the nested sale object each time
     * a reply is mapped.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Sale.Mapper saleFieldMapper = new Sale.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final Sale sale = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Sale>() {
          @Override
          public Sale read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return saleFieldMapper.map(reader);
          }
        });
        // If the reader returns null for sale, the Data constructor throws, so a reply without a
        // sale never becomes a Data object.
        return new Data(sale);
      }
    }
  }

  /**
   * The sale object as returned: its own __typename plus the listing fields, which are grouped
   * under fragments rather than stored as separate fields.
   */
  public static class Sale {
    /**
     * The two entries are identical; only index 0 is used, both for reading and for writing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required. A missing fragment must be shown by a Fragments whose
     * listingFragment is null, not by a null Fragments.
     */
    public Sale(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragments write their fields into the same JSON object.
     * This mirrors the spread in the query, which places the fragment fields at the same level as
     * __typename.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Sale{"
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
      if (o instanceof Sale) {
        Sale that = (Sale) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, then hands the same reader to the fragments mapper so the listing fields
     * are taken from the same JSON object.
     */
    public static final class Mapper implements ResponseFieldMapper<Sale> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Sale map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Sale(__typename, fragments);
      }
    }

    /**
     * Groups the fragment spreads on the sale object; here that is only ListingFragment, which may
     * be null.
     */
    public static class Fragments {
      final ListingFragment listingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * No null check. A null listingFragment means the __typename matched neither Rental nor
       * Sale.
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
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // Copied to a local before the null test; when the fragment is absent, nothing extra
            // is written.
            final ListingFragment $listingFragment = listingFragment;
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
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Two Fragments are equal when both are null or when the fragments are equal, so an
          // absent fragment compares safely.
          return (this.listingFragment == null) ? (that.listingFragment == null) : this.listingFragment.equals(that.listingFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment adds 0, so the result is 1 * 1000003 ^ 0 = 1000003.
          h ^= (listingFragment == null) ? 0 : listingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * Type condition for the fragment: the reader only maps ListingFragment when the object's
         * __typename is Rental or Sale.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{
            ResponseField.Condition.typeCondition(new String[]{"Rental", "Sale"})
          }))
        };

        final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // Gives null when the type condition fails, which is why every use of listingFragment in
          // this class checks for null.
          ListingFragment listingFragment = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ListingFragment>() {
            @Override
            public ListingFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return listingFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(listingFragment);
        }
      }
    }
  }
}
