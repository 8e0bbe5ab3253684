package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;

import d1.m_2;
import d1.o_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.n_2;
import f1.p_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ResetPasswordMutation implements m_2<ResetPasswordMutation.Data, ResetPasswordMutation.Data, ResetPasswordMutation.Variables> {
    /**
     * operationId() returns its own copy of this literal rather than this constant, so any change
     * here has to be repeated there.
     */
    public static final String OPERATION_ID = "0c8f493cbc2a6b840a7d76c29bbdaeaf4395ca16168f3121106a6a13f18657b4";
    /**
     * The names of fields and arguments in this document must match the names in the
     * $responseFields tables and the "email" key written by Variables.
     */
    public static final String QUERY_DOCUMENT = k_2.a("mutation ResetPassword($email: String!) {\n  reset_password(email: $email) {\n    __typename\n    analytics_data {\n      __typename\n      user_id\n    }\n  }\n}");
    public static final o_2 OPERATION_NAME = new o_2() {
        @Override
        public String name() {
            return "ResetPassword";
        }
    };
    private final Variables variables;

    public ResetPasswordMutation(String email) {
        t_2.b(email, "email == null");
        this.variables = new Variables(email);
    }

    public static Builder builder() {
        return new Builder();
    }

    public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
        return h_2.a(this, false, true, scalarTypeAdapters);
    }

    @Override
    public o_2 name() {
        return OPERATION_NAME;
    }

    public q_2<Data> parse(if_.h_2 bufferedSource, d1.t_2 scalarTypeAdapters) {
        return f1.q_2.a(bufferedSource, this, scalarTypeAdapters);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public f1.m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * This has the same effect as composeRequestBody(false, true, d1.t_2.d_4): autoPersistQueries
     * is off and the query document is included.
     */
    public i_2 composeRequestBody() {
        return h_2.a(this, false, true, d1.t_2.d_4);
    }

    /**
     * It goes through a new f_2 and the if_.h_2 overload, so every parse path ends at f1.q_2.a.
     */
    public q_2<Data> parse(i_2 requestBody, d1.t_2 scalarTypeAdapters) {
        return this.parse((new f_2()).F(requestBody), scalarTypeAdapters);
    }

    public q_2<Data> parse(i_2 requestBody) {
        return this.parse(requestBody, d1.t_2.d_4);
    }

    public q_2<Data> parse(if_.h_2 bufferedSource) {
        return this.parse(bufferedSource, d1.t_2.d_4);
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
        return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return "0c8f493cbc2a6b840a7d76c29bbdaeaf4395ca16168f3121106a6a13f18657b4";
    }

    /**
     * Data is both the response type and the wrapped type, so it is returned unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static final class Builder {
        private String email;

        Builder() {
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * This applies the same check as the constructor, before calling it. If email() was never
         * called, email arrives here as null.
         */
        public ResetPasswordMutation build() {
            t_2.b(this.email, "email == null");
            return new ResetPasswordMutation(this.email);
        }
    }

    public static final class Variables extends d1.n_2.c_2 {
        private final String email;
        /**
         * The map is transient, so Java serialization skips it. LinkedHashMap keeps keys in
         * insertion order. It is filled once in the constructor and only exposed read-only.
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
            // This is an unmodifiable view, so writes through it throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public f1.f_2 marshaller() {
            return new f1.f_2() {
                @Override
                public void a(g_2 writer) {
                    // This writes from the field, not from valueMap. Both get the same value in
                    // the constructor.
                    writer.f("email", Variables.this.email);
                }
            };
        }
    }

    public static class Data implements d1.n_2.b_2 {
        static final r_2[] $responseFields;
        final Reset_password reset_password;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(Reset_password reset_password) {
            this.reset_password = t_2.b(reset_password, "reset_password == null");
        }

        public Reset_password reset_password() {
            return this.reset_password;
        }

        @Override
        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.b(Data.$responseFields[0], Data.this.reset_password.marshaller());
                }
            };
        }

        @Override
        public String toString() {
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
                return this.reset_password.equals(that.reset_password);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // If reset_password hashes to 0, the result is 1 * 1000003 ^ 0 = 1000003. Caching
                // is sound only because the field is final.
                h *= 1000003;
                h ^= this.reset_password.hashCode();
                // The hash is stored before the flag is set. Both are volatile, so a thread that
                // reads the flag as true also sees the stored hash. Swapping the two writes would
                // let another thread return 0.
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // The email argument is bound to the operation variable "email" (kind "Variable"), not
            // to a literal. Renaming the variable means changing QUERY_DOCUMENT, Variables and
            // this map together.
            $responseFields = new r_2[]{r_2.g("reset_password", "reset_password", (new s_2(1)).b("email", (new s_2(2)).b("kind", "Variable").b("variableName", "email").a()).a(), false, Collections.emptyList())};
        }

        public static final class Mapper implements f1.m_2<Data> {
            final Reset_password.Mapper reset_passwordFieldMapper = new Reset_password.Mapper();

            @Override
            public Data map(f1.o_2 reader) {
                Reset_password reset_password = reader.c(Data.$responseFields[0], new f1.o_2.c_2<Reset_password>() {
                    @Override
                    public Reset_password a(f1.o_2 reader) {
                        return Mapper.this.reset_passwordFieldMapper.map(reader);
                    }
                });
                return new Data(reset_password);
            }
        }
    }

    public static class Reset_password {
        static final r_2[] $responseFields;
        final String __typename;
        final Analytics_data analytics_data;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Reset_password(String __typename, Analytics_data analytics_data) {
            this.__typename = t_2.b(__typename, "__typename == null");
            this.analytics_data = t_2.b(analytics_data, "analytics_data == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Analytics_data analytics_data() {
            return this.analytics_data;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.f(Reset_password.$responseFields[0], Reset_password.this.__typename);
                    writer.b(Reset_password.$responseFields[1], Reset_password.this.analytics_data.marshaller());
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
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                // This is the two-field form ((1 * 1000003) ^ a) * 1000003 ^ b. With a = b = 0,
                // the product 1000003 * 1000003 = 1000006000009 wraps in int arithmetic to
                // -721379959.
                h *= 1000003;
                h ^= this.analytics_data.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        static {
            // Marshaller and Mapper address these entries by position: [0] is __typename and [1]
            // is analytics_data. Reordering the array breaks both reads and writes.
            $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.g("analytics_data", "analytics_data", null, false, Collections.emptyList())};
        }

        public static final class Mapper implements f1.m_2<Reset_password> {
            final Analytics_data.Mapper analytics_dataFieldMapper = new Analytics_data.Mapper();

            @Override
            public Reset_password map(f1.o_2 reader) {
                String __typename = reader.a(Reset_password.$responseFields[0]);
                Analytics_data analytics_data = reader.c(Reset_password.$responseFields[1], new f1.o_2.c_2<Analytics_data>() {
                    @Override
                    public Analytics_data a(f1.o_2 reader) {
                        return Mapper.this.analytics_dataFieldMapper.map(reader);
                    }
                });
                return new Reset_password(__typename, analytics_data);
            }
        }
    }

    public static class Analytics_data {
        static final r_2[] $responseFields;
        final String __typename;
        final String user_id;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Analytics_data(String __typename, String user_id) {
            this.__typename = t_2.b(__typename, "__typename == null");
            this.user_id = t_2.b(user_id, "user_id == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String user_id() {
            return this.user_id;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void a(p_2 writer) {
                    writer.f(Analytics_data.$responseFields[0], Analytics_data.this.__typename);
                    writer.h((r_2.d_2)Analytics_data.$responseFields[1], Analytics_data.this.user_id);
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
            // Marshaller and Mapper cast entry [1] to r_2.d_2, so it must stay that type or both
            // throw ClassCastException.
            $responseFields = new r_2[]{r_2.h("__typename", "__typename", null, false, Collections.emptyList()), r_2.b("user_id", "user_id", null, false, CustomType.ID, Collections.emptyList())};
        }

        public static final class Mapper implements f1.m_2<Analytics_data> {
            @Override
            public Analytics_data map(f1.o_2 reader) {
                String __typename = reader.a(Analytics_data.$responseFields[0]);
                String user_id = (String)reader.f((r_2.d_2)Analytics_data.$responseFields[1]);
                return new Analytics_data(__typename, user_id);
            }
        }
    }
}
