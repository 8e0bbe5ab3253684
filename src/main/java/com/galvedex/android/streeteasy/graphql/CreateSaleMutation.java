/*
 * Sends a GraphQL mutation that creates a sale under a given listing provider, and turns the reply
 * into typed objects. The mutation holds its two inputs in Variables, which write them into the
 * request body. composeRequestBody and parse hand this object and the query text to Apollo
 * helpers. On the way back, Data.Mapper reads create_sale, and Create_sale.Mapper reads its
 * __typename and then passes the same reader to Fragments.Mapper, which fills a ListingFragment
 * for Rental or Sale results. Each response class caches its toString and hashCode and can write
 * itself back out through a marshaller.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.SaleInput;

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

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert. The
 * only state is the immutable Variables built in the constructor.
 */
public final class CreateSaleMutation implements Mutation<CreateSaleMutation.Data, CreateSaleMutation.Data, CreateSaleMutation.Variables> {
  private final CreateSaleMutation.Variables variables;

  /**
   * Fixed identifier returned by operationId(); requests that send an id in place of the full
   * document rely on it staying matched to QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "e5b9d4d2e0997e2b60cface61463149f24e66281dc95d0f992376840c30e1739";

  /**
   * The fragment text must stay in step with ListingFragment's mapper and the $responseFields
   * arrays below, because readers look up fields by these names. The inline Rental and Sale blocks
   * only return their extra fields when the object's __typename matches.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation CreateSale($fields: SaleInput!, $listing_provider: ID!) {\n"
        + "  create_sale(fields: $fields, listing_provider_id: $listing_provider) {\n"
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
   * A single shared anonymous instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "CreateSale";
    }
  };

  /**
   * Both inputs are rejected here when null, so Variables and its marshaller can use them without
   * checks. A Builder whose values are missing fails the same way, at build().
   */
  public CreateSaleMutation(SaleInput fields, String listing_provider) {
    Utils.checkNotNull(fields, "fields == null");
    Utils.checkNotNull(listing_provider, "listing_provider == null");
    this.variables = new CreateSaleMutation.Variables(fields, listing_provider);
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
   * Identity, because the raw and wrapped data types are both Data.
   */
  @Override
  public CreateSaleMutation.Data wrapData(CreateSaleMutation.Data data) {
    return data;
  }

  @Override
  public CreateSaleMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call; each mapper builds its own nested field mappers.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<CreateSaleMutation.Data> responseFieldMapper() {
    return new CreateSaleMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Uses autoPersistQueries=false and withQueryDocument=true, so the full query text is sent along
   * with the variables.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same as the overload above, but with the default scalar adapters. This means the ID variable
   * is written with the default mapping for CustomType.ID.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose whether to send only the operation id or to include the document, for
   * example to retry a persisted query with the full text.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<CreateSaleMutation.Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that every parse path ends in the BufferedSource
   * overload.
   */
  public Response<CreateSaleMutation.Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<CreateSaleMutation.Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<CreateSaleMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Root of the reply; create_sale is required, so a null result fails in the constructor rather
   * than later.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * The argument map binds create_sale's fields argument to the variable "fields", and its
     * listing_provider_id argument to the variable "listing_provider". These names must match the
     * keys that Variables puts in its value map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("create_sale", "create_sale", new UnmodifiableMapBuilder<String, Object>(2)
        .put("fields", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "fields")
          .build())
        .put("listing_provider_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listing_provider")
          .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateSaleMutation.Create_sale create_sale;

    /**
     * Lazily filled caches. They are volatile and the fields they summarize are final, so two
     * threads racing here compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateSaleMutation.Create_sale create_sale) {
      this.create_sale = Utils.checkNotNull(create_sale, "create_sale == null");
    }

    public CreateSaleMutation.Create_sale create_sale() {
      return this.create_sale;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes create_sale under the same ResponseField the mapper reads, so marshalled output
          // can be read back into an equal Data.
          writer.writeObject($responseFields[0], create_sale.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "create_sale=" + create_sale
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateSaleMutation.Data) {
        CreateSaleMutation.Data that = (CreateSaleMutation.Data) o;
        return this.create_sale.equals(that.create_sale);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With one field, h becomes (1 * 1000003) ^ create_sale.hashCode(); the flag is set after
      // the value so a reader never sees the flag without the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= create_sale.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless apart from its nested mapper, so one instance can map several responses one after
     * another.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CreateSaleMutation.Data> {
      final CreateSaleMutation.Create_sale.Mapper create_saleFieldMapper = new CreateSaleMutation.Create_sale.Mapper();

      @Override
      public CreateSaleMutation.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject gives the nested reader for the create_sale object; the child mapper sees
        // only that object's fields.
        final CreateSaleMutation.Create_sale create_sale = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<CreateSaleMutation.Create_sale>() {
          @Override
          public CreateSaleMutation.Create_sale read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return create_saleFieldMapper.map(reader);
          }
        });
        return new CreateSaleMutation.Data(create_sale);
      }
    }
  }

  /**
   * Holds the created listing: its __typename, plus the fields grouped under Fragments.
   */
  public static class Create_sale {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required by the constructor. ListingFragment inside it may still be null.
     */
    private final CreateSaleMutation.Create_sale.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Create_sale(String __typename, CreateSaleMutation.Create_sale.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public CreateSaleMutation.Create_sale.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first and then lets the fragment write its fields into the same object,
     * matching the flat shape of the response.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          final CreateSaleMutation.Create_sale.Fragments $fragments = fragments;
          if ($fragments != null) {
            $fragments.marshaller().marshal(writer);
          }
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Create_sale{"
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
      if (o instanceof CreateSaleMutation.Create_sale) {
        CreateSaleMutation.Create_sale that = (CreateSaleMutation.Create_sale) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of multiply-by-1000003 then XOR, with int overflow wrapping. For example, if
      // both hashes were 0 the result would be 1000003 * 1000003 wrapped to -721379959.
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
     * Reads __typename and the fragment from the same object level. The fragment has no nested key
     * of its own; its fields sit beside __typename.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CreateSaleMutation.Create_sale> {
      final CreateSaleMutation.Create_sale.Fragments.Mapper fragmentsFieldMapper = new CreateSaleMutation.Create_sale.Fragments.Mapper();

      @Override
      public CreateSaleMutation.Create_sale map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // __typename must be read here: it is non-null in $responseFields and is passed straight
        // into the constructor, which rejects null.
        final String __typename = reader.readString($responseFields[0]);
        final CreateSaleMutation.Create_sale.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new CreateSaleMutation.Create_sale(__typename, fragments);
      }
    }

    /**
     * Groups the named fragments spread into create_sale. ListingFragment is the only one, and
     * null is allowed.
     */
    public static class Fragments {
      final ListingFragment listingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * No null check, unlike the outer classes. marshal, equals and hashCode each handle a null
       * listingFragment.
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
            // Copied to a local so the null check and the use see the same reference. A null
            // fragment writes nothing beyond __typename.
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
        if (o instanceof CreateSaleMutation.Create_sale.Fragments) {
          CreateSaleMutation.Create_sale.Fragments that = (CreateSaleMutation.Create_sale.Fragments) o;
          // Two Fragments with null listingFragment are equal; otherwise the comparison falls to
          // ListingFragment.equals.
          return (this.listingFragment == null) ? (that.listingFragment == null) : this.listingFragment.equals(that.listingFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment contributes 0, so such a Fragments hashes to 1 * 1000003 ^ 0 =
          // 1000003.
          h ^= (listingFragment == null) ? 0 : listingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<CreateSaleMutation.Create_sale.Fragments> {
        /**
         * The type condition limits this fragment to objects whose __typename is Rental or Sale,
         * mirroring the inline fragments in the query text.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
    new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Rental", "Sale"})})
          )
        };

        final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

        @Override
        public CreateSaleMutation.Create_sale.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
          // readFragment is given the condition above and the current reader, so
          // ListingFragment.Mapper reads from the create_sale object itself.
          final ListingFragment listingFragment = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ListingFragment>() {
            @Override
            public ListingFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
              return listingFragmentFieldMapper.map(reader);
            }
          });
          return new CreateSaleMutation.Create_sale.Fragments(listingFragment);
        }
      }
    }
  }

  /**
   * Carries the two mutation inputs. valueMap() exposes them by variable name, and the marshaller
   * writes them into the request JSON.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final SaleInput fields;

    private final String listing_provider;

    /**
     * LinkedHashMap keeps "fields" before "listing_provider". It is transient, so only the two
     * final fields define the state.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and unchecked; it is only reached through the mutation constructor, which
     * has already rejected nulls.
     */
    Variables(SaleInput fields, String listing_provider) {
      this.fields = fields;
      this.listing_provider = listing_provider;
      this.valueMap.put("fields", fields);
      this.valueMap.put("listing_provider", listing_provider);
    }

    public SaleInput fields() {
      return fields;
    }

    public String listing_provider() {
      return listing_provider;
    }

    /**
     * Read-only view of the live map; callers cannot add or replace variables through it.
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
          // SaleInput writes its own nested fields through its marshaller, forming the JSON object
          // for $fields.
          writer.writeObject("fields", fields.marshaller());
          // Written as the custom ID scalar, so the adapters given to composeRequestBody decide
          // how the string is encoded.
          writer.writeCustom("listing_provider", CustomType.ID, listing_provider);
        }
      };
    }
  }

  /**
   * Mutable and not reusable across threads. Setters accept anything, including null, and checks
   * wait until build().
   */
  public static final class Builder {
    private SaleInput fields;

    private String listing_provider;

    Builder() {
    }

    /**
     * Returns this so calls can be chained; a later call replaces an earlier value.
     */
    public Builder fields(SaleInput fields) {
      this.fields = fields;
      return this;
    }

    public Builder listing_provider(String listing_provider) {
      this.listing_provider = listing_provider;
      return this;
    }

    /**
     * Fails fast with a message naming the missing input; the constructor repeats the same checks.
     */
    public CreateSaleMutation build() {
      Utils.checkNotNull(fields, "fields == null");
      Utils.checkNotNull(listing_provider, "listing_provider == null");
      return new CreateSaleMutation(fields, listing_provider);
    }
  }
}
