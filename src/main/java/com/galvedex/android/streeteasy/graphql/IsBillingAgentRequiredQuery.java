/*
 * Defines one GraphQL query operation that sends a listing provider ID and a RentalInput and reads
 * back a single boolean nested under paid_inclusion. A caller creates the query through the
 * constructor or the Builder, and both reject null arguments. Variables stores the two values and
 * writes them into the request body: the ID as a custom ID scalar and the rental through its own
 * marshaller. Parsing goes through SimpleOperationResponseParser, which uses
 * responseFieldMapper(): Data.Mapper reads the paid_inclusion object and hands it to
 * Paid_inclusion.Mapper, which reads __typename and then the boolean. Data and Paid_inclusion are
 * immutable holders that cache their toString and hashCode and can be written back out through
 * their marshallers.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.RentalInput;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
 * Both data type parameters are Data, so the value parsed from the response is the value callers
 * receive, and wrapData returns it unchanged.
 */
public final class IsBillingAgentRequiredQuery implements Query<IsBillingAgentRequiredQuery.Data, IsBillingAgentRequiredQuery.Data, IsBillingAgentRequiredQuery.Variables> {
  /**
   * Constant identifier returned by operationId(); nothing in this class computes or checks it.
   */
  public static final String OPERATION_ID = "22a9b1743ad6be22003eeaed7a8f2e4ff5cbef82fa46220435f6731919429673";

  /**
   * Minified once when the class loads. Both declared variables are non-null types (ID! and
   * RentalInput!), which matches the null checks in the constructor and in Builder.build().
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query IsBillingAgentRequired($listing_provider_id: ID!, $rental: RentalInput!) {\n"
          + "  paid_inclusion {\n"
          + "    __typename\n"
          + "    is_billing_agent_required(listing_provider_id: $listing_provider_id, rental: $rental)\n"
          + "  }\n"
          + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "IsBillingAgentRequired";
    }
  };

  private final IsBillingAgentRequiredQuery.Variables variables;

  /**
   * Checks both arguments before building Variables, so a query object never carries a null
   * variable and a bad argument fails here rather than later, when the request body is written.
   */
  public IsBillingAgentRequiredQuery(String listing_provider_id,
      RentalInput rental) {
    Utils.checkNotNull(listing_provider_id, "listing_provider_id == null");
    Utils.checkNotNull(rental, "rental == null");
    variables = new IsBillingAgentRequiredQuery.Variables(listing_provider_id, rental);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two arguments in any order. build() applies the same null checks as the
   * constructor, so skipping a setter or passing null to it fails at build time.
   */
  public static final class Builder {
    private String listing_provider_id;

    private RentalInput rental;

    Builder() {
    }

    public Builder listing_provider_id(String listing_provider_id) {
      this.listing_provider_id = listing_provider_id;
      return this;
    }

    public Builder rental(RentalInput rental) {
      this.rental = rental;
      return this;
    }

    public IsBillingAgentRequiredQuery build() {
      Utils.checkNotNull(listing_provider_id, "listing_provider_id == null");
      Utils.checkNotNull(rental, "rental == null");
      return new IsBillingAgentRequiredQuery(listing_provider_id, rental);
    }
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
  public IsBillingAgentRequiredQuery.Data wrapData(IsBillingAgentRequiredQuery.Data data) {
    return data;
  }

  @Override
  public IsBillingAgentRequiredQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<IsBillingAgentRequiredQuery.Data> responseFieldMapper() {
    return new IsBillingAgentRequiredQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both short overloads compose with automatic persisted queries off and the full query document
   * included. The three-argument form below lets the caller choose both flags.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Passes this operation to the parser so it can call responseFieldMapper() and turn the response
   * data into Data.
   */
  public Response<IsBillingAgentRequiredQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into a fresh okio Buffer so the ByteString overloads share the streaming
   * parse path.
   */
  public Response<IsBillingAgentRequiredQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<IsBillingAgentRequiredQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<IsBillingAgentRequiredQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public static class Data implements Operation.Data {
    /**
     * One descriptor per field, in response order. The Mapper and the marshaller both index this
     * array, so index 0 must stay paid_inclusion. The field is marked non-optional, which matches
     * the constructor's null check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("paid_inclusion", "paid_inclusion", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final IsBillingAgentRequiredQuery.Paid_inclusion paid_inclusion;

    /**
     * Lazily filled caches. They are transient so they are skipped by Java serialization, and
     * volatile so a value written by one thread is visible to others. The fields they summarize
     * are final, so a cached value never goes stale.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(IsBillingAgentRequiredQuery.Paid_inclusion paid_inclusion) {
      this.paid_inclusion = Utils.checkNotNull(paid_inclusion, "paid_inclusion == null");
    }

    public IsBillingAgentRequiredQuery.Paid_inclusion paid_inclusion() {
      return this.paid_inclusion;
    }

    /**
     * Writes paid_inclusion back as a nested object using the same descriptor the Mapper reads, so
     * a parsed Data can be re-serialized in the same shape.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], paid_inclusion.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "paid_inclusion=" + paid_inclusion
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IsBillingAgentRequiredQuery.Data) {
        IsBillingAgentRequiredQuery.Data that = (IsBillingAgentRequiredQuery.Data) o;
        return this.paid_inclusion.equals(that.paid_inclusion);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused. $hashCode is written before the flag, so a thread that sees
      // the flag as true also sees the finished hash. For example, if paid_inclusion.hashCode() is
      // 5, the result is 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= paid_inclusion.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Paid_inclusion.Mapper and reuses it for every map call. It reads the nested object
     * through an ObjectReader callback and wraps the result in Data.
     */
    public static final class Mapper implements ResponseFieldMapper<IsBillingAgentRequiredQuery.Data> {
      final IsBillingAgentRequiredQuery.Paid_inclusion.Mapper paid_inclusionFieldMapper = new IsBillingAgentRequiredQuery.Paid_inclusion.Mapper();

      @Override
      public IsBillingAgentRequiredQuery.Data map(ResponseReader reader) {
        final IsBillingAgentRequiredQuery.Paid_inclusion paid_inclusion = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<IsBillingAgentRequiredQuery.Paid_inclusion>() {
          @Override
          public IsBillingAgentRequiredQuery.Paid_inclusion read(ResponseReader reader) {
            return paid_inclusionFieldMapper.map(reader);
          }
        });
        return new IsBillingAgentRequiredQuery.Data(paid_inclusion);
      }
    }
  }

  public static class Paid_inclusion {
    /**
     * Index 0 is __typename and index 1 is the boolean. The arguments map marks both query
     * arguments as variables referenced by name, so their values come from the operation's
     * variables rather than from literals in the descriptor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("is_billing_agent_required", "is_billing_agent_required", new UnmodifiableMapBuilder<String, Object>(2)
        .put("listing_provider_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "listing_provider_id")
        .build())
        .put("rental", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "rental")
        .build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive boolean, so this field has no null state; the descriptor marks it non-optional
     * to match.
     */
    final boolean is_billing_agent_required;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Paid_inclusion(String __typename, boolean is_billing_agent_required) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.is_billing_agent_required = is_billing_agent_required;
    }

    public String __typename() {
      return this.__typename;
    }

    public boolean is_billing_agent_required() {
      return this.is_billing_agent_required;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], is_billing_agent_required);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Paid_inclusion{"
          + "__typename=" + __typename + ", "
          + "is_billing_agent_required=" + is_billing_agent_required
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IsBillingAgentRequiredQuery.Paid_inclusion) {
        IsBillingAgentRequiredQuery.Paid_inclusion that = (IsBillingAgentRequiredQuery.Paid_inclusion) o;
        return this.__typename.equals(that.__typename)
         && this.is_billing_agent_required == that.is_billing_agent_required;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields in declaration order; an int overflow during the multiply only wraps.
      // Boolean.hashCode() is 1231 for true and 1237 for false, so two objects with the same
      // __typename but different flags end with different low bits.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(is_billing_agent_required).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<IsBillingAgentRequiredQuery.Paid_inclusion> {
      @Override
      public IsBillingAgentRequiredQuery.Paid_inclusion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read after __typename, following the order of $responseFields.
        final boolean is_billing_agent_required = reader.readBoolean($responseFields[1]);
        return new IsBillingAgentRequiredQuery.Paid_inclusion(__typename, is_billing_agent_required);
      }
    }
  }

  /**
   * Holds the two arguments that were already checked for null. The constructor is
   * package-private, so outside the package instances come only from this query.
   */
  public static final class Variables extends Operation.Variables {
    private final String listing_provider_id;

    private final RentalInput rental;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists listing_provider_id before
     * rental. Being transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String listing_provider_id, RentalInput rental) {
      this.listing_provider_id = listing_provider_id;
      this.rental = rental;
      this.valueMap.put("listing_provider_id", listing_provider_id);
      this.valueMap.put("rental", rental);
    }

    public String listing_provider_id() {
      return listing_provider_id;
    }

    public RentalInput rental() {
      return rental;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or replace variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The ID is written as the CustomType.ID custom scalar, so an adapter registered for
          // that type can encode it. The rental is written as a nested object by RentalInput's own
          // marshaller.
          writer.writeCustom("listing_provider_id", CustomType.ID, listing_provider_id);
          writer.writeObject("rental", rental.marshaller());
        }
      };
    }
  }
}
