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

/**
 * This query takes no arguments: the variables type is the plain n_2.c_2, and QUERY_DOCUMENT
 * declares none. It reads the viewer, its industry_professional, and that object's
 * listing_providers.
 */
public final class EnterpriseFeaturesQuery implements p_2<EnterpriseFeaturesQuery.Data, EnterpriseFeaturesQuery.Data, n_2.c_2> {
    public static final String OPERATION_ID = "ba06a051acc58eba1492f865886538b92e5bb3ba29d550c5f34323d61c53afeb";
    /**
     * __typename is requested at every object level. Each model below stores it and its
     * constructor checks it like any other required field, so the document and the models must
     * change together.
     */
    public static final String QUERY_DOCUMENT = k_2.a("query EnterpriseFeatures {\n  viewer {\n    __typename\n    industry_professional {\n      __typename\n      listing_providers {\n        __typename\n        id\n        enterprise_features\n      }\n    }\n  }\n}");
    public static final o_2 OPERATION_NAME = new o_2() {
        public String name() {
            return "EnterpriseFeatures";
        }
    };
    private final n_2.c_2 variables;

    public EnterpriseFeaturesQuery() {
        // Every instance shares the n_2.a instance, since there is nothing to bind.
        this.variables = n_2.a;
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public EnterpriseFeaturesQuery.Data wrapData(EnterpriseFeaturesQuery.Data data) {
        return data;
    }

    public n_2.c_2 variables() {
        return this.variables;
    }

    public m_2<EnterpriseFeaturesQuery.Data> responseFieldMapper() {
        return new EnterpriseFeaturesQuery.Data.Mapper();
    }

    public static EnterpriseFeaturesQuery.Builder builder() {
        return new EnterpriseFeaturesQuery.Builder();
    }

    public o_2 name() {
        return OPERATION_NAME;
    }

    public i_2 composeRequestBody() {
        return h_2.a(this, false, true, t_2.d_4);
    }

    public i_2 composeRequestBody(t_2 scalarTypeAdapters) {
        return h_2.a(this, false, true, scalarTypeAdapters);
    }

    public i_2 composeRequestBody(boolean streamError, boolean enableCaching, t_2 scalarTypeAdapters) {
        return h_2.a(this, streamError, enableCaching, scalarTypeAdapters);
    }

    public q_2<EnterpriseFeaturesQuery.Data> parse(if_.h_2 source) {
        return this.parse(source, t_2.d_4);
    }

    public q_2<EnterpriseFeaturesQuery.Data> parse(if_.h_2 source, t_2 scalarTypeAdapters) {
        return f1.q_2.a(source, this, scalarTypeAdapters);
    }

    public q_2<EnterpriseFeaturesQuery.Data> parse(i_2 requestBody) {
        return this.parse(requestBody, t_2.d_4);
    }

    public q_2<EnterpriseFeaturesQuery.Data> parse(i_2 requestBody, t_2 scalarTypeAdapters) {
        return this.parse((new f_2()).F(requestBody), scalarTypeAdapters);
    }

    public static final class Builder {
        Builder() {
        }

        public EnterpriseFeaturesQuery build() {
            return new EnterpriseFeaturesQuery();
        }
    }

    public static class Data implements n_2.b_2 {
        static final r_2[] $responseFields;
        final EnterpriseFeaturesQuery.Viewer viewer;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // The fourth argument is false here and true for industry_professional and the list
            // fields. It matches which constructor arguments pass through the f1.t_2.b check and
            // which are stored as given, so keep the two in step.
            $responseFields = new r_2[]{r_2.g("viewer", "viewer", null, false, Collections.emptyList())};
        }

        public Data(EnterpriseFeaturesQuery.Viewer viewer) {
            this.viewer = (EnterpriseFeaturesQuery.Viewer)f1.t_2.b(viewer, "viewer == null");
        }

        public EnterpriseFeaturesQuery.Viewer viewer() {
            return this.viewer;
        }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                public void a(f1.p_2 writer) {
                    writer.b(EnterpriseFeaturesQuery.Data.$responseFields[0], EnterpriseFeaturesQuery.Data.this.viewer.marshaller());
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof EnterpriseFeaturesQuery.Data) {
                EnterpriseFeaturesQuery.Data that = (EnterpriseFeaturesQuery.Data)o;
                return this.viewer.equals(that.viewer);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // No null guard is needed here, because the constructor checks viewer.
                h ^= this.viewer.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{viewer=" + this.viewer + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements m_2<EnterpriseFeaturesQuery.Data> {
            final EnterpriseFeaturesQuery.Viewer.Mapper viewerFieldMapper = new EnterpriseFeaturesQuery.Viewer.Mapper();

            public Mapper() {
            }

            public EnterpriseFeaturesQuery.Data map(f1.o_2 reader) {
                // The callback is created on each call, but the Viewer mapper it delegates to is
                // held in a field and reused across calls.
                EnterpriseFeaturesQuery.Viewer viewer = (EnterpriseFeaturesQuery.Viewer)reader.c(EnterpriseFeaturesQuery.Data.$responseFields[0], new f1.o_2.c_2<EnterpriseFeaturesQuery.Viewer>() {
                    public EnterpriseFeaturesQuery.Viewer a(f1.o_2 reader) {
                        return Mapper.this.viewerFieldMapper.map(reader);
                    }
                });
                return new EnterpriseFeaturesQuery.Data(viewer);
            }
        }
    }

    public static class Viewer {
        static final r_2[] $responseFields;
        final String __typename;
        final EnterpriseFeaturesQuery.Industry_professional industry_professional;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // The marshaller and Mapper reach these entries by index: 0 is __typename and 1 is
            // industry_professional. Reordering the array changes what both read and write.
            $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.g("industry_professional", "industry_professional", null, true, Collections.emptyList())};
        }

        public Viewer(String __typename, EnterpriseFeaturesQuery.Industry_professional industry_professional) {
            this.__typename = (String)f1.t_2.b(__typename, "__typename == null");
            // industry_professional is stored without a check and may be null. The marshaller,
            // equals and hashCode each guard for that case.
            this.industry_professional = industry_professional;
        }

        public String __typename() {
            return this.__typename;
        }

        public EnterpriseFeaturesQuery.Industry_professional industry_professional() {
            return this.industry_professional;
        }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                public void a(f1.p_2 writer) {
                    writer.f(EnterpriseFeaturesQuery.Viewer.$responseFields[0], EnterpriseFeaturesQuery.Viewer.this.__typename);
                    writer.b(EnterpriseFeaturesQuery.Viewer.$responseFields[1], EnterpriseFeaturesQuery.Viewer.this.industry_professional != null ? EnterpriseFeaturesQuery.Viewer.this.industry_professional.marshaller() : null);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof EnterpriseFeaturesQuery.Viewer) {
                EnterpriseFeaturesQuery.Viewer that = (EnterpriseFeaturesQuery.Viewer)o;
                // __typename is compared as well, so two viewers with equal children but different
                // type names are not equal.
                return this.__typename.equals(that.__typename) && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
            } else {
                return false;
            }
        }

        /**
         * The hash mixes the fields in declaration order, as ((1 * 1000003) ^ typenameHash) *
         * 1000003 ^ childHash. Swapping the steps gives different values.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // A null child adds 0, so it mixes the same as a child whose hash is 0. equals
                // still tells the two apart.
                h ^= this.industry_professional == null ? 0 : this.industry_professional.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.__typename + ", industry_professional=" + this.industry_professional + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements m_2<EnterpriseFeaturesQuery.Viewer> {
            final EnterpriseFeaturesQuery.Industry_professional.Mapper industry_professionalFieldMapper = new EnterpriseFeaturesQuery.Industry_professional.Mapper();

            public Mapper() {
            }

            public EnterpriseFeaturesQuery.Viewer map(f1.o_2 reader) {
                String __typename = reader.a(EnterpriseFeaturesQuery.Viewer.$responseFields[0]);
                EnterpriseFeaturesQuery.Industry_professional industry_professional = (EnterpriseFeaturesQuery.Industry_professional)reader.c(EnterpriseFeaturesQuery.Viewer.$responseFields[1], new f1.o_2.c_2<EnterpriseFeaturesQuery.Industry_professional>() {
                    public EnterpriseFeaturesQuery.Industry_professional a(f1.o_2 reader) {
                        return Mapper.this.industry_professionalFieldMapper.map(reader);
                    }
                });
                return new EnterpriseFeaturesQuery.Viewer(__typename, industry_professional);
            }
        }
    }

    public static class Industry_professional {
        static final r_2[] $responseFields;
        final String __typename;
        final List<EnterpriseFeaturesQuery.Listing_provider> listing_providers;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.f("listing_providers", "listing_providers", null, true, Collections.emptyList())};
        }

        public Industry_professional(String __typename, List<EnterpriseFeaturesQuery.Listing_provider> listing_providers) {
            this.__typename = (String)f1.t_2.b(__typename, "__typename == null");
            this.listing_providers = listing_providers;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<EnterpriseFeaturesQuery.Listing_provider> listing_providers() {
            return this.listing_providers;
        }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                public void a(f1.p_2 writer) {
                    writer.f(EnterpriseFeaturesQuery.Industry_professional.$responseFields[0], EnterpriseFeaturesQuery.Industry_professional.this.__typename);
                    // Items are written in list order, each through its own marshaller, so the
                    // output keeps the order of listing_providers.
                    writer.d(EnterpriseFeaturesQuery.Industry_professional.$responseFields[1], EnterpriseFeaturesQuery.Industry_professional.this.listing_providers, new f1.p_2.b_2() {
                        public void a(List items, f1.p_2.a_2 listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                EnterpriseFeaturesQuery.Listing_provider item = (EnterpriseFeaturesQuery.Listing_provider)iterator.next();
                                listItemWriter.b(item.marshaller());
                            }

                        }
                    });
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof EnterpriseFeaturesQuery.Industry_professional) {
                EnterpriseFeaturesQuery.Industry_professional that = (EnterpriseFeaturesQuery.Industry_professional)o;
                return this.__typename.equals(that.__typename) && (this.listing_providers == null ? that.listing_providers == null : this.listing_providers.equals(that.listing_providers));
            } else {
                return false;
            }
        }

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

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Industry_professional{__typename=" + this.__typename + ", listing_providers=" + this.listing_providers + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements m_2<EnterpriseFeaturesQuery.Industry_professional> {
            final EnterpriseFeaturesQuery.Listing_provider.Mapper listing_providerFieldMapper = new EnterpriseFeaturesQuery.Listing_provider.Mapper();

            public Mapper() {
            }

            public EnterpriseFeaturesQuery.Industry_professional map(f1.o_2 reader) {
                String __typename = reader.a(EnterpriseFeaturesQuery.Industry_professional.$responseFields[0]);
                // Every list element is mapped through the single Listing_provider mapper held by
                // this Mapper.
                List<EnterpriseFeaturesQuery.Listing_provider> listing_providers = reader.e(EnterpriseFeaturesQuery.Industry_professional.$responseFields[1], new f1.o_2.b_2<EnterpriseFeaturesQuery.Listing_provider>() {
                    public EnterpriseFeaturesQuery.Listing_provider a(f1.o_2.a_2 listItemReader) {
                        return (EnterpriseFeaturesQuery.Listing_provider)listItemReader.a(new f1.o_2.c_2<EnterpriseFeaturesQuery.Listing_provider>() {
                            public EnterpriseFeaturesQuery.Listing_provider a(f1.o_2 reader) {
                                return Mapper.this.listing_providerFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new EnterpriseFeaturesQuery.Industry_professional(__typename, listing_providers);
            }
        }
    }

    public static class Listing_provider {
        static final r_2[] $responseFields;
        final String __typename;
        final String id;
        final List<String> enterprise_features;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // Element 1 must stay the CustomType.ID entry. The marshaller and Mapper both cast it
            // to r_2.d_2, and a different entry at that index would fail the cast at run time.
            $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()), r_2.f("enterprise_features", "enterprise_features", null, true, Collections.emptyList())};
        }

        public Listing_provider(String __typename, String id, List<String> enterprise_features) {
            this.__typename = (String)f1.t_2.b(__typename, "__typename == null");
            // id is required like __typename. enterprise_features is the only field here that may
            // be null.
            this.id = (String)f1.t_2.b(id, "id == null");
            this.enterprise_features = enterprise_features;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public List<String> enterprise_features() {
            return this.enterprise_features;
        }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                public void a(f1.p_2 writer) {
                    writer.f(EnterpriseFeaturesQuery.Listing_provider.$responseFields[0], EnterpriseFeaturesQuery.Listing_provider.this.__typename);
                    writer.h((r_2.d_2) EnterpriseFeaturesQuery.Listing_provider.$responseFields[1], EnterpriseFeaturesQuery.Listing_provider.this.id);
                    writer.d(EnterpriseFeaturesQuery.Listing_provider.$responseFields[2], EnterpriseFeaturesQuery.Listing_provider.this.enterprise_features, new f1.p_2.b_2() {
                        public void a(List items, f1.p_2.a_2 listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                String item = (String)iterator.next();
                                listItemWriter.a(item);
                            }

                        }
                    });
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof EnterpriseFeaturesQuery.Listing_provider) {
                EnterpriseFeaturesQuery.Listing_provider that = (EnterpriseFeaturesQuery.Listing_provider)o;
                // Every field takes part, including the nullable list. Two providers with the same
                // id but different features are not equal.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && (this.enterprise_features == null ? that.enterprise_features == null : this.enterprise_features.equals(that.enterprise_features));
            } else {
                return false;
            }
        }

        /**
         * The same order-dependent mixing over three fields. A null enterprise_features
         * contributes 0 in the last step.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.enterprise_features == null ? 0 : this.enterprise_features.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Listing_provider{__typename=" + this.__typename + ", id=" + this.id + ", enterprise_features=" + this.enterprise_features + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements m_2<EnterpriseFeaturesQuery.Listing_provider> {
            public Mapper() {
            }

            public EnterpriseFeaturesQuery.Listing_provider map(f1.o_2 reader) {
                String __typename = reader.a(EnterpriseFeaturesQuery.Listing_provider.$responseFields[0]);
                // The cast to r_2.d_2 relies on the element order noted at $responseFields. The
                // value read is then passed to the constructor's id check.
                String id = (String)reader.f((r_2.d_2) EnterpriseFeaturesQuery.Listing_provider.$responseFields[1]);
                List<String> enterprise_features = reader.e(EnterpriseFeaturesQuery.Listing_provider.$responseFields[2], new f1.o_2.b_2<String>() {
                    public String a(f1.o_2.a_2 listItemReader) {
                        // Each element of enterprise_features is read as a plain string.
                        return listItemReader.b();
                    }
                });
                return new EnterpriseFeaturesQuery.Listing_provider(__typename, id, enterprise_features);
            }
        }
    }
}
