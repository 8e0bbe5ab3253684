/*
 * Defines a GraphQL query with no variables that fetches the viewer, the viewer's
 * industry-professional record, and, for each listing provider in that record, an id and a
 * can_be_managed flag. A client builds the query and composes a request body from the minified
 * document. It then parses the response through responseFieldMapper(): Data.Mapper hands off to
 * the Viewer, Industry_professional and Listing_provider mappers in turn. Each mapper reads fields
 * by position in its class's $responseFields array, and the marshallers write the same tree back
 * out using those same positions. The value classes are immutable apart from lazily cached
 * toString and hashCode results.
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
import java.util.Iterator;
import java.util.List;

/**
 * Data is both the data type and the wrapped type, so wrapData hands its argument back unchanged;
 * since there are no variables, every instance yields the same request.
 */
public final class CheckStatusErrorsQuery implements Query<CheckStatusErrorsQuery.Data, CheckStatusErrorsQuery.Data, Operation.Variables> {
    public static final String OPERATION_ID = "5384907ce9a7d08f6cb0441f64130fb0ede7786e80ae5ac8d953174a3b0a53a8";

    /**
     * The literal is minified once, at class load; every selection level asks for __typename,
     * which is why each value class below has a required __typename field.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query CheckStatusErrors {\n  viewer {\n    __typename\n    industry_professional {\n      __typename\n      listing_providers {\n        __typename\n        id\n        can_be_managed\n      }\n    }\n  }\n}");

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CheckStatusErrors";
        }
    };

    /**
     * The query declares no arguments, so variables() returns this shared empty object for every
     * instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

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
        return data;
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<CheckStatusErrorsQuery.Data> responseFieldMapper() {
        // Each call builds a new Data.Mapper together with its child mappers, so two parses never
        // share mapper instances.
        return new CheckStatusErrorsQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Auto-persisting is off and the full query text is included; only the scalar adapters come
     * from the caller.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        // Same as above, using the default adapters ScalarTypeAdapters.DEFAULT.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * This is the general form behind the two overloads above: the flags choose whether to ask for
     * auto-persisting and whether to put the query text in the body.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Every other parse overload funnels into this one; the library parser uses this operation's
     * responseFieldMapper(), so the resulting Data is built by Data.Mapper.
     */
    public Response<Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    // Copies the bytes into a buffer so they can be read as a source
    public Response<Data> parse(ByteString bytes, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(bytes), scalarTypeAdapters);
    }

    public Response<Data> parse(okio.BufferedSource source) throws IOException {
        // Uses the default adapters ScalarTypeAdapters.DEFAULT, and so does the bytes overload below.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString bytes) throws IOException {
        return parse(bytes, ScalarTypeAdapters.DEFAULT);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * There is nothing to set because the query takes no variables, and the package-private
     * constructor means outside code gets a Builder through builder().
     */
    public static final class Builder {
        Builder() {
        }

        public CheckStatusErrorsQuery build() {
            // Each build returns a fresh instance, and since instances hold no state they are
            // interchangeable.
            return new CheckStatusErrorsQuery();
        }
    }

    /**
     * This is the root of the parsed result; its only field is the viewer, which is required.
     */
    public static class Data implements Operation.Data {
        final Viewer viewer;
        /**
         * The fourth forObject argument is false, marking viewer as required; the mapper and the
         * marshaller both look it up at index 0.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())};
        /**
         * These caches fill on first use; volatile lets other threads see the stored values, and
         * transient keeps them out of any Java serialization.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(Viewer viewer) {
            // A null viewer throws NullPointerException with the given message, so a result
            // without this required object cannot be built.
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
                    // No null check is needed here because the constructor never lets viewer be
                    // null.
                    writer.writeObject(CheckStatusErrorsQuery.Data.$responseFields[0], Data.this.viewer.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // The fields are final, so building the text once is enough; if two threads race, both
            // build the same string and either write is fine.
            if (this.$toString == null) {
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
                // Equality depends only on the viewer, compared structurally through
                // Viewer.equals.
                return this.viewer.equals(data.viewer);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Two threads may compute the hash at once and get the same value; $hashCode is
            // written before the volatile flag, so a thread that sees the flag as true also sees
            // the stored hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Starts at 1 and multiplies by 1000003 before XOR-ing in each field, with int
                // overflow wrapping; with one field the result is 1000003 ^ viewer.hashCode().
                h *= 1000003;
                h ^= this.viewer.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CheckStatusErrorsQuery.Data> {
            /**
             * One child mapper is created per Data.Mapper and reused for every viewer it reads.
             */
            final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

            @Override
            public CheckStatusErrorsQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // readObject passes a reader scoped to the nested object to this callback, which
                // defers to Viewer.Mapper.
                Viewer viewer = reader.readObject(Data.$responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Viewer>() {
                    @Override
                    public CheckStatusErrorsQuery.Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.viewerFieldMapper.map(reader);
                    }
                });
                return new CheckStatusErrorsQuery.Data(viewer);
            }
        }
    }

    /**
     * This level holds a type name plus an industry-professional object that may be absent.
     */
    public static class Viewer {
        final String __typename;
        final Industry_professional industry_professional;
        /**
         * Index 0 is the required __typename and index 1 is industry_professional, which is
         * optional (the forObject flag is true); the mapper and the marshaller both depend on this
         * order, so changing it means updating both.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Viewer(String __typename, Industry_professional industry_professional) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            // There is no null check because the field is optional, so callers of
            // industry_professional() must handle null.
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
                    writer.writeString(CheckStatusErrorsQuery.Viewer.$responseFields[0], Viewer.this.__typename);
                    // An absent object is written as null instead of calling marshaller() on it.
                    writer.writeObject(CheckStatusErrorsQuery.Viewer.$responseFields[1], Viewer.this.industry_professional != null ? Viewer.this.industry_professional.marshaller() : null);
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
                // The type names must match, and the optional fields match when both are null or
                // when equals says so; null on one side against non-null on the other gives false.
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
                // With two fields the hash is ((1000003 ^ typenameHash) * 1000003) ^ fieldHash,
                // and a null industry_professional contributes 0.
                h *= 1000003;
                h ^= this.industry_professional == null ? 0 : this.industry_professional.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CheckStatusErrorsQuery.Viewer> {
            final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

            @Override
            public CheckStatusErrorsQuery.Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Fields are read in $responseFields order: the type name first, then the nested
                // object through the reused child mapper.
                String __typename = reader.readString(Viewer.$responseFields[0]);
                Industry_professional industry_professional = reader.readObject(Viewer.$responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Industry_professional>() {
                    @Override
                    public CheckStatusErrorsQuery.Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.industry_professionalFieldMapper.map(reader);
                    }
                });
                // The constructor rejects a null type name but accepts a null
                // industry_professional.
                return new CheckStatusErrorsQuery.Viewer(__typename, industry_professional);
            }
        }
    }

    /**
     * This level holds a type name and an optional list of providers; the list is stored as the
     * reference passed in.
     */
    public static class Industry_professional {
        final String __typename;
        final List<Listing_provider> listing_providers;
        /**
         * forList with the flag true makes listing_providers optional, and index 1 is the list
         * field for both mapping and marshalling.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("listing_providers", "listing_providers", null, true, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Industry_professional(String __typename, List<Listing_provider> listing_providers) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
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
                    writer.writeString(CheckStatusErrorsQuery.Industry_professional.$responseFields[0], Industry_professional.this.__typename);
                    // writeList calls back with a per-item writer, and each element is written as
                    // a nested object through its own marshaller.
                    writer.writeList(CheckStatusErrorsQuery.Industry_professional.$responseFields[1], Industry_professional.this.listing_providers, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                            // The callback receives a raw List, so each element is cast back to
                            // Listing_provider before its marshaller is taken.
                            Iterator iterator = items.iterator();

                            while (iterator.hasNext()) {
                                Listing_provider item = (Listing_provider) iterator.next();
                                listItemWriter.writeObject(item.marshaller());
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
                // Lists compare with List.equals, so order matters: the same providers in a
                // different order make two records unequal.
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
                // A null list adds 0, while an empty list adds List.hashCode, which is 1, so null
                // and empty lists hash differently and are also unequal.
                h ^= this.listing_providers == null ? 0 : this.listing_providers.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CheckStatusErrorsQuery.Industry_professional> {
            /**
             * A single provider mapper is shared by every list element this mapper reads.
             */
            final Listing_provider.Mapper listing_providerFieldMapper = new Listing_provider.Mapper();

            @Override
            public CheckStatusErrorsQuery.Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(Industry_professional.$responseFields[0]);
                // readList calls the outer callback once per element; that callback reads the
                // element as an object and maps it with the shared provider mapper.
                List listing_providers = reader.readList(Industry_professional.$responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Listing_provider>() {
                    @Override
                    public CheckStatusErrorsQuery.Listing_provider read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Listing_provider>() {
                            @Override
                            public CheckStatusErrorsQuery.Listing_provider read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return Mapper.this.listing_providerFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new CheckStatusErrorsQuery.Industry_professional(__typename, listing_providers);
            }
        }
    }

    /**
     * This is the leaf of the result: one listing provider with its type name, its id and the
     * can_be_managed flag, all required.
     */
    public static class Listing_provider {
        final String __typename;
        final String id;
        final boolean can_be_managed;
        /**
         * Index 1 is a custom-scalar field typed CustomType.ID, so it is read and written through
         * the scalar adapters instead of as a plain string; the casts at that index depend on this
         * position.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forBoolean("can_be_managed", "can_be_managed", null, false, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Listing_provider(String __typename, String id, boolean can_be_managed) {
            this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
            // The flag is a primitive boolean, so it has no null state to check.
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
                    writer.writeString(CheckStatusErrorsQuery.Listing_provider.$responseFields[0], Listing_provider.this.__typename);
                    // The cast holds only while index 1 stays the forCustomType field; writeCustom
                    // serializes id through the adapter registered for CustomType.ID.
                    writer.writeCustom((ResponseField.CustomTypeField) CheckStatusErrorsQuery.Listing_provider.$responseFields[1], Listing_provider.this.id);
                    writer.writeBoolean(CheckStatusErrorsQuery.Listing_provider.$responseFields[2], Listing_provider.this.can_be_managed);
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
                // All three fields are compared, and the boolean is compared with == because it is
                // primitive.
                return this.__typename.equals(listing_provider.__typename) && this.id.equals(listing_provider.id) && this.can_be_managed == listing_provider.can_be_managed;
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
                h ^= this.id.hashCode();
                // Boolean.hashCode gives 1231 for true and 1237 for false, so two providers with
                // the same type name and id differ only in the final XOR: the value before it,
                // multiplied by 1000003, is XOR-ed with 1231 or with 1237.
                h *= 1000003;
                h ^= Boolean.valueOf(this.can_be_managed).hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CheckStatusErrorsQuery.Listing_provider> {
            @Override
            public CheckStatusErrorsQuery.Listing_provider map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(Listing_provider.$responseFields[0]);
                // readCustomType returns the result of the adapter for CustomType.ID as an Object;
                // the cast requires that adapter to produce a String, or a ClassCastException is
                // thrown here.
                String id = (String) reader.readCustomType((ResponseField.CustomTypeField) Listing_provider.$responseFields[1]);
                boolean can_be_managed = reader.readBoolean(Listing_provider.$responseFields[2]);
                // The constructor throws NullPointerException if the type name or the id came back
                // null.
                return new CheckStatusErrorsQuery.Listing_provider(__typename, id, can_be_managed);
            }
        }
    }
}
