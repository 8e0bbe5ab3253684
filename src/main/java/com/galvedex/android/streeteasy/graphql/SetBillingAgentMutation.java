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
 * Mutation whose result is a single Boolean scalar with no selection set, so Data holds just a
 * primitive boolean.
 */
public final class SetBillingAgentMutation implements m_2<SetBillingAgentMutation.Data, SetBillingAgentMutation.Data, SetBillingAgentMutation.Variables> {
  public static final String OPERATION_ID = "8051e4562d6bde993c105c8a454f6408087a1f00318ce09ffcb0f5d18fe72e1e";

  /**
   * The GraphQL argument is industry_professional_id, but the variable is $agent_id.
   * Data.$responseFields and Variables use the name agent_id, so a rename has to touch all three.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
 "mutation SetBillingAgent($listing_id: ID!, $agent_id:ID!) {\n"
      + "  set_rentals_billing_agent(listing_id:$listing_id, industry_professional_id: $agent_id)\n"
      + "}");

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "SetBillingAgent";
    }
  };

  private final SetBillingAgentMutation.Variables variables;

  public SetBillingAgentMutation(String listing_id, String agent_id) {
    t_2.b(listing_id, "listing_id == null");
    t_2.b(agent_id, "agent_id == null");
    variables = new SetBillingAgentMutation.Variables(listing_id, agent_id);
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
  public SetBillingAgentMutation.Data wrapData(SetBillingAgentMutation.Data data) {
    return data;
  }

  @Override
  public SetBillingAgentMutation.Variables variables() {
    return variables;
  }

  @Override
  public f1.m_2<SetBillingAgentMutation.Data> responseFieldMapper() {
    return new SetBillingAgentMutation.Data.Mapper();
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public q_2<SetBillingAgentMutation.Data> parse(if_.h_2 source, d1.t_2 typeAdapters) {
    return f1.q_2.a(source, this, typeAdapters);
  }

  public q_2<SetBillingAgentMutation.Data> parse(i_2 bytes, d1.t_2 typeAdapters) {
    return parse(new f_2().F(bytes), typeAdapters);
  }

  public q_2<SetBillingAgentMutation.Data> parse(if_.h_2 source) {
    return parse(source, d1.t_2.d_4);
  }

  public q_2<SetBillingAgentMutation.Data> parse(i_2 bytes) {
    return parse(bytes, d1.t_2.d_4);
  }

  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      d1.t_2 typeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, typeAdapters);
  }

  public i_2 composeRequestBody(d1.t_2 typeAdapters) {
    return h_2.a(this, false, true, typeAdapters);
  }

  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, d1.t_2.d_4);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String listing_id;

    private String agent_id;

    Builder() {
    }

    public Builder listing_id(String listing_id) {
      this.listing_id = listing_id;
      return this;
    }

    public Builder agent_id(String agent_id) {
      this.agent_id = agent_id;
      return this;
    }

    /**
     * Both ids must have been set. The same t_2.b calls and messages as the constructor run before
     * it is invoked.
     */
    public SetBillingAgentMutation build() {
      t_2.b(listing_id, "listing_id == null");
      t_2.b(agent_id, "agent_id == null");
      return new SetBillingAgentMutation(listing_id, agent_id);
    }
  }

  public static class Data implements n_2.b_2 {
    /**
     * Binds the argument listing_id to the variable listing_id and industry_professional_id to the
     * variable agent_id, mirroring QUERY_DOCUMENT.
     */
    static final r_2[] $responseFields = {
      r_2.a("set_rentals_billing_agent", "set_rentals_billing_agent", new s_2<String, Object>(2)
        .b("listing_id", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "listing_id")
        .a())
        .b("industry_professional_id", new s_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "agent_id")
        .a())
      .a(), false, Collections.emptyList())
    };

    final boolean set_rentals_billing_agent;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(boolean set_rentals_billing_agent) {
      this.set_rentals_billing_agent = set_rentals_billing_agent;
    }

    public boolean set_rentals_billing_agent() {
      return this.set_rentals_billing_agent;
    }

    @Override
    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(p_2 writer) {
          writer.e($responseFields[0], set_rentals_billing_agent);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "set_rentals_billing_agent=" + set_rentals_billing_agent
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
        return this.set_rentals_billing_agent == that.set_rentals_billing_agent;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false. The memoized value is therefore
      // 1000003 ^ 1231 = 1001100 or 1000003 ^ 1237 = 1001110. $hashCode is stored before the
      // volatile flag is set.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(set_rentals_billing_agent).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements f1.m_2<Data> {
      @Override
      public Data map(f1.o_2 reader) {
        final boolean set_rentals_billing_agent = reader.h($responseFields[0]);
        return new Data(set_rentals_billing_agent);
      }
    }
  }

  public static final class Variables extends n_2.c_2 {
    private final String listing_id;

    private final String agent_id;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Insertion order makes valueMap() list listing_id before agent_id.
     */
    Variables(String listing_id, String agent_id) {
      this.listing_id = listing_id;
      this.agent_id = agent_id;
      this.valueMap.put("listing_id", listing_id);
      this.valueMap.put("agent_id", agent_id);
    }

    public String listing_id() {
      return listing_id;
    }

    public String agent_id() {
      return agent_id;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f1.f_2 marshaller() {
      return new f1.f_2() {
        @Override
        public void a(g_2 writer) {
          // Both values are written as CustomType.ID to match the two ID! declarations in the
          // query.
          writer.a("listing_id", CustomType.ID, listing_id);
          writer.a("agent_id", CustomType.ID, agent_id);
        }
      };
    }
  }
}
