package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.UnitType;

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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fetches the suggested unit type of the building that belongs to one sale, looked up by id. Data
 * serves as both the raw and the wrapped result type, so wrapData returns its argument unchanged.
 */
public final class SuggestedUnitTypeQuery implements p_2<SuggestedUnitTypeQuery.Data,
        SuggestedUnitTypeQuery.Data, SuggestedUnitTypeQuery.Variables> {
    public static final String OPERATION_ID =
            "383ef91a78724c1a3f287495746e2b8b73d99736c464e75d27d7dcc4f91157da";

    /**
     * The mappers below read __typename, building and suggested_unit_type by these names. Renaming
     * a field here means renaming it in the matching $responseFields entry too.
     */
    public static final String QUERY_DOCUMENT = k_2.a(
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
     * Matches the operation name written inside QUERY_DOCUMENT.
     */
    public static final o_2 OPERATION_NAME = new o_2() {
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
    public o_2 name() {
        return OPERATION_NAME;
    }

    public SuggestedUnitTypeQuery(String id) {
        t_2.b(id, "id == null");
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

    @Override
    public m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Defaults to sending the operation name without the query document, as the (false, true)
     * arguments show.
     */
    public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
        return h_2.a(this, false, true, scalarTypeAdapters);
    }

    @Override
    public i_2 composeRequestBody(boolean sendQueryDocument, boolean sendOperationName, d1.t_2 scalarTypeAdapters) {
        return h_2.a(this, sendQueryDocument, sendOperationName, scalarTypeAdapters);
    }

    public i_2 composeRequestBody() {
        return h_2.a(this, false, true, d1.t_2.d_4);
    }

    public q_2<Data> parse(if_.h_2 source, d1.t_2 scalarTypeAdapters) {
        return f1.q_2.a(source, this, scalarTypeAdapters);
    }

    public q_2<Data> parse(if_.h_2 source) {
        return parse(source, d1.t_2.d_4);
    }

    public q_2<Data> parse(i_2 requestBody, d1.t_2 scalarTypeAdapters) {
        return parse(new f_2().F(requestBody), scalarTypeAdapters);
    }

    public q_2<Data> parse(i_2 requestBody) {
        return parse(requestBody, d1.t_2.d_4);
    }

    public static SuggestedUnitTypeQuery.Builder builder() {
        return new SuggestedUnitTypeQuery.Builder();
    }

    // ************************************************************************************
    // Data class.
    // ************************************************************************************
    public static class Data implements d1.n_2.b_2 {
        /**
         * The sale field takes its "id" argument from the variable named "id". That name must stay
         * equal to the key put into Variables.valueMap and written by Variables.marshaller.
         */
        static final r_2[] $responseFields = new r_2[]{
                r_2.g("sale", "sale", new s_2<>(1)
                        .b("id", new s_2<>(2)
                                .b("kind", "Variable")
                                .b("variableName", "id").a())
                        .a(), false, Collections.emptyList())
        };

        final Sale sale;

        private transient volatile String $toString;
        /**
         * Transient keeps the cached hash out of serialization. Volatile makes a hash published by
         * one thread visible to others.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(Sale sale) {
            this.sale = t_2.b(sale, "sale == null");
        }

        public Sale sale() {
            return sale;
        }

        @Override
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    // Index 0 must keep pointing at the sale entry of $responseFields.
                    writer.b(Data.$responseFields[0], Data.this.sale.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Every field is final, so the cached string never goes stale. Two threads may each
            // build it once, but they build the same text.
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
                result = this.sale.equals(that.sale);
            } else {
                result = false;
            }

            return result;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Worked example: with sale.hashCode() equal to 0, the hash is 1 * 1000003 ^ 0 =
                // 1000003.
                h *= 1000003;
                h ^= this.sale.hashCode();
                // The hash is stored before the flag is set. With both fields volatile, a thread
                // that sees the flag true also sees the hash. Swapping these two lines could let
                // another thread return the default 0.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements m_2<Data> {
            /**
             * Created once per Data.Mapper and reused for every sale it maps.
             */
            final Sale.Mapper saleFieldMapper = new Sale.Mapper();

            @Override
            public SuggestedUnitTypeQuery.Data map(f1.o_2 reader) {
                Sale sale = reader.c($responseFields[0], new f1.o_2.c_2<Sale>() {
                    @Override
                    public Sale a(f1.o_2 reader) {
                        return Mapper.this.saleFieldMapper.map(reader);
                    }
                });
                return new Data(sale);
            }
        }
    }

    public static class Sale {
        static final r_2[] $responseFields = new r_2[]{
                r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                r_2.g("building", "building", null, false, Collections.emptyList())
        };

        final String __typename;

        final Building building;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Sale(String typeName, Building building) {
            this.__typename = t_2.b(typeName, "__typename == null");
            this.building = t_2.b(building, "building == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Building building() {
            return this.building;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    // The writes follow the order of $responseFields: __typename first, then
                    // building.
                    writer.f(Sale.$responseFields[0], Sale.this.__typename);
                    writer.b(Sale.$responseFields[1], Sale.this.building.marshaller());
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
                result = this.__typename.equals(that.__typename) && this.building.equals(that.building);
            } else {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // This value is overwritten inside the branch and unused otherwise. Only the memoized
            // $hashCode is returned.
            int h = 1;

            if (!this.$hashCodeMemoized) {
                h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.building.hashCode();
                // As in Data, the hash is written before the flag so a concurrent reader never
                // sees the flag set with an unset hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements m_2<Sale> {
            final Building.Mapper buildingFieldMapper = new Building.Mapper();

            @Override
            public SuggestedUnitTypeQuery.Sale map(f1.o_2 reader) {
                return new Sale(
                        reader.a(Sale.$responseFields[0]),
                        reader.c(Sale.$responseFields[1], new f1.o_2.c_2<Building>() {
                            @Override
                            public Building a(f1.o_2 reader) {
                                return Mapper.this.buildingFieldMapper.map(reader);
                            }
                        })
                );
            }
        }
    }

    public static class Building {
        static final r_2[] $responseFields = new r_2[]{
                r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                r_2.h("suggested_unit_type", "suggested_unit_type", null, false, Collections.emptyList())
        };

        final String __typename;
        final UnitType suggested_unit_type;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Building(String typeName, UnitType suggestedUnitType) {
            this.__typename = t_2.b(typeName, "__typename == null");
            this.suggested_unit_type = t_2.b(suggestedUnitType, "suggested_unit_type == null");
        }

        public String __typename() { return __typename; }

        public UnitType suggested_unit_type() { return this.suggested_unit_type; }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.f(Building.$responseFields[0], Building.this.__typename);
                    // The enum is written as its raw string. Reading it back goes through Mapper,
                    // which turns the string into a UnitType again with safeValueOf.
                    writer.f(Building.$responseFields[1], Building.this.suggested_unit_type.rawValue());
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
                result = this.__typename.equals(that.__typename) && this.suggested_unit_type.equals(that.suggested_unit_type);
            } else {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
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

        public static final class Mapper implements m_2<Building> {
            @Override
            public SuggestedUnitTypeQuery.Building map(f1.o_2 reader) {
                String typeName = reader.a(Building.$responseFields[0]);
                String value = reader.a(Building.$responseFields[1]);
                // A missing value stays null and is passed to the constructor as is. Only a
                // present string is converted through safeValueOf.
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
    public static final class Variables extends d1.n_2.c_2 {
        private final String id;

        /**
         * A LinkedHashMap keeps the variables in insertion order. Marking it transient keeps it
         * out of serialization while id itself stays serializable.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        Variables(String id) {
            this.id = id;
            valueMap.put("id", id);
        }

        public String id() {
            return this.id;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the query's variables cannot be changed after
            // construction.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public f1.f_2 marshaller() {
            return new f1.f_2() {
                @Override
                public void a(g_2 writer) {
                    // CustomType.ID matches the ID! type declared for $id in QUERY_DOCUMENT.
                    writer.a("id", CustomType.ID, Variables.this.id);
                }
            };
        }
    }

    public static final class Builder {
        private String id;

        Builder() {
        }

        /**
         * May be called repeatedly; the last value given is the one build() uses.
         */
        public SuggestedUnitTypeQuery.Builder id(String id) {
            this.id = id;
            return this;
        }

        public SuggestedUnitTypeQuery build() {
            // The id is checked here and again by the constructor, so the same "id == null"
            // message appears whichever path is taken.
            t_2.b(this.id, "id == null");
            return new SuggestedUnitTypeQuery(this.id);
        }
    }
}
