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
import java.util.List;

public final class UserUploadAgreementPermissionQuery implements p_2<UserUploadAgreementPermissionQuery.Data, UserUploadAgreementPermissionQuery.Data, n_2.c_2> {
    public static final String OPERATION_ID = "42fe1162232172accab73e71b11358d87205b10c4afd7180d36c567dcca4ea2f";
    /**
     * The query text sent to the server; its selections must stay in step with the $responseFields
     * arrays below, or the mappers read fields the response lacks.
     */
    public static final String QUERY_DOCUMENT = k_2.a("query UserUploadAgreementPermission {\n  viewer {\n    __typename\n    industry_professional {\n      __typename\n      listing_providers {\n        __typename\n        id\n        can_be_managed\n      }\n    }\n  }\n}");
    public static final o_2 OPERATION_NAME = new o_2() {
        @Override
        public String name() {
            return "UserUploadAgreementPermission";
        }
    };
    /**
     * The query declares no variables, so every instance shares this one value and Builder has
     * nothing to set.
     */
    private final n_2.c_2 variables = n_2.a;

    public static final class Builder {
        Builder() {
        }

        public UserUploadAgreementPermissionQuery build() {
            return new UserUploadAgreementPermissionQuery();
        }
    }

    public static class Data implements n_2.b_2 {
        static final r_2[] $responseFields = {r_2.g("viewer", "viewer", null, false, Collections.emptyList())};
        /**
         * The hash and string caches below are valid only because every field is final and
         * assigned once in the constructor.
         */
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        final Viewer viewer;

        public static final class Mapper implements m_2<Data> {
            final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

            @Override
            public Data map(f1.o_2 responseReader) {
                return new Data(responseReader.c($responseFields[0], new f1.o_2.c_2<Viewer>() {
                    @Override
                    public Viewer a(f1.o_2 reader) {
                        return Mapper.this.viewerFieldMapper.map(reader);
                    }
                }));
            }
        }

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
                    writer.b(Data.$responseFields[0], Data.this.viewer.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{viewer=" + this.viewer + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                return this.viewer.equals(((Data) o).viewer);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two threads may both compute the hash before either sets the flag; both get the same
            // value, so the race is harmless. The hash is written before the volatile flag, so a
            // reader that sees the flag also sees the hash.
            if (!this.$hashCodeMemoized) {
                // Example: a viewer hash of 0 gives 1000003, and a viewer hash of 1 gives 1000002,
                // since 1000003 is odd and XOR clears its low bit.
                this.$hashCode = this.viewer.hashCode() ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class Viewer {
        /**
         * Index order matters: the mapper and marshaller read slot 0 as __typename and slot 1 as
         * industry_professional. The true flag on industry_professional matches the constructor,
         * which stores it without a null check.
         */
        static final r_2[] $responseFields = {r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.g("industry_professional", "industry_professional", null, true, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        final String __typename;
        final Industry_professional industry_professional;

        public static final class Mapper implements m_2<Viewer> {
            final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

            @Override
            public Viewer map(f1.o_2 responseReader) {
                return new Viewer(responseReader.a($responseFields[0]), responseReader.c($responseFields[1], new f1.o_2.c_2<Industry_professional>() {
                    @Override
                    public Industry_professional a(f1.o_2 reader) {
                        return Mapper.this.industry_professionalFieldMapper.map(reader);
                    }
                }));
            }
        }

        /**
         * __typename goes through the "__typename == null" check, but industry_professional may be
         * null. equals, hashCode and marshaller each handle the null case separately.
         */
        public Viewer(String __typename, Industry_professional industry_professional) {
            this.__typename = f1.t_2.b(__typename, "__typename == null");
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
                    writer.f(Viewer.$responseFields[0], Viewer.this.__typename);
                    r_2 responseField = Viewer.$responseFields[1];
                    Industry_professional industry_professional = Viewer.this.industry_professional;
                    // A missing industry_professional is written as null instead of calling
                    // marshaller() on it.
                    writer.b(responseField, industry_professional != null ? industry_professional.marshaller() : null);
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
            }
            if (o instanceof Viewer) {
                Viewer that = (Viewer) o;
                if (this.__typename.equals(that.__typename)) {
                    if (this.industry_professional == null) {
                        if (that.industry_professional == null) {
                            return true;
                        }
                    } else if (this.industry_professional.equals(that.industry_professional)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // A null industry_professional adds 0, so the result is just the scrambled
                // __typename hash. The int multiply wraps on overflow, which hashCode allows.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.industry_professional == null ? 0 : this.industry_professional.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class Industry_professional {
        /**
         * listing_providers is marked true here and is not null-checked in the constructor. A null
         * list and an empty list are therefore different values: they compare unequal and hash
         * differently.
         */
        static final r_2[] $responseFields = {r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.f("listing_providers", "listing_providers", null, true, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        final String __typename;
        final List<Listing_provider> listing_providers;

        public static final class Mapper implements m_2<Industry_professional> {
            final Listing_provider.Mapper listing_providerFieldMapper = new Listing_provider.Mapper();

            @Override
            public Industry_professional map(f1.o_2 responseReader) {
                return new Industry_professional(responseReader.a($responseFields[0]), responseReader.e($responseFields[1], new f1.o_2.b_2<Listing_provider>() {
                    @Override
                    public Listing_provider a(f1.o_2.a_2 listItemReader) {
                        return listItemReader.a(new f1.o_2.c_2<Listing_provider>() {
                            @Override
                            public Listing_provider a(f1.o_2 reader) {
                                return Mapper.this.listing_providerFieldMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        public Industry_professional(String __typename, List<Listing_provider> listing_providers) {
            this.__typename = f1.t_2.b(__typename, "__typename == null");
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
                    writer.f(Industry_professional.$responseFields[0], Industry_professional.this.__typename);
                    // Items are written in list order. List.equals is order-sensitive, so
                    // reordering changes equality.
                    writer.d(Industry_professional.$responseFields[1], Industry_professional.this.listing_providers, new f1.p_2.b_2() {
                        @Override
                        public void a(List items, f1.p_2.a_2 listItemWriter) {
                            for (Listing_provider listing_provider : (List<Listing_provider>) items) {
                                listItemWriter.b(listing_provider.marshaller());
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
            }
            if (o instanceof Industry_professional) {
                Industry_professional that = (Industry_professional) o;
                if (this.__typename.equals(that.__typename)) {
                    if (this.listing_providers == null) {
                        if (that.listing_providers == null) {
                            return true;
                        }
                    } else if (this.listing_providers.equals(that.listing_providers)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.listing_providers == null ? 0 : this.listing_providers.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class Listing_provider {
        /**
         * Slot 1 is declared with CustomType.ID. The mapper and marshaller cast it to r_2.d_2, so
         * building it any other way would fail that cast at runtime.
         */
        static final r_2[] $responseFields = {r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()), r_2.a("can_be_managed", "can_be_managed", null, false, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        final boolean can_be_managed;
        final String id;
        final String __typename;

        public static final class Mapper implements m_2<Listing_provider> {
            @Override
            public Listing_provider map(f1.o_2 responseReader) {
                // Arguments follow slot order: __typename, id, can_be_managed. id is cast to
                // String after the custom-scalar read.
                return new Listing_provider(responseReader.a($responseFields[0]), (String) responseReader.f((r_2.d_2) $responseFields[1]), responseReader.h($responseFields[2]));
            }
        }

        public Listing_provider(String __typename, String id, boolean can_be_managed) {
            this.__typename = f1.t_2.b(__typename, "__typename == null");
            // id and __typename must both be present, and can_be_managed is a primitive, so no
            // field of a provider is ever null once constructed.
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
                    writer.f(Listing_provider.$responseFields[0], Listing_provider.this.__typename);
                    writer.h((r_2.d_2) Listing_provider.$responseFields[1], Listing_provider.this.id);
                    writer.e(Listing_provider.$responseFields[2], Boolean.valueOf(Listing_provider.this.can_be_managed));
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
            }
            if (o instanceof Listing_provider) {
                Listing_provider that = (Listing_provider) o;
                // All three fields must match. Two providers with the same id but different
                // can_be_managed flags are not equal.
                if (this.__typename.equals(that.__typename) && this.id.equals(that.id) && this.can_be_managed == that.can_be_managed) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Boolean.hashCode is 1231 for true and 1237 for false, so the flag always changes
                // the last step. Example: when the earlier terms come to 0, a manageable provider
                // hashes to 1231 and a non-manageable one to 1237.
                this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ Boolean.valueOf(this.can_be_managed).hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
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
    public n_2.c_2 variables() {
        return this.variables;
    }

    @Override
    public m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Data is both the raw and the wrapped result type, so it is returned unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public o_2 name() {
        return OPERATION_NAME;
    }

    /**
     * The defaults do not use automatic query persistence and send the full query text, with the
     * default adapters t_2.d_4.
     */
    public i_2 composeRequestBody() {
        return h_2.a(this, false, true, t_2.d_4);
    }

    public i_2 composeRequestBody(t_2 scalarTypeAdapters) {
        return h_2.a(this, false, true, scalarTypeAdapters);
    }

    @Override
    public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, t_2 scalarTypeAdapters) {
        return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public q_2<Data> parse(if_.h_2 source) {
        return parse(source, t_2.d_4);
    }

    public q_2<Data> parse(if_.h_2 source, t_2 scalarTypeAdapters) {
        return f1.q_2.a(source, this, scalarTypeAdapters);
    }

    /**
     * Both request-body overloads end in the source overload, so every parse path runs through the
     * same response handling.
     */
    public q_2<Data> parse(i_2 requestBody) {
        return parse(requestBody, t_2.d_4);
    }

    public q_2<Data> parse(i_2 requestBody, t_2 scalarTypeAdapters) {
        // The body is first written into a new f_2, and the result is then parsed as a source.
        return parse(new f_2().F(requestBody), scalarTypeAdapters);
    }
}
