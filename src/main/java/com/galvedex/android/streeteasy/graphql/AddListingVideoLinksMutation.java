/*
 * Sends a GraphQL mutation that attaches a list of video URL strings to one listing, identified by
 * a listing class and an id, and turns the server's reply into a list of typed records. Callers
 * build it through the constructor or the Builder; either way the three inputs are null-checked
 * and held in a Variables object. Variables exposes the inputs as a name-keyed map and as a
 * marshaller that writes them as request input. composeRequestBody and parse delegate to Apollo
 * helpers, passing this operation so they can reach the document, variables and Data.Mapper.
 * Data.Mapper reads the result list and hands each element to Add_listing_video_link.Mapper, which
 * reads fields by position from a static descriptor array.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AddListingVideoLinksMutation implements Mutation<AddListingVideoLinksMutation.Data, AddListingVideoLinksMutation.Data, AddListingVideoLinksMutation.Variables> {
    /**
     * operationId() returns this fixed string unchanged; this operation passes it to
     * OperationRequestBodyComposer along with everything else the request needs.
     */
    public static final String OPERATION_ID = "d475f3ae5adad44ad642718cabd05ba08f72dad703b705cf771d6d75f9377f53";

    /**
     * Minified once, when the class loads. The selection set (__typename, id, url) must stay in
     * step with Add_listing_video_link.$responseFields, or the Mapper will read fields the server
     * was never asked for.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AddListingVideoLinks($listing_class: ListingClass!, $listing_id: ID!, $video_urls: [String!]!) {\n" +
            "  add_listing_video_links(listing_class: $listing_class, listing_id: $listing_id, video_urls: $video_urls) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    url\n" +
            "  }\n" +
            "}");

    /**
     * A single shared instance, so every call to name() returns the same object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "AddListingVideoLinks";
        }
    };

    private final AddListingVideoLinksMutation.Variables variables;

    /**
     * Each argument is checked before Variables is built, so a null fails here rather than later
     * while the request body is written. video_urls is stored by reference, so later changes to
     * the caller's list change what gets sent.
     */
    public AddListingVideoLinksMutation(ListingClass listing_class, String listing_id,
            List<String> video_urls) {
        Utils.checkNotNull(listing_class, "listing_class == null");
        Utils.checkNotNull(listing_id, "listing_id == null");
        Utils.checkNotNull(video_urls, "video_urls == null");
        variables = new AddListingVideoLinksMutation.Variables(listing_class, listing_id, video_urls);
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
     * Data is both the raw and the wrapped result type here, so it is returned as is.
     */
    @Override
    public AddListingVideoLinksMutation.Data wrapData(AddListingVideoLinksMutation.Data data) {
        return data;
    }

    @Override
    public AddListingVideoLinksMutation.Variables variables() {
        return variables;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<AddListingVideoLinksMutation.Data> responseFieldMapper() {
        return new AddListingVideoLinksMutation.Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Passes false for automatic persisted queries and true for including the query document, so
     * the full document text goes into the body.
     */
    public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, typeAdapters);
    }

    /**
     * Same flags as the one-argument overload, with com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT as the default adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, typeAdapters);
    }

    /**
     * Every parse overload ends here; SimpleOperationResponseParser uses this operation's
     * responseFieldMapper() to build Data.
     */
    public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, typeAdapters);
    }

    public Response<Data> parse(ByteString content, com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) throws IOException {
        // Writes the bytes into a new okio Buffer, which is a BufferedSource, so the source-based
        // overload does the parsing.
        return parse(new Buffer().write(content), typeAdapters);
    }

    /**
     * Chain for a plain call: parse(ByteString) goes to parse(ByteString, DEFAULT), then
     * parse(Buffer, DEFAULT), and finally the parser.
     */
    public Response<Data> parse(okio.BufferedSource source) throws IOException {
        return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString content) throws IOException {
        return parse(content, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and unchecked until build(); a setter accepts null and the missing value is reported
     * only when build() runs.
     */
    public static final class Builder {
        private ListingClass listing_class;

        private String listing_id;

        private List<String> video_urls;

        Builder() {
        }

        public Builder listing_class(ListingClass listing_class) {
            this.listing_class = listing_class;
            return this;
        }

        public Builder listing_id(String listing_id) {
            this.listing_id = listing_id;
            return this;
        }

        public Builder video_urls(List<String> video_urls) {
            this.video_urls = video_urls;
            return this;
        }

        /**
         * These checks repeat the constructor's, so a Builder left incomplete fails on build()
         * with the same messages.
         */
        public AddListingVideoLinksMutation build() {
            Utils.checkNotNull(listing_class, "listing_class == null");
            Utils.checkNotNull(listing_id, "listing_id == null");
            Utils.checkNotNull(video_urls, "video_urls == null");
            return new AddListingVideoLinksMutation(listing_class, listing_id, video_urls);
        }
    }

    /**
     * Holds the inputs once; Variables has no setters, and the only way in is the package-private
     * constructor.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final ListingClass listing_class;

        private final String listing_id;

        private final List<String> video_urls;

        /**
         * LinkedHashMap keeps insertion order, so the map's entries come out as listing_class,
         * listing_id, video_urls. It is transient and built in the constructor, not restored from
         * serialized state.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(ListingClass listing_class, String listing_id,
                List<String> video_urls) {
            this.listing_class = listing_class;
            this.listing_id = listing_id;
            this.video_urls = video_urls;
            this.valueMap.put("listing_class", listing_class);
            this.valueMap.put("listing_id", listing_id);
            this.valueMap.put("video_urls", video_urls);
        }

        public ListingClass listing_class() {
            return listing_class;
        }

        public String listing_id() {
            return listing_id;
        }

        public List<String> video_urls() {
            return video_urls;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view; a call to put on it throws UnsupportedOperationException,
            // and the backing map stays as built.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The enum goes out as its rawValue() string, not its Java name. listing_id is
                    // written as the custom ID scalar, so whatever adapter is registered for
                    // CustomType.ID decides its wire form.
                    writer.writeString("listing_class", listing_class.rawValue());
                    writer.writeCustom("listing_id", CustomType.ID, listing_id);
                    writer.writeList("video_urls", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            // Items are written in list order; an empty list yields an empty array
                            // rather than an omitted field.
                            for (final String $item : video_urls) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                }
            };
        }
    }

    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        /**
         * One descriptor for the only root field. Each argument entry of kind Variable points at a
         * name in Variables.valueMap instead of holding a literal value, and the false marks the
         * list as non-nullable.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("add_listing_video_links", "add_listing_video_links", new UnmodifiableMapBuilder<String, Object>(3)
                        .put("listing_class", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "listing_class")
                                .build())
                        .put("listing_id", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "listing_id")
                                .build())
                        .put("video_urls", new UnmodifiableMapBuilder<>(2)
                                .put("kind", "Variable")
                                .put("variableName", "video_urls")
                                .build())
                        .build(), false, Collections.emptyList())
        };

        final List<Add_listing_video_link> add_listing_video_links;

        /**
         * These three caches are filled lazily. Two threads may both compute a value at the same
         * time, but both get the same result from the same fields.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(List<Add_listing_video_link> add_listing_video_links) {
            this.add_listing_video_links = Utils.checkNotNull(add_listing_video_links, "add_listing_video_links == null");
        }

        public List<Add_listing_video_link> add_listing_video_links() {
            return this.add_listing_video_links;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the list through descriptor 0 and lets each element's own marshaller
                    // write its fields.
                    writer.writeList($responseFields[0], add_listing_video_links, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (final Add_listing_video_link item : (List<Add_listing_video_link>) items) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built once, from the list's contents at the first call, and then reused.
            if ($toString == null) {
                $toString = "Data{"
                        + "add_listing_video_links=" + add_listing_video_links
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Compares the lists, which in turn compares elements in order through
                // Add_listing_video_link.equals.
                return this.add_listing_video_links.equals(that.add_listing_video_links);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // h starts at 1 and is multiplied to 1000003, then XORed with the list's hash. For an
            // empty list, whose hash is 1, the result is 1000003 ^ 1 = 1000002.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= add_listing_video_links.hashCode();
                // The value is stored before the volatile flag is set, so a thread that sees the
                // flag as true also sees the stored hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every element of the list.
             */
            final Add_listing_video_link.Mapper add_listing_video_linkFieldMapper = new Add_listing_video_link.Mapper();

            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
                // Reads descriptor 0 as a list and maps each item as a nested object through the
                // child mapper. The Data constructor rejects a null list, so the field cannot come
                // back null.
                return new Data(
                        responseReader.readList($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Add_listing_video_link>() {
                            @Override
                            public Add_listing_video_link read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
                                return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Add_listing_video_link>() {
                                    @Override
                                    public Add_listing_video_link read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                                        return Mapper.this.add_listing_video_linkFieldMapper.map(reader);
                                    }
                                });
                            }
                        })
                );
            }
        }
    }

    /**
     * One element of the returned list; all three fields are required and the object cannot be
     * changed once built.
     */
    public static class Add_listing_video_link {
        /**
         * Positions matter. The marshaller and the Mapper address these by index, and both cast
         * index 1 to ResponseField.CustomTypeField. Reordering means updating both, or the id entry no longer lines up.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("url", "url", null, false, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String url;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Each field is null-checked, matching the descriptors that mark all three as
         * non-nullable.
         */
        public Add_listing_video_link(String __typename, String id, String url) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.url = Utils.checkNotNull(url, "url == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String url() {
            return this.url;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast to CustomTypeField lets the writer apply the ID scalar adapter,
                    // just as Variables did for listing_id on input.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Cached after the first call, in the same way as Data.toString.
                $toString = "Add_listing_video_link{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "url=" + url
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Add_listing_video_link) {
                Add_listing_video_link that = (Add_listing_video_link) o;
                // Two elements are equal only when typename, id and url all match.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Multiplying by 1000003 and then XORing repeats once for each field in a fixed order.
            // int overflow wraps silently, and that is acceptable here because only consistency
            // matters.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= url.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Add_listing_video_link> {
            @Override
            public Add_listing_video_link map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // readCustomType returns Object; the cast to String assumes the adapter for
                // CustomType.ID produces a String.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                return new Add_listing_video_link(__typename, id, url);
            }
        }
    }
}
