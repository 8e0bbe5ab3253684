/*
 * Builds and parses the EnterpriseFeatures GraphQL query, which binds no variables and reads a
 * nested tree: a required viewer, its optional industry_professional, that object's optional list
 * of listing providers, and for each provider an id and an optional list of enterprise_features
 * strings. Parsing runs top-down: Data.Mapper hands viewer to Viewer.Mapper, which hands
 * industry_professional to Industry_professional.Mapper, which maps each list element through
 * Listing_provider.Mapper. Writing walks the same tree through each node's marshaller(), nesting
 * the child's marshaller. Each node class reads and writes its fields by position in its own
 * static $responseFields and caches hashCode and toString after first use.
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
 * This query takes no arguments: the variables type is the plain Operation.Variables, and QUERY_DOCUMENT
 * declares none. It reads the viewer, its industry_professional, and that object's
 * listing_providers.
 */
public final class EnterpriseFeaturesQuery implements Query<EnterpriseFeaturesQuery.Data, EnterpriseFeaturesQuery.Data, Operation.Variables> {
    /**
     * Returned unchanged by operationId() and used by the request composer when autoPersistQueries
     * is true.
     */
    public static final String OPERATION_ID = "ba06a051acc58eba1492f865886538b92e5bb3ba29d550c5f34323d61c53afeb";
    /**
     * Minified once at class load. Every nested selection asks for __typename, which is why
     * Viewer, Industry_professional and Listing_provider each start their $responseFields with a
     * non-optional __typename string.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query EnterpriseFeatures {\n  viewer {\n    __typename\n    industry_professional {\n      __typename\n      listing_providers {\n        __typename\n        id\n        enterprise_features\n      }\n    }\n  }\n}");
    /**
     * A single shared instance whose name matches the operation name in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "EnterpriseFeatures";
        }
    };
    private final Operation.Variables variables;

    public EnterpriseFeaturesQuery() {
        // Every instance shares the Operation.EMPTY_VARIABLES instance, since there is nothing to bind.
        this.variables = Operation.EMPTY_VARIABLES;
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the raw and the wrapped result type, so the parsed value is returned as is.
     */
    public EnterpriseFeaturesQuery.Data wrapData(EnterpriseFeaturesQuery.Data data) {
        return data;
    }

    public Operation.Variables variables() {
        return this.variables;
    }

    /**
     * Returns a new Data.Mapper, whose field initializers build one Viewer.Mapper and so on down,
     * giving each call a fresh chain of mappers to Listing_provider.Mapper.
     */
    public ResponseFieldMapper<EnterpriseFeaturesQuery.Data> responseFieldMapper() {
        return new EnterpriseFeaturesQuery.Data.Mapper();
    }

    /**
     * The Builder has nothing to set, so builder().build() gives the same result as new
     * EnterpriseFeaturesQuery().
     */
    public static EnterpriseFeaturesQuery.Builder builder() {
        return new EnterpriseFeaturesQuery.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Every composeRequestBody overload ends here; the other two fix autoPersistQueries to false
     * and withQueryDocument to true.
     */
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Response<EnterpriseFeaturesQuery.Data> parse(okio.BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<EnterpriseFeaturesQuery.Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<EnterpriseFeaturesQuery.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the bytes into a new okio Buffer and delegates to the BufferedSource overload, which
     * ends in SimpleOperationResponseParser with this query's mapper chain.
     */
    public Response<EnterpriseFeaturesQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    public static final class Builder {
        Builder() {
        }

        public EnterpriseFeaturesQuery build() {
            return new EnterpriseFeaturesQuery();
        }
    }

    /**
     * Root of the response tree; its only field, viewer, is required.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields;
        final EnterpriseFeaturesQuery.Viewer viewer;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * Written after $hashCode, and both are volatile, so a thread that sees this flag true
         * also sees the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        static {
            // The fourth argument is false here and true for industry_professional and the list
            // fields. It matches which constructor arguments pass through the com.apollographql.apollo.api.internal.Utils.b check and
            // which are stored as given, so keep the two in step.
            $responseFields = new ResponseField[]{ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())};
        }

        /**
         * This check is what lets equals, hashCode, toString and marshaller() dereference viewer
         * without null checks of their own.
         */
        public Data(EnterpriseFeaturesQuery.Viewer viewer) {
            this.viewer = (EnterpriseFeaturesQuery.Viewer)com.apollographql.apollo.api.internal.Utils.checkNotNull(viewer, "viewer == null");
        }

        public EnterpriseFeaturesQuery.Viewer viewer() {
            return this.viewer;
        }

        /**
         * Nests the viewer's own marshaller under $responseFields[0], so writing walks the tree in
         * the same shape the mappers read it.
         */
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeObject(EnterpriseFeaturesQuery.Data.$responseFields[0], EnterpriseFeaturesQuery.Data.this.viewer.marshaller());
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

        /**
         * Memoized without locking; racing threads compute the same value. With one field, h =
         * 1000003 ^ viewer.hashCode(), so the first call here also computes and memoizes the
         * viewer's hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.viewer.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        /**
         * Cached on first call; the text includes the viewer's toString, which in turn nests each
         * level below it.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{viewer=" + this.viewer + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<EnterpriseFeaturesQuery.Data> {
            /**
             * Created once per Data.Mapper and reused for every viewer this mapper reads.
             */
            final EnterpriseFeaturesQuery.Viewer.Mapper viewerFieldMapper = new EnterpriseFeaturesQuery.Viewer.Mapper();

            public Mapper() {
            }

            /**
             * readObject passes the ObjectReader a reader for the viewer object, and the
             * ObjectReader forwards it to viewerFieldMapper; a null viewer then fails in the Data
             * constructor's check.
             */
            public EnterpriseFeaturesQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                EnterpriseFeaturesQuery.Viewer viewer = (EnterpriseFeaturesQuery.Viewer)reader.readObject(EnterpriseFeaturesQuery.Data.$responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<EnterpriseFeaturesQuery.Viewer>() {
                    public EnterpriseFeaturesQuery.Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.viewerFieldMapper.map(reader);
                    }
                });
                return new EnterpriseFeaturesQuery.Data(viewer);
            }
        }
    }

    /**
     * Second level of the tree: __typename is required, but industry_professional is optional,
     * matching the true optional flag on $responseFields[1], so every method here null-checks it.
     */
    public static class Viewer {
        static final ResponseField[] $responseFields;
        final String __typename;
        final EnterpriseFeaturesQuery.Industry_professional industry_professional;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())};
        }

        /**
         * Only __typename is checked; a null industry_professional is kept as null.
         */
        public Viewer(String __typename, EnterpriseFeaturesQuery.Industry_professional industry_professional) {
            this.__typename = (String)com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.industry_professional = industry_professional;
        }

        public String __typename() {
            return this.__typename;
        }

        public EnterpriseFeaturesQuery.Industry_professional industry_professional() {
            return this.industry_professional;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(EnterpriseFeaturesQuery.Viewer.$responseFields[0], EnterpriseFeaturesQuery.Viewer.this.__typename);
                    // Writes a null object when industry_professional is absent, instead of
                    // calling marshaller() on it.
                    writer.writeObject(EnterpriseFeaturesQuery.Viewer.$responseFields[1], EnterpriseFeaturesQuery.Viewer.this.industry_professional != null ? EnterpriseFeaturesQuery.Viewer.this.industry_professional.marshaller() : null);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof EnterpriseFeaturesQuery.Viewer) {
                EnterpriseFeaturesQuery.Viewer that = (EnterpriseFeaturesQuery.Viewer)o;
                // Compares __typename first and stops on a mismatch; two null
                // industry_professional values count as equal, but one null against a non-null
                // does not.
                return this.__typename.equals(that.__typename) && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
            } else {
                return false;
            }
        }

        /**
         * Folds both fields in order, treating a null industry_professional as 0. For example,
         * with it null, h = (1000003 ^ __typename.hashCode()) * 1000003 ^ 0, and int overflow in
         * the multiply wraps around.
         */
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

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Viewer{__typename=" + this.__typename + ", industry_professional=" + this.industry_professional + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<EnterpriseFeaturesQuery.Viewer> {
            final EnterpriseFeaturesQuery.Industry_professional.Mapper industry_professionalFieldMapper = new EnterpriseFeaturesQuery.Industry_professional.Mapper();

            public Mapper() {
            }

            /**
             * Reads the fields in $responseFields order; the nested object goes to
             * industry_professionalFieldMapper, and the constructor then rejects a null
             * __typename.
             */
            public EnterpriseFeaturesQuery.Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(EnterpriseFeaturesQuery.Viewer.$responseFields[0]);
                EnterpriseFeaturesQuery.Industry_professional industry_professional = (EnterpriseFeaturesQuery.Industry_professional)reader.readObject(EnterpriseFeaturesQuery.Viewer.$responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<EnterpriseFeaturesQuery.Industry_professional>() {
                    public EnterpriseFeaturesQuery.Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.industry_professionalFieldMapper.map(reader);
                    }
                });
                return new EnterpriseFeaturesQuery.Viewer(__typename, industry_professional);
            }
        }
    }

    /**
     * Third level: __typename is required, and listing_providers is an optional list that the
     * constructor keeps by reference, as received.
     */
    public static class Industry_professional {
        static final ResponseField[] $responseFields;
        final String __typename;
        final List<EnterpriseFeaturesQuery.Listing_provider> listing_providers;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("listing_providers", "listing_providers", null, true, Collections.emptyList())};
        }

        public Industry_professional(String __typename, List<EnterpriseFeaturesQuery.Listing_provider> listing_providers) {
            this.__typename = (String)com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.listing_providers = listing_providers;
        }

        public String __typename() {
            return this.__typename;
        }

        public List<EnterpriseFeaturesQuery.Listing_provider> listing_providers() {
            return this.listing_providers;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(EnterpriseFeaturesQuery.Industry_professional.$responseFields[0], EnterpriseFeaturesQuery.Industry_professional.this.__typename);
                    // The ListWriter walks the list in order and writes each provider as a nested
                    // object through that provider's marshaller, so output order matches the
                    // stored list.
                    writer.writeList(EnterpriseFeaturesQuery.Industry_professional.$responseFields[1], EnterpriseFeaturesQuery.Industry_professional.this.listing_providers, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
                        public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                EnterpriseFeaturesQuery.Listing_provider item = (EnterpriseFeaturesQuery.Listing_provider)iterator.next();
                                listItemWriter.writeObject(item.marshaller());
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
                // Relies on List.equals, so two lists match only when they have the same length
                // and equal providers in the same order.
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
                // Uses List.hashCode, which folds each provider's memoized hash in list order; a
                // null list contributes 0.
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

        public static final class Mapper implements ResponseFieldMapper<EnterpriseFeaturesQuery.Industry_professional> {
            /**
             * Created once per Industry_professional.Mapper and reused for every element of every
             * list it reads.
             */
            final EnterpriseFeaturesQuery.Listing_provider.Mapper listing_providerFieldMapper = new EnterpriseFeaturesQuery.Listing_provider.Mapper();

            public Mapper() {
            }

            public EnterpriseFeaturesQuery.Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(EnterpriseFeaturesQuery.Industry_professional.$responseFields[0]);
                // readList calls the ListReader once per array element; each element is read as an
                // object and mapped through the shared listing_providerFieldMapper.
                List<EnterpriseFeaturesQuery.Listing_provider> listing_providers = reader.readList(EnterpriseFeaturesQuery.Industry_professional.$responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<EnterpriseFeaturesQuery.Listing_provider>() {
                    public EnterpriseFeaturesQuery.Listing_provider read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                        return (EnterpriseFeaturesQuery.Listing_provider)listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<EnterpriseFeaturesQuery.Listing_provider>() {
                            public EnterpriseFeaturesQuery.Listing_provider read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                return Mapper.this.listing_providerFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new EnterpriseFeaturesQuery.Industry_professional(__typename, listing_providers);
            }
        }
    }

    /**
     * Leaf of the tree: __typename and id are required, and enterprise_features is an optional
     * list of plain strings.
     */
    public static class Listing_provider {
        static final ResponseField[] $responseFields;
        final String __typename;
        final String id;
        final List<String> enterprise_features;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // Element 1 must stay the CustomType.ID entry. The marshaller and Mapper both cast it
            // to ResponseField.CustomTypeField, and a different entry at that index would fail the cast at run time.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forList("enterprise_features", "enterprise_features", null, true, Collections.emptyList())};
        }

        /**
         * Rejects a null __typename or id; the enterprise_features list is kept by reference, null
         * included.
         */
        public Listing_provider(String __typename, String id, List<String> enterprise_features) {
            this.__typename = (String)com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
            this.id = (String)com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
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

        /**
         * Writes the three fields in $responseFields order; id goes through writeCustom so the
         * CustomType.ID scalar adapter serializes it.
         */
        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(EnterpriseFeaturesQuery.Listing_provider.$responseFields[0], EnterpriseFeaturesQuery.Listing_provider.this.__typename);
                    writer.writeCustom((ResponseField.CustomTypeField) EnterpriseFeaturesQuery.Listing_provider.$responseFields[1], EnterpriseFeaturesQuery.Listing_provider.this.id);
                    // Each feature name is written as a plain string element, in list order.
                    writer.writeList(EnterpriseFeaturesQuery.Listing_provider.$responseFields[2], EnterpriseFeaturesQuery.Listing_provider.this.enterprise_features, new com.apollographql.apollo.api.internal.ResponseWriter.ListWriter() {
                        public void write(List items, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator iterator = items.iterator();

                            while(iterator.hasNext()) {
                                String item = (String)iterator.next();
                                listItemWriter.writeString(item);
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
                // Checks __typename, then id, then the feature lists, stopping at the first
                // difference; two null lists count as equal.
                return this.__typename.equals(that.__typename) && this.id.equals(that.id) && (this.enterprise_features == null ? that.enterprise_features == null : this.enterprise_features.equals(that.enterprise_features));
            } else {
                return false;
            }
        }

        /**
         * Folds three fields in order, with a null enterprise_features contributing 0. For
         * example, h = ((1000003 ^ t) * 1000003 ^ i) * 1000003 ^ f, where t, i and f are the
         * hashes of __typename, id and enterprise_features.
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

        public static final class Mapper implements ResponseFieldMapper<EnterpriseFeaturesQuery.Listing_provider> {
            public Mapper() {
            }

            /**
             * Reads __typename, id and enterprise_features by position in $responseFields, in the
             * same order the marshaller writes them.
             */
            public EnterpriseFeaturesQuery.Listing_provider map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(EnterpriseFeaturesQuery.Listing_provider.$responseFields[0]);
                // The cast to ResponseField.CustomTypeField relies on the element order noted at $responseFields. The
                // value read is then passed to the constructor's id check.
                String id = (String)reader.readCustomType((ResponseField.CustomTypeField) EnterpriseFeaturesQuery.Listing_provider.$responseFields[1]);
                // Each array element is read as a plain string, matching the writeString calls in
                // the marshaller.
                List<String> enterprise_features = reader.readList(EnterpriseFeaturesQuery.Listing_provider.$responseFields[2], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<String>() {
                    public String read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readString();
                    }
                });
                // A null __typename or id from the response fails here instead of producing a
                // partly filled provider.
                return new EnterpriseFeaturesQuery.Listing_provider(__typename, id, enterprise_features);
            }
        }
    }
}
