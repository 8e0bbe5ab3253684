package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.fragment.BuildingFactsFragment;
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

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SaleBuildingQuery implements p_2<SaleBuildingQuery.Data, SaleBuildingQuery.Data, SaleBuildingQuery.Variables> {
    /**
     * operationId() returns its own copy of this literal instead of this constant, so both must be
     * kept identical.
     */
    public static final String OPERATION_ID = "ce6ea08c4386ae9f1173686f7ebde208df03a95106c9e4fa31d64eafb1578224";
    /**
     * Building selects only __typename plus the BuildingFactsFragment spread. The fragment's
     * definition is sent in the same document, so changing its selection means editing this
     * string.
     */
    public static final String QUERY_DOCUMENT = k_2.a("query SaleBuildingQuery($id: ID!) {\n  sale(id: $id) {\n    __typename\n    building {\n      __typename\n      ...BuildingFactsFragment\n    }\n  }\n}\nfragment BuildingFactsFragment on Building {\n  __typename\n  address {\n    __typename\n    city\n    pretty_address\n    state\n    zip\n  }\n  building_classification\n  building_type\n  is_pre_war\n  floor_count\n  residential_unit_count\n  year_built\n}");
    public static final o_2 OPERATION_NAME = new o_2() {
        @Override
        public String name() {
            return "SaleBuildingQuery";
        }
    };
    private final SaleBuildingQuery.Variables variables;

    /**
     * Both this constructor and Builder.build() run the same "id == null" check before Variables
     * is created.
     */
    public SaleBuildingQuery(String id) {
        t_2.b(id, "id == null");
        this.variables = new SaleBuildingQuery.Variables(id);
    }

    public static SaleBuildingQuery.Builder builder() {
        return new SaleBuildingQuery.Builder();
    }

    public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
        return h_2.a(this, false, true, scalarTypeAdapters);
    }

    @Override
    public o_2 name() {
        return OPERATION_NAME;
    }

    public q_2<SaleBuildingQuery.Data> parse(if_.h_2 bufferedSource, d1.t_2 scalarTypeAdapters) {
        return f1.q_2.a(bufferedSource, this, scalarTypeAdapters);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public m_2<SaleBuildingQuery.Data> responseFieldMapper() {
        return new SaleBuildingQuery.Data.Mapper();
    }

    public i_2 composeRequestBody() {
        // This has the same effect as composeRequestBody(false, true, d1.t_2.d_4): no automatic
        // query persistence, and the document is included.
        return h_2.a(this, false, true, d1.t_2.d_4);
    }

    /**
     * The body goes through a new f_2 into the if_.h_2 overload, so all parse paths end at
     * f1.q_2.a.
     */
    public q_2<SaleBuildingQuery.Data> parse(i_2 requestBody, d1.t_2 scalarTypeAdapters) {
        return this.parse((new f_2()).F(requestBody), scalarTypeAdapters);
    }

    public q_2<SaleBuildingQuery.Data> parse(i_2 requestBody) {
        return this.parse(requestBody, d1.t_2.d_4);
    }

    public q_2<SaleBuildingQuery.Data> parse(if_.h_2 bufferedSource) {
        return this.parse(bufferedSource, d1.t_2.d_4);
    }

    @Override
    public SaleBuildingQuery.Variables variables() {
        return this.variables;
    }

    @Override
    public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
        return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return "ce6ea08c4386ae9f1173686f7ebde208df03a95106c9e4fa31d64eafb1578224";
    }

    /**
     * Data is both the response type and the wrapped type, so no conversion happens.
     */
    @Override
    public SaleBuildingQuery.Data wrapData(SaleBuildingQuery.Data data) {
        return data;
    }

    public static final class Builder {
        private String id;

        Builder() {
        }

        public SaleBuildingQuery.Builder id(String id) {
            this.id = id;
            return this;
        }

        public SaleBuildingQuery build() {
            t_2.b(this.id, "id == null");
            return new SaleBuildingQuery(this.id);
        }
    }

    public static final class Variables extends d1.n_2.c_2 {
        private final String id;
        /**
         * The map is transient, so Java serialization skips it. It is written only in the
         * constructor and handed out through an unmodifiable view.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String id) {
            this.id = id;
            this.valueMap.put("id", id);
        }

        public String id() {
            return this.id;
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public f1.f_2 marshaller() {
            return new f1.f_2() {
                @Override
                public void a(g_2 writer) {
                    // id is written with CustomType.ID, matching the ID! type of $id in
                    // QUERY_DOCUMENT.
                    writer.a("id", CustomType.ID, Variables.this.id);
                }
            };
        }
    }

    public static class Data implements d1.n_2.b_2 {
        static final r_2[] $responseFields;
        final SaleBuildingQuery.Sale sale;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(SaleBuildingQuery.Sale sale) {
            this.sale = t_2.b(sale, "sale == null");
        }

        public SaleBuildingQuery.Sale sale() {
            return this.sale;
        }

        @Override
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.b(SaleBuildingQuery.Data.$responseFields[0], SaleBuildingQuery.Data.this.sale.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{sale=" + this.sale + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SaleBuildingQuery.Data) {
                SaleBuildingQuery.Data that = (SaleBuildingQuery.Data)o;
                return this.sale.equals(that.sale);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.sale.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The id argument of sale is bound to the operation variable "id", not to a literal.
            // Renaming the variable means changing QUERY_DOCUMENT, Variables and this map
            // together.
            $responseFields = new r_2[]{r_2.g("sale", "sale", (new s_2(1)).b("id", (new s_2(2)).b("kind", "Variable").b("variableName", "id").a()).a(), false, Collections.emptyList())};
        }

        public static final class Mapper implements m_2<SaleBuildingQuery.Data> {
            final SaleBuildingQuery.Sale.Mapper saleFieldMapper = new SaleBuildingQuery.Sale.Mapper();

            @Override
            public SaleBuildingQuery.Data map(f1.o_2 reader) {
                SaleBuildingQuery.Sale sale = reader.c(SaleBuildingQuery.Data.$responseFields[0], new f1.o_2.c_2<SaleBuildingQuery.Sale>() {
                    @Override
                    public SaleBuildingQuery.Sale a(f1.o_2 reader) {
                        return SaleBuildingQuery.Data.Mapper.this.saleFieldMapper.map(reader);
                    }
                });
                return new SaleBuildingQuery.Data(sale);
            }
        }
    }

    public static class Sale {
        static final r_2[] $responseFields;
        final String __typename;
        final SaleBuildingQuery.Building building;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Sale(String __typename, SaleBuildingQuery.Building building) {
            this.__typename = t_2.b(__typename, "__typename == null");
            this.building = t_2.b(building, "building == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public SaleBuildingQuery.Building building() {
            return this.building;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.f(SaleBuildingQuery.Sale.$responseFields[0], SaleBuildingQuery.Sale.this.__typename);
                    writer.b(SaleBuildingQuery.Sale.$responseFields[1], SaleBuildingQuery.Sale.this.building.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Sale{__typename=" + this.__typename + ", building=" + this.building + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SaleBuildingQuery.Sale) {
                SaleBuildingQuery.Sale that = (SaleBuildingQuery.Sale)o;
                return this.__typename.equals(that.__typename) && this.building.equals(that.building);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // For example, with both child hashes 0: (1 * 1000003 ^ 0) * 1000003 =
                // 1000006000009, which wraps in int arithmetic to -721379959. XOR with 0 leaves
                // that value.
                h ^= this.building.hashCode();
                this.$hashCode = h;
                // The hash is stored before the flag is set. Because both fields are volatile, a
                // reader that sees the flag as true also sees the hash. Reversing the two writes
                // could expose an unset 0.
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Entries are used by position: [0] is __typename and [1] is building, in both the
            // marshaller and the Mapper.
            $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.g("building", "building", null, false, Collections.emptyList())};
        }

        public static final class Mapper implements m_2<SaleBuildingQuery.Sale> {
            final SaleBuildingQuery.Building.Mapper buildingFieldMapper = new SaleBuildingQuery.Building.Mapper();

            @Override
            public SaleBuildingQuery.Sale map(f1.o_2 reader) {
                String __typename = reader.a(SaleBuildingQuery.Sale.$responseFields[0]);
                SaleBuildingQuery.Building building = reader.c(SaleBuildingQuery.Sale.$responseFields[1], new f1.o_2.c_2<SaleBuildingQuery.Building>() {
                    @Override
                    public SaleBuildingQuery.Building a(f1.o_2 reader) {
                        return SaleBuildingQuery.Sale.Mapper.this.buildingFieldMapper.map(reader);
                    }
                });
                return new SaleBuildingQuery.Sale(__typename, building);
            }
        }
    }

    /**
     * Building has no fields of its own beyond __typename. Fragment data is reached through
     * fragments().buildingFactsFragment().
     */
    public static class Building {
        static final r_2[] $responseFields;
        final String __typename;
        private final SaleBuildingQuery.Building.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Building(String __typename, SaleBuildingQuery.Building.Fragments fragments) {
            this.__typename = t_2.b(__typename, "__typename == null");
            this.fragments = t_2.b(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public SaleBuildingQuery.Building.Fragments fragments() {
            return this.fragments;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.f(SaleBuildingQuery.Building.$responseFields[0], SaleBuildingQuery.Building.this.__typename);
                    // The fragment's fields are written into the same writer right after
                    // __typename. They end up on the building object itself, not under a nested
                    // key.
                    SaleBuildingQuery.Building.this.fragments.marshaller().a(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Building{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof SaleBuildingQuery.Building) {
                SaleBuildingQuery.Building that = (SaleBuildingQuery.Building)o;
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Building's marshaller and Mapper only use index 0, and both entries in this table
            // are __typename.
            $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.h("__typename", "__typename", null, false, Collections.emptyList())};
        }

        public static final class Mapper implements m_2<SaleBuildingQuery.Building> {
            final SaleBuildingQuery.Building.Fragments.Mapper fragmentsFieldMapper = new SaleBuildingQuery.Building.Fragments.Mapper();

            @Override
            public SaleBuildingQuery.Building map(f1.o_2 reader) {
                String __typename = reader.a(SaleBuildingQuery.Building.$responseFields[0]);
                // Fragments are mapped from the same reader as __typename, not through reader.c as
                // sale and building are. BuildingFactsFragment selects its fields directly on
                // Building.
                SaleBuildingQuery.Building.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new SaleBuildingQuery.Building(__typename, fragments);
            }
        }

        /**
         * Fragments wraps exactly one fragment, and equals and hashCode depend only on that
         * fragment.
         */
        public static class Fragments {
            final BuildingFactsFragment buildingFactsFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(BuildingFactsFragment buildingFactsFragment) {
                this.buildingFactsFragment = t_2.b(buildingFactsFragment, "buildingFactsFragment == null");
            }

            public BuildingFactsFragment buildingFactsFragment() {
                return this.buildingFactsFragment;
            }

            public n_2 marshaller() {
                return new n_2() {
                    @Override
                    public void a(f1.p_2 writer) {
                        BuildingFactsFragment fragment = Fragments.this.buildingFactsFragment;
                        writer.c(fragment.marshaller());
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{buildingFactsFragment=" + this.buildingFactsFragment + "}";
                }

                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof SaleBuildingQuery.Building.Fragments) {
                    SaleBuildingQuery.Building.Fragments that = (SaleBuildingQuery.Building.Fragments)o;
                    return this.buildingFactsFragment.equals(that.buildingFactsFragment);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.buildingFactsFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class Mapper implements m_2<SaleBuildingQuery.Building.Fragments> {
                static final r_2[] $responseFields;
                final BuildingFactsFragment.Mapper buildingFactsFragmentFieldMapper = new BuildingFactsFragment.Mapper();

                @Override
                public SaleBuildingQuery.Building.Fragments map(f1.o_2 reader) {
                    // This uses reader.d with this Mapper's own __typename entry, unlike the
                    // reader.c calls used for named object fields.
                    BuildingFactsFragment buildingFactsFragment = reader.d(Mapper.$responseFields[0], new f1.o_2.c_2<BuildingFactsFragment>() {
                        @Override
                        public BuildingFactsFragment a(f1.o_2 reader) {
                            return Mapper.this.buildingFactsFragmentFieldMapper.map(reader);
                        }
                    });
                    return new SaleBuildingQuery.Building.Fragments(buildingFactsFragment);
                }

                static {
                    // This table is separate from Building.$responseFields. It holds one entry
                    // built with r_2.d for __typename and no arguments.
                    $responseFields = new r_2[]{r_2.d("__typename", "__typename", Collections.emptyList())};
                }
            }
        }
    }
}
