package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.RentalInput;

import d1.m_2;
import d1.o_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.n_2;
import f1.p_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateRentalMutation implements m_2<CreateRentalMutation.Data, CreateRentalMutation.Data, CreateRentalMutation.Variables> {
  public static final String OPERATION_ID = "d31a28ee8a8ec276626fc7b9422f48f4e1ad50c07b05bbe94fd66732dbcda092";

  /**
   * The variable names $fields and $listing_provider are looked up by name in Variables.valueMap,
   * the Variables marshaller and Data.$responseFields. Renaming one here means renaming it in all
   * three.
   */
  public static final String QUERY_DOCUMENT = k_2.a("mutation CreateRental($fields: RentalInput!, $listing_provider: ID!) {\n"
      + "  create_rental(fields: $fields, listing_provider_id: $listing_provider) {\n"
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
      + "}");

  /**
   * This name must match the operation name CreateRental in QUERY_DOCUMENT.
   */
  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "CreateRental";
    }
  };

  private final CreateRentalMutation.Variables variables;

  /**
   * Both arguments are checked, each with its own message, before the Variables object is built.
   */
  public CreateRentalMutation(RentalInput fields, String listing_provider) {
    t_2.b(fields, "fields == null");
    t_2.b(listing_provider, "listing_provider == null");
    variables = new Variables(fields, listing_provider);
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
  public CreateRentalMutation.Data wrapData(CreateRentalMutation.Data data) {
    return data;
  }

  @Override
  public CreateRentalMutation.Variables variables() {
    return variables;
  }

  @Override
  public f1.m_2<CreateRentalMutation.Data> responseFieldMapper() {
    return new CreateRentalMutation.Data.Mapper();
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public i_2 composeRequestBody() {
    // Defaults: autoPersistQueries is off and the query document is included in the body.
    return composeRequestBody(false, true, d1.t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
    return h_2.a(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  public q_2<Data> parse(final if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<Data> parse(final if_.h_2 source,
                         final d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(final i_2 byteString) {
    return parse(byteString, d1.t_2.d_4);
  }

  public q_2<Data> parse(final i_2 byteString,
                         final d1.t_2 scalarTypeAdapters) {
    // The byte-string overloads end in the source-based parse, so the same scalar adapters apply
    // whichever input form is used.
    return parse(new f_2().F(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RentalInput fields;

    private String listing_provider;

    Builder() {
    }

    /**
     * The setters accept null without checking. Missing values are only checked in build().
     */
    public Builder fields(RentalInput fields) {
      this.fields = fields;
      return this;
    }

    public Builder listing_provider(String listing_provider) {
      this.listing_provider = listing_provider;
      return this;
    }

    /**
     * Both values are checked here and checked again in the constructor, so a builder and direct
     * construction behave the same.
     */
    public CreateRentalMutation build() {
      t_2.b(fields, "fields == null");
      t_2.b(listing_provider, "listing_provider == null");
      return new CreateRentalMutation(fields, listing_provider);
    }
  }

  public static final class Variables extends d1.n_2.c_2 {
    private final RentalInput fields;

    private final String listing_provider;

    /**
     * A LinkedHashMap keeps the keys in insertion order, fields then listing_provider. transient
     * leaves the map out of Java serialization, while the two final fields stay in it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(RentalInput fields, String listing_provider) {
      this.fields = fields;
      this.listing_provider = listing_provider;
      this.valueMap.put("fields", fields);
      this.valueMap.put("listing_provider", listing_provider);
    }

    public RentalInput fields() {
      return fields;
    }

    public String listing_provider() {
      return listing_provider;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          writer.d("fields", fields.marshaller());
          // listing_provider is written as CustomType.ID to match the ID! type declared for it in
          // QUERY_DOCUMENT.
          writer.a("listing_provider", CustomType.ID, listing_provider);
        }
      };
    }
  }

  public static class Data implements d1.n_2.b_2 {
    /**
     * The argument names must match the create_rental arguments in QUERY_DOCUMENT. The server
     * argument listing_provider_id takes the variable named listing_provider, so the two names
     * differ on purpose.
     */
    static final r_2[] $responseFields = {
      r_2.g("create_rental", "create_rental", new s_2<>(2)
        .b("fields", new s_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "fields")
         .a())
        .b("listing_provider_id", new s_2<>(2)
          .b("kind", "Variable")
          .b("variableName", "listing_provider")
         .a())
       .a(), false, Collections.emptyList())
    };

    final Create_rental create_rental;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Create_rental create_rental) {
      this.create_rental = t_2.b(create_rental, "create_rental == null");
    }

    public Create_rental create_rental() {
      return this.create_rental;
    }

    @Override
    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          writer.b($responseFields[0], create_rental.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // The cached string is built once. This only holds because every field is final and is never
      // reassigned after construction.
      if ($toString == null) {
        $toString = "Data{"
          + "create_rental=" + create_rental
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
        // create_rental is dereferenced without a null check, so it must be non-null for every
        // Data instance.
        return this.create_rental.equals(that.create_rental);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag is set, so a thread that sees the flag set
      // also sees the stored hash. Two threads racing here store the same value.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in as h = h * 1000003 ^ field.hashCode(), and int overflow wraps.
        // With one field whose hash is 5, the result is 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= create_rental.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      final Create_rental.Mapper create_rentalFieldMapper = new Create_rental.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        final Create_rental create_rental = reader.c($responseFields[0], new f1.o_2.c_2<Create_rental>() {
          @Override
          public Create_rental a(f1.o_2 reader) {
            return create_rentalFieldMapper.map(reader);
          }
        });
        return new Data(create_rental);
      }
    }
  }

  public static class Create_rental {
    static final r_2[] $responseFields = {
      r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      r_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Create_rental(String __typename, Fragments fragments) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void a(p_2 writer) {
          // Only $responseFields[0] is written. The fragment's fields go into the same writer, at
          // the same level as __typename rather than nested under it.
          writer.f($responseFields[0], __typename);
          final Fragments $fragments = fragments;
          $fragments.marshaller().a(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Create_rental{"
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
      if (o instanceof Create_rental) {
        Create_rental that = (Create_rental) o;
        // Both fields are compared without null checks, so both must be non-null for every
        // instance.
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
        // Worked form for two fields: ((1 * 1000003) ^ a) * 1000003 ^ b, where a and b are the two
        // field hashes.
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Create_rental> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Create_rental map(f1.o_2 reader) {
        // __typename is read first, then the same reader is handed to the fragments mapper. This
        // mirrors the order in the marshaller.
        final String __typename = reader.a($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Create_rental(__typename, fragments);
      }
    }

    public static class Fragments {
      final ListingFragment listingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * listingFragment may be null, unlike the other fields of these classes, so the marshaller,
       * equals and hashCode below all check for null.
       */
      public Fragments(ListingFragment listingFragment) {
        this.listingFragment = listingFragment;
      }

      public ListingFragment listingFragment() {
        return this.listingFragment;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void a(p_2 writer) {
            // When no fragment was mapped, nothing is written for it and only __typename remains
            // in the output.
            if (listingFragment != null) {
              final ListingFragment $listingFragment = listingFragment;
              writer.c($listingFragment.marshaller());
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
          return ((this.listingFragment == null) ? (that.listingFragment == null) : this.listingFragment.equals(that.listingFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment hashes as 0, so the result is 1 * 1000003 ^ 0 = 1000003.
          h ^= (listingFragment == null) ? 0 : listingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements f1.m_2<Fragments> {
        /**
         * The type condition lists Rental and Sale, matching the inline fragments in
         * ListingFragment; a listing type added to the schema must be added here as well.
         */
        final static r_2[] $responseFields = {
          r_2.d("__typename", "__typename", Arrays.asList(new r_2.c_2[] {r_2.c_2.a(new String[] {"Rental", "Sale"})}))
        };

        final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

        @Override
        public Fragments map(f1.o_2 reader) {
          ListingFragment listingFragment = reader.d($responseFields[0], new f1.o_2.c_2<ListingFragment>() {
            @Override public ListingFragment a(f1.o_2 reader) {
              return listingFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(listingFragment);
        }
      }
    }
  }
}
