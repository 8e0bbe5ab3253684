/*
 * Describes a GraphQL mutation that asks the server, for a listing, its class and an upload
 * action, to presign a list of file descriptions; for each file it reads back a typename, name,
 * public URL and presigned URL. Callers use either the constructor or the Builder; both null-check
 * the four arguments before wrapping them in an immutable Variables. composeRequestBody passes
 * this object to OperationRequestBodyComposer, which uses the query document, the operation id and
 * Variables.marshaller to build the request. The parse overloads pass the response to
 * SimpleOperationResponseParser, which uses Data.Mapper to read the aws_presign list, mapping each
 * element with Aws_presign.Mapper. Data and Aws_presign are value objects that cache their
 * toString and hashCode.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.FileMeta;
import com.galvedex.android.streeteasy.graphql.type.ListingClass;
import com.galvedex.android.streeteasy.graphql.type.UploadAction;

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

public final class AwsPresignMutation implements Mutation<AwsPresignMutation.Data, AwsPresignMutation.Data, AwsPresignMutation.Variables> {
    /**
     * Fixed id returned by operationId(); the request composer can send it to identify the
     * operation when composeRequestBody is called with autoPersistQueries set.
     */
    public static final String OPERATION_ID = "5edbfb270e4b53551e1b449a5da032739a1842a186ec902afaf03b7b271e1136";
    /**
     * The variables use camelCase names (listingId) while the server arguments are snake_case
     * (listing_id). The names here must match the keys written by Variables.marshaller and the
     * variableName entries in Data.$responseFields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AwsPresign($listingId: ID!, $listingClass: ListingClass!, $fileMetas: [FileMeta!]!, $uploadAction: UploadAction!) {\n  aws_presign(listing_id: $listingId, listing_class: $listingClass, file_metas: $fileMetas, upload_action: $uploadAction) {\n    __typename\n    name\n    public_url\n    presigned_url\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AwsPresign";
        }
    };

    /**
     * Built once in the constructor and returned unchanged by variables(), so every request body
     * composed from this object carries the same values.
     */
    private final Variables variables;

    public AwsPresignMutation(String listingId, ListingClass listingClass, List<FileMeta> fileMetas, UploadAction uploadAction) {
        // Checks run before Variables is built, so the marshaller can call rawValue on both enums
        // and iterate fileMetas without null guards. Elements inside fileMetas are not checked
        // here.
        Utils.checkNotNull(listingId, "listingId == null");
        Utils.checkNotNull(listingClass, "listingClass == null");
        Utils.checkNotNull(fileMetas, "fileMetas == null");
        Utils.checkNotNull(uploadAction, "uploadAction == null");
        variables = new Variables(listingId, listingClass, fileMetas, uploadAction);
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
        // Returns a new mapper on each call, and each mapper holds its own Aws_presign.Mapper.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Data serves as both the parsed type and the wrapped type, so the parsed value is
        // returned as is.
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

    public ByteString composeRequestBody() {
        // Composes with autoPersistQueries false and withQueryDocument true, so the full query
        // document is sent, using the default scalar adapters.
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
        // Uses the default scalar adapters; use the two-argument overload to supply custom
        // adapters.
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
        private String listingId;
        private ListingClass listingClass;
        private List<FileMeta> fileMetas;
        private UploadAction uploadAction;

        Builder() {
        }

        public Builder listingId(String listingId) {
            this.listingId = listingId;
            return this;
        }

        public Builder listingClass(ListingClass listingClass) {
            this.listingClass = listingClass;
            return this;
        }

        public Builder fileMetas(List<FileMeta> fileMetas) {
            this.fileMetas = fileMetas;
            return this;
        }

        public Builder uploadAction(UploadAction uploadAction) {
            this.uploadAction = uploadAction;
            return this;
        }

        /**
         * Fails on the first null argument, in the order listingId, listingClass, fileMetas,
         * uploadAction, and then the constructor repeats the same four checks.
         */
        public AwsPresignMutation build() {
            Utils.checkNotNull(listingId, "listingId == null");
            Utils.checkNotNull(listingClass, "listingClass == null");
            Utils.checkNotNull(fileMetas, "fileMetas == null");
            Utils.checkNotNull(uploadAction, "uploadAction == null");
            return new AwsPresignMutation(listingId, listingClass, fileMetas, uploadAction);
        }
    }

    /**
     * Holds the four operation inputs, both as typed fields and as a name-to-value map keyed by
     * the camelCase variable names.
     */
    public static final class Variables extends Operation.Variables {
        private final String listingId;
        private final ListingClass listingClass;
        private final List<FileMeta> fileMetas;
        private final UploadAction uploadAction;

        /**
         * A LinkedHashMap keeps insertion order, so valueMap lists listingId, listingClass,
         * fileMetas, uploadAction in that order. The field is marked transient.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String listingId, ListingClass listingClass,
                  List<FileMeta> fileMetas, UploadAction uploadAction) {
            this.listingId = listingId;
            this.listingClass = listingClass;
            this.fileMetas = fileMetas;
            this.uploadAction = uploadAction;
            // Keys must be the GraphQL variable names (camelCase), not the snake_case server
            // argument names; Data.$responseFields looks them up by these names.
            this.valueMap.put("listingId", listingId);
            this.valueMap.put("listingClass", listingClass);
            this.valueMap.put("fileMetas", fileMetas);
            this.valueMap.put("uploadAction", uploadAction);
        }

        public String listingId() {
            return listingId;
        }

        public ListingClass listingClass() {
            return listingClass;
        }

        public List<FileMeta> fileMetas() {
            return fileMetas;
        }

        public UploadAction uploadAction() {
            return uploadAction;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the same map rather than a copy; the fileMetas list in
            // it is the list the caller passed in.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The id goes through the custom ID scalar so scalar adapters can convert it;
                    // the enum is written as its rawValue string rather than its Java name.
                    writer.writeCustom("listingId", CustomType.ID, listingId);
                    writer.writeString("listingClass", listingClass.rawValue());
                    // Each FileMeta writes itself through its own marshaller as a nested input
                    // object; a null element is written as a null entry rather than skipped, so
                    // list positions are preserved.
                    writer.writeList("fileMetas", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (FileMeta $item : fileMetas) {
                                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
                            }
                        }
                    });
                    // Written after the list, so the fields reach the writer in the same order as
                    // the query's variable declarations.
                    writer.writeString("uploadAction", uploadAction.rawValue());
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Declares the single non-optional list field. Each entry maps a server argument name to
         * the variable that supplies it; for example, file_metas is resolved from the fileMetas
         * entry of Variables.valueMap.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("aws_presign", "aws_presign", new UnmodifiableMapBuilder(4)
                        .put("listing_id", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "listingId")
                                .build())
                        .put("listing_class", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "listingClass")
                                .build())
                        .put("file_metas", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "fileMetas")
                                .build())
                        .put("upload_action", new UnmodifiableMapBuilder(2)
                                .put("kind", "Variable")
                                .put("variableName", "uploadAction")
                                .build())
                        .build(), false, Collections.emptyList())
        };

        /**
         * Never null, because the constructor rejects null; the list is stored by reference.
         */
        final List<Aws_presign> aws_presign;

        /**
         * Lazily filled caches for toString and hashCode; they are volatile, so a value written by
         * one thread is visible to other threads. A race between threads can only compute the same
         * value twice.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(List<Aws_presign> aws_presign) {
            this.aws_presign = Utils.checkNotNull(aws_presign, "aws_presign == null");
        }

        public List<Aws_presign> aws_presign() {
            return this.aws_presign;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes through the same ResponseField used for reading, so the written shape
                    // mirrors the parsed response; each element serializes itself through its own
                    // marshaller.
                    writer.writeList($responseFields[0], aws_presign, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, final ResponseWriter.ListItemWriter listItemWriter) {
                            for (Aws_presign $item : (List<Aws_presign>) items) {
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
                        + "aws_presign=" + aws_presign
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
                return this.aws_presign.equals(that.aws_presign);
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
                h ^= aws_presign.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One item mapper is created per Data.Mapper and reused for every list element.
             */
            final Aws_presign.Mapper aws_presignFieldMapper = new Aws_presign.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // Each list item is read as a nested object and mapped by aws_presignFieldMapper;
                // the order of the results follows the response.
                final List<Aws_presign> aws_presign = reader.readList($responseFields[0], new ResponseReader.ListReader<Aws_presign>() {
                    @Override
                    public Aws_presign read(ResponseReader.ListItemReader reader) {
                        return reader.readObject(new ResponseReader.ObjectReader<Aws_presign>() {
                            @Override
                            public Aws_presign read(ResponseReader reader) {
                                return aws_presignFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // If the reader yields a null list, the Data constructor throws, so a missing
                // aws_presign fails the parse here.
                return new Data(aws_presign);
            }
        }
    }

    public static class Aws_presign {
        /**
         * Four required string fields in a fixed order; the marshaller and Mapper refer to them by
         * index 0 to 3, so reordering this array requires changing both.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("public_url", "public_url", null, false, Collections.emptyList()),
                ResponseField.forString("presigned_url", "presigned_url", null, false, Collections.emptyList())
        };

        final String __typename;
        final String name;
        final String public_url;
        final String presigned_url;

        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        /**
         * Every field is required; a null in any of the four response fields makes the Mapper
         * throw here.
         */
        public Aws_presign(String __typename, String name, String public_url, String presigned_url) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.name = Utils.checkNotNull(name, "name == null");
            this.public_url = Utils.checkNotNull(public_url, "public_url == null");
            this.presigned_url = Utils.checkNotNull(presigned_url, "presigned_url == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String name() {
            return this.name;
        }

        public String public_url() {
            return this.public_url;
        }

        public String presigned_url() {
            return this.presigned_url;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes the fields in the same index order the Mapper reads them, so
                    // marshalling and then mapping yields an equal object.
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], name);
                    writer.writeString($responseFields[2], public_url);
                    writer.writeString($responseFields[3], presigned_url);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Aws_presign{"
                        + "__typename=" + __typename + ", "
                        + "name=" + name + ", "
                        + "public_url=" + public_url + ", "
                        + "presigned_url=" + presigned_url
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Aws_presign) {
                Aws_presign that = (Aws_presign) o;
                // Compares all four fields by value; none can be null, because the constructor
                // rejects null.
                return this.__typename.equals(that.__typename)
                        && this.name.equals(that.name)
                        && this.public_url.equals(that.public_url)
                        && this.presigned_url.equals(that.presigned_url);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the fields in the order __typename, name, public_url, presigned_url,
            // multiplying by 1000003 before each XOR; swapping the two URL values changes the
            // result.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                h *= 1000003;
                h ^= public_url.hashCode();
                h *= 1000003;
                h ^= presigned_url.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Aws_presign> {
            @Override
            public Aws_presign map(ResponseReader reader) {
                // Reads fields in the same order as $responseFields, then passes them to the
                // constructor, which rejects nulls.
                final String __typename = reader.readString($responseFields[0]);
                final String name = reader.readString($responseFields[1]);
                final String public_url = reader.readString($responseFields[2]);
                final String presigned_url = reader.readString($responseFields[3]);
                return new Aws_presign(__typename, name, public_url, presigned_url);
            }
        }
    }
}
