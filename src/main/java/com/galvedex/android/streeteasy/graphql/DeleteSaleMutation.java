/*
 * Builds and parses the DeleteSale GraphQL mutation, which sends one required listing_id and reads
 * back the single boolean field delete_sale. A caller creates it through the constructor or the
 * Builder, and both refuse a null listing_id before Variables is made. The Apollo runtime then
 * reads the id, document and variables to compose the request body. Every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper() to turn the delete_sale entry
 * into a Data. The name listing_id appears in QUERY_DOCUMENT, in Variables' map key and
 * marshaller, and in Data's $responseFields argument map, so a rename has to touch each of them.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteSaleMutation implements Mutation<DeleteSaleMutation.Data, DeleteSaleMutation.Data, DeleteSaleMutation.Variables> {
    /**
     * Returned unchanged by operationId() and used by the request composer when autoPersistQueries
     * is true.
     */
    public static final String OPERATION_ID = "6335a65bde10163f8c96f9ec47c7e37974b7e1cc0f7a0f56142043013b2ebf79";
    /**
     * Minified once when the class loads. The $listing_id declaration must match the key used in
     * Variables, and delete_sale must match the name in Data.$responseFields, or the answer would
     * not map back.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteSale($listing_id: ID!) {\n  delete_sale(listing_id: $listing_id)\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "DeleteSale";
        }
    };
    /**
     * Set once in the constructor; every variables() call returns this same instance.
     */
    private final DeleteSaleMutation.Variables variables;

    /**
     * Checks listing_id before building Variables, so Variables needs no check of its own; the
     * Builder reaches this check after running its own.
     */
    public DeleteSaleMutation(String listing_id) {
        Utils.checkNotNull(listing_id, "listing_id == null");
        this.variables = new DeleteSaleMutation.Variables(listing_id);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the raw and the wrapped result type here, so the parsed value passes through as
     * is.
     */
    public DeleteSaleMutation.Data wrapData(DeleteSaleMutation.Data data) {
        return data;
    }

    public DeleteSaleMutation.Variables variables() {
        return this.variables;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMapper<DeleteSaleMutation.Data> responseFieldMapper() {
        return new DeleteSaleMutation.Data.Mapper();
    }

    public static DeleteSaleMutation.Builder builder() {
        return new DeleteSaleMutation.Builder();
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public ByteString composeRequestBody() {
        // This is the same as the three-argument overload with autoPersistQueries false and
        // withQueryDocument true.
        return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * All composeRequestBody overloads end in this call; the other two fix autoPersistQueries to
     * false and withQueryDocument to true.
     */
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Response<DeleteSaleMutation.Data> parse(okio.BufferedSource source) throws IOException {
        return this.parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public Response<DeleteSaleMutation.Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public Response<DeleteSaleMutation.Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them. For
     * example, parse(bytes) goes to parse(bytes, DEFAULT), then to parse(buffer, DEFAULT), then to
     * SimpleOperationResponseParser.
     */
    public Response<DeleteSaleMutation.Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    /**
     * Reached through builder(), because its constructor is package-private; listing_id stays null
     * until the setter is called, and a later call replaces an earlier value.
     */
    public static final class Builder {
        private String listing_id;

        Builder() {
        }

        public DeleteSaleMutation.Builder listing_id(String listing_id) {
            this.listing_id = listing_id;
            return this;
        }

        /**
         * Fails here if listing_id was never set or was set to null, and the constructor then
         * repeats the same check.
         */
        public DeleteSaleMutation build() {
            Utils.checkNotNull(this.listing_id, "listing_id == null");
            return new DeleteSaleMutation(this.listing_id);
        }
    }

    /**
     * Keeps listing_id twice, as a field read by marshaller() and as the only entry of valueMap;
     * the constructor fills both, so they agree.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Transient, so Java serialization skips it; valueMap() returns it wrapped read-only, so
         * callers cannot add or remove keys.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final String listing_id;

        Variables(String listing_id) {
            this.listing_id = listing_id;
            this.valueMap.put("listing_id", listing_id);
        }

        public String listing_id() {
            return this.listing_id;
        }

        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        /**
         * Writes listing_id through the CustomType.ID scalar, under the same name the document
         * declares as $listing_id.
         */
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeCustom("listing_id", CustomType.ID, DeleteSaleMutation.Variables.this.listing_id);
                }
            };
        }
    }

    /**
     * Holds the mutation's one result; equals, hashCode and toString depend only on delete_sale.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields;
        final boolean delete_sale;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        /**
         * Written after $hashCode, and both are volatile, so a thread that sees this flag true
         * also sees the stored hash.
         */
        private transient volatile boolean $hashCodeMemoized;

        static {
            // One non-optional boolean field whose listing_id argument is marked as coming from
            // the operation variable listing_id; Mapper and marshaller both use index 0.
            $responseFields = new ResponseField[]{ResponseField.forBoolean("delete_sale", "delete_sale", new UnmodifiableMapBuilder(1).put("listing_id", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "listing_id").build()).build(), false, Collections.emptyList())};
        }

        public Data(boolean delete_sale) {
            this.delete_sale = delete_sale;
        }

        public boolean delete_sale() {
            return this.delete_sale;
        }

        public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeBoolean(DeleteSaleMutation.Data.$responseFields[0], DeleteSaleMutation.Data.this.delete_sale);
                }
            };
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof DeleteSaleMutation.Data) {
                DeleteSaleMutation.Data that = (DeleteSaleMutation.Data)o;
                return this.delete_sale == that.delete_sale;
            } else {
                return false;
            }
        }

        /**
         * Computed once and memoized without locking; threads that race compute the same value.
         * With true, Boolean.hashCode gives 1231, so h = 1000003 ^ 1231.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= Boolean.valueOf(this.delete_sale).hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{delete_sale=" + this.delete_sale + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<DeleteSaleMutation.Data> {
            public Mapper() {
            }

            /**
             * Reads with the same ResponseField the marshaller writes with, so a Data written and
             * read back keeps its value.
             */
            public DeleteSaleMutation.Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                boolean delete_sale = reader.readBoolean(DeleteSaleMutation.Data.$responseFields[0]);
                return new DeleteSaleMutation.Data(delete_sale);
            }
        }
    }
}
