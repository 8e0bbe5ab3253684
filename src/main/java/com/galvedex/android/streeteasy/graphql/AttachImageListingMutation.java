/*
 * Describes a GraphQL mutation that attaches a list of image URLs to a listing and reads back, for
 * each image, its typename, id and a URL requested at width 1024, height 1024 and quality 70.
 * Callers use either the constructor or the Builder; both null-check the three arguments before
 * wrapping them in an immutable Variables. composeRequestBody hands this object to
 * OperationRequestBodyComposer, which uses the query document, the operation id and
 * Variables.marshaller to build the request. The parse overloads hand the response to
 * SimpleOperationResponseParser, which calls responseFieldMapper: Data.Mapper reads the
 * attach_listing_images list and passes each element to Attach_listing_image.Mapper. Data and
 * Attach_listing_image are value objects that cache their toString and hashCode.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AttachImageListingMutation implements Mutation<AttachImageListingMutation.Data, AttachImageListingMutation.Data, AttachImageListingMutation.Variables> {
    /**
     * Fixed id returned by operationId(); the request composer can send it to identify the
     * operation when composeRequestBody is called with autoPersistQueries set.
     */
    public static final String OPERATION_ID = "ba68b6d89032d26ea409c5502e35f65107f141868f4a61801de81824ecc1e1d7";
    /**
     * Minified once when the class loads; the variable names here must match the keys
     * Variables.marshaller writes and the variableName entries in Data.$responseFields, and the
     * url arguments must match those in Attach_listing_image.$responseFields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AttachImageListing($listing_id: ID!, $listing_class: ListingClass!, $urls: [String!]!) {\n  attach_listing_images(listing_id: $listing_id, listing_class: $listing_class, urls: $urls) {\n    __typename\n    id\n    url(width: 1024, height: 1024, quality: 70)\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AttachImageListing";
        }
    };

    /**
     * Built once in the constructor and returned unchanged by variables(), so every request body
     * composed from this object carries the same values.
     */
    private final Variables variables;

    public AttachImageListingMutation(String listing_id, ListingClass listing_class, List<String> urls) {
        // Checks run before Variables is built, so Variables and its marshaller can dereference
        // listing_class and iterate urls without null guards.
        Utils.checkNotNull(listing_id, "listing_id == null");
        Utils.checkNotNull(listing_class, "listing_class == null");
        Utils.checkNotNull(urls, "urls == null");
        variables = new Variables(listing_id, listing_class, urls);
    }

    /**
     * Returns an empty Builder for callers that prefer to set arguments by name; build() applies
     * the same null checks as the constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Returns a new mapper on each call, and each mapper holds its own
        // Attach_listing_image.Mapper.
        return new Data.Mapper();
    }

    /**
     * Data serves as both the parsed type and the wrapped type, so the parsed value is returned as
     * is.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Composes with autoPersistQueries false and withQueryDocument true, so the full query
     * document is sent, using the default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries,
                                         boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        // Passes both flags through unchanged; the two shorter overloads delegate to this same
        // composer with fixed flags.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Response<Data> parse(BufferedSource source) throws IOException {
        // Uses the default scalar adapters; use the two-argument overload when the custom ID
        // scalar needs a registered adapter.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so that both input forms go through the same
        // BufferedSource parser.
        BufferedSource source = new Buffer().write(byteString);
        return parse(source, scalarTypeAdapters);
    }

    /**
     * The setters accept anything, including null; nothing is checked until build().
     */
    public static final class Builder {
        private String listing_id;
        private ListingClass listing_class;
        private List<String> urls;

        Builder() {
        }

        public Builder listing_id(String listing_id) {
            this.listing_id = listing_id;
            return this;
        }

        public Builder listing_class(ListingClass listing_class) {
            this.listing_class = listing_class;
            return this;
        }

        public Builder urls(List<String> urls) {
            this.urls = urls;
            return this;
        }

        /**
         * Fails on the first null argument, in the order listing_id, listing_class, urls, and then
         * the constructor checks the same three again.
         */
        public AttachImageListingMutation build() {
            Utils.checkNotNull(listing_id, "listing_id == null");
            Utils.checkNotNull(listing_class, "listing_class == null");
            Utils.checkNotNull(urls, "urls == null");
            return new AttachImageListingMutation(listing_id, listing_class, urls);
        }
    }

    /**
     * Holds the three operation inputs, both as typed fields and as a name-to-value map.
     */
    public static final class Variables extends Operation.Variables {
        private final String listing_id;
        private final ListingClass listing_class;
        private final List<String> urls;

        /**
         * A LinkedHashMap keeps the entries in insertion order: listing_id, listing_class, urls.
         * The field is marked transient.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String listing_id, ListingClass listing_class,
                  List<String> urls) {
            this.listing_id = listing_id;
            this.listing_class = listing_class;
            this.urls = urls;
            // Keys are the GraphQL variable names from the query document, which here are the same
            // as the server argument names.
            this.valueMap.put("listing_id", listing_id);
            this.valueMap.put("listing_class", listing_class);
            this.valueMap.put("urls", urls);
        }

        public String listing_id() {
            return listing_id;
        }

        public ListingClass listing_class() {
            return listing_class;
        }

        public List<String> urls() {
            return urls;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the same map rather than a copy; the urls list in it is
            // the list the caller passed in.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The id goes through the custom ID scalar so scalar adapters can convert it,
                    // and the enum is written as its rawValue string rather than its Java name.
                    writer.writeCustom("listing_id", CustomType.ID, listing_id);
                    writer.writeString("listing_class", listing_class.rawValue());
                    // Writes one string per element in list iteration order; an empty urls list
                    // produces an empty array.
                    writer.writeList("urls", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (String $item : urls) {
                                listItemWriter.writeString($item);
                            }
                        }
                    });
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Declares the single non-optional list field; its argument map refers to each argument by
         * variable name, so the field's arguments can be resolved against Variables.valueMap at
         * read time.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("attach_listing_images", "attach_listing_images", new UnmodifiableMapBuilder(3)
                        .put("listing_id", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "listing_id")
                                .build())
                        .put("listing_class", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "listing_class")
                                .build())
                        .put("urls", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "urls")
                                .build())
                        .build(), false, Collections.emptyList())
        };

        /**
         * Never null, because the constructor rejects null; the list is stored by reference.
         */
        final List<Attach_listing_image> attach_listing_images;

        /**
         * Lazily filled caches for toString and hashCode; they are volatile, so a value written by
         * one thread is visible to other threads. A race between threads can only compute the same
         * value twice.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(List<Attach_listing_image> attach_listing_images) {
            this.attach_listing_images = Utils.checkNotNull(attach_listing_images, "attach_listing_images == null");
        }

        public List<Attach_listing_image> attach_listing_images() {
            return this.attach_listing_images;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes through the same ResponseField used for reading, so the written shape
                    // mirrors the parsed response; each element serializes itself through its own
                    // marshaller.
                    writer.writeList($responseFields[0], attach_listing_images, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (Attach_listing_image $item : (List<Attach_listing_image>) items) {
                                listItemWriter.writeObject($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            // Built on the first call and reused on later calls; this relies on the fields not
            // changing after construction.
            if ($toString == null) {
                $toString = "Data{"
                        + "attach_listing_images=" + attach_listing_images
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
                return this.attach_listing_images.equals(that.attach_listing_images);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Starts from 1, multiplies by 1000003, then XORs in the list hash. For example, an
            // empty list has hash 1, so the result is 1000003 ^ 1 = 1000002.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= attach_listing_images.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One item mapper is created per Data.Mapper and reused for every list element.
             */
            final Attach_listing_image.Mapper attach_listing_imageFieldMapper = new Attach_listing_image.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Each list item is read as a nested object and mapped by
                // attach_listing_imageFieldMapper; item order follows the response.
                final List<Attach_listing_image> attach_listing_images = reader.readList($responseFields[0], new ResponseReader.ListReader<Attach_listing_image>() {
                    @Override
                    public Attach_listing_image read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Attach_listing_image>() {
                            @Override
                            public Attach_listing_image read(ResponseReader reader) {
                                return attach_listing_imageFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // If the reader yields a null list, the Data constructor throws, so a missing
                // attach_listing_images fails the parse here.
                return new Data(attach_listing_images);
            }
        }
    }

    public static class Attach_listing_image {
        /**
         * The array order is fixed: the marshaller and Mapper refer to entries by index. Index 1
         * is the custom-type ID field, and the url field carries the literal arguments 1024, 1024
         * and 70 that appear in the query document.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("url", "url", new UnmodifiableMapBuilder(3)
                        .put("width", 1024)
                        .put("height", 1024)
                        .put("quality", 70)
                        .build(), false, Collections.emptyList())
        };

        final String __typename;
        final String id;
        final String url;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * All three fields are required; a null from the response makes the Mapper throw here.
         */
        public Attach_listing_image(String __typename, String id, String url) {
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
                public void marshal(final ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast is needed because writeCustom takes a CustomTypeField; it only
                    // holds while index 1 stays the forCustomType entry.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], url);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Attach_listing_image{"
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
            if (o instanceof Attach_listing_image) {
                Attach_listing_image that = (Attach_listing_image) o;
                // Compares every field by value; none can be null, because the constructor rejects
                // null.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.url.equals(that.url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the order __typename, id, url, multiplying by 1000003 before
            // each XOR, so the same values in a different order give a different hash.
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

        public static final class Mapper implements ResponseFieldMapper<Attach_listing_image> {
            @Override
            public Attach_listing_image map(ResponseReader reader) {
                // Reads fields in the same order as $responseFields, then passes them to the
                // constructor, which rejects nulls.
                final String __typename = reader.readString($responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String url = reader.readString($responseFields[2]);
                return new Attach_listing_image(__typename, id, url);
            }
        }
    }
}
