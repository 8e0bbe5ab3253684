/*
 * Defines a GraphQL mutation that creates an open house for a listing and decodes the created
 * record from the response, using Apollo's Java runtime. Callers build it from a listing class,
 * listing id and open-house input, either directly or through Builder, and the three values are
 * held in Variables, which exposes them as a map and writes them into the request body.
 * composeRequestBody pairs those variables with the fixed query document or operation id. parse
 * hands the response to Apollo's parser, which calls Data.Mapper and then Create_open_house.Mapper
 * to read fields in the order of their $responseFields arrays. Data and Create_open_house are
 * immutable values whose marshallers write the same fields back in that order, and whose toString
 * and hashCode results are cached after first use.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;
import com.galvedex.android.streeteasy.graphql.type.OpenHouseInput;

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

import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data is used both as the operation's raw data type and as its wrapped type, which is why
 * wrapData below can return its argument unchanged.
 */
public final class CreateOpenHouseMutation implements Mutation<CreateOpenHouseMutation.Data, CreateOpenHouseMutation.Data, CreateOpenHouseMutation.Variables> {
    /**
     * Returned by operationId() and handed to OperationRequestBodyComposer along with the
     * document. Its value must stay paired with QUERY_DOCUMENT, so editing the document without
     * changing this id leaves the two out of step.
     */
    public static final String OPERATION_ID = "d3f96601377f9782c1f75ca9f5502a6c13e1811056f4ba26d040f8355bd5ba24";

    /**
     * The selection set here must match Create_open_house.$responseFields, because the mappers
     * read exactly those seven fields from the response. Adding a field here without adding it
     * there means it is never read.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation CreateOpenHouse($listing_class: ListingClass!, $listing_id: ID!, $open_house: OpenHouseInput!) {\n"
                    + "  create_open_house(listing_class: $listing_class, listing_id: $listing_id, open_house: $open_house) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    is_broker_only\n"
                    + "    is_by_appointment_only\n"
                    + "    starts_at\n"
                    + "    ends_at\n"
                    + "    notes\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Anonymous singleton whose name must equal the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CreateOpenHouse";
        }
    };

    /**
     * Created once in the constructor and never replaced, so a mutation instance always sends the
     * same arguments.
     */
    private final Variables variables;

    /**
     * All three arguments are required (non-null types in the document), so a missing one is
     * rejected here rather than reaching the server.
     */
    public CreateOpenHouseMutation(ListingClass listing_class, String listing_id, OpenHouseInput open_house) {
        Utils.checkNotNull(listing_class, "listing_class == null");
        Utils.checkNotNull(listing_id, "listing_id == null");
        Utils.checkNotNull(open_house, "open_house == null");
        this.variables = new Variables(listing_class, listing_id, open_house);
    }

    public static Builder builder() {
        return new Builder();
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
    public Variables variables() {
        return variables;
    }

    /**
     * A fresh Data.Mapper is returned on each call; it holds only a child mapper and no
     * per-response state.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Defaults to sending the full query document without automatic query persistence, with the
     * default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Passing autoPersistQueries true with withQueryDocument false lets the composer send the
     * operation id without the document text.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The overloads all end in the BufferedSource version: a ByteString is first copied into an
     * okio Buffer, and a missing adapters argument becomes ScalarTypeAdapters.DEFAULT.
     */
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The adapters passed here decide how the ID and TIME custom scalars are turned into the
     * String and Date values that Create_open_house.Mapper expects.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * The constructor is package-private, so instances come only from CreateOpenHouseMutation,
     * which has already checked all three values for null.
     */
    public static final class Variables extends Operation.Variables {
        private final ListingClass listing_class;
        private final String listing_id;
        private final OpenHouseInput open_house;
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists listing_class, listing_id,
         * open_house in that order. The field is transient, so it is not part of the serialized
         * form.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(ListingClass listing_class, String listing_id, OpenHouseInput open_house) {
            this.listing_class = listing_class;
            this.listing_id = listing_id;
            this.open_house = open_house;
            this.valueMap.put("listing_class", listing_class);
            this.valueMap.put("listing_id", listing_id);
            this.valueMap.put("open_house", open_house);
        }

        public ListingClass listing_class() {
            return this.listing_class;
        }

        public String listing_id() {
            return this.listing_id;
        }

        public OpenHouseInput open_house() {
            return this.open_house;
        }

        /**
         * Callers get a read-only view, so they cannot add or change entries in the stored map.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * The writer receives the values in the wire forms the schema types call for: the enum as
         * its raw string, the id as an ID scalar, and the input object through its own nested
         * marshaller.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // rawValue() sends the enum's schema spelling rather than the Java constant
                    // name.
                    writer.writeString("listing_class", Variables.this.listing_class.rawValue());
                    // Going through CustomType.ID lets the scalar adapters serialize the id,
                    // rather than writing it as a plain string.
                    writer.writeCustom("listing_id", CustomType.ID, Variables.this.listing_id);
                    writer.writeObject("open_house", Variables.this.open_house.marshaller());
                }
            };
        }
    }

    /**
     * Fields start null and may be set in any order, or set again; only build() enforces that all
     * three are present.
     */
    public static final class Builder {
        private ListingClass listing_class;
        private String listing_id;
        private OpenHouseInput open_house;

        Builder() {
        }

        public Builder listing_class(ListingClass listing_class) {
            this.listing_class = listing_class;
            return this;
        }

        public Builder listing_id(String listing_id) {
            this.listing_id = listing_id;
            return this;
        }

        public Builder open_house(OpenHouseInput open_house) {
            this.open_house = open_house;
            return this;
        }

        /**
         * These checks run before the constructor, which repeats them, so a missing field fails
         * with the same message either way.
         */
        public CreateOpenHouseMutation build() {
            Utils.checkNotNull(this.listing_class, "listing_class == null");
            Utils.checkNotNull(this.listing_id, "listing_id == null");
            Utils.checkNotNull(this.open_house, "open_house == null");
            return new CreateOpenHouseMutation(this.listing_class, this.listing_id, this.open_house);
        }
    }

    /**
     * Root of the response: holds the single create_open_house object returned by the mutation.
     */
    public static class Data implements Operation.Data {
        /**
         * One entry per root field. Both the marshaller and the Mapper refer to it by index 0, so
         * adding fields means updating those indices together.
         */
        static final ResponseField[] $responseFields;

        static {
            // The field's arguments are bound to the operation's variables
            $responseFields = new ResponseField[]{
                    ResponseField.forObject("create_open_house", "create_open_house", new UnmodifiableMapBuilder(3).put("listing_class", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "listing_class").build()).put("listing_id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "listing_id").build()).put("open_house", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "open_house").build()).build(), false, Collections.emptyList())
            };
        }

        final Create_open_house create_open_house;

        /**
         * Caches for toString and hashCode. They are volatile so a value written by one thread is
         * seen by others; two threads may both compute it at first, with the same result.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The response field is declared non-optional, so a null object from the server is
         * rejected here instead of producing a Data with nothing in it.
         */
        public Data(Create_open_house create_open_house) {
            this.create_open_house = Utils.checkNotNull(create_open_house, "create_open_house == null");
        }

        public Create_open_house create_open_house() {
            return this.create_open_house;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], Data.this.create_open_house.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{create_open_house=" + this.create_open_house + "}";
            }
            return this.$toString;
        }

        /**
         * Equality depends only on the wrapped object, so two responses with equal open-house
         * records compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Data) {
                Data that = (Data) o;
                return this.create_open_house.equals(that.create_open_house);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Starting at 1 and multiplying by 1000003 before the XOR gives 1000003 ^
                // create_open_house.hashCode(); the same pattern extends field by field in
                // Create_open_house.
                int h = 1;
                h *= 1000003;
                h ^= this.create_open_house.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every nested read it performs.
             */
            final Create_open_house.Mapper create_open_houseFieldMapper = new Create_open_house.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject moves the reader into the nested JSON object and passes that scoped
                // reader to the callback, so the child mapper sees only the open-house fields.
                final Create_open_house create_open_house = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Create_open_house>() {
                    @Override
                    public Create_open_house read(ResponseReader reader) {
                        return Mapper.this.create_open_houseFieldMapper.map(reader);
                    }
                });
                return new Data(create_open_house);
            }
        }
    }

    /**
     * The open-house record returned by the mutation. Its only optional field is notes; every
     * other field is checked non-null on construction.
     */
    public static class Create_open_house {
        /**
         * Index order here is relied on by the marshaller and the Mapper. Indices 1, 4 and 5 are
         * cast to CustomTypeField there, so moving a forString or forBoolean entry into one of
         * those slots would cause a ClassCastException.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forBoolean("is_broker_only", "is_broker_only", null, false, Collections.emptyList()),
                ResponseField.forBoolean("is_by_appointment_only", "is_by_appointment_only", null, false, Collections.emptyList()),
                ResponseField.forCustomType("starts_at", "starts_at", null, false, CustomType.TIME, Collections.emptyList()),
                ResponseField.forCustomType("ends_at", "ends_at", null, false, CustomType.TIME, Collections.emptyList()),
                ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final boolean is_broker_only;

        final boolean is_by_appointment_only;

        /**
         * Parsed from the TIME scalar by the configured adapter. Date is mutable and the accessor
         * returns this same object, so changing it would alter this value's state after its hash
         * was cached.
         */
        final Date starts_at;

        final Date ends_at;

        final String notes;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * The two booleans are primitives and cannot be null. A missing boolean in the response
         * therefore fails while reading, before this constructor runs.
         */
        public Create_open_house(String __typename, String id, boolean is_broker_only, boolean is_by_appointment_only, Date starts_at, Date ends_at, String notes) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.is_broker_only = is_broker_only;
            this.is_by_appointment_only = is_by_appointment_only;
            this.starts_at = Utils.checkNotNull(starts_at, "starts_at == null");
            this.ends_at = Utils.checkNotNull(ends_at, "ends_at == null");
            // notes is the one field allowed to be null, matching the true optional flag on its
            // ResponseField.
            this.notes = notes;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public boolean is_broker_only() {
            return this.is_broker_only;
        }

        public boolean is_by_appointment_only() {
            return this.is_by_appointment_only;
        }

        public Date starts_at() {
            return this.starts_at;
        }

        public Date ends_at() {
            return this.ends_at;
        }

        public String notes() {
            return this.notes;
        }

        /**
         * Writes fields in the same order and with the same field descriptors the Mapper reads, so
         * a marshalled record can be read back into an equal one.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], Create_open_house.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], Create_open_house.this.id);
                    writer.writeBoolean($responseFields[2], Create_open_house.this.is_broker_only);
                    writer.writeBoolean($responseFields[3], Create_open_house.this.is_by_appointment_only);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], Create_open_house.this.starts_at);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], Create_open_house.this.ends_at);
                    writer.writeString($responseFields[6], Create_open_house.this.notes);
                }
            };
        }

        /**
         * Built once and cached. A null notes prints as "notes=null" through string concatenation.
         */
        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Create_open_house{"
                        + "__typename=" + this.__typename + ", "
                        + "id=" + this.id + ", "
                        + "is_broker_only=" + this.is_broker_only + ", "
                        + "is_by_appointment_only=" + this.is_by_appointment_only + ", "
                        + "starts_at=" + this.starts_at + ", "
                        + "ends_at=" + this.ends_at + ", "
                        + "notes=" + this.notes
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Create_open_house) {
                Create_open_house that = (Create_open_house) o;
                // Fields are compared in declaration order, and notes alone is null-aware because
                // it is the only nullable field.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.is_broker_only == that.is_broker_only
                        && this.is_by_appointment_only == that.is_by_appointment_only
                        && this.starts_at.equals(that.starts_at)
                        && this.ends_at.equals(that.ends_at)
                        && (this.notes == null ? that.notes == null : this.notes.equals(that.notes));
            } else {
                return false;
            }
        }

        /**
         * Each field is folded in by multiplying by 1000003 and XOR-ing its hash. Booleans use
         * Boolean's hash (1231 for true, 1237 for false), and a null notes adds 0, so records that
         * differ only by null versus non-null notes usually hash differently.
         */
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.is_broker_only).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.is_by_appointment_only).hashCode();
                h *= 1000003;
                h ^= this.starts_at.hashCode();
                h *= 1000003;
                h ^= this.ends_at.hashCode();
                h *= 1000003;
                h ^= (this.notes == null) ? 0 : this.notes.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads the seven fields in index order and passes them straight to the constructor, which
         * applies the null checks.
         */
        public static final class Mapper implements ResponseFieldMapper<Create_open_house> {
            @Override
            public Create_open_house map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readCustomType returns whatever type the scalar adapter for ID produces. The
                // assignment to String only works if that adapter yields a String.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final boolean is_broker_only = reader.readBoolean($responseFields[2]);
                final boolean is_by_appointment_only = reader.readBoolean($responseFields[3]);
                final Date starts_at = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
                final Date ends_at = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
                // Returns null when notes is absent or null in the response, which the constructor
                // accepts.
                final String notes = reader.readString($responseFields[6]);
                return new Create_open_house(__typename, id, is_broker_only, is_by_appointment_only, starts_at, ends_at, notes);
            }
        }
    }
}
