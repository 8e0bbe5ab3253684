package com.galvedex.android.streeteasy.graphql;

import d1.n_2;
import d1.o_2;
import d1.p_2;
import d1.q_2;
import d1.r_2;
import d1.t_2;

import f1.h_2;
import f1.k_2;
import f1.m_2;

import if_.f_2;
import if_.i_2;

import java.util.Collections;

/**
 * Query with no variables that fetches the viewer's professional payment details: card,
 * delinquency flag and past-due amount. Data is both the parsed and the wrapped result type.
 */
public final class PaymentMethodQuery implements p_2<PaymentMethodQuery.Data, PaymentMethodQuery.Data, n_2.c_2> {
  public static final String OPERATION_ID = "7032f5b0f36cdd20ecbe900356d42904fe60bcfcac3d861d5158d8968af785a5";

  /**
   * The selection set must name the same fields as the $responseFields tables below. __typename is
   * selected at every object level because each nested constructor requires it.
   */
  public static final String QUERY_DOCUMENT = k_2.a("query PaymentMethod {\n"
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

  public static final o_2 OPERATION_NAME = new o_2() {
    @Override
    public String name() {
      return "PaymentMethod";
    }
  };

  /**
   * Set once in the constructor. This operation declares no variables, so it always holds n_2.a.
   */
  private final n_2.c_2 variables;

  /**
   * Has no setters because the query takes no arguments. build() always returns a plain new
   * instance.
   */
  public static final class Builder {


    Builder() {
    }


    public PaymentMethodQuery build() {
      return new PaymentMethodQuery();
    }
  }

  /**
   * Root of the response. viewer is its only field and is marked required in the table.
   */
  public static class Data implements n_2.b_2 {
    /**
     * Every marshaller and Mapper in this class reads and writes fields by index into this table,
     * so the entry order must stay in step with those indexes. Inserting an entry in the middle
     * shifts every later index.
     */
    static final r_2[] $responseFields = {
              r_2.g("viewer", "viewer", null, false, Collections.emptyList())
          };

    final Viewer viewer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Viewer viewer) {
      this.viewer = f1.t_2.b(viewer, "viewer == null");
    }

    public Viewer viewer() {
      return this.viewer;
    }

    @Override
    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.b($responseFields[0], viewer.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Cached on first call. The fields are final, so the cached text never goes stale, and a
      // race at most builds the same string twice.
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
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.viewer.equals(that.viewer);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        // Worked example: with a viewer hash of 5, h$ becomes 1 * 1000003 ^ 5 = 1000006. Products
        // may overflow and wrap, which is acceptable for a hash.
        h$ *= 1000003;
        h$ ^= viewer.hashCode();
        $hashCode = h$;
        // The flag is written after the hash, and both are volatile, so a thread that sees the
        // flag set also sees the stored hash. Swapping these two writes could let another thread
        // return 0. Two threads may both compute the hash, which is harmless because every field
        // is final and gives the same result.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      /**
       * Created once per Mapper and reused for every map call instead of being rebuilt per field.
       */
      final Viewer.Mapper viewerFieldMapper = new Viewer.Mapper();

      @Override
      public Data map(f1.o_2 reader) {
        // The nested object is read through a callback, so the Viewer mapper runs against the
        // reader handed to it for that field.
        final Viewer viewer = reader.c($responseFields[0], new f1.o_2.c_2<Viewer>() {
          @Override
          public Viewer a(f1.o_2 reader) {
            return viewerFieldMapper.map(reader);
          }
        });
        return new Data(viewer);
      }
    }
  }

  /**
   * industry_professional is marked nullable, so a Viewer may carry no professional data at all.
   */
  public static class Viewer {
    static final r_2[] $responseFields = {
              r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
              r_2.g("industry_professional", "industry_professional", null, true, Collections.emptyList())
          };

    final String __typename;

    final Industry_professional industry_professional;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Viewer(String __typename, Industry_professional industry_professional) {
      this.__typename = f1.t_2.b(__typename, "__typename == null");
      this.industry_professional = industry_professional;
    }

    public String __typename() {
      return this.__typename;
    }

    public Industry_professional industry_professional() {
      return this.industry_professional;
    }

    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          // A null member is written as null instead of calling its marshaller, matching the
          // nullable entry in the field table.
          writer.b($responseFields[1], industry_professional != null ? industry_professional.marshaller() : null);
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
        h$ ^= (industry_professional == null) ? 0 : industry_professional.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Viewer> {
      final Industry_professional.Mapper industry_professionalFieldMapper = new Industry_professional.Mapper();

      @Override
      public Viewer map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final Industry_professional industry_professional = reader.c($responseFields[1], new f1.o_2.c_2<Industry_professional>() {
          @Override
          public Industry_professional a(f1.o_2 reader) {
            return industry_professionalFieldMapper.map(reader);
          }
        });
        return new Viewer(__typename, industry_professional);
      }
    }
  }

  public static class Industry_professional {
    /**
     * The fourth argument is false only for __typename, whose constructor parameter goes through
     * the null check. The three entries marked true are stored without a check and may be null.
     * Keep the flag and the constructor in step when a field changes.
     */
    static final r_2[] $responseFields = {
              r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
              r_2.g("credit_card", "credit_card", null, true, Collections.emptyList()),
              r_2.a("is_delinquent", "is_delinquent", null, true, Collections.emptyList()),
              r_2.g("invoicing", "invoicing", null, true, Collections.emptyList())
          };

    final String __typename;

    final Credit_card credit_card;

    final Boolean is_delinquent;

    final Invoicing invoicing;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Industry_professional(String __typename, Credit_card credit_card,
        Boolean is_delinquent, Invoicing invoicing) {
      this.__typename = f1.t_2.b(__typename, "__typename == null");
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

    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.b($responseFields[1], credit_card != null ? credit_card.marshaller() : null);
          writer.e($responseFields[2], is_delinquent);
          writer.b($responseFields[3], invoicing != null ? invoicing.marshaller() : null);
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

    public static final class Mapper implements m_2<Industry_professional> {
      final Credit_card.Mapper credit_cardFieldMapper = new Credit_card.Mapper();

      final Invoicing.Mapper invoicingFieldMapper = new Invoicing.Mapper();

      @Override
      public Industry_professional map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final Credit_card credit_card = reader.c($responseFields[1], new f1.o_2.c_2<Credit_card>() {
          @Override
          public Credit_card a(f1.o_2 reader) {
            return credit_cardFieldMapper.map(reader);
          }
        });
        // Kept as a Boolean so a missing value stays null instead of defaulting to false.
        final Boolean is_delinquent = reader.h($responseFields[2]);
        final Invoicing invoicing = reader.c($responseFields[3], new f1.o_2.c_2<Invoicing>() {
          @Override
          public Invoicing a(f1.o_2 reader) {
            return invoicingFieldMapper.map(reader);
          }
        });
        return new Industry_professional(__typename, credit_card, is_delinquent, invoicing);
      }
    }
  }

  /**
   * Only the two expiration fields, is_expired and __typename are required. Callers must handle
   * null card_type, last_4 and name.
   */
  public static class Credit_card {
    /**
     * card_type, last_4 and name are marked true and stored unchecked. expiration_month and
     * expiration_year are marked false and checked in the constructor. is_expired is marked false
     * but is a primitive, so it needs no check.
     */
    static final r_2[] $responseFields = {
              r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
              r_2.h("card_type", "card_type", null, true, Collections.emptyList()),
              r_2.h("expiration_month", "expiration_month", null, false, Collections.emptyList()),
              r_2.h("expiration_year", "expiration_year", null, false, Collections.emptyList()),
              r_2.a("is_expired", "is_expired", null, false, Collections.emptyList()),
              r_2.h("last_4", "last_4", null, true, Collections.emptyList()),
              r_2.h("name", "name", null, true, Collections.emptyList())
          };

    final String __typename;

    final String card_type;

    final String expiration_month;

    final String expiration_year;

    final boolean is_expired;

    final String last_4;

    final String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Credit_card(String __typename, String card_type,
        String expiration_month, String expiration_year, boolean is_expired,
        String last_4, String name) {
      this.__typename = f1.t_2.b(__typename, "__typename == null");
      this.card_type = card_type;
      this.expiration_month = f1.t_2.b(expiration_month, "expiration_month == null");
      this.expiration_year = f1.t_2.b(expiration_year, "expiration_year == null");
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

    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.f($responseFields[1], card_type);
          writer.f($responseFields[2], expiration_month);
          writer.f($responseFields[3], expiration_year);
          writer.e($responseFields[4], is_expired);
          writer.f($responseFields[5], last_4);
          writer.f($responseFields[6], name);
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
        // Boolean.valueOf(...).hashCode() contributes 1231 for true and 1237 for false.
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

    public static final class Mapper implements m_2<Credit_card> {
      @Override
      public Credit_card map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        final String card_type = reader.a($responseFields[1]);
        final String expiration_month = reader.a($responseFields[2]);
        final String expiration_year = reader.a($responseFields[3]);
        final boolean is_expired = reader.h($responseFields[4]);
        final String last_4 = reader.a($responseFields[5]);
        final String name = reader.a($responseFields[6]);
        return new Credit_card(__typename, card_type, expiration_month, expiration_year, is_expired, last_4, name);
      }
    }
  }

  /**
   * Both fields are marked required. past_due_amount is a primitive double, so it can never be
   * null here.
   */
  public static class Invoicing {
    static final r_2[] $responseFields = {
              r_2.h("__typename", "__typename", null, false, Collections.emptyList()),
              r_2.c("past_due_amount", "past_due_amount", null, false, Collections.emptyList())
          };

    final String __typename;

    final double past_due_amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Invoicing(String __typename, double past_due_amount) {
      this.__typename = f1.t_2.b(__typename, "__typename == null");
      this.past_due_amount = past_due_amount;
    }

    public String __typename() {
      return this.__typename;
    }

    public double past_due_amount() {
      return this.past_due_amount;
    }

    public f1.n_2 marshaller() {
      return new f1.n_2() {
        @Override
        public void a(f1.p_2 writer) {
          writer.f($responseFields[0], __typename);
          writer.a($responseFields[1], past_due_amount);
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
        // Comparing bit patterns instead of using == keeps equals consistent with Double.hashCode.
        // Under this rule NaN equals NaN, and 0.0 and -0.0 are unequal.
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
        h$ ^= Double.valueOf(past_due_amount).hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Invoicing> {
      @Override
      public Invoicing map(f1.o_2 reader) {
        final String __typename = reader.a($responseFields[0]);
        // Stored as a primitive double, matching the required entry in the field table.
        final double past_due_amount = reader.b($responseFields[1]);
        return new Invoicing(__typename, past_due_amount);
      }
    }
  }

  /**
   * Always uses n_2.a, since this query declares no variables.
   */
  public PaymentMethodQuery() {
    this.variables = n_2.a;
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
  public n_2.c_2 variables() {
    return variables;
  }

  @Override
  public m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is both the response type and the wrapped type, so no conversion is needed.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public o_2 name() {
    return OPERATION_NAME;
  }

  public q_2<Data> parse(if_.h_2 source, t_2 scalarTypeAdapters) {
    return f1.q_2.a(source, this, scalarTypeAdapters);
  }

  public q_2<Data> parse(i_2 byteString, t_2 scalarTypeAdapters) {
    // Delegates to the source-based overload, so byte and source inputs share one parsing path.
    return parse(new f_2().F(byteString), scalarTypeAdapters);
  }

  public q_2<Data> parse(if_.h_2 source) {
    // The overloads without adapters pass t_2.d_4 and otherwise behave like the two-argument
    // forms.
    return parse(source, t_2.d_4);
  }

  public q_2<Data> parse(i_2 byteString) {
    return parse(byteString, t_2.d_4);
  }

  // Request body without persisted-query mode, with the query document included
  public i_2 composeRequestBody(t_2 scalarTypeAdapters) {
    return h_2.a(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, with t_2.d_4 as the adapters.
   */
  public i_2 composeRequestBody() {
    return h_2.a(this, false, true, t_2.d_4);
  }

  /**
   * autoPersistQueries and withQueryDocument are passed through unchanged. The shorter overloads
   * fix them to false and true.
   */
  @Override
  public i_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, t_2 scalarTypeAdapters) {
    return h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }
}
