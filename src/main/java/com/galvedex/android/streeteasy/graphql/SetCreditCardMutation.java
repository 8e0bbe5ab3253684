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
 * The SetCreditCard mutation has two required String variables. Its response is a single boolean,
 * set_credit_card.
 */
public final class SetCreditCardMutation implements m_2<SetCreditCardMutation.Data, SetCreditCardMutation.Data, SetCreditCardMutation.Variables> {
  public static final String OPERATION_ID = "e9275688511fc8b367f33f7bd393c5a607771239aac6b9bf3507c387e78ebc42";

  public static final String QUERY_DOCUMENT = k_2.a(
    "mutation SetCreditCard($nonce: String!, $name: String!) {\n"
      + "  set_credit_card(nonce: $nonce, name: $name)\n"
      + "}"
  );

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override public String name() {
      return "SetCreditCard";
    }
  };

  private final Variables variables;

  /**
   * Builder.build() runs these same checks, with the same messages, before calling this
   * constructor.
   */
  public SetCreditCardMutation(String nonce, String name) {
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
   * This uses the same flags as the overload above: no auto-persisted query, and the query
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

    public SetCreditCardMutation build() {
      t_2.b(nonce, "nonce == null");
      t_2.b(name, "name == null");
      return new SetCreditCardMutation(nonce, name);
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
      // This is a read-only view, not a copy. Callers cannot change it, but it always reflects the
      // internal map.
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
     * Both arguments are bound to variables of the same name. marshaller() and Mapper both address
     * this field as index 0.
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
      .a(), false, Collections.emptyList())
    };

    final boolean set_credit_card;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean set_credit_card) {
      this.set_credit_card = set_credit_card;
    }

    public boolean set_credit_card() {
      return this.set_credit_card;
    }

    @Override
    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(p_2 writer) {
          writer.e($responseFields[0], set_credit_card);
        }
      };
    }

    @Override
    public String toString() {
      // Racing threads may both build the string. The result is identical either way, since it
      // depends only on a final field.
      if ($toString == null) {
        $toString = "Data{"
          + "set_credit_card=" + set_credit_card
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Data is not final, so a subclass instance with the same set_credit_card compares equal.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.set_credit_card == that.set_credit_card;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before the volatile flag, so a thread that sees the flag set also
      // sees the value. For example, true gives 1000003 ^ 1231 = 1001100, and false gives 1000003
      // ^ 1237 = 1001110.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(set_credit_card).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      @Override
      public Data map(f1.o_2 reader) {
        final boolean set_credit_card = reader.h($responseFields[0]);
        return new Data(set_credit_card);
      }
    }
  }
}
