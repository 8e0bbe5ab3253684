/*
 * Wraps the SetCreditCardWithOptIn GraphQL mutation. It sends the same two required strings as
 * SetCreditCard, but reads back two boolean fields: set_credit_card and paid_inclusion_opt_in. The
 * constructor or the Builder checks the inputs and stores them in Variables, whose marshaller
 * writes them when composeRequestBody runs. The parse overloads lead to
 * SimpleOperationResponseParser, which fills a Data through Data.Mapper. Data's marshaller, its
 * Mapper and $responseFields must all agree on field order.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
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

public final class SetCreditCardWithOptInMutation implements Mutation<SetCreditCardWithOptInMutation.Data, SetCreditCardWithOptInMutation.Data, SetCreditCardWithOptInMutation.Variables> {
  public static final String OPERATION_ID = "aaebdaef2c8a6dc49a96943adb4c3f0256f61d33a7c47db655f857501896475f";

  /**
   * The second selection takes no arguments, so only set_credit_card uses $nonce and $name. The
   * variable names must match the keys used in Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetCreditCardWithOptIn($nonce: String!, $name: String!) {\n"
      + "  set_credit_card(nonce: $nonce, name: $name)\n"
      + "  paid_inclusion_opt_in\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "SetCreditCardWithOptIn";
    }
  };

  private final Variables variables;

  /**
   * Rejects a null nonce or name at once, with the given message, before any Variables exists.
   */
  public SetCreditCardWithOptInMutation(String nonce, String name) {
    Utils.checkNotNull(nonce, "nonce == null");
    Utils.checkNotNull(name, "name == null");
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

  /**
   * Data is both the raw and the wrapped type, so the result passes through unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * autoPersistQueries is false and withQueryDocument is true in this overload and the no-argument
   * one, so the query document is always included. The three-argument overload lets the caller
   * choose both flags.
   */
  public ByteString composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer and delegates, so every overload reaches the same parser.
   */
  public Response<Data> parse(ByteString byteString, com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Setters store whatever they are given. Only build checks for null, so a Builder with a missing
   * field fails at build time, not when the setter is called.
   */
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
      Utils.checkNotNull(nonce, "nonce == null");
      Utils.checkNotNull(name, "name == null");
      return new SetCreditCardWithOptInMutation(nonce, name);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String nonce;

    private final String name;

    /**
     * Transient and insertion-ordered, so valueMap() lists nonce first and then name, matching the
     * marshaller's write order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String nonce, String name) {
      this.nonce = nonce;
      this.name = name;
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
      // Callers get an unmodifiable view, so they cannot change the variables sent with the
      // operation.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      // Writes the two strings in the same order as valueMap. Both were checked for null when the
      // mutation was built.
      return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("nonce", nonce);
          writer.writeString("name", name);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Index 0 is set_credit_card, with both arguments bound to variables. Index 1 is
     * paid_inclusion_opt_in, with a null argument map. Both are marked not optional. The
     * marshaller and the Mapper rely on these indexes, so adding a field means changing all three
     * places together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("set_credit_card", "set_credit_card", new UnmodifiableMapBuilder<String, Object>(2)
        .put("nonce", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "nonce")
        .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
        .build())
      .build(), false, Collections.emptyList()),
      ResponseField.forBoolean("paid_inclusion_opt_in", "paid_inclusion_opt_in", null, false, Collections.emptyList())
    };

    final boolean set_credit_card;

    /**
     * Read from the response independently of set_credit_card. It carries no argument binding.
     */
    final boolean paid_inclusion_opt_in;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Memo flag for hashCode. Both fields are final, so any thread that recomputes gets the same
     * number.
     */
    private transient volatile boolean $hashCodeMemoized;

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
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], set_credit_card);
          writer.writeBoolean($responseFields[1], paid_inclusion_opt_in);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused, with the fields in the same order as $responseFields.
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
        // Both booleans must match for two Data objects to be equal, which keeps equals consistent
        // with hashCode.
        return this.set_credit_card == that.set_credit_card
         && this.paid_inclusion_opt_in == that.paid_inclusion_opt_in;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field takes its own multiply-then-XOR step. Because of the multiply between the
      // steps, each field's position matters, so (true, false) and (false, true) go through
      // different arithmetic. The first step alone gives 1001100 for true.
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

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads the two fields in array order, so each value comes from the descriptor the
        // marshaller wrote it with.
        final boolean set_credit_card = reader.readBoolean($responseFields[0]);
        final boolean paid_inclusion_opt_in = reader.readBoolean($responseFields[1]);
        return new Data(set_credit_card, paid_inclusion_opt_in);
      }
    }
  }
}
