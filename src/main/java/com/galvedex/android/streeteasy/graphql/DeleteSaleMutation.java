package com.galvedex.android.streeteasy.graphql;

import com.galvedex.android.streeteasy.graphql.type.CustomType;

import d1.m_2;
import d1.n_2;
import d1.o_2;
import d1.q_2;
import d1.r_2;

import f1.g_2;
import f1.h_2;
import f1.k_2;
import f1.p_2;
import f1.s_2;
import f1.t_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a single listing_id argument. The response carries one boolean, delete_sale.
 */
public final class DeleteSaleMutation implements m_2<DeleteSaleMutation.Data, DeleteSaleMutation.Data, DeleteSaleMutation.Variables> {
    public static final String OPERATION_ID = "6335a65bde10163f8c96f9ec47c7e37974b7e1cc0f7a0f56142043013b2ebf79";
    /**
     * The variable name $listing_id must match the key that Variables writes and the variable
     * reference in Data.$responseFields. All three spell it listing_id, so renaming one means
     * renaming all three.
     */
    public static final String QUERY_DOCUMENT = k_2.a("mutation DeleteSale($listing_id: ID!) {\n  delete_sale(listing_id: $listing_id)\n}");
    public static final o_2 OPERATION_NAME = new o_2() {
        public String name() {
            return "DeleteSale";
        }
    };
    private final DeleteSaleMutation.Variables variables;

    public DeleteSaleMutation(String listing_id) {
        // The check runs before Variables is built. The builder makes the same check, so both ways
        // of creating the mutation follow one rule.
        t_2.b(listing_id, "listing_id == null");
        this.variables = new DeleteSaleMutation.Variables(listing_id);
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public DeleteSaleMutation.Data wrapData(DeleteSaleMutation.Data data) {
        return data;
    }

    public DeleteSaleMutation.Variables variables() {
        return this.variables;
    }

    public f1.m_2<DeleteSaleMutation.Data> responseFieldMapper() {
        return new DeleteSaleMutation.Data.Mapper();
    }

    public static DeleteSaleMutation.Builder builder() {
        return new DeleteSaleMutation.Builder();
    }

    public o_2 name() {
        return OPERATION_NAME;
    }

    public i_2 composeRequestBody() {
        // This is the same as the three-argument overload with streamError false and enableCaching
        // true.
        return h_2.a(this, false, true, d1.t_2.d_4);
    }

    public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
        return h_2.a(this, false, true, scalarTypeAdapters);
    }

    public i_2 composeRequestBody(boolean streamError, boolean enableCaching, d1.t_2 scalarTypeAdapters) {
        return h_2.a(this, streamError, enableCaching, scalarTypeAdapters);
    }

    public q_2<DeleteSaleMutation.Data> parse(if_.h_2 source) {
        return this.parse(source, d1.t_2.d_4);
    }

    public q_2<DeleteSaleMutation.Data> parse(if_.h_2 source, d1.t_2 scalarTypeAdapters) {
        return f1.q_2.a(source, this, scalarTypeAdapters);
    }

    public q_2<DeleteSaleMutation.Data> parse(i_2 requestBody) {
        return this.parse(requestBody, d1.t_2.d_4);
    }

    public q_2<DeleteSaleMutation.Data> parse(i_2 requestBody, d1.t_2 scalarTypeAdapters) {
        // Every parse overload ends in the two-argument source form, so changes to parsing belong
        // there.
        return this.parse((new f_2()).F(requestBody), scalarTypeAdapters);
    }

    public static final class Builder {
        private String listing_id;

        Builder() {
        }

        public DeleteSaleMutation.Builder listing_id(String listing_id) {
            this.listing_id = listing_id;
            return this;
        }

        public DeleteSaleMutation build() {
            t_2.b(this.listing_id, "listing_id == null");
            return new DeleteSaleMutation(this.listing_id);
        }
    }

    public static final class Variables extends n_2.c_2 {
        /**
         * LinkedHashMap keeps insertion order. Transient keeps the map out of Java serialization,
         * while the listing_id field itself is still serialized.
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
            // Returns a read-only view. Callers cannot add or remove entries, but the view still
            // reflects the backing map.
            return Collections.unmodifiableMap(this.valueMap);
        }

        public f1.f_2 marshaller() {
            return new f1.f_2() {
                public void a(g_2 writer) {
                    writer.a("listing_id", CustomType.ID, DeleteSaleMutation.Variables.this.listing_id);
                }
            };
        }
    }

    public static class Data implements n_2.b_2 {
        static final r_2[] $responseFields;
        final boolean delete_sale;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        static {
            // delete_sale takes its listing_id argument from the variable of that name, not from a
            // literal, so the value comes from Variables when the request is composed.
            $responseFields = new r_2[]{r_2.a("delete_sale", "delete_sale", new s_2(1).b("listing_id", new s_2(2).b("kind", "Variable").b("variableName", "listing_id").a()).a(), false, Collections.emptyList())};
        }

        public Data(boolean delete_sale) {
            this.delete_sale = delete_sale;
        }

        public boolean delete_sale() {
            return this.delete_sale;
        }

        public f1.n_2 marshaller() {
            return new f1.n_2() {
                public void a(p_2 writer) {
                    writer.e(DeleteSaleMutation.Data.$responseFields[0], DeleteSaleMutation.Data.this.delete_sale);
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
         * The field is final, so the hash is computed once. $hashCode is written before the
         * volatile flag, so a thread that sees the flag set also sees the hash. A race only
         * repeats the same computation. Example: true gives 1000003 ^ 1231 = 1001100, and false
         * gives 1000003 ^ 1237 = 1001110.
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

        /**
         * The string is cached the same way. Two threads may build it at once, but both produce
         * the same text.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{delete_sale=" + this.delete_sale + "}";
            }

            return this.$toString;
        }

        public static final class Mapper implements f1.m_2<DeleteSaleMutation.Data> {
            public Mapper() {
            }

            public DeleteSaleMutation.Data map(f1.o_2 reader) {
                // Index 0 must stay the delete_sale entry, because the marshaller writes through
                // the same descriptor.
                boolean delete_sale = reader.h(DeleteSaleMutation.Data.$responseFields[0]);
                return new DeleteSaleMutation.Data(delete_sale);
            }
        }
    }
}
