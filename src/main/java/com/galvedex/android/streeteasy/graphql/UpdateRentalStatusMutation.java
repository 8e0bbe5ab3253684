/*
 * Defines a GraphQL mutation that sets a listing's status by listing id and reads back the updated
 * listing through the ListingFragment selection. A caller builds it with the constructor or the
 * Builder, and both require a non-null id and status, which end up in Variables.
 * composeRequestBody hands the whole operation to Apollo's composer to produce the request bytes.
 * parse feeds the response to Apollo's parser, which uses Data.Mapper, then
 * Update_rental_status.Mapper, then Fragments.Mapper, each reading from the reader it is given.
 * The marshallers walk the same path in reverse, and every value class memoizes its toString and
 * hashCode.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.ListingFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingStatus;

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
 * Data fills both the response-data and wrapped-data type slots of Mutation, which is why wrapData
 * below can return its argument unchanged.
 */
public final class UpdateRentalStatusMutation implements Mutation<UpdateRentalStatusMutation.Data, UpdateRentalStatusMutation.Data, UpdateRentalStatusMutation.Variables> {
    /**
     * operationId returns this same literal rather than the constant, so both must change together
     * or the two would disagree.
     */
    public static final String OPERATION_ID = "17022cd8b9db0bd495686a412465a5cc4a73fe04ed61892c551ff733aa418a1e";
    /**
     * The ListingFragment definition is embedded after the mutation so the server gets the
     * spread's fields in one document; the Rental and Sale inline fragments add type-specific
     * fields that ListingFragment.Mapper reads when present.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateRentalStatus($id: ID!, $status: ListingStatus!) {\n  update_rental_status(listing_id: $id, status: $status) {\n    __typename\n    ...ListingFragment\n  }\n}\nfragment ListingFragment on Listing {\n  id\n  __typename\n  address {\n    __typename\n    pretty_address\n    unit\n    city\n    state\n    zip\n  }\n  agents {\n    __typename\n    id\n    name\n    license {\n      __typename\n      license_type {\n        __typename\n        label\n        type\n      }\n    }\n  }\n  amenities {\n    __typename\n    id\n  }\n  anyrooms\n  available_statuses {\n    __typename\n    id\n    title\n  }\n  bathrooms\n  bedrooms\n  description\n  exclusive_agreements {\n    __typename\n    id\n    url\n  }\n  exclusivity_type\n  exclusive_start_date\n  exclusive_end_date\n  floorplans {\n    __typename\n    id\n    url\n  }\n  half_baths\n  has_in_person_tour\n  has_video_chat_tour\n  home_tour_3d {\n    __typename\n    id\n    url\n  }\n  images(max_count: 100) {\n    __typename\n    id\n    url(width: 1024, height: 1024, quality: 70)\n  }\n  internal_notes\n  is_furnished\n  listed_price\n  listing_provider {\n    id\n    __typename\n    allowed_license_types {\n      __typename\n      label\n      type\n    }\n    is_paid_inclusion_exempt\n    publishing_listing_requires_approval\n  }\n  locked_attributes\n  lot_size\n  open_houses {\n    __typename\n    id\n    starts_at\n    ends_at\n    is_broker_only\n    is_by_appointment_only\n    is_all_day\n    private_streaming_url\n  }\n  size_sqft\n  sourceuri\n  sourceid\n  status\n  unit_type\n  updated_at\n  video_links {\n    __typename\n    id\n    url\n  }\n  ... on Rental {\n    actual_is_collect_your_own_fee\n    actual_is_owner_pays\n    available_at\n    co_broke_commission\n    concessions_lease {\n      __typename\n      free_months\n      lease_term\n    }\n    furnished_rent\n    gross_commission\n    is_no_fee\n    is_publicly_visible\n    is_short_term_allowed\n    paid_inclusion {\n      __typename\n      billing_agent {\n        __typename\n        id\n        name\n      }\n      can_set_billing_agent\n    }\n  }\n  ... on Sale {\n    buyer_commission\n    commission\n    maintenance\n    max_financing\n    sale_type\n    taxes\n  }\n}");
    /**
     * A single shared anonymous instance, so every call to name() returns the same object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateRentalStatus";
        }
    };
    /**
     * Built once in the constructor and never replaced, so variables() and the request body always
     * reflect the id and status given at construction.
     */
    private final UpdateRentalStatusMutation.Variables variables;

    /**
     * Both checks run before Variables is built, so a null argument throws here and never reaches
     * the marshaller, which calls status.rawValue() without a null check.
     */
    public UpdateRentalStatusMutation(String id, ListingStatus status) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(status, "status == null");
        this.variables = new UpdateRentalStatusMutation.Variables(id, status);
    }

    @Override
    public String operationId() {
        return "17022cd8b9db0bd495686a412465a5cc4a73fe04ed61892c551ff733aa418a1e";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public UpdateRentalStatusMutation.Data wrapData(UpdateRentalStatusMutation.Data data) {
        return data;
    }

    @Override
    public UpdateRentalStatusMutation.Variables variables() {
        return this.variables;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<UpdateRentalStatusMutation.Data> responseFieldMapper() {
        return new UpdateRentalStatusMutation.Data.Mapper();
    }

    public ByteString composeRequestBody() {
        // Defaults to sending the full query document without auto-persisted queries, using the
        // default scalar adapters, which is the same as the three-argument overload with false,
        // true and DEFAULT.
        return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Response<UpdateRentalStatusMutation.Data> parse(okio.BufferedSource source) throws IOException {
        return this.parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The parser receives this operation and through responseFieldMapper builds the Data tree; the
     * other parse overloads all funnel into this one.
     */
    public Response<UpdateRentalStatusMutation.Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<UpdateRentalStatusMutation.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public Response<UpdateRentalStatusMutation.Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so the ByteString overloads can reuse the
        // BufferedSource path.
        return this.parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields start as null, and the setters accept null; nothing is validated until build().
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
         * Throws at build time if id or status was never set, with the same messages the
         * constructor would give.
         */
        public UpdateRentalStatusMutation build() {
            Utils.checkNotNull(this.id, "id == null");
            Utils.checkNotNull(this.status, "status == null");
            return new UpdateRentalStatusMutation(this.id, this.status);
        }
    }

    /**
     * Holds the two mutation arguments both as typed fields and in valueMap under the names the
     * query document declares, id and status.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final String id;
        private final ListingStatus status;
        /**
         * A LinkedHashMap keeps insertion order, so valueMap lists id before status; it is
         * transient, so Java serialization does not carry it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String id, ListingStatus status) {
            this.id = id;
            this.status = status;
            // The keys must match the $id and $status variable names in QUERY_DOCUMENT for the
            // server to bind them.
            this.valueMap.put("id", id);
            this.valueMap.put("status", status);
        }

        public String id() {
            return this.id;
        }

        public ListingStatus status() {
            return this.status;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the variables, though the view
            // tracks the same underlying map.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // id goes through the custom ID scalar type, so the scalar adapters passed to
                    // composeRequestBody decide how it is encoded.
                    writer.writeCustom("id", CustomType.ID, Variables.this.id);
                    // The enum is sent as its raw string value; status is non-null because the
                    // constructor checks it before creating Variables.
                    writer.writeString("status", Variables.this.status.rawValue());
                }
            };
        }
    }

    /**
     * Root of the parsed response; its one field is the object the mutation returns.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * A single entry describing update_rental_status with its two arguments; the mapper and
         * marshaller both address it by index 0.
         */
        static final ResponseField[] $responseFields;
        final UpdateRentalStatusMutation.Update_rental_status update_rental_status;
        /**
         * These three transient volatile fields cache toString and hashCode, which is sound only
         * because the data fields are final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // The argument map ties listing_id to variable id and status to variable status; the
            // false flag marks the field as not optional, matching the null check in the
            // constructor.
            $responseFields = new ResponseField[]{ResponseField.forObject("update_rental_status", "update_rental_status", new UnmodifiableMapBuilder(2).put("listing_id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "id").build()).put("status", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "status").build()).build(), false, Collections.emptyList())};
        }

        public Data(UpdateRentalStatusMutation.Update_rental_status update_rental_status) {
            this.update_rental_status = Utils.checkNotNull(update_rental_status, "update_rental_status == null");
        }

        public UpdateRentalStatusMutation.Update_rental_status update_rental_status() {
            return this.update_rental_status;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the nested object under the same ResponseField used for reading, so
                    // marshalled output has the shape the mapper expects.
                    writer.writeObject(Data.$responseFields[0], Data.this.update_rental_status.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built on first use and cached; two threads racing here both compute the same string
            // from final fields.
            if (this.$toString == null) {
                this.$toString = "Data{update_rental_status=" + this.update_rental_status + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                // instanceof is false for null, so equals(null) returns false without a separate
                // check.
                if (o instanceof UpdateRentalStatusMutation.Data) {
                    UpdateRentalStatusMutation.Data that = (UpdateRentalStatusMutation.Data)o;
                    return this.update_rental_status.equals(that.update_rental_status);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            // $hashCode is written before the volatile flag, so a thread that sees the flag set
            // also sees the stored hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Starting from 1 and multiplying by 1000003 gives 1000003 before mixing in the
                // single field's hash with XOR.
                h ^= this.update_rental_status.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<UpdateRentalStatusMutation.Data> {
            /**
             * Created once per Data.Mapper and reused for every read through this mapper instance.
             */
            final UpdateRentalStatusMutation.Update_rental_status.Mapper update_rental_statusFieldMapper = new UpdateRentalStatusMutation.Update_rental_status.Mapper();

            public Mapper() {
            }

            @Override
            public UpdateRentalStatusMutation.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // readObject positions the reader on the update_rental_status object and passes
                // that nested reader to the child mapper.
                UpdateRentalStatusMutation.Update_rental_status update_rental_status = reader.readObject(UpdateRentalStatusMutation.Data.$responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<UpdateRentalStatusMutation.Update_rental_status>() {
                    @Override
                    public UpdateRentalStatusMutation.Update_rental_status read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.update_rental_statusFieldMapper.map(reader);
                    }
                });
                // The constructor rejects a null object, so a response whose update_rental_status
                // came back null fails here with a NullPointerException.
                return new UpdateRentalStatusMutation.Data(update_rental_status);
            }
        }
    }

    /**
     * The object the mutation returns; its __typename sits beside the fragment's fields in the
     * same JSON object, not nested under a fragment key.
     */
    public static class Update_rental_status {
        static final ResponseField[] $responseFields;
        final String __typename;
        final UpdateRentalStatusMutation.Update_rental_status.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // Only index 0 is read or written by the code here.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        /**
         * fragments must be non-null, but the ListingFragment inside it may be null.
         */
        public Update_rental_status(String __typename, UpdateRentalStatusMutation.Update_rental_status.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public UpdateRentalStatusMutation.Update_rental_status.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(UpdateRentalStatusMutation.Update_rental_status.$responseFields[0], UpdateRentalStatusMutation.Update_rental_status.this.__typename);
                    // The fragment marshals into the same writer, so its fields come out at the
                    // same level as __typename, mirroring how the mapper reads them.
                    UpdateRentalStatusMutation.Update_rental_status.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Update_rental_status{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                if (o instanceof UpdateRentalStatusMutation.Update_rental_status) {
                    UpdateRentalStatusMutation.Update_rental_status that = (UpdateRentalStatusMutation.Update_rental_status)o;
                    // Both fields are non-null by the constructor's checks, so equals is called on
                    // them directly.
                    return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // The hash mixes fields in order as ((1000003 ^ typenameHash) * 1000003) ^
                // fragmentsHash, with int multiplication wrapping on overflow, so swapping the
                // field values generally changes the result.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<UpdateRentalStatusMutation.Update_rental_status> {
            final UpdateRentalStatusMutation.Update_rental_status.Fragments.Mapper fragmentsFieldMapper = new UpdateRentalStatusMutation.Update_rental_status.Fragments.Mapper();

            public Mapper() {
            }

            @Override
            public UpdateRentalStatusMutation.Update_rental_status map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // __typename is read first; the fragment mapper then reads from the same reader,
                // because the fragment's fields are spread into this object rather than nested.
                String __typename = reader.readString(UpdateRentalStatusMutation.Update_rental_status.$responseFields[0]);
                UpdateRentalStatusMutation.Update_rental_status.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new UpdateRentalStatusMutation.Update_rental_status(__typename, fragments);
            }
        }

        /**
         * Groups the fragment spreads selected on update_rental_status; here that is only
         * ListingFragment, which may be absent.
         */
        public static class Fragments {
            final ListingFragment listingFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            /**
             * No null check here, unlike the outer classes, because a fragment whose type
             * condition does not match is represented as null.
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
                        // A null fragment writes nothing, so the output then holds only __typename
                        // for this object.
                        if (UpdateRentalStatusMutation.Update_rental_status.Fragments.this.listingFragment != null) {
                            writer.writeFragment(UpdateRentalStatusMutation.Update_rental_status.Fragments.this.listingFragment.marshaller());
                        }

                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{listingFragment=" + this.listingFragment + "}";
                }

                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    if (o instanceof UpdateRentalStatusMutation.Update_rental_status.Fragments) {
                        UpdateRentalStatusMutation.Update_rental_status.Fragments that = (UpdateRentalStatusMutation.Update_rental_status.Fragments)o;
                        // Two Fragments with null listings compare equal; a null on one side only
                        // compares unequal.
                        return this.listingFragment == null ? that.listingFragment == null : this.listingFragment.equals(that.listingFragment);
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // A null fragment contributes 0, so a Fragments holding null always hashes to
                    // 1000003.
                    h ^= this.listingFragment == null ? 0 : this.listingFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<UpdateRentalStatusMutation.Update_rental_status.Fragments> {
                // The listing fragment applies only to Rental and Sale types
                static final ResponseField[] $responseFields;
                /**
                 * ListingFragment.Mapper reads the fragment's fields, including the Rental- and
                 * Sale-only ones, from the reader it is passed.
                 */
                final ListingFragment.Mapper listingFragmentFieldMapper = new ListingFragment.Mapper();

                static {
                    // The condition is checked against the __typename already present in the
                    // response object; when it does not match, readFragment can yield null instead
                    // of invoking the object reader.
                    $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Rental", "Sale"})}))};
                }

                public Mapper() {
                }

                @Override
                public UpdateRentalStatusMutation.Update_rental_status.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                    // The object reader runs only when the fragment applies and delegates to the
                    // shared ListingFragment mapper with the same reader, so fragment fields are
                    // read from the current object.
                    ListingFragment listingFragment = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<ListingFragment>() {
                        @Override
                        public ListingFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                            return Mapper.this.listingFragmentFieldMapper.map(reader);
                        }
                    });
                    // listingFragment is passed through as-is, null included, which is why
                    // Fragments tolerates null in marshaller, equals and hashCode.
                    return new UpdateRentalStatusMutation.Update_rental_status.Fragments(listingFragment);
                }
            }
        }
    }
}
