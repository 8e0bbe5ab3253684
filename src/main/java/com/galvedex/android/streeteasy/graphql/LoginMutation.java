/*
 * Sends a login request with an email and a password as GraphQL variables, and parses the reply
 * into a Data object holding a Login with a typename and a token. Callers create the mutation
 * through Builder or the constructor, and both reject null inputs. The request body is composed
 * from the minified document and the Variables. parse runs the reply through
 * SimpleOperationResponseParser into Data.Mapper and then Login.Mapper. The $responseFields arrays
 * fix the order in which the mappers read and the marshallers write each field.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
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
import java.util.Map;

/**
 * The mutation's variables are the concrete Variables class, because the document declares two
 * inputs.
 */
public final class LoginMutation implements Mutation<LoginMutation.Data, LoginMutation.Data, LoginMutation.Variables> {
    /**
     * operationId() returns this literal again, so both must change together.
     */
    public static final String OPERATION_ID = "8bddf37993afef82795e4bd4f5f1fc8d09466ca2b0e9a338464bd5df74440914";
    /**
     * Declares both variables as required strings, which matches the null checks in Builder and
     * the constructor.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation Login($email: String!, $password: String!) {\n  login(email: $email, password: $password) {\n    __typename\n    token\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "Login";
        }
    };
    /**
     * Built once in the constructor and never replaced.
     */
    private final Variables variables;

    /**
     * Collects email and password in any order; nothing is checked until build() is called.
     */
    public static final class Builder {
        private String email;
        private String password;

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        Builder() {
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        /**
         * Fails with the named message if either value was never set, before any mutation is
         * constructed.
         */
        public LoginMutation build() {
            Utils.checkNotNull(this.email, "email == null");
            Utils.checkNotNull(this.password, "password == null");
            return new LoginMutation(this.email, this.password);
        }
    }

    /**
     * Repeats the null checks so that a direct call without the builder is held to the same rule,
     * since Variables does no checking of its own.
     */
    public LoginMutation(String email, String password) {
        Utils.checkNotNull(email, "email == null");
        Utils.checkNotNull(password, "password == null");
        this.variables = new Variables(email, password);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Always sends the query text and never requests automatic persisting.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Every parse overload ends here, where the library feeds the reply through
     * responseFieldMapper().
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
        return new Data.Mapper();
    }

    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Wraps the bytes in an okio Buffer for the stream-based parse.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Variables variables() {
        return this.variables;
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
        return "8bddf37993afef82795e4bd4f5f1fc8d09466ca2b0e9a338464bd5df74440914";
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Holds the two inputs twice: as fields for the marshaller, and in a map for valueMap().
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The LinkedHashMap keeps email before password, the order in which they were put in.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final String email;
        private final String password;

        /**
         * Package-private and unchecked; the only caller shown passes values that were already
         * checked for null.
         */
        Variables(String email, String password) {
            this.email = email;
            this.password = password;
            this.valueMap.put("email", email);
            this.valueMap.put("password", password);
        }

        public String email() {
            return this.email;
        }

        public String password() {
            return this.password;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the stored inputs through it.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    inputFieldWriter.writeString("email", Variables.this.email);
                    inputFieldWriter.writeString("password", Variables.this.password);
                }
            };
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The arguments of the login field map email and password each to a Variable entry naming
         * the operation variable of the same name. This mirrors login(email: $email, password:
         * $password) in the document.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("login", "login", new UnmodifiableMapBuilder<String, Object>(2).put("email", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "email").build()).put("password", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "password").build()).build(), false, Collections.emptyList())};
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final Login login;

        public Data(Login login) {
            // A non-null login lets equals, hashCode and toString dereference it freely.
            this.login = Utils.checkNotNull(login, "login == null");
        }

        public Login login() {
            return this.login;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes the login object through the marshaller of Login.
                    responseWriter.writeObject(Data.$responseFields[0], Data.this.login.marshaller());
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{login=" + this.login + "}";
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
            return this.login.equals(((Data) obj).login);
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: a login hashing to 5 gives 1000003 ^ 5 = 1000006.
                this.$hashCode = 1000003 ^ this.login.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * The child mapper is created once per Data.Mapper.
             */
            final Login.Mapper loginFieldMapper = new Login.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readObject finds the login field from slot 0 and hands its contents to the login
                // mapper.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<Login>() {
                    @Override
                    public Login read(ResponseReader responseReader) {
                        return Mapper.this.loginFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * The login result, with a typename and a token that are both required.
     */
    public static class Login {
        /**
         * Slot 0 is __typename and slot 1 is token, and the mapper and marshaller read and write
         * in this order.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("token", "token", null, false, Collections.emptyList())};
        final String __typename;
        final String token;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Login(String __typename, String token) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // A reply without a token fails here instead of producing a Login that lacks one.
            this.token = Utils.checkNotNull(token, "token == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String token() {
            return this.token;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] responseFieldArr = Login.$responseFields;
                    responseWriter.writeString(responseFieldArr[0], Login.this.__typename);
                    responseWriter.writeString(responseFieldArr[1], Login.this.token);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Login{__typename=" + this.__typename + ", token=" + this.token + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Login)) {
                return false;
            }
            Login login = (Login) obj;
            return this.__typename.equals(login.__typename) && this.token.equals(login.token);
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Combines both string hashes, with the multiplication wrapping on int overflow;
                // the flag keeps a result of 0 from being computed again.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.token.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Login> {
            @Override
            public Login map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = Login.$responseFields;
                // Reads __typename and then token from the slots of $responseFields, and passes
                // both to the checking constructor.
                return new Login(responseReader.readString(responseFieldArr[0]), responseReader.readString(responseFieldArr[1]));
            }
        }
    }
}
