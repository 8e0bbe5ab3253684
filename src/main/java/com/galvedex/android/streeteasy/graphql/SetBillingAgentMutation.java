/*
 * Builds a GraphQL mutation that sets the rentals billing agent of a listing and reads back a
 * single boolean result. The constructor or Builder null-checks the listing and agent ids and
 * stores them in Variables. Its marshaller writes both ids as ID custom scalars into the request
 * body produced by composeRequestBody. Parsing passes the response data to Data.Mapper, which
 * reads set_rentals_billing_agent into a Data whose toString and hashCode are cached after first
 * use.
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

public final class SetBillingAgentMutation implements Mutation<SetBillingAgentMutation.Data, SetBillingAgentMutation.Data, SetBillingAgentMutation.Variables> {
  /**
   * Returned by operationId() and included in the request when composeRequestBody runs with
   * autoPersistQueries set, so it belongs with the exact text of QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "8051e4562d6bde993c105c8a454f6408087a1f00318ce09ffcb0f5d18fe72e1e";

  /**
   * The mutation selects a scalar field directly, so the response has no nested object and no
   * __typename. The agent_id variable is sent under the argument name industry_professional_id.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
 "mutation SetBillingAgent($listing_id: ID!, $agent_id:ID!) {\n"
      + "  set_rentals_billing_agent(listing_id:$listing_id, industry_professional_id: $agent_id)\n"
      + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SetBillingAgent";
    }
  };

  private final SetBillingAgentMutation.Variables variables;

  /**
   * A null id fails here with the matching message before Variables is created; Variables itself
   * stores whatever it is given.
   */
  public SetBillingAgentMutation(String listing_id, String agent_id) {
    Utils.checkNotNull(listing_id, "listing_id == null");
    Utils.checkNotNull(agent_id, "agent_id == null");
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
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<SetBillingAgentMutation.Data> responseFieldMapper() {
    return new SetBillingAgentMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public Response<SetBillingAgentMutation.Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, typeAdapters);
  }

  public Response<SetBillingAgentMutation.Data> parse(ByteString bytes, com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer and parses that with the given adapters.
    return parse(new Buffer().write(bytes), typeAdapters);
  }

  public Response<SetBillingAgentMutation.Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<SetBillingAgentMutation.Data> parse(ByteString bytes) throws IOException {
    return parse(bytes, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, typeAdapters);
  }

  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters typeAdapters) {
    // Sends the full query text without persisted-query handling; the no-argument form below does
    // the same with ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, typeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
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
     * Both ids must have been set. The same Utils.b calls and messages as the constructor run before
     * it is invoked.
     */
    public SetBillingAgentMutation build() {
      Utils.checkNotNull(listing_id, "listing_id == null");
      Utils.checkNotNull(agent_id, "agent_id == null");
      return new SetBillingAgentMutation(listing_id, agent_id);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map marks both arguments as variable references. listing_id takes the variable
     * of the same name, while industry_professional_id takes agent_id. The false flag declares the
     * boolean non-nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("set_rentals_billing_agent", "set_rentals_billing_agent", new UnmodifiableMapBuilder<String, Object>(2)
        .put("listing_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listing_id")
        .build())
        .put("industry_professional_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "agent_id")
        .build())
      .build(), false, Collections.emptyList())
    };

    /**
     * A primitive, so the constructor needs no null check and equals compares it with ==.
     */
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
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], set_rentals_billing_agent);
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With the single field, the hash is 1000003 xor the Boolean hash: 1000003 ^ 1231 =
        // 1001100 for true and 1000003 ^ 1237 = 1001110 for false.
        h ^= Boolean.valueOf(set_rentals_billing_agent).hashCode();
        $hashCode = h;
        // The flag is written after the hash. Both are volatile, so a reader that sees the flag
        // true also sees the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readBoolean returns a Boolean object, and it is unboxed into the primitive local here,
        // so a null value would throw NullPointerException.
        final boolean set_rentals_billing_agent = reader.readBoolean($responseFields[0]);
        return new Data(set_rentals_billing_agent);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String listing_id;

    private final String agent_id;

    /**
     * Insertion-ordered, so valueMap() yields listing_id and then agent_id, the order the
     * constructor puts them in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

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
      // Read-only view of the map filled in the constructor; any attempt to modify it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Both ids are written through the ID type adapter, under the variable names declared in
          // QUERY_DOCUMENT.
          writer.writeCustom("listing_id", CustomType.ID, listing_id);
          writer.writeCustom("agent_id", CustomType.ID, agent_id);
        }
      };
    }
  }
}
