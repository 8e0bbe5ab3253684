/*
 * Wraps a GraphQL mutation that creates a rental listing for a listing provider. It holds the two
 * required variables, writes them into a request body together with the query text, and maps the
 * JSON reply back into typed objects. Callers build an instance through the constructor or the
 * Builder, and both reject null inputs. composeRequestBody hands the operation to
 * OperationRequestBodyComposer, which pulls the document, id, name and the Variables marshaller.
 * parse sends the reply through SimpleOperationResponseParser, which drives Data.Mapper, then
 * Create_rental.Mapper, then Fragments.Mapper; the result classes are immutable and cache their
 * toString and hashCode.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.RentalInput;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreateRentalMutation implements Mutation<CreateRentalMutation.Data, CreateRentalMutation.Data, CreateRentalMutation.Variables> {
  /**
   * Fixed identifier returned by operationId; nothing in this class derives it from
   * QUERY_DOCUMENT, so the two are kept in step by hand.
   */
  public static final String OPERATION_ID = "d31a28ee8a8ec276626fc7b9422f48f4e1ad50c07b05bbe94fd66732dbcda092";

  /**
   * Minified once, when the class loads. The document declares both variables non-null
   * (RentalInput! and ID!), which is why the constructor and build reject nulls. The image count
   * (100) and image size and quality (1024 by 1024 at 70) are fixed in this text, so changing them
   * means editing the string. The Rental and Sale inline parts line up with the type condition in
   * Fragments.Mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation CreateRental($fields: RentalInput!, $listing_provider: ID!) {\n"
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
   * Its name must match the operation name written after "mutation" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateRental";
    }
  };

  private final CreateRentalMutation.Variables variables;

  /**
   * The null checks run before Variables exists, so a null never reaches the marshaller, where
   * fields.marshaller() would throw a NullPointerException during request composition.
   */
  public CreateRentalMutation(RentalInput fields, String listing_provider) {
    Utils.checkNotNull(fields, "fields == null");
    Utils.checkNotNull(listing_provider, "listing_provider == null");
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

  /**
   * The response data and the wrapped data are the same type, so no conversion takes place.
   */
  @Override
  public CreateRentalMutation.Data wrapData(CreateRentalMutation.Data data) {
    return data;
  }

  @Override
  public CreateRentalMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh root mapper on each call; it holds only its final child mappers and keeps no
   * parse state.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<CreateRentalMutation.Data> responseFieldMapper() {
    return new CreateRentalMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Uses the defaults: no persisted-query flag, the full document text included, and the default
   * scalar adapters.
   */
  public ByteString composeRequestBody() {
    return composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // The composer reads the document, id, name and variables back through this operation's own
    // methods.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  /**
   * Same defaults as the no-argument overload, but the caller supplies the adapters that encode
   * custom scalars such as ID.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return composeRequestBody(false, true, scalarTypeAdapters);
  }

  public Response<Data> parse(final okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(final okio.BufferedSource source,
                         final com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser runs responseFieldMapper over the reply; an IOException from malformed input
    // propagates to the caller.
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(final ByteString byteString,
                         final com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that byte input and stream input share one parsing
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A mutable builder whose setters may run in any order and may be called again to overwrite;
   * nothing is checked until build.
   */
  public static final class Builder {
    private RentalInput fields;

    private String listing_provider;

    Builder() {
    }

    public Builder fields(RentalInput fields) {
      this.fields = fields;
      return this;
    }

    public Builder listing_provider(String listing_provider) {
      this.listing_provider = listing_provider;
      return this;
    }

    /**
     * Repeats the constructor's checks so that a half-filled builder fails here with the same
     * messages.
     */
    public CreateRentalMutation build() {
      Utils.checkNotNull(fields, "fields == null");
      Utils.checkNotNull(listing_provider, "listing_provider == null");
      return new CreateRentalMutation(fields, listing_provider);
    }
  }

  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final RentalInput fields;

    private final String listing_provider;

    /**
     * A LinkedHashMap keeps the order fields, then listing_provider. Its keys are the document's
     * variable names, not the server argument name listing_provider_id. It is transient, so it is
     * left out of Java serialization.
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

    /**
     * A read-only view; callers cannot add keys, though the RentalInput value is the same object
     * this instance holds.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("fields", fields.marshaller());
          writer.writeCustom("listing_provider", CustomType.ID, listing_provider);
        }
      };
    }
  }

  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Records that create_rental takes its two arguments from the variables fields and
     * listing_provider. The false marks the field as non-optional, which matches the non-null
     * check in the Data constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("create_rental", "create_rental", new UnmodifiableMapBuilder<String, Object>(2)
        .put("fields", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "fields")
         .build())
        .put("listing_provider_id", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "listing_provider")
         .build())
       .build(), false, Collections.emptyList())
    };

    final Create_rental create_rental;

    /**
     * These three caches are volatile, so a value written by one thread is seen by others. A race
     * can only recompute the same value, because every field they depend on is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Create_rental create_rental) {
      // A reply whose create_rental is null fails here with a NullPointerException instead of
      // producing a partial Data.
      this.create_rental = Utils.checkNotNull(create_rental, "create_rental == null");
    }

    public Create_rental create_rental() {
      return this.create_rental;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], create_rental.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and then reused; the nested toString calls run only once per instance.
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
        return this.create_rental.equals(that.create_rental);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag, not the value, marks the hash as cached, so a computed hash of 0 is still
      // reused. Example: h starts at 1000003 and is then XORed with create_rental's hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= create_rental.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      final Create_rental.Mapper create_rentalFieldMapper = new Create_rental.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject descends into the create_rental JSON object and gives the nested reader to
        // the child mapper, which fills in both __typename and the fragment.
        final Create_rental create_rental = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Create_rental>() {
          @Override
          public Create_rental read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return create_rentalFieldMapper.map(reader);
          }
        });
        return new Data(create_rental);
      }
    }
  }

  public static class Create_rental {
    /**
     * The mapper and the marshaller both use only index 0; the fragment read in Fragments.Mapper
     * uses that class's own field array.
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

    public Create_rental(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required even though its listingFragment may itself be null.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then has the fragments write into the same writer, so the listing
          // fields come out flat beside __typename, matching the fragment spread in the document.
          writer.writeString($responseFields[0], __typename);
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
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

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Create_rental> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Create_rental map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The same reader is passed to the fragment mapper, so the listing fields are read from
        // this object and not from a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Create_rental(__typename, fragments);
      }
    }

    public static class Fragments {
      final ListingFragment listingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ListingFragment listingFragment) {
        // Unlike the other constructors, this one has no null check, because a typename that
        // matches no fragment condition leaves listingFragment null.
        this.listingFragment = listingFragment;
      }

      public ListingFragment listingFragment() {
        return this.listingFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // When the fragment is null, nothing is written, so the output holds only __typename.
            if (listingFragment != null) {
              final ListingFragment $listingFragment = listingFragment;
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
          // Null-aware comparison: two instances that both lack the fragment are equal.
          return ((this.listingFragment == null) ? (that.listingFragment == null) : this.listingFragment.equals(that.listingFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment adds 0, giving h = 1000003 ^ 0 = 1000003 for any instance without a
          // fragment.
          h ^= (listingFragment == null) ? 0 : listingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits the fragment to the typenames Rental and Sale. For any other
         * typename, readFragment yields null and listingFragment stays null, a case that Fragments
         * and its marshaller both accept.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {ResponseField.Condition.typeCondition(new String[] {"Rental", "Sale"})}))
        };

        final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

        @Override
        public Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // The ObjectReader receives the reader for the current create_rental object and hands it
          // straight to ListingFragment's own mapper.
          ListingFragment listingFragment = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ListingFragment>() {
            @Override public ListingFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return listingFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(listingFragment);
        }
      }
    }
  }
}
