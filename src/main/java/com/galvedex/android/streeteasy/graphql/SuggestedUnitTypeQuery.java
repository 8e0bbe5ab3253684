/*
 * Builds a GraphQL query that asks for one sale by id and reads back the suggested unit type of
 * that sale's building. The query object holds the id in Variables, composes request bodies and
 * parses response bytes into an immutable tree: Data holds Sale, which holds Building. Parsing
 * runs through the nested Mapper classes: Data.Mapper reads "sale" with Sale.Mapper, which reads
 * "building" with Building.Mapper, which turns the raw string into a UnitType. Each marshaller
 * writes the same fields back in the same order, using the same $responseFields arrays that the
 * mappers read.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.UnitType;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SuggestedUnitTypeQuery implements Query<SuggestedUnitTypeQuery.Data,
        SuggestedUnitTypeQuery.Data, SuggestedUnitTypeQuery.Variables> {
    /**
     * Fixed operation identifier returned by operationId(); the request body composer can send it
     * in place of, or next to, the query text.
     */
    public static final String OPERATION_ID =
            "383ef91a78724c1a3f287495746e2b8b73d99736c464e75d27d7dcc4f91157da";

    /**
     * The multi-line query text is minified once, when the class loads. The compact form is the
     * text sent when a body is composed with withQueryDocument set to true.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query SuggestedUnitTypeQuery($id: ID!) {\n" +
                    "  sale(id: $id) {\n" +
                    "    __typename\n" +
                    "    building {\n" +
                    "      __typename\n" +
                    "      suggested_unit_type\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * Anonymous OperationName whose name matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SuggestedUnitTypeQuery";
        }
    };

    private final Variables variables;

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Rejects a null id here, before any request can be built; an empty string passes the check
     * and is sent unchanged.
     */
    public SuggestedUnitTypeQuery(String id) {
        Utils.checkNotNull(id, "id == null");
        variables = new Variables(id);
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * A fresh Data.Mapper is made on each call; it creates the Sale.Mapper and Building.Mapper
     * chain it uses to read the nested objects.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Uses the default flags: automatic persisted queries off and the full query document
     * included, with the caller's scalar adapters.
     */
    public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Same defaults as the overload above, but with the library's DEFAULT scalar adapters, so the
     * ID variable is written with the standard adapter.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Every parse overload ends here; SimpleOperationResponseParser reads the JSON and builds Data
     * through responseFieldMapper().
     */
    public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<Data> parse(okio.BufferedSource source) throws IOException {
        return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the ByteString into an okio Buffer so it can be read through the BufferedSource
     * overload.
     */
    public Response<Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public static SuggestedUnitTypeQuery.Builder builder() {
        return new SuggestedUnitTypeQuery.Builder();
    }

    // ************************************************************************************
    // Data class.
    // ************************************************************************************
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * Describes the single "sale" field. Its "id" argument is a map with kind "Variable" and
         * variableName "id", so the value comes from this query's Variables at run time instead of
         * being a literal. The false flag marks the field as not optional.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forObject("sale", "sale", new UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id").build())
                        .build(), false, Collections.emptyList())
        };

        final Sale sale;

        /**
         * Lazily filled caches for toString and hashCode; volatile makes a written value visible
         * to other threads, and transient keeps them out of serialized form.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(Sale sale) {
            this.sale = Utils.checkNotNull(sale, "sale == null");
        }

        public Sale sale() {
            return sale;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Writes the sale object under the same field definition the mapper reads, so
                    // marshalled output has the shape that parsing expects.
                    writer.writeObject(Data.$responseFields[0], Data.this.sale.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Builds the string on first call only; two threads may both build it, but they
            // produce equal strings, so the race does no harm.
            if (this.$toString == null) {
                this.$toString = "Data{" +
                        "sale=" + this.sale +
                        "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }

            if (obj instanceof Data) {
                Data that = (Data) obj;
                // Equality depends only on sale; the cached fields are ignored.
                result = this.sale.equals(that.sale);
            } else {
                result = false;
            }

            return result;
        }

        @Override
        public int hashCode() {
            // Computes the hash once and caches it; with one field the result is (1 * 1000003) ^
            // sale.hashCode().
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.sale.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Sale.Mapper saleFieldMapper = new Sale.Mapper();

            @Override
            public SuggestedUnitTypeQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // readObject hands a nested reader for the "sale" object to this ObjectReader,
                // which passes it to the shared Sale.Mapper.
                Sale sale = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Sale>() {
                    @Override
                    public Sale read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.saleFieldMapper.map(reader);
                    }
                });
                // If the reader returns null for sale, the Data constructor's null check throws,
                // so a Data object never holds a null sale.
                return new Data(sale);
            }
        }
    }

    public static class Sale {
        /**
         * Field order matters: the marshaller and the mapper both access these entries by index,
         * with 0 for __typename and 1 for building.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("building", "building", null, false, Collections.emptyList())
        };

        final String __typename;

        final Building building;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both arguments must be non-null; the checks throw, so Sale never holds a partly filled
         * state.
         */
        public Sale(String typeName, Building building) {
            this.__typename = Utils.checkNotNull(typeName, "__typename == null");
            this.building = Utils.checkNotNull(building, "building == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Building building() {
            return this.building;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(Sale.$responseFields[0], Sale.this.__typename);
                    // The building is written through its own marshaller, nested under the
                    // "building" field.
                    writer.writeObject(Sale.$responseFields[1], Sale.this.building.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Sale{" +
                        "__typename=" + this.__typename +
                        ", building=" + this.building +
                        "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }

            if (obj instanceof Sale) {
                Sale that = (Sale) obj;
                // Two sales are equal only when both the type name and the building are equal.
                result = this.__typename.equals(that.__typename) && this.building.equals(that.building);
            } else {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Only the cached $hashCode is returned, so this local h matters only on the first
            // call. The hash mixes the fields in order: h = ((1 * 1000003) ^ typenameHash) *
            // 1000003 ^ buildingHash.
            int h = 1;

            if (!this.$hashCodeMemoized) {
                h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.building.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Sale> {
            final Building.Mapper buildingFieldMapper = new Building.Mapper();

            @Override
            public SuggestedUnitTypeQuery.Sale map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Arguments are evaluated left to right, so __typename is read before building,
                // matching the field order above.
                return new Sale(
                        reader.readString(Sale.$responseFields[0]),
                        reader.readObject(Sale.$responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Building>() {
                            @Override
                            public Building read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return Mapper.this.buildingFieldMapper.map(reader);
                            }
                        })
                );
            }
        }
    }

    public static class Building {
        /**
         * suggested_unit_type is declared as a string field even though the Java field is a
         * UnitType enum; the mapper and the marshaller convert between the two.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("suggested_unit_type", "suggested_unit_type", null, false, Collections.emptyList())
        };

        final String __typename;
        final UnitType suggested_unit_type;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * A null type name or a null unit type throws here, so a Building always carries both
         * values.
         */
        public Building(String typeName, UnitType suggestedUnitType) {
            this.__typename = Utils.checkNotNull(typeName, "__typename == null");
            this.suggested_unit_type = Utils.checkNotNull(suggestedUnitType, "suggested_unit_type == null");
        }

        public String __typename() { return __typename; }

        public UnitType suggested_unit_type() { return this.suggested_unit_type; }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(Building.$responseFields[0], Building.this.__typename);
                    // Writes the enum back as its raw string value, the reverse of the safeValueOf
                    // conversion in the mapper.
                    writer.writeString(Building.$responseFields[1], Building.this.suggested_unit_type.rawValue());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Building{" +
                        "__typename=" + this.__typename +
                        ", suggested_unit_type=" + this.suggested_unit_type +
                        "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }

            if (obj instanceof Building) {
                Building that = (Building) obj;
                // Uses the UnitType's equals, so two buildings with the same type name and the
                // same enum constant are equal.
                result = this.__typename.equals(that.__typename) && this.suggested_unit_type.equals(that.suggested_unit_type);
            } else {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // Same hashing scheme as Sale, applied to __typename and the unit type's hash, and
            // cached after the first call.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.suggested_unit_type.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Building> {
            @Override
            public SuggestedUnitTypeQuery.Building map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads the fields by index in the same order as $responseFields.
                String typeName = reader.readString(Building.$responseFields[0]);
                String value = reader.readString(Building.$responseFields[1]);
                // A non-null string is converted with safeValueOf. A null value stays null and
                // then makes the Building constructor throw, so a missing unit type fails the
                // parse instead of giving a Building without one.
                UnitType type = (value != null ? UnitType.safeValueOf(value) : null);
                return new Building(
                        typeName,
                        type
                );
            }
        }
    }

    // ************************************************************************************
    // Variables class.
    // ************************************************************************************
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final String id;

        /**
         * A LinkedHashMap keeps the variables in the order they were put; the map is transient, so
         * it is not serialized.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        /**
         * The constructor is package-private, so outside code gets Variables only through a
         * SuggestedUnitTypeQuery, which has already rejected a null id.
         */
        Variables(String id) {
            this.id = id;
            valueMap.put("id", id);
        }

        public String id() {
            return this.id;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the variables the request is
            // built from.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes id as the custom ID scalar, so the scalar adapters passed to
                    // composeRequestBody decide how it is encoded.
                    writer.writeCustom("id", CustomType.ID, Variables.this.id);
                }
            };
        }
    }

    public static final class Builder {
        /**
         * The id stays null until id(...) is called; it is checked only when build() runs.
         */
        private String id;

        Builder() {
        }

        public SuggestedUnitTypeQuery.Builder id(String id) {
            // Returns this so calls can be chained, for example builder().id("42").build().
            this.id = id;
            return this;
        }

        public SuggestedUnitTypeQuery build() {
            // Gives a clearer error when id was never set; the constructor makes the same check.
            Utils.checkNotNull(this.id, "id == null");
            return new SuggestedUnitTypeQuery(this.id);
        }
    }
}
