/*
 * Defines a GraphQL query that takes no variables and asks for the current viewer's industry
 * professional record and, for each of its listing providers, an id and a can_be_managed flag. The
 * nested classes Data, Viewer, Industry_professional and Listing_provider follow the nesting of
 * the query text. Each has a Mapper that reads its fields from a ResponseReader in the order of
 * its $responseFields array and hands nested objects to the child's Mapper. Each also has a
 * marshaller that writes the same fields back in the same order. The query object gives
 * Data.Mapper to the library through responseFieldMapper, and every parse overload ends in
 * SimpleOperationResponseParser with this query. The model objects are immutable, and each caches
 * its toString and hashCode after the first call.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

public final class UserUploadAgreementPermissionQuery implements Query<UserUploadAgreementPermissionQuery.Data, UserUploadAgreementPermissionQuery.Data, Operation.Variables> {
    /**
     * Returned unchanged by operationId() for every instance, since the query has no variables
     * that could make one instance differ from another.
     */
    public static final String OPERATION_ID = "42fe1162232172accab73e71b11358d87205b10c4afd7180d36c567dcca4ea2f";
    /**
     * Minified once, at class initialization, and reused by queryDocument(). The text requests
     * __typename at every object level, which is why each model class below keeps a non-null
     * __typename field.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query UserUploadAgreementPermission {\n  viewer {\n    __typename\n    industry_professional {\n      __typename\n      listing_providers {\n        __typename\n        id\n        can_be_managed\n      }\n    }\n  }\n}");
    /**
     * A single anonymous OperationName shared by all instances; name() hands out this same object
     * each time.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UserUploadAgreementPermission";
        }
    };
    /**
     * Always the empty set, because the query declares no arguments.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Has a package-private constructor, so outside code gets one through builder(). build takes
     * no settings and returns a new, equivalent query on each call.
     */
    public static final class Builder {
        Builder() {
        }

        public UserUploadAgreementPermissionQuery build() {
            return new UserUploadAgreementPermissionQuery();
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single entry is viewer, built with false for the optional flag, which matches the
         * checkNotNull in the constructor.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())};
        /**
         * Caches for hashCode and toString. The separate boolean is needed because a computed hash
         * can be 0, so the int alone cannot show whether it was computed. Volatile makes writes
         * visible across threads, and a race only computes the same value twice.
         */
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        final Viewer viewer;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every viewer it reads.
             */
            final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                // readObject calls the ObjectReader with a reader positioned on the viewer object,
                // and the callback passes it to Viewer.Mapper. The result goes straight into the
                // constructor, which rejects null.
                return new Data(responseReader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.viewerFieldMapper.map(reader);
                    }
                }));
            }
        }

        public Data(Viewer viewer) {
            // A null viewer makes construction fail with the message given here, so every Data
            // that exists has a viewer.
            this.viewer = com.apollographql.apollo.api.internal.Utils.checkNotNull(viewer, "viewer == null");
        }

        public Viewer viewer() {
            return this.viewer;
        }

        @Override
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Uses the same $responseFields entry as Mapper, so reading and writing agree
                    // on the field name and type.
                    writer.writeObject(Data.$responseFields[0], Data.this.viewer.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built on first use. Because every field is final, the cached string never goes out
            // of date.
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
                // Only viewer is compared; it is never null, because the constructor checks it.
                return this.viewer.equals(((Data) o).viewer);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With a viewer hash of h, the result is h ^ 1000003.
                this.$hashCode = this.viewer.hashCode() ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class Viewer {
        /**
         * __typename is declared non-null and industry_professional nullable, the true flag on the
         * second entry. The constructor follows the same split.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        final String __typename;
        final Industry_professional industry_professional;

        public static final class Mapper implements ResponseFieldMapper<Viewer> {
            final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

            @Override
            public Viewer map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                // Fields are read in array order, __typename first. A null from readObject for the
                // second field goes into the constructor as it is.
                return new Viewer(responseReader.readString($responseFields[0]), responseReader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Industry_professional>() {
                    @Override
                    public Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.industry_professionalFieldMapper.map(reader);
                    }
                }));
            }
        }

        public Viewer(String __typename, Industry_professional industry_professional) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            // No null check here, unlike __typename, because the field is declared optional.
            this.industry_professional = industry_professional;
        }

        public String __typename() {
            return this.__typename;
        }

        public Industry_professional industry_professional() {
            return this.industry_professional;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(Viewer.$responseFields[0], Viewer.this.__typename);
                    ResponseField responseField = Viewer.$responseFields[1];
                    Industry_professional industry_professional = Viewer.this.industry_professional;
                    // The null test keeps the code from calling marshaller() on a missing object;
                    // a null is written in its place.
                    writer.writeObject(responseField, industry_professional != null ? industry_professional.marshaller() : null);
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
                    // Two viewers with equal typenames are equal when both professionals are null,
                    // or when the first is non-null and equals the second. A null on just one side
                    // gives false.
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
                // With a typename hash of t and no professional, the result is ((t ^ 1000003) *
                // 1000003) ^ 0.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.industry_professional == null ? 0 : this.industry_professional.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class Industry_professional {
        /**
         * listing_providers is declared as a nullable list, while __typename stays required.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("listing_providers", "listing_providers", null, true, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        final String __typename;
        final List<Listing_provider> listing_providers;

        public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
            final Listing_provider.Mapper listing_providerFieldMapper = new Listing_provider.Mapper();

            @Override
            public Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                // readList calls the ListReader once per element. Each element is read as an
                // object through listItemReader.readObject and Listing_provider.Mapper, so the
                // list keeps the response's element order.
                return new Industry_professional(responseReader.readString($responseFields[0]), responseReader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Listing_provider>() {
                    @Override
                    public Listing_provider read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Listing_provider>() {
                            @Override
                            public Listing_provider read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return Mapper.this.listing_providerFieldMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        public Industry_professional(String __typename, List<Listing_provider> listing_providers) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            // The list is stored by reference, without a copy. The cached hashCode and toString
            // assume it does not change afterwards.
            this.listing_providers = listing_providers;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<Listing_provider> listing_providers() {
            return this.listing_providers;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(Industry_professional.$responseFields[0], Industry_professional.this.__typename);
                    // The ListWriter receives a raw List and casts it back to Listing_provider
                    // elements. Each element's marshaller is called directly, so the elements must
                    // be non-null.
                    writer.writeList(Industry_professional.$responseFields[1], Industry_professional.this.listing_providers, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                            for (Listing_provider listing_provider : (List<Listing_provider>) items) {
                                listItemWriter.writeObject(listing_provider.marshaller());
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
                    // Same null rules as Viewer.equals. When both lists are present, List.equals
                    // compares them, so element order matters.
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
                // With a typename hash of t and a list hash of L, the result is ((t ^ 1000003) *
                // 1000003) ^ L; a null list adds 0.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.listing_providers == null ? 0 : this.listing_providers.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class Listing_provider {
        /**
         * Slot 1 is declared with CustomType.ID. The mapper and marshaller cast it to ResponseField.CustomTypeField, so
         * building it any other way would fail that cast at runtime.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forBoolean("can_be_managed", "can_be_managed", null, false, Collections.emptyList())};
        private volatile transient int $hashCode;
        private volatile transient boolean $hashCodeMemoized;
        private volatile transient String $toString;
        /**
         * A primitive, so unlike the String fields it has no null state and needs no check.
         */
        final boolean can_be_managed;
        final String id;
        final String __typename;

        public static final class Mapper implements ResponseFieldMapper<Listing_provider> {
            @Override
            public Listing_provider map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                // The three fields are read in array order. The value read for id is cast to
                // String, so the adapter in use for CustomType.ID must produce a String, or this
                // cast throws.
                return new Listing_provider(responseReader.readString($responseFields[0]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]), responseReader.readBoolean($responseFields[2]));
            }
        }

        public Listing_provider(String __typename, String id, boolean can_be_managed) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            // id is required, like __typename. A null fails construction with the given message.
            this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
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

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(Listing_provider.$responseFields[0], Listing_provider.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) Listing_provider.$responseFields[1], Listing_provider.this.id);
                    // Boxed before it is passed to the writer.
                    writer.writeBoolean(Listing_provider.$responseFields[2], Boolean.valueOf(Listing_provider.this.can_be_managed));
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
                // Equal only when all three fields match: the strings with equals and the flag
                // with ==.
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
                // Each field is folded in turn. Starting from t for __typename, i for id and b for
                // the boxed flag's hash, the result is ((((t ^ 1000003) * 1000003) ^ i) * 1000003)
                // ^ b.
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
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new mapper on each call, which builds its own chain of child mappers down to
        // Listing_provider.Mapper.
        return new Data.Mapper();
    }

    /**
     * The identity, because both type parameters of Query are Data here, so the parsed data is
     * already the wrapped type.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * The only way to get a Builder outside this package.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The defaults do not use automatic query persistence and send the full query text, with the
     * default adapters ScalarTypeAdapters.DEFAULT.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same as the no-argument form, but uses the caller's adapters, which matter for the custom ID
     * scalar in Listing_provider.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        // Passes every choice to OperationRequestBodyComposer. The other two overloads fix
        // autoPersistQueries to false and withQueryDocument to true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so an ID is read with the library's default adapter.
     */
    public Response<Data> parse(okio.BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Passes this query to the parser, which can get Data.Mapper from it through
        // responseFieldMapper().
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Both ByteString overloads end in the source overload, so every parse path runs through the
     * same response handling.
     */
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The body is first written into a new Buffer, and the result is then parsed as a source.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }
}
