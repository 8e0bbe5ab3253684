package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.m_2;
import f1.n_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Immutable operation holding one id. Both result type arguments are Data, so wrapData returns its
 * argument unchanged.
 */
public final class RentalQuery implements p_2<RentalQuery.Data, RentalQuery.Data, RentalQuery.Variables> {
  public static final String OPERATION_ID = "712baf2a98cbe1971e9d2edcd0c9b9963891d062373f1ac176dba1faaa29dbdc";

  /**
   * ListingFragment is spread straight on rental, with no building level. max_count: 100 and the
   * url width 1024, height 1024, quality 70 are literals in the text, so changing them means
   * editing this string. The "... on Sale" fields are present only when the returned object is a
   * Sale.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
      "query RentalQuery($id: ID!) {\n"
          + "  rental(id: $id) {\n"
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
   * Must equal the name after "query" in QUERY_DOCUMENT.
   */
  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "RentalQuery";
    }
  };

  private final RentalQuery.Variables variables;

  /**
   * The id check runs before Variables is built.
   */
  public RentalQuery(String id) {
    t_2.b(id, "id == null");
    variables = new RentalQuery.Variables(id);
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
  public RentalQuery.Data wrapData(RentalQuery.Data data) {
    return data;
  }

  @Override
  public RentalQuery.Variables variables() {
    return variables;
  }

  @Override
  public m_2<RentalQuery.Data> responseFieldMapper() {
    return new RentalQuery.Data.Mapper();
  }

  /**
   * Every parse overload ends here. The overloads without adapters use d1.t_2.d_4, and the
   * request-body ones wrap the body with new f_2().F(...) first.
   */
  public q_2<RentalQuery.Data> parse(if_.h_2 source, d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<RentalQuery.Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<RentalQuery.Data> parse(i_2 requestBody, d1.t_2 scalarTypeAdapters) {
    return parse(new f_2().F(requestBody), scalarTypeAdapters);
  }

  public q_2<RentalQuery.Data> parse(i_2 requestBody) {
    return parse(requestBody, d1.t_2.d_4);
  }

  /**
   * Shorthand for autoPersistQueries false, withQueryDocument true and the default adapters.
   */
  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public static RentalQuery.Builder builder() {
    return new RentalQuery.Builder();
  }

  /**
   * id is unchecked while being set; build() applies the constructor's check. The package-private
   * constructor forces other packages through builder().
   */
  public static final class Builder {
    private String id;

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public RentalQuery build() {
      t_2.b(id, "id == null");
      return new RentalQuery(id);
    }
  }

  public static final class Variables extends d1.n_2.c_2 {
    /**
     * Holds only "id" in insertion order. It is transient, and it is exposed only as a read-only
     * view.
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
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          // "id" must match $id in QUERY_DOCUMENT and the variableName bound in
          // Data.$responseFields.
          writer.a("id", CustomType.ID, Variables.this.id);
        }
      };
    }
  }

  public static class Rental {
    static final r_2[] $responseFields = {r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.h("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final RentalQuery.Rental.Fragments fragments;

    /**
     * Volatile lazy caches. Racing threads recompute from the same final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rental(String __typename, RentalQuery.Rental.Fragments fragments) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public RentalQuery.Rental.Fragments fragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          // Fragment fields are written to the same writer after __typename, at rental's own
          // level, mirroring how Mapper reads them.
          fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Rental{"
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
      if (o instanceof Rental) {
        Rental that = (Rental) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-field hash: ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, with int overflow
        // wrapping.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is stored before the flag. With both volatile, seeing the flag true guarantees
        // the stored hash is visible, and a hash of 0 is still cached.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Rental> {
      final RentalQuery.Rental.Fragments.Mapper fragmentsFieldMapper = new RentalQuery.Rental.Fragments.Mapper();

      @Override
      public Rental map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        // The same reader is handed on, so ListingFragment is read from the rental object itself
        // rather than from a nested field.
        final RentalQuery.Rental.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Rental(__typename, fragments);
      }
    }

    /**
     * listingFragment may be null here. Unlike every other constructor in this file, this one
     * skips the null check, and marshaller, equals and hashCode all branch on null.
     */
    public static class Fragments {
      final ListingFragment listingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(
          ListingFragment listingFragment) {
        this.listingFragment = listingFragment;
      }

      public ListingFragment listingFragment() {
        return this.listingFragment;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(f1.p_2 writer) {
            // With no fragment, nothing past __typename is written for the rental.
            if (listingFragment != null) { writer.c(listingFragment.marshaller()); }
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
          // Two Fragments with null listingFragment are equal to each other.
          return ((this.listingFragment == null) ? (that.listingFragment == null) : this.listingFragment.equals(that.listingFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment contributes 0, so the hash stays 1000003 ^ 0 = 1000003.
          h ^= (listingFragment == null) ? 0 : listingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements m_2<Fragments> {
        /**
         * The type-condition list names "Rental" and "Sale", the two types that have inline
         * branches in ListingFragment.
         */
        static final r_2[] $responseFields = {r_2.d("__typename", "__typename", Arrays.asList(new r_2.c_2[]{r_2.c_2.a(new String[]{
                  "Rental",
                  "Sale"
                  })})
        )};

        final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

        @Override
        public Fragments map(f1.o_2 reader) {
          // The result may be null, and Fragments accepts it without a check.
          final ListingFragment listingFragment = reader.d($responseFields[0], new f1.o_2.c_2<ListingFragment>() {
            @Override
            public ListingFragment a(f1.o_2 reader) {
              return listingFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(listingFragment);
        }
      }
    }
  }

  public static class Data implements d1.n_2.b_2 {
    /**
     * The id argument of "rental" is bound to the operation variable "id", not to a literal.
     */
    static final r_2[] $responseFields = {r_2.g("rental", "rental", new s_2<String, Object>(1).b("id", new s_2<String, Object>(2).b("kind", "Variable").b("variableName", "id").a()).a(), false, Collections.emptyList())};

    final RentalQuery.Rental rental;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Unlike Fragments, rental must pass the null check.
     */
    public Data(RentalQuery.Rental rental) {
      this.rental = t_2.b(rental, "rental == null");
    }

    public RentalQuery.Rental rental() {
      return this.rental;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.b($responseFields[0], rental.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "rental=" + rental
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
        return this.rental.equals(that.rental);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // One field gives 1000003 ^ rental.hashCode(). For example, a rental hash of 5 yields
        // 1000006.
        h *= 1000003;
        h ^= rental.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      final RentalQuery.Rental.Mapper rentalFieldMapper = new RentalQuery.Rental.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        // rentalFieldMapper builds the Rental from the reader the callback receives, and the
        // result then passes Data's null check.
        final RentalQuery.Rental rental = reader.c($responseFields[0], new f1.o_2.c_2<RentalQuery.Rental>() {
          @Override
          public RentalQuery.Rental a(f1.o_2 reader) {
            return rentalFieldMapper.map(reader);
          }
        });
        return new Data(rental);
      }
    }
  }
}
