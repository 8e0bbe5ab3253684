/*
 * Defines a GraphQL query that fetches one listing through the rental field for a required ID and
 * maps the reply, through ListingFragment, into immutable value objects. The outer class gives the
 * Apollo runtime its document, name, variables and mapper, and composeRequestBody and parse call
 * that runtime directly. Parsing goes Data.Mapper to Rental.Mapper, which reads __typename and
 * hands the same reader to Fragments.Mapper and on to ListingFragment.Mapper. The fragment slot
 * carries a Rental-or-Sale type condition and may be null, and Fragments' marshaller, equals and
 * hashCode allow for that; each value class caches toString and hashCode.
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

public final class RentalQuery implements Query<RentalQuery.Data, RentalQuery.Data, RentalQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); composeRequestBody hands this whole operation to
   * OperationRequestBodyComposer together with the flags that decide what the body contains.
   */
  public static final String OPERATION_ID = "712baf2a98cbe1971e9d2edcd0c9b9963891d062373f1ac176dba1faaa29dbdc";

  /**
   * Minified once at class load. The query spreads ...ListingFragment on rental, and that fragment
   * has inline parts on Rental and on Sale, so which fields a reply holds depends on the object's
   * concrete type. Some fields take fixed arguments in the text: images asks for at most 100
   * entries, each url sized 1024 by 1024 at quality 70; changing them means changing this string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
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
   * One shared anonymous OperationName; its name matches the query name in QUERY_DOCUMENT and is
   * what name() returns.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RentalQuery";
    }
  };

  /**
   * Set once in the constructor; variables() returns this same object every time.
   */
  private final RentalQuery.Variables variables;

  /**
   * Rejects a null id before Variables is built; Builder.build() makes the same check first.
   */
  public RentalQuery(String id) {
    Utils.checkNotNull(id, "id == null");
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
  public ResponseFieldMapper<RentalQuery.Data> responseFieldMapper() {
    return new RentalQuery.Data.Mapper();
  }

  /**
   * Every parse overload ends here. The overloads without adapters use com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT, and the
   * ByteString ones wrap the bytes with new Buffer().write(...) first.
   */
  public Response<RentalQuery.Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<RentalQuery.Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<RentalQuery.Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<RentalQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Defaults: autoPersistQueries false, the query document included, and
   * ScalarTypeAdapters.DEFAULT for custom scalars such as the ID variable.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // Passes all three choices to the composer unchanged; the other overloads fix the two flags to
    // false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Same flags as the no-argument form, with caller-supplied scalar adapters.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static RentalQuery.Builder builder() {
    return new RentalQuery.Builder();
  }

  /**
   * Mutable: a later id call overwrites an earlier one, and build() throws from Utils.checkNotNull
   * when id is unset or null.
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
      Utils.checkNotNull(id, "id == null");
      return new RentalQuery(id);
    }
  }

  /**
   * Stores id as a field and as the one entry of an insertion-ordered map; valueMap() returns a
   * read-only view, and marshaller() writes the field as the ID custom scalar.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    /**
     * Transient, since its only content is derived from id in the constructor.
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
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "id" has to match $id in QUERY_DOCUMENT and the variableName in Data's rental
          // argument map; Variables.this reaches the outer field from inside the anonymous class.
          writer.writeCustom("id", CustomType.ID, Variables.this.id);
        }
      };
    }
  }

  public static class Rental {
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    /**
     * The ListingFragment spread lives here, private and reached through fragments(); its fields
     * sit on the rental object itself.
     */
    private final RentalQuery.Rental.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Rental(String __typename, RentalQuery.Rental.Fragments fragments) {
      // __typename and fragments are both required, though the fragment inside Fragments may be
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public RentalQuery.Rental.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Fragment fields are written into the rental object at the same level as __typename,
          // not as a nested object.
          fragments.marshaller().marshal(writer);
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
      // Cached after the first call: h = ((1 × 1000003) ^ typenameHash) × 1000003 ^ fragmentsHash,
      // with int overflow wrapping.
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

    public static final class Mapper implements ResponseFieldMapper<Rental> {
      final RentalQuery.Rental.Fragments.Mapper fragmentsFieldMapper = new RentalQuery.Rental.Fragments.Mapper();

      @Override
      public Rental map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same rental-level reader on, since ListingFragment's fields are read from the
        // rental object and not from a child.
        final RentalQuery.Rental.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Rental(__typename, fragments);
      }
    }

    /**
     * Unlike the other value classes in this query, its constructor accepts a null fragment; the
     * mapper produces one when the type condition does not match.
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

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
            // With a null fragment nothing is written, so the rental output then holds only
            // __typename.
            if (listingFragment != null) { writer.writeFragment(listingFragment.marshaller()); }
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
          // Two null fragments are equal; a null and a non-null one are not.
          return ((this.listingFragment == null) ? (that.listingFragment == null) : this.listingFragment.equals(that.listingFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment contributes 0, so the hash is then 1 × 1000003 ^ 0 = 1000003.
          h ^= (listingFragment == null) ? 0 : listingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * One fragment entry keyed on __typename with a type condition naming Rental and Sale, the
         * two inline parts of ListingFragment; readFragment checks the object's __typename against
         * this list and returns null without calling the callback when it is not there, for
         * example for a __typename of Building.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{
                  "Rental",
                  "Sale"
                  })})
        )};

        /**
         * Created with this mapper and reused for each map call.
         */
        final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The callback receives the rental-level reader and delegates to ListingFragment.Mapper
          // only when the type condition matches.
          final ListingFragment listingFragment = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ListingFragment>() {
            @Override
            public ListingFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return listingFragmentFieldMapper.map(reader);
            }
          });
          // listingFragment may be null here, and Fragments accepts that.
          return new Fragments(listingFragment);
        }
      }
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * One non-null object field, rental, whose id argument is bound through {kind: Variable,
     * variableName: id} to the query variable $id instead of a literal.
     */
    static final ResponseField[] $responseFields = {ResponseField.forObject("rental", "rental", new UnmodifiableMapBuilder<String, Object>(1).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).build(), false, Collections.emptyList())};

    final RentalQuery.Rental rental;

    /**
     * Lazy caches for toString and hashCode; volatile so the stored value is seen across threads,
     * and a racing recomputation yields the same value because rental is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RentalQuery.Rental rental) {
      // Null is rejected, so the methods below use rental without null checks and a reply with a
      // null rental fails in Data.Mapper.
      this.rental = Utils.checkNotNull(rental, "rental == null");
    }

    public RentalQuery.Rental rental() {
      return this.rental;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes rental as a nested object under the same field definition Data.Mapper reads
          // from.
          writer.writeObject($responseFields[0], rental.marshaller());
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
      // Equality is by value: rental is compared with equals, after an identity check.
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
        h *= 1000003;
        // Single-field fold: with a rental hash of 2, h = 1 × 1000003 = 1000003, then 1000003 ^ 2
        // = 1000001.
        h ^= rental.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final RentalQuery.Rental.Mapper rentalFieldMapper = new RentalQuery.Rental.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject hands the nested rental reader to Rental.Mapper.
        final RentalQuery.Rental rental = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<RentalQuery.Rental>() {
          @Override
          public RentalQuery.Rental read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return rentalFieldMapper.map(reader);
          }
        });
        // A null rental makes this constructor throw rather than return a Data.
        return new Data(rental);
      }
    }
  }
}
