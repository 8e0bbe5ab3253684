/*
 * Wraps the SetCreditCard GraphQL mutation, which sends two required strings and reads back one
 * boolean field. A caller builds it with the constructor or the Builder, and both reject null
 * arguments. The values go into a Variables object, whose marshaller writes them into the request
 * that composeRequestBody builds through OperationRequestBodyComposer. Every parse overload ends
 * in SimpleOperationResponseParser, which uses the mapper from responseFieldMapper to turn the
 * reply into a Data instance. After construction the operation holds no mutable state.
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

public final class SetCreditCardMutation implements Mutation<SetCreditCardMutation.Data, SetCreditCardMutation.Data, SetCreditCardMutation.Variables> {
  public static final String OPERATION_ID = "e9275688511fc8b367f33f7bd393c5a607771239aac6b9bf3507c387e78ebc42";

  /**
   * Minified once when the class loads. The $nonce and $name placeholders must match the keys that
   * Variables puts in valueMap and writes in its marshaller, because those keys are what fill
   * them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetCreditCard($nonce: String!, $name: String!) {\n"
      + "  set_credit_card(nonce: $nonce, name: $name)\n"
      + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "SetCreditCard";
    }
  };

  private final Variables variables;

  /**
   * Both values are checked before Variables is built, so a null nonce or name fails here with the
   * given message instead of later, while the body is being written.
   */
  public SetCreditCardMutation(String nonce, String name) {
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
   * The data type and the wrapped data type are both Data, so the parsed result is handed back
   * unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made on each call; it keeps no state, so each one behaves the same.
   */
  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so this overload and the
   * no-argument one always include the full query document.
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
   * Wraps the bytes in an okio Buffer so that every parse overload funnels into the BufferedSource
   * version. The single-argument overloads supply ScalarTypeAdapters.DEFAULT.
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
   * Holds values between setter calls without checking them. Nulls are rejected only when build
   * runs, so the setters may be called in any order or repeated, and the last value wins.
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

    public SetCreditCardMutation build() {
      Utils.checkNotNull(nonce, "nonce == null");
      Utils.checkNotNull(name, "name == null");
      return new SetCreditCardMutation(nonce, name);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String nonce;

    private final String name;

    /**
     * Transient, so Java serialization leaves it out. The LinkedHashMap keeps nonce before name,
     * which is the order valueMap() reports.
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
      // Returns a read-only view of the internal map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
      // Writes both variables as strings, in the same order as valueMap. The values are the
      // non-null strings checked at construction.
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
     * Describes the one response field: set_credit_card, whose nonce and name arguments are bound
     * to the variables of the same names. It is marked not optional and has no conditions. The
     * marshaller and the Mapper both use index 0.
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
      .build(), false, Collections.emptyList())
    };

    final boolean set_credit_card;

    /**
     * Caches for toString and hashCode. They are volatile so one thread's write is visible to
     * others. Because set_credit_card is final, a race only recomputes the same result.
     */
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
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], set_credit_card);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "set_credit_card=" + set_credit_card
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Equality compares only set_credit_card, the same field that hashCode hashes.
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.set_credit_card == that.set_credit_card;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized after the first call. h starts at 1 and is multiplied by 1000003, then XORed with
      // Boolean's fixed hash code. true gives 1000003 XOR 1231 = 1001100, and false gives 1000003
      // XOR 1237 = 1001110.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(set_credit_card).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Reads the boolean through the descriptor at index 0, the same entry the marshaller
        // writes, so a write-then-read round trip keeps the value.
        final boolean set_credit_card = reader.readBoolean($responseFields[0]);
        return new Data(set_credit_card);
      }
    }
  }
}
