/*
 * Describes one GraphQL query with no variables and turns its JSON response into a tree of
 * immutable value objects. The query asks for viewer, its optional industry_professional, and
 * under that the credit_card details, the is_delinquent flag and invoicing.past_due_amount.
 * PaymentMethodQuery supplies the document, name, id and empty variables, and
 * responseFieldMapper() starts the read: Data.Mapper calls Viewer.Mapper, which calls
 * Industry_professional.Mapper, which calls the Credit_card and Invoicing mappers. In each value
 * class, the static $responseFields array is shared by its Mapper for reading and its marshaller
 * for writing, both indexing it by position. Each value class builds toString and hashCode once,
 * on first use, and caches them in volatile fields.
 */
package com.galvedex.android.streeteasy.graphql;

import java.io.IOException;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

import okio.Buffer;
import okio.ByteString;

import java.util.Collections;

public final class PaymentMethodQuery implements Query<PaymentMethodQuery.Data, PaymentMethodQuery.Data, Operation.Variables> {
  /**
   * Returned as-is by operationId(); nothing in this class computes it or checks it against
   * QUERY_DOCUMENT, so the two have to be kept in step by hand.
   */
  public static final String OPERATION_ID = "7032f5b0f36cdd20ecbe900356d42904fe60bcfcac3d861d5158d8968af785a5";

  /**
   * Minified once when the class loads. Every field named here has a matching ResponseField entry
   * in one of the nested classes, and a field added here without such an entry is never read.
   * __typename is requested at each object level because each class declares it as a non-optional
   * string.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query PaymentMethod {\n"
      + "  viewer {\n"
      + "    __typename\n"
      + "    industry_professional {\n"
      + "      __typename\n"
      + "      credit_card {\n"
      + "        __typename\n"
      + "        card_type\n"
      + "        expiration_month\n"
      + "        expiration_year\n"
      + "        is_expired\n"
      + "        last_4\n"
      + "        name\n"
      + "      }\n"
      + "      is_delinquent\n"
      + "      invoicing {\n"
      + "        __typename\n"
      + "        past_due_amount\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}");

  /**
   * One shared instance, returned by name(). The name it gives matches the operation name written
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "PaymentMethod";
    }
  };

  /**
   * Set once in the constructor. This operation declares no variables, so it always holds Operation.EMPTY_VARIABLES.
   */
  private final Operation.Variables variables;

  /**
   * Has nothing to set because the query takes no variables. The constructor is package-private,
   * so outside callers reach it through builder(), and each build() call returns a fresh query.
   */
  public static final class Builder {


    Builder() {
    }


    public PaymentMethodQuery build() {
      return new PaymentMethodQuery();
    }
  }

  /**
   * Root of the result tree. It holds only the required viewer object, and its marshaller writes
   * that object back under the same ResponseField the Mapper reads from.
   */
  public static class Data implements Operation.Data {
    /**
     * Holds one entry: viewer, with no arguments, no conditions, and the optional flag set to
     * false. Both the Mapper and the marshaller use index 0.
     */
    static final ResponseField[] $responseFields = {
              ResponseField.forObject("viewer", "viewer", null, false, Collections.emptyList())
          };

    final Viewer viewer;

    /**
     * Lazily filled by toString(). It is transient, so it is never serialized, and volatile, so a
     * value built on one thread is seen by others. The fields are final, so two threads racing on
     * the first call build equal strings and the extra work does no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed so that a real hash of 0 still counts as cached rather than being
     * recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Viewer viewer) {
      // A null viewer is rejected here with the message "viewer == null". As a result, a response
      // whose viewer comes back null fails while Data is being built, not later when it is used.
      this.viewer = com.apollographql.apollo.api.internal.Utils.checkNotNull(viewer, "viewer == null");
    }

    public Viewer viewer() {
      return this.viewer;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // The viewer's own marshaller writes its fields nested under this entry, so writing
          // recurses down the same tree that reading builds.
          writer.writeObject($responseFields[0], viewer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Only the first call builds the string; later calls return the cached one. Nested objects
      // add their own cached toString output through string concatenation.
      if ($toString == null) {
        $toString = "Data{"
          + "viewer=" + viewer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends only on viewer, so comparing two Data objects recurses through
      // Viewer.equals down the whole tree.
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.viewer.equals(that.viewer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash.
      // For example, a viewer hash of 5 gives 1000003 ^ 5 = 1000006. In classes with more fields,
      // the repeated multiplication overflows and wraps silently, which is intended for a hash.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= viewer.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Creates one Viewer.Mapper per Data.Mapper and reuses it on each map() call; the same pattern
     * repeats at every level of nesting.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // readObject hands the callback a reader scoped to the viewer's JSON object. If the reader
        // yields null instead, the Data constructor throws.
        final Viewer viewer = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Viewer>() {
          @Override
          public Viewer read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return viewerFieldMapper.map(reader);
          }
        });
        return new Data(viewer);
      }
    }
  }

  /**
   * __typename is required, but industry_professional is marked optional (flag true) and may be
   * null.
   */
  public static class Viewer {
    static final ResponseField[] $responseFields = {
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forObject("industry_professional", "industry_professional", null, true, Collections.emptyList())
          };

    final String __typename;

    final Industry_professional industry_professional;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Viewer(String __typename, Industry_professional industry_professional) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      // Stored without a null check, because a null here just means the response gave no
      // industry_professional.
      this.industry_professional = industry_professional;
    }

    public String __typename() {
      return this.__typename;
    }

    public Industry_professional industry_professional() {
      return this.industry_professional;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null industry_professional is written as an explicit null object rather than being
          // left out.
          writer.writeObject($responseFields[1], industry_professional != null ? industry_professional.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Viewer{"
          + "__typename=" + __typename + ", "
          + "industry_professional=" + industry_professional
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Viewer) {
        Viewer that = (Viewer) o;
        // The optional field is compared in a null-aware way: two nulls are equal, and a null
        // never equals a non-null value.
        return this.__typename.equals(that.__typename)
         && (this.industry_professional == null ? that.industry_professional == null : this.industry_professional.equals(that.industry_professional));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        // A null field contributes 0 to the XOR step, keeping the hash consistent with the
        // null-aware equals above.
        h$ ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename first and then the nested object, delegating to a single reused
     * Industry_professional.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Viewer> {
      final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

      @Override
      public Viewer map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Industry_professional industry_professional = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Industry_professional>() {
          @Override
          public Industry_professional read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return industry_professionalFieldMapper.map(reader);
          }
        });
        return new Viewer(__typename, industry_professional);
      }
    }
  }

  /**
   * Only __typename is required here. credit_card, is_delinquent and invoicing are all optional,
   * and each of them may be null.
   */
  public static class Industry_professional {
    static final ResponseField[] $responseFields = {
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forObject("credit_card", "credit_card", null, true, Collections.emptyList()),
              ResponseField.forBoolean("is_delinquent", "is_delinquent", null, true, Collections.emptyList()),
              ResponseField.forObject("invoicing", "invoicing", null, true, Collections.emptyList())
          };

    final String __typename;

    final Credit_card credit_card;

    /**
     * Boxed as Boolean rather than boolean so that a missing value stays null and is not mistaken
     * for false.
     */
    final Boolean is_delinquent;

    final Invoicing invoicing;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Industry_professional(String __typename, Credit_card credit_card,
        Boolean is_delinquent, Invoicing invoicing) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.credit_card = credit_card;
      this.is_delinquent = is_delinquent;
      this.invoicing = invoicing;
    }

    public String __typename() {
      return this.__typename;
    }

    public Credit_card credit_card() {
      return this.credit_card;
    }

    public Boolean is_delinquent() {
      return this.is_delinquent;
    }

    public Invoicing invoicing() {
      return this.invoicing;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], credit_card != null ? credit_card.marshaller() : null);
          // Passes the possibly-null Boolean straight through, so a null flag is written as null.
          writer.writeBoolean($responseFields[2], is_delinquent);
          writer.writeObject($responseFields[3], invoicing != null ? invoicing.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Industry_professional{"
          + "__typename=" + __typename + ", "
          + "credit_card=" + credit_card + ", "
          + "is_delinquent=" + is_delinquent + ", "
          + "invoicing=" + invoicing
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Industry_professional) {
        Industry_professional that = (Industry_professional) o;
        return this.__typename.equals(that.__typename)
         && (this.credit_card == null ? that.credit_card == null : this.credit_card.equals(that.credit_card))
         && (this.is_delinquent == null ? that.is_delinquent == null : this.is_delinquent.equals(that.is_delinquent))
         && (this.invoicing == null ? that.invoicing == null : this.invoicing.equals(that.invoicing));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (credit_card == null) ? 0 : credit_card.hashCode();
        h$ *= 1000003;
        h$ ^= (is_delinquent == null) ? 0 : is_delinquent.hashCode();
        h$ *= 1000003;
        h$ ^= (invoicing == null) ? 0 : invoicing.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Industry_professional> {
      final Credit_card.Mapper credit_cardFieldMapper = new Credit_card.Mapper();

      final Invoicing.Mapper invoicingFieldMapper = new Invoicing.Mapper();

      @Override
      public Industry_professional map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Each field is read by its ResponseField entry. The two object fields go through their
        // own reused mappers, and the Boolean is read directly.
        final String __typename = reader.readString($responseFields[0]);
        final Credit_card credit_card = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Credit_card>() {
          @Override
          public Credit_card read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return credit_cardFieldMapper.map(reader);
          }
        });
        // Kept boxed, so a null from the reader passes through to the constructor unchanged.
        final Boolean is_delinquent = reader.readBoolean($responseFields[2]);
        final Invoicing invoicing = reader.readObject($responseFields[3], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Invoicing>() {
          @Override
          public Invoicing read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return invoicingFieldMapper.map(reader);
          }
        });
        return new Industry_professional(__typename, credit_card, is_delinquent, invoicing);
      }
    }
  }

  /**
   * __typename, expiration_month, expiration_year and is_expired are required. card_type, last_4
   * and name are optional. Both expiration values are carried as strings, not numbers.
   */
  public static class Credit_card {
    static final ResponseField[] $responseFields = {
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forString("card_type", "card_type", null, true, Collections.emptyList()),
              ResponseField.forString("expiration_month", "expiration_month", null, false, Collections.emptyList()),
              ResponseField.forString("expiration_year", "expiration_year", null, false, Collections.emptyList()),
              ResponseField.forBoolean("is_expired", "is_expired", null, false, Collections.emptyList()),
              ResponseField.forString("last_4", "last_4", null, true, Collections.emptyList()),
              ResponseField.forString("name", "name", null, true, Collections.emptyList())
          };

    final String __typename;

    final String card_type;

    final String expiration_month;

    final String expiration_year;

    /**
     * Held as a primitive because the schema field is not optional, so null cannot be represented
     * here.
     */
    final boolean is_expired;

    final String last_4;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Credit_card(String __typename, String card_type,
        String expiration_month, String expiration_year, boolean is_expired,
        String last_4, String name) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.card_type = card_type;
      // Both expiration strings are required; passing null for either throws with the matching "==
      // null" message.
      this.expiration_month = com.apollographql.apollo.api.internal.Utils.checkNotNull(expiration_month, "expiration_month == null");
      this.expiration_year = com.apollographql.apollo.api.internal.Utils.checkNotNull(expiration_year, "expiration_year == null");
      this.is_expired = is_expired;
      this.last_4 = last_4;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String card_type() {
      return this.card_type;
    }

    public String expiration_month() {
      return this.expiration_month;
    }

    public String expiration_year() {
      return this.expiration_year;
    }

    public boolean is_expired() {
      return this.is_expired;
    }

    public String last_4() {
      return this.last_4;
    }

    public String name() {
      return this.name;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          // Writes the seven fields in the same index order as $responseFields, from 0 to 6.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], card_type);
          writer.writeString($responseFields[2], expiration_month);
          writer.writeString($responseFields[3], expiration_year);
          writer.writeBoolean($responseFields[4], is_expired);
          writer.writeString($responseFields[5], last_4);
          writer.writeString($responseFields[6], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Credit_card{"
          + "__typename=" + __typename + ", "
          + "card_type=" + card_type + ", "
          + "expiration_month=" + expiration_month + ", "
          + "expiration_year=" + expiration_year + ", "
          + "is_expired=" + is_expired + ", "
          + "last_4=" + last_4 + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Credit_card) {
        Credit_card that = (Credit_card) o;
        return this.__typename.equals(that.__typename)
         && (this.card_type == null ? that.card_type == null : this.card_type.equals(that.card_type))
         && this.expiration_month.equals(that.expiration_month)
         && this.expiration_year.equals(that.expiration_year)
         && this.is_expired == that.is_expired
         && (this.last_4 == null ? that.last_4 == null : this.last_4.equals(that.last_4))
         && (this.name == null ? that.name == null : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (card_type == null) ? 0 : card_type.hashCode();
        h$ *= 1000003;
        h$ ^= expiration_month.hashCode();
        h$ *= 1000003;
        h$ ^= expiration_year.hashCode();
        h$ *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the expired flag changes the
        // hash even when every other field matches.
        h$ ^= Boolean.valueOf(is_expired).hashCode();
        h$ *= 1000003;
        h$ ^= (last_4 == null) ? 0 : last_4.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Credit_card> {
      @Override
      public Credit_card map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String card_type = reader.readString($responseFields[1]);
        final String expiration_month = reader.readString($responseFields[2]);
        final String expiration_year = reader.readString($responseFields[3]);
        // readBoolean returns a Boolean that is unboxed on assignment here, so a null from the
        // reader would throw NullPointerException before the constructor runs.
        final boolean is_expired = reader.readBoolean($responseFields[4]);
        final String last_4 = reader.readString($responseFields[5]);
        final String name = reader.readString($responseFields[6]);
        return new Credit_card(__typename, card_type, expiration_month, expiration_year, is_expired, last_4, name);
      }
    }
  }

  /**
   * Both fields are required. past_due_amount is stored as a primitive double, with no null and no
   * separate currency field.
   */
  public static class Invoicing {
    static final ResponseField[] $responseFields = {
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forDouble("past_due_amount", "past_due_amount", null, false, Collections.emptyList())
          };

    final String __typename;

    final double past_due_amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Invoicing(String __typename, double past_due_amount) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.past_due_amount = past_due_amount;
    }

    public String __typename() {
      return this.__typename;
    }

    public double past_due_amount() {
      return this.past_due_amount;
    }

    public com.apollographql.apollo.api.internal.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.internal.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.internal.ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], past_due_amount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Invoicing{"
          + "__typename=" + __typename + ", "
          + "past_due_amount=" + past_due_amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Invoicing) {
        Invoicing that = (Invoicing) o;
        // Compares bit patterns rather than using ==, so NaN equals NaN, while 0.0 and -0.0 count
        // as different values.
        return this.__typename.equals(that.__typename)
         && Double.doubleToLongBits(this.past_due_amount) == Double.doubleToLongBits(that.past_due_amount);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        // Double.hashCode XORs the upper and lower 32 bits of doubleToLongBits, which keeps the
        // hash consistent with the bitwise equals above.
        h$ ^= Double.valueOf(past_due_amount).hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Invoicing> {
      @Override
      public Invoicing map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readDouble's result is unboxed into a primitive, so a null past_due_amount would throw
        // NullPointerException here.
        final double past_due_amount = reader.readDouble($responseFields[1]);
        return new Invoicing(__typename, past_due_amount);
      }
    }
  }

  /**
   * Always uses Operation.EMPTY_VARIABLES, since this query declares no variables.
   */
  public PaymentMethodQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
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
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on every call, and each one builds its own chain of nested mappers.
   * As a result, no mapper state is shared between parses.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Returns its argument unchanged, because both the data type and the wrapped type of this
   * operation are Data.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Passes this operation along with the source and the adapters to the library parser, which
   * returns the parsed Response.
   */
  public Response<Data> parse(okio.BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in a new okio Buffer, which is a BufferedSource, and hands it to the overload
   * above.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(okio.BufferedSource source) throws IOException {
    // The overloads without adapters pass ScalarTypeAdapters.DEFAULT and otherwise behave like the two-argument
    // forms.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses default adapters and then follows the same path as the ByteString overload above.
   */
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  // Request body without persisted-query mode, with the query document included
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Fixes autoPersistQueries to false and withQueryDocument to true, then calls the
    // three-argument form's composer.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT as the adapters.
   */
  public ByteString composeRequestBody() {
    // Makes the same composer call as the one-argument overload directly, rather than calling that
    // overload.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * General form that passes both flags through unchanged; the two convenience overloads call it
   * with false and true.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Entry point for callers outside the package, since the Builder constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }
}
