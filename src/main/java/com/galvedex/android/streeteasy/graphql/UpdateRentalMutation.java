/*
 * Sends a GraphQL mutation that updates a rental listing by id and reads back the updated listing.
 * A caller builds the operation from an id and a RentalInput, either directly or through Builder,
 * and both paths reject nulls. The Apollo runtime serializes Variables through its marshaller,
 * sends the request, and hands the JSON response to Data.Mapper. That mapper descends from Data to
 * Update_rental to Fragments, which holds a ListingFragment when the type condition on the
 * returned object matches. Each response class is immutable and caches its toString and hash code
 * after the first call.
 */
package com.galvedex.android.streeteasy.graphql;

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
import com.galvedex.android.streeteasy.graphql.type.RentalInput;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateRentalMutation implements Mutation<UpdateRentalMutation.Data, UpdateRentalMutation.Data, UpdateRentalMutation.Variables> {
    /**
     * Fixed identifier returned by operationId() to the runtime, which passes it along with the
     * operation when composing requests.
     */
    public static final String OPERATION_ID = "a99e38d320533f6c72b9ab2aa2c0dc8a11376a811b93971454fbc058107bae6d";

    /**
     * Minified once at class load. The mutation binds $id and $fields to the update_rental
     * arguments listing_id and fields, and the ListingFragment text is included so the server can
     * resolve the ...ListingFragment spread. Field names here must match the ResponseField entries
     * the mappers read, or those fields come back missing.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateRental($id: ID!, $fields: RentalInput!) {\n" + "  update_rental(listing_id: $id, fields: $fields) {\n" + "    __typename\n" + "    ...ListingFragment\n" + "  }\n" + "}\n" + "fragment ListingFragment on Listing {\n" + "  id\n" + "  __typename\n" + "  address {\n" + "    __typename\n" + "    pretty_address\n" + "    unit\n" + "    city\n" + "    state\n" + "    zip\n" + "  }\n" + "  agents {\n" + "    __typename\n" + "    id\n" + "    name\n" + "    license {\n" + "      __typename\n" + "      license_type {\n" + "        __typename\n" + "        label\n" + "        type\n" + "      }\n" + "    }\n" + "  }\n" + "  amenities {\n" + "    __typename\n" + "    id\n" + "  }\n" + "  anyrooms\n" + "  available_statuses {\n" + "    __typename\n" + "    id\n" + "    title\n" + "  }\n" + "  bathrooms\n" + "  bedrooms\n" + "  description\n" + "  exclusive_agreements {\n" + "    __typename\n" + "    id\n" + "    url\n" + "  }\n" + "  exclusivity_type\n" + "  exclusive_start_date\n" + "  exclusive_end_date\n" + "  floorplans {\n" + "    __typename\n" + "    id\n" + "    url\n" + "  }\n" + "  half_baths\n" + "  has_in_person_tour\n" + "  has_video_chat_tour\n" + "  home_tour_3d {\n" + "    __typename\n" + "    id\n" + "    url\n" + "  }\n" + "  images(max_count: 100) {\n" + "    __typename\n" + "    id\n" + "    url(width: 1024, height: 1024, quality: 70)\n" + "  }\n" + "  internal_notes\n" + "  is_furnished\n" + "  listed_price\n" + "  listing_provider {\n" + "    id\n" + "    __typename\n" + "    allowed_license_types {\n" + "      __typename\n" + "      label\n" + "      type\n" + "    }\n" + "    is_paid_inclusion_exempt\n" + "    publishing_listing_requires_approval\n" + "  }\n" + "  locked_attributes\n" + "  lot_size\n" + "  open_houses {\n" + "    __typename\n" + "    id\n" + "    starts_at\n" + "    ends_at\n" + "    is_broker_only\n" + "    is_by_appointment_only\n" + "    is_all_day\n" + "    private_streaming_url\n" + "  }\n" + "  size_sqft\n" + "  sourceuri\n" + "  sourceid\n" + "  status\n" + "  unit_type\n" + "  updated_at\n" + "  video_links {\n" + "    __typename\n" + "    id\n" + "    url\n" + "  }\n" + "  ... on Rental {\n" + "    actual_is_collect_your_own_fee\n" + "    actual_is_owner_pays\n" + "    available_at\n" + "    co_broke_commission\n" + "    concessions_lease {\n" + "      __typename\n" + "      free_months\n" + "      lease_term\n" + "    }\n" + "    furnished_rent\n" + "    gross_commission\n" + "    is_no_fee\n" + "    is_publicly_visible\n" + "    is_short_term_allowed\n" + "    paid_inclusion {\n" + "      __typename\n" + "      billing_agent {\n" + "        __typename\n" + "        id\n" + "        name\n" + "      }\n" + "      can_set_billing_agent\n" + "    }\n" + "  }\n" + "  ... on Sale {\n" + "    buyer_commission\n" + "    commission\n" + "    maintenance\n" + "    max_financing\n" + "    sale_type\n" + "    taxes\n" + "  }\n" + "}")
    ;

    /**
     * Anonymous OperationName created once, so every call to name() returns the same instance.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateRental";
        }
    };

    /**
     * Set once in the constructor, so one mutation object always sends the same id and fields.
     */
    private final UpdateRentalMutation.Variables variables;

    /**
     * Null checks run here as well as in Builder.build(), so direct construction fails the same
     * way.
     */
    public UpdateRentalMutation(String id, RentalInput fields) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(fields, "fields == null");
        this.variables = new UpdateRentalMutation.Variables(id, fields);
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
     * Data serves as both the raw and the wrapped type, so wrapping returns the argument
     * unchanged.
     */
    @Override
    public UpdateRentalMutation.Data wrapData(UpdateRentalMutation.Data data) {
        return data;
    }

    @Override
    public UpdateRentalMutation.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh mapper on each call, and each mapper owns its nested mappers.
     */
    @Override
    public ResponseFieldMapper<UpdateRentalMutation.Data> responseFieldMapper() {
        return new UpdateRentalMutation.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query text, and uses the default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same flags as above, but the caller's adapters decide how the ID custom scalar is encoded.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Each parse overload funnels into the BufferedSource form: a ByteString is copied into a new
     * Buffer, and when no adapters are given ScalarTypeAdapters.DEFAULT is used.
     */
    public Response<UpdateRentalMutation.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<UpdateRentalMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    public Response<UpdateRentalMutation.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<UpdateRentalMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the response and builds Data through this operation's
        // responseFieldMapper(). An IOException from the source propagates to the caller.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Mutable collector: the setters accept null and return this for chaining, and only build()
     * validates.
     */
    public static final class Builder {
        private String id;

        private RentalInput fields;

        Builder() {
        }

        /**
         * A later call overwrites the value from an earlier one.
         */
        public UpdateRentalMutation.Builder id(String id) {
            this.id = id;
            return this;
        }

        public UpdateRentalMutation.Builder fields(RentalInput fields) {
            this.fields = fields;
            return this;
        }

        /**
         * Throws on a missing id or fields, so both setters must be called before build().
         */
        public UpdateRentalMutation build() {
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(fields, "fields == null");
            return new UpdateRentalMutation(id, fields);
        }
    }

    /**
     * Carries the two operation variables, whose names match $id and $fields in QUERY_DOCUMENT.
     */
    public static final class Variables extends Operation.Variables {
        private final String id;

        private final RentalInput fields;

        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists id before fields; transient
         * keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * The map is filled from the same arguments as the fields, so valueMap() and the getters
         * agree.
         */
        Variables(String id, RentalInput fields) {
            this.id = id;
            this.fields = fields;
            this.valueMap.put("id", id);
            this.valueMap.put("fields", fields);
        }

        public String id() {
            return id;
        }

        public RentalInput fields() {
            return fields;
        }

        /**
         * Read-only view over the internal map, so callers cannot add or remove variables.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("id", CustomType.ID, id);
                    writer.writeObject("fields", fields.marshaller());
                }
            };
        }
    }

    /**
     * Root of the response, holding the single update_rental object.
     */
    public static class Data implements Operation.Data {
        /**
         * The only top-level field. Its arguments name variables instead of carrying values, and
         * the false flag marks the field as non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("update_rental", "update_rental", new UnmodifiableMapBuilder<String, Object>(2)
                        .put("listing_id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id").build())
                        .put("fields", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "fields").build()).build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        final UpdateRentalMutation.Update_rental update_rental;

        /**
         * Lazily filled caches. They are volatile so a thread that sees $hashCodeMemoized as true
         * also sees the $hashCode written before it. Two threads may both compute the hash, but
         * they store the same value.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects null, so a response whose update_rental is null fails while mapping instead of
         * yielding a Data.
         */
        public Data(UpdateRentalMutation.Update_rental update_rental) {
            this.update_rental = Utils.checkNotNull(update_rental, "update_rental == null");
        }

        public UpdateRentalMutation.Update_rental update_rental() {
            return this.update_rental;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes update_rental as a nested object with the same field descriptor the
                    // mapper reads, so the written shape matches the parsed one.
                    writer.writeObject($responseFields[0], update_rental.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // The string is built once and reused, since update_rental is final.
            if ($toString == null) {
                $toString = "Data{"
                        + "update_rental=" + update_rental
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateRentalMutation.Data) {
                UpdateRentalMutation.Data that = (UpdateRentalMutation.Data) o;
                return this.update_rental.equals(that.update_rental);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts at 1, multiplies by 1000003 and XORs in the field's hash. For example, an
            // update_rental hash of 5 gives 1000003 ^ 5 = 1000006.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= update_rental.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpdateRentalMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for every map() call.
             */
            final UpdateRentalMutation.Update_rental.Mapper update_rentalFieldMapper = new UpdateRentalMutation.Update_rental.Mapper();

            @Override
            public UpdateRentalMutation.Data map(ResponseReader reader) {
                // readObject steps into the update_rental JSON object and hands the nested reader
                // to the Update_rental mapper.
                final UpdateRentalMutation.Update_rental update_rental = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateRentalMutation.Update_rental>() {
                    @Override
                    public UpdateRentalMutation.Update_rental read(ResponseReader reader) {
                        return update_rentalFieldMapper.map(reader);
                    }
                });
                return new Data(update_rental);
            }
        }
    }

    /**
     * The updated listing as returned, with its __typename and the fragment data spread onto the
     * same object.
     */
    public static class Update_rental {
        /**
         * Only index 0 is read and written below.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        private final UpdateRentalMutation.Update_rental.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Update_rental(String __typename,
                             UpdateRentalMutation.Update_rental.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public UpdateRentalMutation.Update_rental.Fragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename, then lets fragments write into the same writer, so fragment fields
         * land beside __typename and not in a nested object.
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
                $toString = "Update_rental{"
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
            if (o instanceof UpdateRentalMutation.Update_rental) {
                UpdateRentalMutation.Update_rental that = (UpdateRentalMutation.Update_rental) o;
                // The constructor makes both fields non-null, so equals needs no null guards here.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same scheme as Data, computing ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash;
            // int overflow wraps silently.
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

        public static final class Mapper implements ResponseFieldMapper<UpdateRentalMutation.Update_rental> {
            final UpdateRentalMutation.Update_rental.Fragments.Mapper fragmentsFieldMapper = new UpdateRentalMutation.Update_rental.Fragments.Mapper();

            @Override
            public UpdateRentalMutation.Update_rental map(
                    ResponseReader reader) {
                // __typename is read first. The fragments mapper then reads from the same reader,
                // so the fragment's type condition and fields are resolved against this object.
                final String __typename = reader.readString($responseFields[0]);
                final UpdateRentalMutation.Update_rental.Fragments fragments = fragmentsFieldMapper.map(reader);
                return new UpdateRentalMutation.Update_rental(__typename, fragments);
            }
        }

        /**
         * Holds the spread fragment. listingFragment may be null: the constructor accepts it, and
         * marshal, equals and hashCode all guard for it.
         */
        public static class Fragments {
            final ListingFragment listingFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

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
                        // A null fragment writes nothing, so only __typename is emitted for such
                        // an object.
                        if (listingFragment != null) {
                            writer.writeFragment(listingFragment.marshaller());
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
                if (o instanceof UpdateRentalMutation.Update_rental.Fragments) {
                    UpdateRentalMutation.Update_rental.Fragments that = (UpdateRentalMutation.Update_rental.Fragments) o;
                    // Two Fragments that both hold a null listingFragment compare equal.
                    return (this.listingFragment == null) ? (that.listingFragment == null) : this.listingFragment.equals(that.listingFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // A null fragment contributes 0, giving 1000003 ^ 0 = 1000003.
                    h ^= (listingFragment == null) ? 0 : listingFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<UpdateRentalMutation.Update_rental.Fragments> {
                // The listing fragment is only read for Rental and Sale types
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename",
                                Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Rental", "Sale"})}))
                };

                /**
                 * One fragment mapper, shared by every map() call on this Mapper.
                 */
                final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

                @Override
                public UpdateRentalMutation.Update_rental.Fragments map(ResponseReader reader) {
                    // The callback builds a ListingFragment from the current object's fields. When
                    // the type condition is not met the result can be null, which Fragments
                    // accepts.
                    final ListingFragment listingFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ListingFragment>() {
                        @Override
                        public ListingFragment read(ResponseReader reader) {
                            return listingFragmentFieldMapper.map(reader);
                        }
                    });
                    return new UpdateRentalMutation.Update_rental.Fragments(listingFragment);
                }
            }
        }
    }
}
