/*
 * Builds a GraphQL query that searches building addresses by a text term with a result cap, and
 * turns the JSON reply into a tree of value objects. A caller creates the query through the
 * constructor or Builder, and both put term and max_count into Variables. Apollo's
 * OperationRequestBodyComposer then writes the request body from QUERY_DOCUMENT, OPERATION_NAME
 * and those variables. On the way back, parse passes the reply to SimpleOperationResponseParser,
 * which runs Data.Mapper; each Mapper reads fields in the order of its class's $responseFields and
 * hands nested objects to the child Mapper it holds, from Data through Search_building_address,
 * Building, Address and Property down to Address1. Each value class also has a marshaller that
 * writes the same fields back in that order, and caches its toString and hashCode after the first
 * call.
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

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches building addresses by term, returning each building with its address and the units of its properties.
 */
public final class AddressAndUnitQuery implements Query<AddressAndUnitQuery.Data, AddressAndUnitQuery.Data, AddressAndUnitQuery.Variables> {

    /**
     * Fixed identifier that operationId() reports to the Apollo runtime for this operation; it is
     * a plain constant, so editing the query text in QUERY_DOCUMENT does not change it.
     */
    public static final String OPERATION_ID = "2b5d5b29e23afe801afc14fa80703d4ea0c4423b12bd82c720d40a348be2bb3a";

    /**
     * Minified once, when the class loads. Each field name selected here must match a name in the
     * $responseFields arrays below, because the mappers ask the reader for exactly those names.
     * Every selected object also asks for __typename, which is why each value class below requires
     * that field to be non-null.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query AddressAndUnitQuery($term: String!, $max_count: Int!) {\n" +
            "  search_building_addresses(term: $term, max_count: $max_count) {\n" +
            "    __typename\n" +
            "    street_address\n" +
            "    building {\n" +
            "      __typename\n" +
            "      id\n" +
            "      address {\n" +
            "        __typename\n" +
            "        pretty_address\n" +
            "        city\n" +
            "        state\n" +
            "        zip\n" +
            "      }\n" +
            "      properties {\n" +
            "        __typename\n" +
            "        address {\n" +
            "          __typename\n" +
            "          unit\n" +
            "        }\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}");

    /**
     * Anonymous constant whose name matches the operation name declared in the query text; name()
     * returns this same instance on every call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AddressAndUnitQuery";
        }
    };

    /**
     * Set once in the constructor and never replaced, so a query object always sends the term and
     * max_count it was built with.
     */
    private final AddressAndUnitQuery.Variables variables;

    /**
     * The term must be non-null, and a null term throws NullPointerException with the message
     * "term == null". max_count is not range-checked, so 0 or a negative value is sent to the
     * server as given.
     */
    public AddressAndUnitQuery(String term, int max_count) {
        Utils.checkNotNull(term, "term == null");
        variables = new AddressAndUnitQuery.Variables(term, max_count);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the raw and the wrapped result type of this query, so the parsed object is
     * returned unchanged.
     */
    @Override
    public AddressAndUnitQuery.Data wrapData(AddressAndUnitQuery.Data data) {
        return data;
    }

    @Override
    public AddressAndUnitQuery.Variables variables() {
        return variables;
    }

    /**
     * Returns a new root mapper on each call. The mapper holds only its child mappers and no
     * per-reply state, so each parse starts from a fresh tree of mappers.
     */
    @Override
    public ResponseFieldMapper<AddressAndUnitQuery.Data> responseFieldMapper() {
        return new AddressAndUnitQuery.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Default request shape: no automatic persisted query (false), the full query text included
     * (true), and the library's default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same request shape as the no-argument overload, but with caller-supplied scalar adapters,
     * which govern how custom scalars such as the Building id are encoded.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Lets the caller choose both flags. Passing false for withQueryDocument leaves the query text
     * out of the body.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Parses with the default scalar adapters; an IOException raised while reading the source
     * reaches the caller.
     */
    public Response<AddressAndUnitQuery.Data> parse(BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Every parse overload ends here. The parser reads the reply and calls responseFieldMapper()
     * to build Data from it.
     */
    public Response<AddressAndUnitQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<AddressAndUnitQuery.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, so that a single code path
     * does the parsing for both input kinds.
     */
    public Response<AddressAndUnitQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        Buffer buffer = new Buffer();
        buffer.write(byteString);
        return this.parse((BufferedSource)buffer, scalarTypeAdapters);
    }

    /**
     * Each call returns a new, empty Builder.
     */
    public static AddressAndUnitQuery.Builder builder() {
        return new AddressAndUnitQuery.Builder();
    }

    /**
     * Mutable and unvalidated until build(). max_count starts as the int default 0, so
     * builder().term("x").build() yields a query with term "x" and max_count 0.
     */
    public static final class Builder {
        private String term;
        private int max_count;

        Builder() {
        }

        public AddressAndUnitQuery.Builder term(String term) {
            this.term = term;
            return this;
        }

        public AddressAndUnitQuery.Builder max_count(int max_count) {
            this.max_count = max_count;
            return this;
        }

        /**
         * Fails with NullPointerException when term() was never called or was given null. The
         * builder can be reused, and each build() returns a separate query holding the builder's
         * values at that moment.
         */
        public AddressAndUnitQuery build() {
            Utils.checkNotNull(this.term, "term == null");
            return new AddressAndUnitQuery(this.term, this.max_count);
        }
    }

    /**
     * Holds the two input values in typed fields and also in a name-to-value map, which are the
     * two forms the Apollo API asks for.
     */
    public static final class Variables extends Operation.Variables {
        private final String term;
        private final int max_count;
        /**
         * A LinkedHashMap keeps insertion order, so entries come out as term, then max_count. It
         * is filled only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        public String term() {
            return term;
        }

        public int max_count() {
            return max_count;
        }

        /**
         * Package-private, so only this query class and its Builder create Variables. max_count is
         * autoboxed to an Integer when it is stored in the map.
         */
        Variables(String term, int max_count) {
            this.term = term;
            this.max_count = max_count;
            valueMap.put("term", term);
            valueMap.put("max_count", max_count);
        }

        /**
         * Read-only view over the internal map, so callers cannot add or change variables after
         * construction.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes the inputs as a GraphQL String and Int, in the same order as valueMap. The names
         * must match $term and $max_count in QUERY_DOCUMENT.
         */
        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("term", term);
                    writer.writeInt("max_count", max_count);
                }
            };
        }
    }

    /**
     * Data
     */
    public static class Data implements Operation.Data {

        /**
         * The single root field. Its arguments map each GraphQL argument to a variable of the same
         * name with kind "Variable", so their values come from Variables and not from literals.
         * The false flag marks the list itself as required.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("search_building_addresses", "search_building_addresses", new UnmodifiableMapBuilder(2).put("term", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "term").build()).put("max_count", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "max_count").build()).build(), false, Collections.<ResponseField.Condition>emptyList())
        };

        // Building Addresses List
        final List<AddressAndUnitQuery.Search_building_address> search_building_addresses;

        /**
         * Cache for toString(); null means the string has not been built yet.
         */
        private transient volatile String $toString;

        /**
         * Cache for hashCode(); it is meaningful only once $hashCodeMemoized is true.
         */
        private transient volatile int $hashCode;

        /**
         * A separate flag is needed because 0 is a valid hash and cannot mark "not computed".
         */
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Rejects a null list but accepts an empty one. It keeps the reference it is given, and
         * the cached toString and hashCode assume that list is not changed afterwards.
         */
        public Data(List<AddressAndUnitQuery.Search_building_address> search_building_addresses) {
            this.search_building_addresses = Utils.checkNotNull(search_building_addresses, "search_building_addresses == null");
        }

        public List<AddressAndUnitQuery.Search_building_address> search_building_addresses() {
            return this.search_building_addresses;
        }

        /**
         * Writes the list under field 0, then each element through that element's own marshaller,
         * which writes its nested fields in turn.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeList(Data.$responseFields[0], search_building_addresses, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter itemWriter) {
                            // Raw Iterator over the list passed to writeList. The cast assumes
                            // every element is a Search_building_address, which holds because the
                            // list comes from this object's typed field.
                            Iterator e = list.iterator();

                            while(e.hasNext()) {
                                AddressAndUnitQuery.Search_building_address search_building_addressList = (AddressAndUnitQuery.Search_building_address)e.next();
                                itemWriter.writeObject(search_building_addressList.marshaller());
                            }

                        }
                    });
                }
            };
        }

        /**
         * Root mapper. It builds one child mapper and reuses it for every element of the list.
         */
        public static final class Mapper implements ResponseFieldMapper<AddressAndUnitQuery.Data> {
            final AddressAndUnitQuery.Search_building_address.Mapper search_building_addressFieldMapper = new AddressAndUnitQuery.Search_building_address.Mapper();

            @Override
            public AddressAndUnitQuery.Data map(ResponseReader reader) {
                // readList visits each array element. For each one, readObject opens the nested
                // object and the shared child mapper builds a Search_building_address from it. The
                // result goes to the Data constructor, which rejects a null list.
                return new AddressAndUnitQuery.Data(reader.readList(AddressAndUnitQuery.Data.$responseFields[0], new ResponseReader.ListReader() {
                    @Override
                    public Search_building_address read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<AddressAndUnitQuery.Search_building_address>() {
                            @Override
                            public AddressAndUnitQuery.Search_building_address read(ResponseReader reader) {
                                return AddressAndUnitQuery.Data.Mapper.this.search_building_addressFieldMapper.map(reader);
                            }
                        });
                    }
                }));
            }
        }

        @Override
        public String toString() {
            // Built on the first call and reused afterwards. An empty list gives
            // "Data{search_building_addresses=[]}".
            if (this.$toString == null) {
                this.$toString = "Data{" +
                        "search_building_addresses=" + this.search_building_addresses +
                        "" + "}";
            }

            return this.$toString;
        }

        /**
         * Equality depends only on the list, which compares its elements in order with their own
         * equals. Data is not final, so instanceof also accepts subclasses.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof Data) {
                Data other = (Data)obj;

                return this.search_building_addresses.equals(other.search_building_addresses);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Computed once, then returned from the cache. With an empty list, whose List hashCode
            // is 1: h = 1 * 1000003 = 1000003, then 1000003 ^ 1 = 1000002.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.search_building_addresses.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }

    /**
     * Search Building Address
     */
    public static class Search_building_address {
        /**
         * GraphQL type name sent by the server for this object; it is required and takes part in
         * equals and hashCode.
         */
        final String __typename;

        // Bldg Address
        final String street_address;

        // Building
        final AddressAndUnitQuery.Building building;

        /**
         * The marshaller and mapper use these entries by index (0 typename, 1 street_address, 2
         * building), so reordering the array changes which field each call reads or writes. All
         * three entries are marked required.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("street_address", "street_address", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("building", "building", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * A required field missing from the reply reaches here as null and fails with
         * NullPointerException naming that field.
         */
        public Search_building_address(String typename, String street_address, AddressAndUnitQuery.Building building) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.street_address = Utils.checkNotNull(street_address, "street_address == null");
            this.building = Utils.checkNotNull(building, "building == null");;
        }

        public String __typename() {
            return __typename;
        }

        public String street_address() { return this.street_address;}

        public AddressAndUnitQuery.Building building() {return this.building;}


        /**
         * Writes the two strings, then the nested building through its own marshaller, in the same
         * index order the mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AddressAndUnitQuery.Search_building_address.$responseFields[0], AddressAndUnitQuery.Search_building_address.this.__typename);
                    writer.writeString(AddressAndUnitQuery.Search_building_address.$responseFields[1], AddressAndUnitQuery.Search_building_address.this.street_address);
                    writer.writeObject(AddressAndUnitQuery.Search_building_address.$responseFields[2], AddressAndUnitQuery.Search_building_address.this.building.marshaller());
                }
            };
        }

        /**
         * Holds a single Building mapper that is reused for every building this mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<AddressAndUnitQuery.Search_building_address> {
            final AddressAndUnitQuery.Building.Mapper buildingFieldMapper = new AddressAndUnitQuery.Building.Mapper();

            @Override
            public AddressAndUnitQuery.Search_building_address map(ResponseReader reader) {
                // Fields are read in the same index order as $responseFields, and the building is
                // read as a nested object through buildingFieldMapper.
                final String __typename = reader.readString(AddressAndUnitQuery.Search_building_address.$responseFields[0]);
                final String street_address = reader.readString(AddressAndUnitQuery.Search_building_address.$responseFields[1]);
                final AddressAndUnitQuery.Building building = reader.readObject(AddressAndUnitQuery.Search_building_address.$responseFields[2], new ResponseReader.ObjectReader<AddressAndUnitQuery.Building>() {
                    @Override
                    public AddressAndUnitQuery.Building read(ResponseReader reader) {
                        return AddressAndUnitQuery.Search_building_address.Mapper.this.buildingFieldMapper.map(reader);
                    }
                });

                return new AddressAndUnitQuery.Search_building_address(__typename, street_address, building);
            }
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Includes the building's own toString, so the cached string covers the whole
                // subtree below this address.
                this.$toString = "Search_building_address{__typename=" + this.__typename + ", street_address=" + this.street_address + ", building=" + this.building + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof AddressAndUnitQuery.Search_building_address) {
                AddressAndUnitQuery.Search_building_address other = (AddressAndUnitQuery.Search_building_address) obj;

                // Deep comparison: typename, street address, then the building with its own
                // equals, short-circuiting at the first mismatch.
                return this.__typename.equals(other.__typename) && this.street_address.equals(other.street_address) && this.building.equals(other.building);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Each step multiplies by 1000003 and then XORs in the next field's hash. Field order
            // therefore matters, and swapping two values gives a different hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.street_address.hashCode();
                h *= 1000003;
                h ^= this.building.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }



    }


    /**
     * Building
     */
    public static class Building {
        /**
         * Type name reported by the server for the building object.
         */
        final String __typename;

        // Building Id
        final String id;

        // Address
        final AddressAndUnitQuery.Address address;

        // Units
        final List<AddressAndUnitQuery.Property> properties;

        /**
         * id is declared as the custom scalar CustomType.ID, so it is read and written through the
         * scalar adapters, not as a plain string. properties is a required list of nested objects.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forList("properties", "properties", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All four values must be non-null. An empty properties list is allowed.
         */
        public Building(String typename, String id, AddressAndUnitQuery.Address address, List<Property> properties) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.address = Utils.checkNotNull(address, "address == null");
            this.properties = Utils.checkNotNull(properties, "properties == null");;
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {return this.id;}

        public AddressAndUnitQuery.Address address() {
            return this.address;
        }

        public List<Property> properties() {
            return this.properties;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AddressAndUnitQuery.Building.$responseFields[0], AddressAndUnitQuery.Building.this.__typename);
                    // The cast requires index 1 to stay a field built with forCustomType; any
                    // other field kind fails here with ClassCastException.
                    writer.writeCustom((ResponseField.CustomTypeField) AddressAndUnitQuery.Building.$responseFields[1], AddressAndUnitQuery.Building.this.id);
                    writer.writeObject(AddressAndUnitQuery.Building.$responseFields[2], AddressAndUnitQuery.Building.this.address.marshaller());
                    writer.writeList(AddressAndUnitQuery.Building.$responseFields[3], AddressAndUnitQuery.Building.this.properties, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter itemWriter) {
                            // Writes each Property through its own marshaller, in list order.
                            Iterator iterator = list.iterator();

                            while(iterator.hasNext()) {
                                AddressAndUnitQuery.Property property = (AddressAndUnitQuery.Property)iterator.next();
                                itemWriter.writeObject(property.marshaller());
                            }

                        }
                    });
                }
            };
        }

        /**
         * Holds one Address mapper and one Property mapper, both reused across every building this
         * mapper reads.
         */
        public static final class Mapper implements ResponseFieldMapper<AddressAndUnitQuery.Building> {
            final AddressAndUnitQuery.Address.Mapper addressFieldMapper = new AddressAndUnitQuery.Address.Mapper();

            final AddressAndUnitQuery.Property.Mapper propertyFieldMapper = new AddressAndUnitQuery.Property.Mapper();

            @Override
            public AddressAndUnitQuery.Building map(ResponseReader reader) {
                final String __typename = reader.readString(AddressAndUnitQuery.Building.$responseFields[0]);
                // readCustomType returns whatever the adapter for CustomType.ID produces. The
                // String cast assumes that adapter yields a String; any other result throws
                // ClassCastException here.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) AddressAndUnitQuery.Building.$responseFields[1]);

                final AddressAndUnitQuery.Address address = reader.readObject(AddressAndUnitQuery.Building.$responseFields[2], new ResponseReader.ObjectReader<AddressAndUnitQuery.Address>() {
                    @Override
                    public AddressAndUnitQuery.Address read(ResponseReader reader) {
                        return AddressAndUnitQuery.Building.Mapper.this.addressFieldMapper.map(reader);
                    }
                });

                // Each list element is opened as an object and built by the shared
                // propertyFieldMapper, giving the Building's properties in reply order.
                final List<AddressAndUnitQuery.Property> properties = reader.readList(AddressAndUnitQuery.Building.$responseFields[3], new ResponseReader.ListReader<AddressAndUnitQuery.Property>() {
                    @Override
                    public AddressAndUnitQuery.Property read(ResponseReader.ListItemReader itemReader) {
                        return itemReader.readObject(new ResponseReader.ObjectReader<AddressAndUnitQuery.Property>() {
                            @Override
                            public AddressAndUnitQuery.Property read(ResponseReader reader) {
                                return AddressAndUnitQuery.Building.Mapper.this.propertyFieldMapper.map(reader);
                            }
                        });
                    }
                });

                return new AddressAndUnitQuery.Building(__typename, id, address, properties);
            }
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Built once from all four fields, including the nested address and the list of
                // properties, then cached.
                this.$toString = "Building{__typename=" + this.__typename + ", id=" + this.id + ", address=" + this.address +
                        ", properties=" + this.properties + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof AddressAndUnitQuery.Building) {
                AddressAndUnitQuery.Building other = (AddressAndUnitQuery.Building) obj;

                // Compares typename, id, address and properties in that order, using each value's
                // own equals.
                return this.__typename.equals(other.__typename) && this.id.equals(other.id) &&
                        this.address.equals(other.address) && this.properties.equals(other.properties);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Same multiply-then-XOR chain over the four fields in declaration order, starting
            // from h = 1.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.address.hashCode();
                h *= 1000003;
                h ^= this.properties.hashCode();

                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }


    }

    /**
     * Building Address
     */
    public static class Address {
        /**
         * Type name reported by the server for the address object.
         */
        final String __typename;

        // Bldg Address
        final String pretty_address;

        // City
        final String city;
        // State
        final String state;

        // Zip
        final String zip;

        /**
         * Five required string fields, indexed 0 to 4 in the order that the marshaller and mapper
         * below both follow.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("pretty_address", "pretty_address", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("city", "city", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("zip", "zip", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Every field is required, so a reply missing any of them fails here with
         * NullPointerException naming that field.
         */
        public Address(String typename, String pretty_address, String city, String state, String zip) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.pretty_address = Utils.checkNotNull(pretty_address, "pretty_address == null");
            this.city = Utils.checkNotNull(city, "city == null");
            this.state = Utils.checkNotNull(state, "state == null");;
            this.zip = Utils.checkNotNull(zip, "zip == null");;
        }

        public String __typename() {
            return this.__typename;
        }

        public String pretty_address() {return this.pretty_address;}

        public String city() {
            return this.city;
        }

        public String state() {
            return this.state;
        }

        public String zip() {
            return this.zip;
        }

        /**
         * Writes the five strings in index order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AddressAndUnitQuery.Address.$responseFields[0], AddressAndUnitQuery.Address.this.__typename);
                    writer.writeString(AddressAndUnitQuery.Address.$responseFields[1], AddressAndUnitQuery.Address.this.pretty_address);
                    writer.writeString(AddressAndUnitQuery.Address.$responseFields[2], AddressAndUnitQuery.Address.this.city);
                    writer.writeString(AddressAndUnitQuery.Address.$responseFields[3], AddressAndUnitQuery.Address.this.state);
                    writer.writeString(AddressAndUnitQuery.Address.$responseFields[4], AddressAndUnitQuery.Address.this.zip);
                }
            };
        }

        /**
         * Flat mapper with no child mappers, because every field of this class is a string.
         */
        public static final class Mapper implements ResponseFieldMapper<AddressAndUnitQuery.Address> {
            @Override
            public AddressAndUnitQuery.Address map(ResponseReader reader) {
                // Reads in index order; any of these values can come back null and is then
                // rejected by the constructor.
                final String __typename = reader.readString(AddressAndUnitQuery.Address.$responseFields[0]);
                final String pretty_address = reader.readString(AddressAndUnitQuery.Address.$responseFields[1]);
                final String city = reader.readString(AddressAndUnitQuery.Address.$responseFields[2]);
                final String state = reader.readString(AddressAndUnitQuery.Address.$responseFields[3]);
                final String zip = reader.readString(AddressAndUnitQuery.Address.$responseFields[4]);

                return new AddressAndUnitQuery.Address(__typename, pretty_address, city, state, zip);
            }
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Built once from all five fields, then cached.
                this.$toString = "Address{__typename=" + this.__typename +", pretty_address=" + this.pretty_address + ", city=" + this.city +
                        ", state=" + this.state + ", zip=" + this.zip + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof AddressAndUnitQuery.Address) {
                AddressAndUnitQuery.Address other = (AddressAndUnitQuery.Address) obj;

                // All five strings must match for two addresses to be equal.
                return this.__typename.equals(other.__typename) && this.pretty_address.equals(other.pretty_address) &&
                        this.city.equals(other.city) && this.state.equals(other.state) && this.zip.equals(other.zip);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Chains all five string hashes in field order; two addresses that differ only in zip
            // get different chains at the last step.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.pretty_address.hashCode();
                h *= 1000003;
                h ^= this.city.hashCode();
                h *= 1000003;
                h ^= this.state.hashCode();
                h *= 1000003;
                h ^= this.zip.hashCode();

                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }


    }

    /**
     * Property
     */
    public static class Property  {
        /**
         * Type name reported by the server for the property object.
         */
        final String __typename;

        /**
         * Uses Address1, a unit-only shape, not the full Address used by Building.
         */
        final Address1 address;

        /**
         * Index 0 is the typename and index 1 the nested address; both are marked required.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values must be non-null. The unit inside Address1 may still be null.
         */
        public Property(String typename, Address1 address) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.address = Utils.checkNotNull(address, "address == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Address1 address() {
            return this.address;
        }

        /**
         * Writes the typename, then the nested Address1 through its own marshaller.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AddressAndUnitQuery.Property.$responseFields[0], AddressAndUnitQuery.Property.this.__typename);
                    writer.writeObject(AddressAndUnitQuery.Property.$responseFields[1], AddressAndUnitQuery.Property.this.address.marshaller());
                }
            };
        }

        /**
         * Holds one Address1 mapper that is reused for every property.
         */
        public static final class Mapper implements ResponseFieldMapper<AddressAndUnitQuery.Property> {
            final Address1.Mapper address1FieldMapper = new Address1.Mapper();

            @Override
            public AddressAndUnitQuery.Property map(ResponseReader reader) {
                final String __typename = reader.readString(AddressAndUnitQuery.Property.$responseFields[0]);

                // Opens the nested address object and builds it with the shared
                // address1FieldMapper.
                final Address1 address = reader.readObject(AddressAndUnitQuery.Property.$responseFields[1], new ResponseReader.ObjectReader<AddressAndUnitQuery.Address1>() {
                    @Override
                    public AddressAndUnitQuery.Address1 read(ResponseReader reader) {
                        return AddressAndUnitQuery.Property.Mapper.this.address1FieldMapper.map(reader);
                    }
                });

                return new AddressAndUnitQuery.Property(__typename, address);
            }
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Built once, including Address1's toString, then cached.
                this.$toString = "Property{__typename=" + this.__typename + ", address=" + this.address + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof AddressAndUnitQuery.Property) {
                AddressAndUnitQuery.Property other = (AddressAndUnitQuery.Property) obj;

                // Compares the typename and the nested Address1, whose own equals treats a null
                // unit as a value.
                return this.__typename.equals(other.__typename) && this.address.equals(other.address);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Two-step chain: typename, then the nested address's hash.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.address.hashCode();

                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }
    }

    /**
     * Unit-only address under a property, and the only class here with a field that may be null.
     */
    public static class Address1 {
        /**
         * May be null, because index 1 in $responseFields is marked optional (true).
         */
        final String unit;

        final String __typename;

        /**
         * __typename is index 0 and unit is index 1, even though unit is declared first in the
         * class; indices follow this array, not the order of field declarations.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList())};

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only the typename is checked. A null unit is stored as is.
         */
        public Address1(String typename, String unit) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");;
            this.unit = unit;
        }

        public String __typename() {
            return this.__typename;
        }

        public String unit() {
            return this.unit;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(AddressAndUnitQuery.Address1.$responseFields[0], AddressAndUnitQuery.Address1.this.__typename);
                    // A null unit is written as is, which the optional flag on index 1 allows.
                    writer.writeString(AddressAndUnitQuery.Address1.$responseFields[1], AddressAndUnitQuery.Address1.this.unit);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper<AddressAndUnitQuery.Address1> {
            @Override
            public AddressAndUnitQuery.Address1 map(ResponseReader reader) {
                final String __typename = reader.readString(AddressAndUnitQuery.Address1.$responseFields[0]);
                // Returns null when the reply has no unit value; the constructor accepts that.
                final String unit = reader.readString(AddressAndUnitQuery.Address1.$responseFields[1]);

                return new AddressAndUnitQuery.Address1(__typename, unit);
            }
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Address1{__typename=" + this.__typename + ", unit=" + this.unit + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (obj instanceof AddressAndUnitQuery.Address1) {
                AddressAndUnitQuery.Address1 other = (AddressAndUnitQuery.Address1) obj;

                // Null-safe unit comparison: two null units are equal, and a null unit never
                // equals a non-null one.
                return this.__typename.equals(other.__typename) && (this.unit == null ? other.unit == null : this.unit.equals(other.unit));
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // A null unit adds 0. Example: with typename hash t, h = ((1 * 1000003) ^ t) *
            // 1000003, and XOR with 0 leaves that value unchanged.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.unit == null ? 0 : this.unit.hashCode();

                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }


    }
}
