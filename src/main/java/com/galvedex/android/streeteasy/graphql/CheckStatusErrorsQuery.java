package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;

import d1.n_2;
import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;
import d1.t_2;

import f1.h_2;
import f1.k_2;
import f1.m_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CheckStatusErrorsQuery implements p_2<CheckStatusErrorsQuery.Data, CheckStatusErrorsQuery.Data, n_2.c_2> {
    public static final String OPERATION_ID = "5384907ce9a7d08f6cb0441f64130fb0ede7786e80ae5ac8d953174a3b0a53a8";

    /**
     * Field names in this document must match the names in each $responseFields array, because the
     * mappers read the response by those entries.
     */
    public static final String QUERY_DOCUMENT = k_2.a("query CheckStatusErrors {\n  viewer {\n    __typename\n    industry_professional {\n      __typename\n      listing_providers {\n        __typename\n        id\n        can_be_managed\n      }\n    }\n  }\n}");

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    public static final o_2 OPERATION_NAME = new o_2() {
        @Override
        public String name() {
            return "CheckStatusErrors";
        }
    };

    /**
     * The query document declares no variables, so one shared value serves every instance.
     */
    private final n_2.c_2 variables = n_2.a;

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CheckStatusErrorsQuery.Data wrapData(CheckStatusErrorsQuery.Data data) {
        // Data is both the raw and the wrapped type, so no conversion is needed.
        return data;
    }

    @Override
    public n_2.c_2 variables() {
        return this.variables;
    }

    @Override
    public m_2<CheckStatusErrorsQuery.Data> responseFieldMapper() {
        return new CheckStatusErrorsQuery.Data.Mapper();
    }

    @Override
    public o_2 name() {
        return OPERATION_NAME;
    }

    public i_2 composeRequestBody(t_2 scalarTypeAdapters) {
        // Same as the three-argument form with autoPersistQueries false and withQueryDocument
        // true.
        return h_2.a(this, false, true, scalarTypeAdapters);
    }

    public i_2 composeRequestBody() {
        // Same as above, using the default adapters t_2.d_4.
        return h_2.a(this, false, true, t_2.d_4);
    }

    @Override
    public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, t_2 scalarTypeAdapters) {
        return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public q_2<Data> parse(if_.h_2 source, t_2 scalarTypeAdapters) {
        return f1.q_2.a(source, this, scalarTypeAdapters);
    }

    // Copies the bytes into a buffer so they can be read as a source
    public q_2<Data> parse(i_2 bytes, t_2 scalarTypeAdapters) {
        return parse(new f_2().F(bytes), scalarTypeAdapters);
    }

    public q_2<Data> parse(if_.h_2 source) {
        // Uses the default adapters t_2.d_4, and so does the bytes overload below.
        return parse(source, t_2.d_4);
    }

    public q_2<Data> parse(i_2 bytes) {
        return parse(bytes, t_2.d_4);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * There are no setters: the operation has no variables, so every built query is alike.
     */
    public static final class Builder {
        Builder() {
        }

        public CheckStatusErrorsQuery build() {
            return new CheckStatusErrorsQuery();
        }
    }

    public static class Data implements n_2.b_2 {
        final Viewer viewer;
        static final r_2[] $responseFields = new r_2[]{r_2.g("viewer", "viewer", null, false, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * viewer must be non-null, because marshaller(), equals and hashCode all use it without a
         * null check.
         */
        public Data(Viewer viewer) {
            this.viewer = f1.t_2.b(viewer, "viewer == null");
        }

        public Viewer viewer() {
            return this.viewer;
        }

        @Override
        public f1.n_2 marshaller() {
            return new f1.n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.b(CheckStatusErrorsQuery.Data.$responseFields[0], Data.this.viewer.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // All fields are final, so the string is built once. A race only builds it twice
                // with equal content.
                this.$toString = "Data{viewer=" + this.viewer + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CheckStatusErrorsQuery.Data) {
                CheckStatusErrorsQuery.Data data = (CheckStatusErrorsQuery.Data) o;
                return this.viewer.equals(data.viewer);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.viewer.hashCode();
                this.$hashCode = h;
                // Set only after $hashCode is stored. Both fields are volatile, so a thread that
                // sees the flag true also sees the finished hash. Two threads racing here both
                // compute the same value.
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements m_2<CheckStatusErrorsQuery.Data> {
            /**
             * One nested mapper per Mapper, reused for every response this Mapper reads.
             */
            final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

            @Override
            public CheckStatusErrorsQuery.Data map(f1.o_2 reader) {
                Viewer viewer = reader.c(Data.$responseFields[0], new f1.o_2.c_2<Viewer>() {
                    @Override
                    public CheckStatusErrorsQuery.Viewer a(f1.o_2 reader) {
                        return Mapper.this.viewerFieldMapper.map(reader);
                    }
                });
                return new CheckStatusErrorsQuery.Data(viewer);
            }
        }
    }

    public static class Viewer {
        final String __typename;
        final Industry_professional industry_professional;
        /**
         * Indexes 0 and 1 are used directly by marshaller() and Mapper. Keep __typename first and
         * industry_professional second.
         */
        static final r_2[] $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.g("industry_professional", "industry_professional", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Viewer(String __typename, Industry_professional industry_professional) {
            this.__typename = f1.t_2.b(__typename, "__typename == null");
            // Unlike __typename, industry_professional may be null. The marshaller, equals and
            // hashCode all handle that case.
            this.industry_professional = industry_professional;
        }

        public String __typename() {
            return this.__typename;
        }

        public Industry_professional industry_professional() {
            return this.industry_professional;
        }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.f(CheckStatusErrorsQuery.Viewer.$responseFields[0], Viewer.this.__typename);
                    // A null industry_professional is written as null instead of calling its
                    // marshaller.
                    writer.b(CheckStatusErrorsQuery.Viewer.$responseFields[1], Viewer.this.industry_professional != null ? Viewer.this.industry_professional.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.__typename + ", industry_professional=" + this.industry_professional + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CheckStatusErrorsQuery.Viewer) {
                CheckStatusErrorsQuery.Viewer viewer = (CheckStatusErrorsQuery.Viewer) o;
                return this.__typename.equals(viewer.__typename) && (this.industry_professional != null ? this.industry_professional.equals(viewer.industry_professional) : viewer.industry_professional == null);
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
                h ^= this.industry_professional == null ? 0 : this.industry_professional.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements m_2<CheckStatusErrorsQuery.Viewer> {
            final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

            @Override
            public CheckStatusErrorsQuery.Viewer map(f1.o_2 reader) {
                String __typename = reader.a(Viewer.$responseFields[0]);
                Industry_professional industry_professional = reader.c(Viewer.$responseFields[1], new f1.o_2.c_2<Industry_professional>() {
                    @Override
                    public CheckStatusErrorsQuery.Industry_professional a(f1.o_2 reader) {
                        return Mapper.this.industry_professionalFieldMapper.map(reader);
                    }
                });
                return new CheckStatusErrorsQuery.Viewer(__typename, industry_professional);
            }
        }
    }

    public static class Industry_professional {
        final String __typename;
        final List<Listing_provider> listing_providers;
        /**
         * Indexes 0 and 1 are used directly by marshaller() and Mapper. Keep __typename first and
         * listing_providers second.
         */
        static final r_2[] $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.f("listing_providers", "listing_providers", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Industry_professional(String __typename, List<Listing_provider> listing_providers) {
            this.__typename = f1.t_2.b(__typename, "__typename == null");
            // The list is stored as given, not copied here. Changing it after construction leaves
            // the cached toString and hashCode stale.
            this.listing_providers = listing_providers;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<Listing_provider> listing_providers() {
            return this.listing_providers;
        }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.f(CheckStatusErrorsQuery.Industry_professional.$responseFields[0], Industry_professional.this.__typename);
                    writer.d(CheckStatusErrorsQuery.Industry_professional.$responseFields[1], Industry_professional.this.listing_providers, new f1.p_2.b_2() {
                        @Override
                        public void a(List items, f1.p_2.a_2 listItemWriter) {
                            // Items are written in list order, each one through its own
                            // marshaller.
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                Listing_provider item = (Listing_provider) iterator.next();
                                listItemWriter.b(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Industry_professional{__typename=" + this.__typename + ", listing_providers=" + this.listing_providers + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CheckStatusErrorsQuery.Industry_professional) {
                CheckStatusErrorsQuery.Industry_professional industry_professional = (CheckStatusErrorsQuery.Industry_professional) o;
                // A null list equals only another null list.
                return this.__typename.equals(industry_professional.__typename) && (this.listing_providers != null ? this.listing_providers.equals(industry_professional.listing_providers) : industry_professional.listing_providers == null);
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
                h ^= this.listing_providers == null ? 0 : this.listing_providers.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements m_2<CheckStatusErrorsQuery.Industry_professional> {
            final Listing_provider.Mapper listing_providerFieldMapper = new Listing_provider.Mapper();

            @Override
            public CheckStatusErrorsQuery.Industry_professional map(f1.o_2 reader) {
                String __typename = reader.a(Industry_professional.$responseFields[0]);
                // Every list item is mapped by the single listing_providerFieldMapper owned by
                // this Mapper.
                List listing_providers = reader.e(Industry_professional.$responseFields[1], new f1.o_2.b_2<Listing_provider>() {
                    @Override
                    public CheckStatusErrorsQuery.Listing_provider a(f1.o_2.a_2 listItemReader) {
                        return listItemReader.a(new f1.o_2.c_2<Listing_provider>() {
                            @Override
                            public CheckStatusErrorsQuery.Listing_provider a(f1.o_2 reader) {
                                return Mapper.this.listing_providerFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new CheckStatusErrorsQuery.Industry_professional(__typename, listing_providers);
            }
        }
    }

    public static class Listing_provider {
        final String __typename;
        final String id;
        final boolean can_be_managed;
        /**
         * Marshaller and Mapper address these entries by index (0 __typename, 1 id, 2
         * can_be_managed). Reordering this array shifts every read and write.
         */
        static final r_2[] $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()), r_2.a("can_be_managed", "can_be_managed", null, false, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Listing_provider(String __typename, String id, boolean can_be_managed) {
            this.__typename = f1.t_2.b(__typename, "__typename == null");
            this.id = f1.t_2.b(id, "id == null");
            this.can_be_managed = can_be_managed;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public boolean can_be_managed() {
            return this.can_be_managed;
        }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                @Override
                public void a(f1.p_2 writer) {
                    writer.f(CheckStatusErrorsQuery.Listing_provider.$responseFields[0], Listing_provider.this.__typename);
                    // This uses the same index-1 cast as the Mapper, so id is written through the
                    // entry built with CustomType.ID.
                    writer.h((r_2.d_2) CheckStatusErrorsQuery.Listing_provider.$responseFields[1], Listing_provider.this.id);
                    writer.e(CheckStatusErrorsQuery.Listing_provider.$responseFields[2], Listing_provider.this.can_be_managed);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Listing_provider{__typename=" + this.__typename + ", id=" + this.id + ", can_be_managed=" + this.can_be_managed + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof CheckStatusErrorsQuery.Listing_provider) {
                CheckStatusErrorsQuery.Listing_provider listing_provider = (CheckStatusErrorsQuery.Listing_provider) o;
                // This compares the same three fields that hashCode mixes, which keeps equals and
                // hashCode consistent.
                return this.__typename.equals(listing_provider.__typename) && this.id.equals(listing_provider.id) && this.can_be_managed == listing_provider.can_be_managed;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each field is mixed in as h = (h * 1000003) ^ fieldHash, and int overflow simply
                // wraps. The first step gives 1 * 1000003 = 1000003. A __typename hash of 0 leaves
                // 1000003 going into the next multiply.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, so two providers that
                // differ only in can_be_managed still hash differently.
                h ^= Boolean.valueOf(this.can_be_managed).hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements m_2<CheckStatusErrorsQuery.Listing_provider> {
            @Override
            public CheckStatusErrorsQuery.Listing_provider map(f1.o_2 reader) {
                String __typename = reader.a(Listing_provider.$responseFields[0]);
                // The cast relies on index 1 being the entry built with CustomType.ID. Moving
                // entries in $responseFields breaks it.
                String id = (String) reader.f((r_2.d_2) Listing_provider.$responseFields[1]);
                boolean can_be_managed = reader.h(Listing_provider.$responseFields[2]);
                return new CheckStatusErrorsQuery.Listing_provider(__typename, id, can_be_managed);
            }
        }
    }
}
