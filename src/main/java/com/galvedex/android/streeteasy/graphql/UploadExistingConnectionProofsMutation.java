/*
 * Defines a GraphQL mutation that sends one ExistingConnectionProofsInput variable and turns the
 * JSON reply into a typed Data tree. A caller builds it through Builder or the public constructor,
 * and either path wraps the input in Variables. composeRequestBody hands the whole operation to
 * OperationRequestBodyComposer, which reads the query document, operation id and variables
 * marshaller from it. On the way back, parse feeds the source to SimpleOperationResponseParser,
 * which walks Data.Mapper and then Upload_existing_connection_proofs.Mapper; the latter picks one
 * of three result classes by trying type-conditioned fragments in a fixed order. Every result
 * class can also write itself back out through a marshaller, in the same field order as its
 * $responseFields array, and caches its hash code and string form after first use.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.ConnectionRole;
import com.galvedex.android.streeteasy.graphql.type.ExistingConnectionProofsInput;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UploadExistingConnectionProofsMutation implements Mutation<UploadExistingConnectionProofsMutation.Data, UploadExistingConnectionProofsMutation.Data, UploadExistingConnectionProofsMutation.Variables> {
    /**
     * Fixed identifier handed out by operationId() and so seen by the request composer; it is kept
     * as an opaque constant next to the query text it belongs to.
     */
    public static final String OPERATION_ID = "17b1779057c27754c9282fb6fd9170e93b4fb41b9121e51c84ab6484424e8987";
    /**
     * Minified once, at class load. The selection asks for __typename plus role on a Connection
     * result, or for an errors list on an UpdateConnectionErrors result. The field names here must
     * match the names in the $responseFields arrays below, because the readers look up response
     * values by those names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UploadExistingConnectionProofs($input: ExistingConnectionProofsInput!) {\n  upload_existing_connection_proofs(input: $input) {\n    __typename\n    ... on Connection {\n      role\n    }\n    ... on UpdateConnectionErrors {\n      errors {\n        __typename\n        message\n        type\n      }\n    }\n  }\n}");
    /**
     * A single shared anonymous instance, so name() returns the same object on every call.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UploadExistingConnectionProofs";
        }
    };
    /**
     * Set once in the constructor, after the input has passed its null check, so it is never null
     * afterwards.
     */
    private final UploadExistingConnectionProofsMutation.Variables variables;

    /**
     * Success branch of the result, built when the response object passes the Connection type
     * condition.
     */
    public static class AsConnection implements UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs {
        /**
         * Both fields are declared non-optional (the false flag). Index 0 is __typename and index
         * 1 is role; role travels as a plain string and becomes a ConnectionRole only in the
         * mapper.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("role", "role", null, false, Collections.emptyList())};
        final String __typename;
        final ConnectionRole role;
        /**
         * These three caches are filled lazily by hashCode() and toString(). They are volatile so
         * a value written by one thread is visible to others; if two threads race, both compute
         * the same value from the same final fields.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<UploadExistingConnectionProofsMutation.AsConnection> {
            @Override
            public AsConnection map(ResponseReader responseReader) {
                ResponseField[] responseFields = AsConnection.$responseFields;
                String typename = responseReader.readString(responseFields[0]);
                String rawRole = responseReader.readString(responseFields[1]);
                // A missing role is passed on as null rather than converted, so the constructor's
                // null check is what rejects it.
                return new AsConnection(typename, rawRole != null ? ConnectionRole.safeValueOf(rawRole) : null);
            }
        }

        /**
         * Both values are required; a null for either throws with the given message, so a built
         * AsConnection always has both.
         */
        public AsConnection(String typename, ConnectionRole connectionRole) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.role = Utils.checkNotNull(connectionRole, "role == null");
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFields = AsConnection.$responseFields;
                    responseWriter.writeString(responseFields[0], AsConnection.this.__typename);
                    // rawValue() turns the enum back into the string form it was read from, so
                    // writing is the mirror of the mapper.
                    responseWriter.writeString(responseFields[1], AsConnection.this.role.rawValue());
                }
            };
        }

        public ConnectionRole role() {
            return this.role;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsConnection{__typename=" + this.__typename + ", role=" + this.role + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean isEqual = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsConnection)) {
                return false;
            }
            AsConnection asConnection = (AsConnection) obj;
            // Two instances are equal only when both typename and role match; role is never null,
            // so it can be compared directly.
            if (!this.__typename.equals(asConnection.__typename) || !this.role.equals(asConnection.role)) {
                isEqual = false;
            }
            return isEqual;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The typename hash is mixed with 1000003, multiplied by 1000003, then XORed with
                // the role hash, and int overflow simply wraps. For example, with both hashes 0,
                // the product 1000003 * 1000003 wraps to -721379959, and that is the result.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.role.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Error branch of the result, built when the response object passes the UpdateConnectionErrors
     * type condition.
     */
    public static class AsUpdateConnectionErrors implements UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs {
        /**
         * Unlike every other field in this file, errors is declared optional (the true flag), so a
         * null list is a valid state for this class.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("errors", "errors", null, true, Collections.emptyList())};
        final String __typename;
        final List<UploadExistingConnectionProofsMutation.Error> errors;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<UploadExistingConnectionProofsMutation.AsUpdateConnectionErrors> {
            /**
             * A single Error mapper is created per Mapper and reused for every item in the list.
             */
            final UploadExistingConnectionProofsMutation.Error.Mapper errorFieldMapper = new UploadExistingConnectionProofsMutation.Error.Mapper();

            @Override
            public AsUpdateConnectionErrors map(ResponseReader responseReader) {
                ResponseField[] responseFields = AsUpdateConnectionErrors.$responseFields;
                // readList calls the ListReader once per array element, and each element is read
                // as a nested object through the shared Error mapper; the typename is read first
                // to match the argument order of the constructor.
                return new AsUpdateConnectionErrors(responseReader.readString(responseFields[0]), responseReader.readList(responseFields[1], new ResponseReader.ListReader<UploadExistingConnectionProofsMutation.Error>() {
                    @Override
                    public UploadExistingConnectionProofsMutation.Error read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<UploadExistingConnectionProofsMutation.Error>() {
                            @Override
                            public UploadExistingConnectionProofsMutation.Error read(ResponseReader responseReader) {
                                return Mapper.this.errorFieldMapper.map(responseReader);
                            }
                        });
                    }
                }));
            }
        }

        public AsUpdateConnectionErrors(String typename, List<UploadExistingConnectionProofsMutation.Error> list) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            // The list is stored as given, with no null check and no copy, which matches its
            // optional declaration.
            this.errors = list;
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFields = AsUpdateConnectionErrors.$responseFields;
                    responseWriter.writeString(responseFields[0], AsUpdateConnectionErrors.this.__typename);
                    // Each item is cast back to Error and written as a nested object through that
                    // Error's own marshaller, keeping list order.
                    responseWriter.writeList(responseFields[1], AsUpdateConnectionErrors.this.errors, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                listItemWriter.writeObject(((UploadExistingConnectionProofsMutation.Error) it.next()).marshaller());
                            }
                        }
                    });
                }
            };
        }

        public List<UploadExistingConnectionProofsMutation.Error> errors() {
            return this.errors;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsUpdateConnectionErrors{__typename=" + this.__typename + ", errors=" + this.errors + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean isEqual;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsUpdateConnectionErrors)) {
                return false;
            }
            AsUpdateConnectionErrors asUpdateConnectionErrors = (AsUpdateConnectionErrors) obj;
            List<UploadExistingConnectionProofsMutation.Error> errors = this.errors;
            List<UploadExistingConnectionProofsMutation.Error> otherErrors = asUpdateConnectionErrors.errors;
            // The null-safe check treats two null lists as equal and a null against a non-null
            // list as different.
            if (!this.__typename.equals(asUpdateConnectionErrors.__typename) || (errors == null ? otherErrors != null : !errors.equals(otherErrors))) {
                isEqual = false;
            } else {
                isEqual = true;
            }
            return isEqual;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                List<UploadExistingConnectionProofsMutation.Error> list = this.errors;
                // A null list contributes 0, so the hash matches the null handling in equals.
                this.$hashCode = hashCode ^ (list == null ? 0 : list.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Fallback result that keeps only the typename; the polymorphic mapper builds it when neither
     * fragment condition matches.
     */
    public static class AsUpdateConnectionPayload implements UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs {
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        final String __typename;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<UploadExistingConnectionProofsMutation.AsUpdateConnectionPayload> {
            @Override
            public AsUpdateConnectionPayload map(ResponseReader responseReader) {
                // Only index 0 exists, so only the typename is read.
                return new AsUpdateConnectionPayload(responseReader.readString(AsUpdateConnectionPayload.$responseFields[0]));
            }
        }

        public AsUpdateConnectionPayload(String typename) {
            // A missing typename throws here, which makes even the fallback branch fail on a
            // response without __typename.
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
        }

        @Override
        public String __typename() {
            return this.__typename;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes back just the typename, the only field this branch holds.
                    responseWriter.writeString(AsUpdateConnectionPayload.$responseFields[0], AsUpdateConnectionPayload.this.__typename);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "AsUpdateConnectionPayload{__typename=" + this.__typename + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AsUpdateConnectionPayload)) {
                return false;
            }
            // With a single field, equality reduces to comparing the typenames.
            return this.__typename.equals(((AsUpdateConnectionPayload) obj).__typename);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With only one field there is no multiply step: the hash is the typename hash
                // XORed with 1000003.
                this.$hashCode = this.__typename.hashCode() ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Root of the parsed reply; it holds the single mutation result field.
     */
    public static class Data implements Operation.Data {
        /**
         * The argument map says the field's input argument is a Variable named input, so its value
         * comes from Variables at request time rather than being written inline. The field is
         * declared non-optional.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("upload_existing_connection_proofs", "upload_existing_connection_proofs", new UnmodifiableMapBuilder(1).put("input", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "input").build()).build(), false, Collections.emptyList())};
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;
        final UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs upload_existing_connection_proofs;

        public static final class Mapper implements ResponseFieldMapper<UploadExistingConnectionProofsMutation.Data> {
            final UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs.Mapper upload_existing_connection_proofsFieldMapper = new UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The nested object is handed to the polymorphic mapper, which decides which of
                // the three result classes to build.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs>() {
                    @Override
                    public UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs read(ResponseReader responseReader) {
                        return Mapper.this.upload_existing_connection_proofsFieldMapper.map(responseReader);
                    }
                }));
            }
        }

        public Data(UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs upload_existing_connection_proofs) {
            // A reply without the result object throws here instead of producing a Data with a
            // null field.
            this.upload_existing_connection_proofs = Utils.checkNotNull(upload_existing_connection_proofs, "upload_existing_connection_proofs == null");
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // The call dispatches to whichever concrete result class was built, so each
                    // branch writes its own set of fields.
                    responseWriter.writeObject(Data.$responseFields[0], Data.this.upload_existing_connection_proofs.marshaller());
                }
            };
        }

        public UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs upload_existing_connection_proofs() {
            return this.upload_existing_connection_proofs;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{upload_existing_connection_proofs=" + this.upload_existing_connection_proofs + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            // Equality is delegated to the result object, so Data instances are equal exactly when
            // their results are.
            return this.upload_existing_connection_proofs.equals(((Data) obj).upload_existing_connection_proofs);
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = this.upload_existing_connection_proofs.hashCode() ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * One entry in the errors list of the error branch.
     */
    public static class Error {
        /**
         * All three fields are non-optional, and their order is the order the mapper reads and the
         * marshaller writes them in.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("message", "message", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, false, Collections.emptyList())};
        final String __typename;
        final String message;
        final String type;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<UploadExistingConnectionProofsMutation.Error> {
            @Override
            public Error map(ResponseReader responseReader) {
                ResponseField[] responseFields = Error.$responseFields;
                // The three reads follow the constructor's parameter order: typename, message,
                // type.
                return new Error(responseReader.readString(responseFields[0]), responseReader.readString(responseFields[1]), responseReader.readString(responseFields[2]));
            }
        }

        /**
         * Any missing field throws, so an Error always has all three strings.
         */
        public Error(String typename, String message, String type) {
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
            this.message = Utils.checkNotNull(message, "message == null");
            this.type = Utils.checkNotNull(type, "type == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFields = Error.$responseFields;
                    responseWriter.writeString(responseFields[0], Error.this.__typename);
                    responseWriter.writeString(responseFields[1], Error.this.message);
                    responseWriter.writeString(responseFields[2], Error.this.type);
                }
            };
        }

        public String message() {
            return this.message;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Error{__typename=" + this.__typename + ", message=" + this.message + ", type=" + this.type + "}";
            }
            return this.$toString;
        }

        public String type() {
            return this.type;
        }

        @Override
        public boolean equals(Object obj) {
            boolean isEqual = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            if (!this.__typename.equals(error.__typename) || !this.message.equals(error.message) || !this.type.equals(error.type)) {
                isEqual = false;
            }
            return isEqual;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same chained mixing as the other classes, extended to three fields: each step
                // XORs in the next hash and then multiplies by 1000003, except the last.
                this.$hashCode = ((((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.message.hashCode()) * 1000003) ^ this.type.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    /**
     * Holds the single input variable in two forms: as a field for the marshaller and inside a
     * name-to-value map.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order. The field is transient, so it is left out of Java
         * serialization, and it only ever holds the one input entry.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        private final ExistingConnectionProofsInput input;

        /**
         * Package-private and not null-checked here; the mutation constructor performs the check
         * before calling it.
         */
        Variables(ExistingConnectionProofsInput existingConnectionProofsInput) {
            this.input = existingConnectionProofsInput;
            this.valueMap.put("input", existingConnectionProofsInput);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // The input is written as a nested object under the name input, which matches
                    // $input in the query document; its fields come from the input's own
                    // marshaller.
                    inputFieldWriter.writeObject("input", Variables.this.input.marshaller());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the same backing map on each call, so callers cannot
            // add or remove entries.
            return Collections.unmodifiableMap(this.valueMap);
        }

        public ExistingConnectionProofsInput input() {
            return this.input;
        }
    }

    /**
     * Common type of the three result classes, so Data can hold any of them and marshal it without
     * knowing which one it is.
     */
    public interface Upload_existing_connection_proofs {
        String __typename();

        ResponseFieldMarshaller marshaller();

        public static final class Mapper implements ResponseFieldMapper<UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs> {
            /**
             * Both entries use the same __typename name but carry different type conditions, one
             * for Connection and one for UpdateConnectionErrors; readFragment reads an entry only
             * when the response typename satisfies its condition.
             */
            static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"Connection"})})), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"UpdateConnectionErrors"})}))};
            final UploadExistingConnectionProofsMutation.AsConnection.Mapper asConnectionFieldMapper = new UploadExistingConnectionProofsMutation.AsConnection.Mapper();
            final UploadExistingConnectionProofsMutation.AsUpdateConnectionErrors.Mapper asUpdateConnectionErrorsFieldMapper = new UploadExistingConnectionProofsMutation.AsUpdateConnectionErrors.Mapper();
            final UploadExistingConnectionProofsMutation.AsUpdateConnectionPayload.Mapper asUpdateConnectionPayloadFieldMapper = new UploadExistingConnectionProofsMutation.AsUpdateConnectionPayload.Mapper();

            @Override
            public UploadExistingConnectionProofsMutation.Upload_existing_connection_proofs map(ResponseReader responseReader) {
                ResponseField[] responseFields = $responseFields;
                // The Connection fragment is tried first; when its type condition does not hold
                // for this object, the result is null.
                AsConnection asConnection = responseReader.readFragment(responseFields[0], new ResponseReader.ObjectReader<UploadExistingConnectionProofsMutation.AsConnection>() {
                    @Override
                    public UploadExistingConnectionProofsMutation.AsConnection read(ResponseReader responseReader) {
                        return Mapper.this.asConnectionFieldMapper.map(responseReader);
                    }
                });
                // The order fixes which class is built: Connection first, then
                // UpdateConnectionErrors, then the fallback. For example, a typename of
                // UpdateConnectionErrors gives null here, a match on the second read, and an
                // AsUpdateConnectionErrors.
                if (asConnection != null) {
                    return asConnection;
                }
                AsUpdateConnectionErrors asUpdateConnectionErrors = responseReader.readFragment(responseFields[1], new ResponseReader.ObjectReader<UploadExistingConnectionProofsMutation.AsUpdateConnectionErrors>() {
                    @Override
                    public UploadExistingConnectionProofsMutation.AsUpdateConnectionErrors read(ResponseReader responseReader) {
                        return Mapper.this.asUpdateConnectionErrorsFieldMapper.map(responseReader);
                    }
                });
                if (asUpdateConnectionErrors != null) {
                    return asUpdateConnectionErrors;
                }
                // Any other typename reaches this fallback, which reads just __typename from the
                // same reader.
                return this.asUpdateConnectionPayloadFieldMapper.map(responseReader);
            }
        }
    }

    /**
     * Collects the input before building; build() refuses to produce a mutation without one.
     */
    public static final class Builder {
        private ExistingConnectionProofsInput input;

        Builder() {
        }

        public UploadExistingConnectionProofsMutation build() {
            // Fails fast with the same message the constructor uses, before any object is built.
            Utils.checkNotNull(this.input, "input == null");
            return new UploadExistingConnectionProofsMutation(this.input);
        }

        /**
         * Returns the same Builder for chaining; calling it again replaces the earlier input.
         */
        public UploadExistingConnectionProofsMutation.Builder input(ExistingConnectionProofsInput existingConnectionProofsInput) {
            this.input = existingConnectionProofsInput;
            return this;
        }
    }

    public UploadExistingConnectionProofsMutation(ExistingConnectionProofsInput existingConnectionProofsInput) {
        // Checked before Variables is built, since Variables itself does not check its input.
        Utils.checkNotNull(existingConnectionProofsInput, "input == null");
        this.variables = new UploadExistingConnectionProofsMutation.Variables(existingConnectionProofsInput);
    }

    public static UploadExistingConnectionProofsMutation.Builder builder() {
        return new UploadExistingConnectionProofsMutation.Builder();
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public UploadExistingConnectionProofsMutation.Data wrapData(UploadExistingConnectionProofsMutation.Data data) {
        return data;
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
    public ResponseFieldMapper<UploadExistingConnectionProofsMutation.Data> responseFieldMapper() {
        // A new mapper tree is built on each call; it holds only nested mappers and no
        // per-response state.
        return new UploadExistingConnectionProofsMutation.Data.Mapper();
    }

    public Response<UploadExistingConnectionProofsMutation.Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser drives responseFieldMapper() over the JSON and returns the Response with its
        // Data.
        return SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public UploadExistingConnectionProofsMutation.Variables variables() {
        return this.variables;
    }

    public Response<UploadExistingConnectionProofsMutation.Data> parse(BufferedSource bufferedSource) throws IOException {
        // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no adapters.
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Fixed flags: no persisted-query mode, and the query text is always included.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public Response<UploadExistingConnectionProofsMutation.Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<UploadExistingConnectionProofsMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer, which is a BufferedSource, so both ByteString
        // overloads end up in the same parse path as the source-based ones.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }
}
