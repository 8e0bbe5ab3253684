package com.galvedex.android.streeteasy.graphql;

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
 * This sends the same two variables as SetCreditCardMutation but selects two top-level boolean
 * fields, set_credit_card and paid_inclusion_opt_in.
 */
public final class SetCreditCardWithOptInMutation implements m_2<SetCreditCardWithOptInMutation.Data, SetCreditCardWithOptInMutation.Data, SetCreditCardWithOptInMutation.Variables> {
  public static final String OPERATION_ID = "aaebdaef2c8a6dc49a96943adb4c3f0256f61d33a7c47db655f857501896475f";

  public static final String QUERY_DOCUMENT = k_2.a(
    "mutation SetCreditCardWithOptIn($nonce: String!, $name: String!) {\n"
      + "  set_credit_card(nonce: $nonce, name: $name)\n"
      + "  paid_inclusion_opt_in\n"
      + "}"
  );

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override public String name() {
      return "SetCreditCardWithOptIn";
    }
  };

  private final Variables variables;

  /**
   * Builder.build() repeats these checks, with the same messages, before calling this constructor.
   */
  public SetCreditCardWithOptInMutation(String nonce, String name) {
    t_2.b(nonce, "nonce == null");
    t_2.b(name, "name == null");
    variables = new Variables(nonce, name);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public f1.m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public i_2 composeRequestBody(d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  /**
   * This uses the same flags as the overload below: no auto-persisted query, and the query
   * document included. The adapters are the default ones parse() also uses.
   */
  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, d1.t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source, d1.t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 byteString, d1.t_2 scalarTypeAdapters) {
    return parse(new f_2().F(byteString), scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<Data> parse(i_2 byteString) {
    return parse(byteString, d1.t_2.d_4);
  }

  public static final class Builder {
    private String nonce;

    private String name;

    Builder() {
    }

    public Builder nonce(String nonce) {
      this.nonce = nonce;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public SetCreditCardWithOptInMutation build() {
      t_2.b(nonce, "nonce == null");
      t_2.b(name, "name == null");
      return new SetCreditCardWithOptInMutation(nonce, name);
    }
  }

  public static final class Variables extends n_2.c_2 {
    private final String nonce;

    private final String name;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String nonce, String name) {
      this.nonce = nonce;
      this.name = name;
      // These keys must match $nonce and $name in QUERY_DOCUMENT. LinkedHashMap keeps them in
      // insertion order.
      this.valueMap.put("nonce", nonce);
      this.valueMap.put("name", name);
    }

    public String nonce() {
      return nonce;
    }

    public String name() {
      return name;
    }

    @Override
    public Map<String, Object> valueMap() {
      // This is a read-only view, not a copy. It always reflects the internal map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          writer.f("nonce", nonce);
          writer.f("name", name);
        }
      };
    }
  }

  public static class Data implements n_2.b_2 {
    /**
     * Index 0 is set_credit_card and index 1 is paid_inclusion_opt_in. Both marshaller() and
     * Mapper rely on these positions, so reordering the array pairs each value with the other
     * field's name. paid_inclusion_opt_in takes no arguments, hence the null.
     */
    static final r_2[] $responseFields = {
      r_2.a("set_credit_card", "set_credit_card", new s_2<String, Object>(2)
        .b("nonce", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "nonce")
        .a())
        .b("name", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "name")
        .a())
      .a(), false, Collections.emptyList()),
      r_2.a("paid_inclusion_opt_in", "paid_inclusion_opt_in", null, false, Collections.emptyList())
    };

    final boolean set_credit_card;

    final boolean paid_inclusion_opt_in;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both parameters are booleans, so a call with the arguments swapped still compiles.
     */
    public Data(boolean set_credit_card, boolean paid_inclusion_opt_in) {
      this.set_credit_card = set_credit_card;
      this.paid_inclusion_opt_in = paid_inclusion_opt_in;
    }

    public boolean set_credit_card() {
      return this.set_credit_card;
    }

    public boolean paid_inclusion_opt_in() {
      return this.paid_inclusion_opt_in;
    }

    @Override
    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(p_2 writer) {
          writer.e($responseFields[0], set_credit_card);
          writer.e($responseFields[1], paid_inclusion_opt_in);
        }
      };
    }

    @Override
    public String toString() {
      // Racing threads may both build the string. The result is identical either way, since it
      // depends only on final fields.
      if ($toString == null) {
        $toString = "Data{"
          + "set_credit_card=" + set_credit_card + ", "
          + "paid_inclusion_opt_in=" + paid_inclusion_opt_in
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
        // Both fields take part here. Keep this in step with hashCode() if a field is added.
        return this.set_credit_card == that.set_credit_card
         && this.paid_inclusion_opt_in == that.paid_inclusion_opt_in;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The flag is written after $hashCode, so a reader that sees it set also sees the value. One
      // field alone gives 1001100 for true. Multiplying that by 1000003 for the second field
      // exceeds Integer.MAX_VALUE and wraps silently, which hashing tolerates.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(set_credit_card).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(paid_inclusion_opt_in).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      @Override
      public Data map(f1.o_2 reader) {
        final boolean set_credit_card = reader.h($responseFields[0]);
        final boolean paid_inclusion_opt_in = reader.h($responseFields[1]);
        return new Data(set_credit_card, paid_inclusion_opt_in);
      }
    }
  }
}
