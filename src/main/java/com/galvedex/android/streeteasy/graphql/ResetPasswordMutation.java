/*
 * Builds the GraphQL mutation that asks the server to reset the password for one email address,
 * and decodes the server's answer, using Apollo's runtime API. A caller creates it through the
 * constructor or Builder, both of which store the email in Variables. OperationRequestBodyComposer
 * then turns the minified document, operation id and variables into a request body. On the way
 * back, parse passes the response to the library parser, which uses Data.Mapper; that mapper calls
 * Reset_password.Mapper, which calls Analytics_data.Mapper. Data, Reset_password and
 * Analytics_data each keep a static $responseFields table that their Mapper and marshaller index
 * by position, so the table order and the read and write order must agree.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;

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
import java.util.Map;

public final class ResetPasswordMutation implements Mutation<ResetPasswordMutation.Data, ResetPasswordMutation.Data, ResetPasswordMutation.Variables> {
    /**
     * operationId() returns its own copy of this literal rather than this constant, so the two
     * must be changed together whenever the document changes.
     */
    public static final String OPERATION_ID = "0c8f493cbc2a6b840a7d76c29bbdaeaf4395ca16168f3121106a6a13f18657b4";
    /**
     * Minified once, at class load. The document declares one required String variable, $email,
     * whose name must match the key used in Variables and the argument map in
     * Data.$responseFields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation ResetPassword($email: String!) {\n  reset_password(email: $email) {\n    __typename\n    analytics_data {\n      __typename\n      user_id\n    }\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ResetPassword";
        }
    };
    /**
     * Set once in the constructor and handed out unchanged by variables(); it is the operation's
     * only input.
     */
    private final Variables variables;

    /**
     * Only null is rejected here, so every instance holds a non-null email; an empty string passes
     * the check and goes to the server as is.
     */
    public ResetPasswordMutation(String email) {
        Utils.checkNotNull(email, "email == null");
        this.variables = new Variables(email);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fixes automatic query persistence off and the full document on, while letting the caller
     * choose the adapters used for custom scalars.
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
    public Response<Data> parse(okio.BufferedSource bufferedSource, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call creates a new Mapper, but a Mapper holds only its nested mappers and no
        // per-response state, so instances are interchangeable.
        return new Data.Mapper();
    }

    /**
     * This has the same effect as composeRequestBody(false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT): autoPersistQueries
     * is off and the query document is included.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    /**
     * It goes through a new Buffer and the okio.BufferedSource overload, so every parse path ends at com.apollographql.apollo.api.internal.SimpleOperationResponseParser.a.
     */
    public Response<Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return this.parse((new Buffer()).write(byteString), scalarTypeAdapters);
    }

    /**
     * Uses the default scalar adapters; a caller that needs other adapters for the ID scalar in
     * analytics_data should use the two-argument overload.
     */
    public Response<Data> parse(ByteString byteString) throws IOException {
        return this.parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(okio.BufferedSource bufferedSource) throws IOException {
        return this.parse(bufferedSource, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        // Must stay identical to OPERATION_ID, because the two literals are kept separately.
        return "0c8f493cbc2a6b840a7d76c29bbdaeaf4395ca16168f3121106a6a13f18657b4";
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * A mutable holder for email. build() checks for null before calling the constructor, so a
     * missing email fails at build time.
     */
    public static final class Builder {
        private String email;

        Builder() {
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public ResetPasswordMutation build() {
            Utils.checkNotNull(this.email, "email == null");
            return new ResetPasswordMutation(this.email);
        }
    }

    /**
     * Keeps the email in two places: a field that marshaller() writes, and an insertion-ordered
     * map that valueMap() exposes. Both are filled in the constructor and there are no setters, so
     * they cannot drift apart.
     */
    public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
        private final String email;
        /**
         * transient keeps the map out of Java serialization. The LinkedHashMap keeps the variables
         * in the order they were put.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();

        Variables(String email) {
            this.email = email;
            this.valueMap.put("email", email);
        }

        public String email() {
            return this.email;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, not a copy, so callers cannot change the variables sent
            // with the request.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Written as a plain string under the name "email", which must match $email in
                    // QUERY_DOCUMENT.
                    writer.writeString("email", Variables.this.email);
                }
            };
        }
    }

    /**
     * Root of the response, holding the single reset_password object. Like the nested classes, it
     * caches toString and hashCode on first use in volatile fields; because the data fields are
     * final, threads racing on the first call compute equal values.
     */
    public static class Data implements com.apollographql.apollo.api.Operation.Data {
        static final ResponseField[] $responseFields;
        final Reset_password reset_password;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(Reset_password reset_password) {
            // A null reset_password is rejected here, which lets equals, hashCode and the
            // marshaller dereference it without further checks.
            this.reset_password = Utils.checkNotNull(reset_password, "reset_password == null");
        }

        public Reset_password reset_password() {
            return this.reset_password;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Index 0 is the only entry in the table. The nested marshaller writes the
                    // fields inside the object.
                    writer.writeObject(Data.$responseFields[0], Data.this.reset_password.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            // Built lazily on the first call. If two threads race, both build equal strings and
            // either one may be kept.
            if (this.$toString == null) {
                this.$toString = "Data{reset_password=" + this.reset_password + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Data) {
                Data that = (Data)o;
                // Only reset_password is compared. instanceof also accepts subclasses, because
                // Data is not final.
                return this.reset_password.equals(that.reset_password);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The hash starts at 1 and is multiplied by 1000003 before mixing, so the result
                // is 1000003 ^ reset_password.hashCode(). For example, a nested hash of 5 gives
                // 1000006.
                int h = 1;
                h *= 1000003;
                h ^= this.reset_password.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that reads the
                // flag as true also sees the stored hash.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The argument map tells the library to fill the field's email argument from the
            // variable named email, mirroring reset_password(email: $email) in the document. The
            // false flag marks the field as not optional.
            $responseFields = new ResponseField[]{ResponseField.forObject("reset_password", "reset_password", (new UnmodifiableMapBuilder(1)).put("email", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "email").build()).build(), false, Collections.emptyList())};
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every response that this Mapper reads.
             */
            final Reset_password.Mapper reset_passwordFieldMapper = new Reset_password.Mapper();

            @Override
            public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // The inner ObjectReader hands the nested reader to the Reset_password mapper. If
                // the result is null, the Data constructor below rejects it.
                Reset_password reset_password = reader.readObject(Data.$responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Reset_password>() {
                    @Override
                    public Reset_password read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.reset_passwordFieldMapper.map(reader);
                    }
                });
                return new Data(reset_password);
            }
        }
    }

    /**
     * The mutation's payload: the GraphQL __typename and the analytics_data object. The
     * constructor requires both to be non-null.
     */
    public static class Reset_password {
        static final ResponseField[] $responseFields;
        final String __typename;
        final Analytics_data analytics_data;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Reset_password(String __typename, Analytics_data analytics_data) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.analytics_data = Utils.checkNotNull(analytics_data, "analytics_data == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Analytics_data analytics_data() {
            return this.analytics_data;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Fields are written in table order, with index 0 as __typename and index 1 as
                    // analytics_data. Reordering the table without changing these indices would
                    // write values under the wrong names.
                    writer.writeString(Reset_password.$responseFields[0], Reset_password.this.__typename);
                    writer.writeObject(Reset_password.$responseFields[1], Reset_password.this.analytics_data.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Reset_password{__typename=" + this.__typename + ", analytics_data=" + this.analytics_data + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Reset_password) {
                Reset_password that = (Reset_password)o;
                return this.__typename.equals(that.__typename) && this.analytics_data.equals(that.analytics_data);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With two fields the result is ((1000003 ^ a) * 1000003) ^ b, where int overflow
                // wraps, so swapping the two field values generally changes the hash.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.analytics_data.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The entry order sets the indices used by the marshaller and the Mapper. Neither
            // field takes arguments, which is why the argument map is null.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("analytics_data", "analytics_data", null, false, Collections.emptyList())};
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Reset_password> {
            final Analytics_data.Mapper analytics_dataFieldMapper = new Analytics_data.Mapper();

            @Override
            public Reset_password map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                // Read in table order: __typename first, then the analytics_data object through
                // its own mapper.
                String __typename = reader.readString(Reset_password.$responseFields[0]);
                Analytics_data analytics_data = reader.readObject(Reset_password.$responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Analytics_data>() {
                    @Override
                    public Analytics_data read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                        return Mapper.this.analytics_dataFieldMapper.map(reader);
                    }
                });
                return new Reset_password(__typename, analytics_data);
            }
        }
    }

    /**
     * Holds the user_id that the server returns, read through the ID custom scalar and kept as a
     * String.
     */
    public static class Analytics_data {
        static final ResponseField[] $responseFields;
        final String __typename;
        final String user_id;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Analytics_data(String __typename, String user_id) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.user_id = Utils.checkNotNull(user_id, "user_id == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String user_id() {
            return this.user_id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(Analytics_data.$responseFields[0], Analytics_data.this.__typename);
                    // Written through writeCustom with the CustomTypeField, so writing uses the
                    // same ID scalar path that the Mapper reads with.
                    writer.writeCustom((ResponseField.CustomTypeField)Analytics_data.$responseFields[1], Analytics_data.this.user_id);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Analytics_data{__typename=" + this.__typename + ", user_id=" + this.user_id + "}";
            }

            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Analytics_data) {
                Analytics_data that = (Analytics_data)o;
                return this.__typename.equals(that.__typename) && this.user_id.equals(that.user_id);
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
                h ^= this.user_id.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Marshaller and Mapper cast entry [1] to ResponseField.CustomTypeField, so it must stay that type or both
            // throw ClassCastException.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("user_id", "user_id", null, false, CustomType.ID, Collections.emptyList())};
        }

        public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Analytics_data> {
            @Override
            public Analytics_data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
                String __typename = reader.readString(Analytics_data.$responseFields[0]);
                // readCustomType returns Object. The String cast holds only if the adapter for ID
                // produces a String; otherwise mapping fails with ClassCastException.
                String user_id = (String)reader.readCustomType((ResponseField.CustomTypeField)Analytics_data.$responseFields[1]);
                return new Analytics_data(__typename, user_id);
            }
        }
    }
}
