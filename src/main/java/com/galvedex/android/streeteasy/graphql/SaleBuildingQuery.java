/*
 * Builds the GraphQL query that fetches the building of one sale, selected by an ID variable, and
 * decodes the answer into a tree of Sale, Building and the shared BuildingFactsFragment. Callers
 * create it through the constructor or Builder, both of which put the id into Variables; the
 * library composes the request from the minified document, operation id and those variables. parse
 * runs the response through Data.Mapper, which reads sale; Sale.Mapper then reads building.
 * Building.Mapper reads __typename and passes the same reader to Fragments.Mapper, so the
 * fragment's fields come from the building object itself rather than from a child object. Each
 * response class indexes its own static $responseFields table by position for both reading and
 * writing.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.BuildingFactsFragment;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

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

public final class SaleBuildingQuery implements Query<SaleBuildingQuery.Data, SaleBuildingQuery.Data, SaleBuildingQuery.Variables> {
    /**
     * operationId() returns a separate copy of this literal, so keep the two identical whenever
     * the document changes.
     */
    public static final String OPERATION_ID = "ce6ea08c4386ae9f1173686f7ebde208df03a95106c9e4fa31d64eafb1578224";
    /**
     * The document includes the fragment definition because the query spreads
     * ...BuildingFactsFragment into building, and GraphQL requires every spread fragment to be
     * defined in the same document.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query SaleBuildingQuery($id: ID!) {\n  sale(id: $id) {\n    __typename\n    building {\n      __typename\n      ...BuildingFactsFragment\n    }\n  }\n}\nfragment BuildingFactsFragment on Building {\n  __typename\n  address {\n    __typename\n    city\n    pretty_address\n    state\n    zip\n  }\n  building_classification\n  building_type\n  is_pre_war\n  floor_count\n  residential_unit_count\n  year_built\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "SaleBuildingQuery";
        }
    };
    /**
     * Set once in the constructor and returned unchanged by variables(); it is the query's only
     * input.
     */
    private final SaleBuildingQuery.Variables variables;

    /**
     * Only null is rejected; an empty or malformed id is sent to the server unchanged.
     */
    public SaleBuildingQuery(String id) {
        Utils.checkNotNull(id, "id == null");
        this.variables = new SaleBuildingQuery.Variables(id);
    }

    public static SaleBuildingQuery.Builder builder() {
        return new SaleBuildingQuery.Builder();
    }

    /**
     * Fixes automatic query persistence off and the full document on, while letting the caller
     * supply the adapters for custom scalars such as ID.
     */
    public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Passes this operation to the library parser, so the shape of the result comes from the
     * Data.Mapper returned by responseFieldMapper(); read failures surface as IOException.
     */
    public Response<SaleBuildingQuery.Data> parse(okio.BufferedSource bufferedSource, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ResponseFieldMapper<SaleBuildingQuery.Data> responseFieldMapper() {
        // Each call creates a new Mapper. A Mapper holds only nested mappers and no per-response
        // state.
        return new SaleBuildingQuery.Data.Mapper();
    }

    public ByteString composeRequestBody() {
        // This has the same effect as composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT): no automatic
        // query persistence, and the document is included.
        return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The body goes through a new Buffer into the okio.BufferedSource overload, so all parse paths end at
     * com.apollographql.apollo.api.internal.SimpleOperationResponseParser.a.
     */
    public Response<SaleBuildingQuery.Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters for both id and the response; use the two-argument overload
     * if ID needs a different adapter.
     */
    public Response<SaleBuildingQuery.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public Response<SaleBuildingQuery.Data> parse(okio.BufferedSource bufferedSource) throws IOException {
        return this.parse(bufferedSource, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public SaleBuildingQuery.Variables variables() {
        return this.variables;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        // Must stay equal to OPERATION_ID, because the two literals are kept separately.
        return "ce6ea08c4386ae9f1173686f7ebde208df03a95106c9e4fa31d64eafb1578224";
    }

    @Override
    public SaleBuildingQuery.Data wrapData(SaleBuildingQuery.Data data) {
        return data;
    }

    /**
     * A mutable holder for id. build() checks for null before calling the constructor, so a
     * missing id fails at build time.
     */
    public static final class Builder {
        private String id;

        Builder() {
        }

        public SaleBuildingQuery.Builder id(String id) {
            this.id = id;
            return this;
        }

        public SaleBuildingQuery build() {
            Utils.checkNotNull(this.id, "id == null");
            return new SaleBuildingQuery(this.id);
        }
    }

    /**
     * Keeps id both as a field, which marshaller() writes, and in an insertion-ordered map, which
     * valueMap() exposes. Both are filled only in the constructor, so they always agree.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final String id;
        /**
         * transient keeps the map out of Java serialization. The LinkedHashMap preserves insertion
         * order.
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
            // Returns a read-only view rather than a copy, so callers cannot change the variables
            // sent with the request.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // id is declared ID! in the document, so it is written with writeCustom and
                    // CustomType.ID rather than writeString. That way the scalar adapter for ID
                    // decides how the value goes on the wire.
                    writer.writeCustom("id", CustomType.ID, Variables.this.id);
                }
            };
        }
    }

    /**
     * Root of the response, holding the sale object. Like the nested classes, it caches toString
     * and hashCode on first use in volatile fields; the data fields are final, so racing threads
     * compute equal values.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        static final ResponseField[] $responseFields;
        final SaleBuildingQuery.Sale sale;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(SaleBuildingQuery.Sale sale) {
            // Rejecting null here is what lets equals, hashCode and the marshaller use sale
            // without checks.
            this.sale = Utils.checkNotNull(sale, "sale == null");
        }

        public SaleBuildingQuery.Sale sale() {
            return this.sale;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // The table's single entry describes sale and its id argument. The Sale
                    // marshaller writes the fields nested inside that object.
                    writer.writeObject(SaleBuildingQuery.Data.$responseFields[0], SaleBuildingQuery.Data.this.sale.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call. A race may build the string twice, but both results are
            // equal.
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
                // Equality rests only on sale. Because Data is not final, instanceof also accepts
                // subclasses.
                return this.sale.equals(that.sale);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Evaluates to 1000003 ^ sale.hashCode(). For example, a sale hash of 5 gives
                // 1000006.
                int h = 1;
                h *= 1000003;
                h ^= this.sale.hashCode();
                // The hash is stored before the volatile flag is set, so any thread that sees the
                // flag as true also sees the hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Binds sale's id argument to the variable named id, mirroring sale(id: $id) in the
            // document. The false flag marks the field as not optional.
            $responseFields = new ResponseField[]{ResponseField.forObject("sale", "sale", (new UnmodifiableMapBuilder(1)).put("id", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "id").build()).build(), false, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<SaleBuildingQuery.Data> {
            /**
             * Created once per Data.Mapper and reused across reads.
             */
            final SaleBuildingQuery.Sale.Mapper saleFieldMapper = new SaleBuildingQuery.Sale.Mapper();

            @Override
            public SaleBuildingQuery.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // The inner reader delegates to the Sale mapper. If the result is null, the Data
                // constructor rejects it.
                SaleBuildingQuery.Sale sale = reader.readObject(SaleBuildingQuery.Data.$responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<SaleBuildingQuery.Sale>() {
                    @Override
                    public SaleBuildingQuery.Sale read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return SaleBuildingQuery.Data.Mapper.this.saleFieldMapper.map(reader);
                    }
                });
                return new SaleBuildingQuery.Data(sale);
            }
        }
    }

    /**
     * One sale from the response: its __typename and the building, both required non-null by the
     * constructor.
     */
    public static class Sale {
        static final ResponseField[] $responseFields;
        final String __typename;
        final SaleBuildingQuery.Building building;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Sale(String __typename, SaleBuildingQuery.Building building) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.building = Utils.checkNotNull(building, "building == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public SaleBuildingQuery.Building building() {
            return this.building;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    // Written in table order, index 0 then index 1; these indices must follow any
                    // change to Sale.$responseFields.
                    writer.writeString(SaleBuildingQuery.Sale.$responseFields[0], SaleBuildingQuery.Sale.this.__typename);
                    writer.writeObject(SaleBuildingQuery.Sale.$responseFields[1], SaleBuildingQuery.Sale.this.building.marshaller());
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
                // With two fields the result is ((1000003 ^ a) * 1000003) ^ b, where int overflow
                // wraps, so the order of the fields matters.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.building.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The entry order sets the indices used by both the marshaller and the Mapper. Neither
            // field takes arguments.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("building", "building", null, false, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<SaleBuildingQuery.Sale> {
            final SaleBuildingQuery.Building.Mapper buildingFieldMapper = new SaleBuildingQuery.Building.Mapper();

            @Override
            public SaleBuildingQuery.Sale map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Reads __typename first, then descends into building with the Building mapper.
                String __typename = reader.readString(SaleBuildingQuery.Sale.$responseFields[0]);
                SaleBuildingQuery.Building building = reader.readObject(SaleBuildingQuery.Sale.$responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<SaleBuildingQuery.Building>() {
                    @Override
                    public SaleBuildingQuery.Building read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return SaleBuildingQuery.Sale.Mapper.this.buildingFieldMapper.map(reader);
                    }
                });
                return new SaleBuildingQuery.Sale(__typename, building);
            }
        }
    }

    /**
     * A building in the response. It keeps __typename directly and reaches the building facts only
     * through its Fragments wrapper.
     */
    public static class Building {
        static final ResponseField[] $responseFields;
        final String __typename;
        /**
         * Private, unlike the other data fields, so outside code can reach the fragment only
         * through fragments().
         */
        private final SaleBuildingQuery.Building.Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Building(String __typename, SaleBuildingQuery.Building.Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public SaleBuildingQuery.Building.Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                    writer.writeString(SaleBuildingQuery.Building.$responseFields[0], SaleBuildingQuery.Building.this.__typename);
                    // The fragments are marshalled into the same writer rather than through
                    // writeObject. Their fields therefore land beside __typename in the building
                    // object, mirroring how Building.Mapper reads them.
                    SaleBuildingQuery.Building.this.fragments.marshaller().marshal(writer);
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
            // Mixes __typename and then fragments with the same multiply-and-xor steps, so two
            // buildings are equal-hashed whenever their fragment data hash the same.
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
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        }

        public static final class Mapper implements ResponseFieldMapper<SaleBuildingQuery.Building> {
            final SaleBuildingQuery.Building.Fragments.Mapper fragmentsFieldMapper = new SaleBuildingQuery.Building.Fragments.Mapper();

            @Override
            public SaleBuildingQuery.Building map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(SaleBuildingQuery.Building.$responseFields[0]);
                // The Fragments mapper gets the reader that is already inside building. The
                // fragment's fields are read at this level instead of from a child object.
                SaleBuildingQuery.Building.Fragments fragments = this.fragmentsFieldMapper.map(reader);
                return new SaleBuildingQuery.Building(__typename, fragments);
            }
        }

        /**
         * Groups the fragments spread into building; here there is one, BuildingFactsFragment,
         * which the constructor requires to be non-null.
         */
        public static class Fragments {
            final BuildingFactsFragment buildingFactsFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(BuildingFactsFragment buildingFactsFragment) {
                this.buildingFactsFragment = Utils.checkNotNull(buildingFactsFragment, "buildingFactsFragment == null");
            }

            public BuildingFactsFragment buildingFactsFragment() {
                return this.buildingFactsFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
                        BuildingFactsFragment fragment = Fragments.this.buildingFactsFragment;
                        // writeFragment lets the fragment's own marshaller write its fields into
                        // the current object, with no separate key for the fragment.
                        writer.writeFragment(fragment.marshaller());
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
                    // Equality delegates to the fragment's equals, so two wrappers are equal
                    // exactly when their fragment objects are.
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
                    // Evaluates to 1000003 ^ buildingFactsFragment.hashCode(), following the same
                    // scheme as the enclosing classes.
                    h ^= this.buildingFactsFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<SaleBuildingQuery.Building.Fragments> {
                static final ResponseField[] $responseFields;
                /**
                 * Created once per Fragments.Mapper and reused for every building that this Mapper
                 * reads.
                 */
                final BuildingFactsFragment.Mapper buildingFactsFragmentFieldMapper = new BuildingFactsFragment.Mapper();

                @Override
                public SaleBuildingQuery.Building.Fragments map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                    // The fragment read is keyed by this Mapper's own __typename entry. If it
                    // yields null, the Fragments constructor rejects it.
                    BuildingFactsFragment buildingFactsFragment = reader.readFragment(Mapper.$responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<BuildingFactsFragment>() {
                        @Override
                        public BuildingFactsFragment read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                            return Mapper.this.buildingFactsFragmentFieldMapper.map(reader);
                        }
                    });
                    return new SaleBuildingQuery.Building.Fragments(buildingFactsFragment);
                }

                static {
                    // This table is separate from Building.$responseFields. It holds one entry
                    // built with ResponseField.d for __typename and no arguments.
                    $responseFields = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                }
            }
        }
    }
}
