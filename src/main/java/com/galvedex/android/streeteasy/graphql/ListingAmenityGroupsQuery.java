/*
 * Fetches the listing amenity groups with a GraphQL query that takes no variables, and turns the
 * JSON reply into an immutable tree of Data, Search_options and Listing_amenity_group objects.
 * Parsing runs from parse through SimpleOperationResponseParser into responseFieldMapper. Its
 * Data.Mapper hands each nested object to the mapper of the child type, down to
 * AmenityGroupFragment.Mapper. The marshaller methods walk the same tree the other way to write it
 * back out. Each model keeps a static $responseFields array that its mapper and marshaller index
 * into, so the slot order in those arrays must match the reads and writes.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.fragment.AmenityGroupFragment;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import java.util.Collections;
import java.util.List;

/**
 * The query declares no variables, so the third type parameter is the bare Operation.Variables and
 * each instance carries only the shared empty variables.
 */
public final class ListingAmenityGroupsQuery implements Query<ListingAmenityGroupsQuery.Data, ListingAmenityGroupsQuery.Data, Operation.Variables> {
    /**
     * operationId() returns the same literal again instead of reading this constant, so the two
     * must be changed together.
     */
    public static final String OPERATION_ID = "2089060dc1075cb0535c5baee07d6740af1675460f229cb50c7c763211a54914";
    /**
     * The document is minified once, at class load. The fragment spread pulls title and amenities
     * into each group object, which is why group parsing hands the same reader on to the fragment
     * mapper.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query ListingAmenityGroups {\n  search_options {\n    __typename\n    listing_amenity_groups {\n      __typename\n      ...AmenityGroupFragment\n    }\n  }\n}\nfragment AmenityGroupFragment on SettingAmenityGroup {\n  __typename\n  title\n  amenities {\n    __typename\n    id\n    title\n    subitems {\n      __typename\n      id\n      title\n    }\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ListingAmenityGroups";
        }
    };
    /**
     * Shared empty variables, since the document declares no arguments.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    /**
     * Has nothing to set, so build() simply returns a new query carrying the empty variables.
     */
    public static final class Builder {
        Builder() {
        }

        public ListingAmenityGroupsQuery build() {
            return new ListingAmenityGroupsQuery();
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This body always includes the query text and never asks for automatic persisting; only the
     * scalar adapters come from the caller.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Every parse overload ends here, where the library reads the reply stream and runs its data
     * object through responseFieldMapper().
     */
    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new Data.Mapper on each call, and that mapper builds one mapper per nested
        // type.
        return new Data.Mapper();
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    /**
     * Same body as the one-argument overload, but with the default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the bytes into an okio Buffer so that the stream-based parse can read them.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return "2089060dc1075cb0535c5baee07d6740af1675460f229cb50c7c763211a54914";
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Root of the parsed reply, holding the required search_options object.
     */
    public static class Data implements Operation.Data {
        /**
         * Slot 0 describes search_options as a non-optional object with no arguments; both the
         * mapper and the marshaller use this slot.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("search_options", "search_options", null, false, Collections.emptyList())};
        /**
         * Caches for toString and hashCode. The flag tells a cached hash of 0 apart from one not
         * yet computed, and volatile makes a value written by one thread visible to other threads.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Search_options search_options;

        public Data(Search_options search_options) {
            // Rejecting null here lets equals, hashCode and toString dereference the field without
            // checks.
            this.search_options = Utils.checkNotNull(search_options, "search_options == null");
        }

        public Search_options search_options() {
            return this.search_options;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Delegates the nested object to the marshaller of Search_options.
                    responseWriter.writeObject(Data.$responseFields[0], Data.this.search_options.marshaller());
                }
            };
        }

        public String toString() {
            // The text is built on the first call and reused afterward.
            if (this.$toString == null) {
                this.$toString = "Data{search_options=" + this.search_options + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            return this.search_options.equals(((Data) obj).search_options);
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: if search_options hashes to 5, the result is 1000003 ^ 5 = 1000006.
                this.$hashCode = 1000003 ^ this.search_options.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One child mapper per Data.Mapper, reused for every search_options read.
             */
            final Search_options.Mapper search_optionsFieldMapper = new Search_options.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readObject finds the field in slot 0 and hands a reader positioned inside it to
                // the anonymous ObjectReader, which delegates to the search options mapper.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<Search_options>() {
                    @Override
                    public Search_options read(ResponseReader responseReader) {
                        return Mapper.this.search_optionsFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * Middle level of the reply: the typename and the required list of amenity groups.
     */
    public static class Search_options {
        /**
         * Slot 0 is __typename and slot 1 is the list, and both the marshaller and the mapper
         * depend on this order.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("listing_amenity_groups", "listing_amenity_groups", null, false, Collections.emptyList())};
        final String __typename;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final List<Listing_amenity_group> listing_amenity_groups;

        public Search_options(String __typename, List<Listing_amenity_group> listing_amenity_groups) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.listing_amenity_groups = Utils.checkNotNull(listing_amenity_groups, "listing_amenity_groups == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public List<Listing_amenity_group> listing_amenity_groups() {
            return this.listing_amenity_groups;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFieldArr = Search_options.$responseFields;
                    responseWriter.writeString(responseFieldArr[0], Search_options.this.__typename);
                    // Each group is written as a list item through its own marshaller, so the list
                    // keeps the order it was parsed in.
                    responseWriter.writeList(responseFieldArr[1], Search_options.this.listing_amenity_groups, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Listing_amenity_group listing_amenity_group : (List<Listing_amenity_group>) list) {
                                listItemWriter.writeObject(listing_amenity_group.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Search_options{__typename=" + this.__typename + ", listing_amenity_groups=" + this.listing_amenity_groups + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Search_options)) {
                return false;
            }
            Search_options search_options = (Search_options) obj;
            return this.__typename.equals(search_options.__typename) && this.listing_amenity_groups.equals(search_options.listing_amenity_groups);
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Mixes both fields, with the multiplication wrapping on int overflow. For an
                // empty group list the list hash is 1, which gives ((h ^ 1000003) * 1000003) ^ 1
                // for a typename hash h.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.listing_amenity_groups.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Search_options> {
            final Listing_amenity_group.Mapper listing_amenity_groupFieldMapper = new Listing_amenity_group.Mapper();

            @Override
            public Search_options map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Search_options.$responseFields;
                // Reads __typename first, then walks the list and turns each item object into a
                // Listing_amenity_group through the shared group mapper.
                return new Search_options(responseReader.readString(responseFieldArr[0]), responseReader.readList(responseFieldArr[1], new ResponseReader.ListReader<Listing_amenity_group>() {
                    @Override
                    public Listing_amenity_group read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Listing_amenity_group>() {
                            @Override
                            public Listing_amenity_group read(ResponseReader responseReader) {
                                return Mapper.this.listing_amenity_groupFieldMapper.map(responseReader);
                            }
                        });
                    }
                }));
            }
        }
    }

    /**
     * One amenity group: its typename plus the fragment data spread into the same JSON object.
     */
    public static class Listing_amenity_group {
        /**
         * This class reads and writes only slot 0.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        final String __typename;
        /**
         * Holds the fields selected by the fragment spread and is never null after construction.
         */
        private final Fragments fragments;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Listing_amenity_group(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Listing_amenity_group.$responseFields[0], Listing_amenity_group.this.__typename);
                    // The fragment fields go into the same writer right after __typename, which
                    // flattens them into the group object as the fragment spread in the document
                    // expects.
                    Listing_amenity_group.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Listing_amenity_group{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Listing_amenity_group)) {
                return false;
            }
            Listing_amenity_group listing_amenity_group = (Listing_amenity_group) obj;
            return this.__typename.equals(listing_amenity_group.__typename) && this.fragments.equals(listing_amenity_group.fragments);
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Listing_amenity_group> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Listing_amenity_group map(ResponseReader responseReader) {
                // After __typename is read, the same reader, still on the group object, goes to
                // the fragments mapper, so the fragment's fields come from this object rather than
                // from a nested one.
                return new Listing_amenity_group(responseReader.readString(Listing_amenity_group.$responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }

        /**
         * Wraps the single AmenityGroupFragment so that the group keeps its fragment data apart
         * from its own fields.
         */
        public static class Fragments {
            final AmenityGroupFragment amenityGroupFragment;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(AmenityGroupFragment amenityGroupFragment) {
                this.amenityGroupFragment = Utils.checkNotNull(amenityGroupFragment, "amenityGroupFragment == null");
            }

            public AmenityGroupFragment amenityGroupFragment() {
                return this.amenityGroupFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // writeFragment lets the fragment's marshaller add its fields to the
                        // current object.
                        responseWriter.writeFragment(Fragments.this.amenityGroupFragment.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{amenityGroupFragment=" + this.amenityGroupFragment + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Fragments)) {
                    return false;
                }
                return this.amenityGroupFragment.equals(((Fragments) obj).amenityGroupFragment);
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    this.$hashCode = 1000003 ^ this.amenityGroupFragment.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * Describes the fragment to readFragment as a fragment-kind field under the
                 * __typename name.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final AmenityGroupFragment.Mapper amenityGroupFragmentFieldMapper = new AmenityGroupFragment.Mapper();

                @Override
                public Fragments map(ResponseReader responseReader) {
                    // Maps the fragment from the current group object through
                    // AmenityGroupFragment.Mapper.
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AmenityGroupFragment>() {
                        @Override
                        public AmenityGroupFragment read(ResponseReader responseReader) {
                            return Mapper.this.amenityGroupFragmentFieldMapper.map(responseReader);
                        }
                    }));
                }
            }
        }
    }
}
