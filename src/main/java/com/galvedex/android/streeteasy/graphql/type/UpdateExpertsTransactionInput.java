package com.galvedex.android.streeteasy.graphql.type;

import d1.k_2;
import d1.l_2;

import f1.f_2;
import f1.g_2;
import f1.t_2;

import java.util.Date;
import java.util.List;

/**
 * Input to update an experts deal.
 */
public final class UpdateExpertsTransactionInput implements l_2 {
  private final k_2<AddressInput> address;

  private final k_2<Double> agent_commission_percent;

  private final k_2<Integer> agent_concession_in_cents;

  private final k_2<Integer> agent_gross_commission_in_cents;

  private final k_2<List<String>> buyer_names;

  private final k_2<Date> closing_date;

  private final k_2<Long> closing_price_in_cents;

  private final k_2<String> concession_details;

  private final k_2<DealSide> deal_side;

  private final k_2<Boolean> has_se_received_commission_check;

  private final k_2<Boolean> has_se_received_contract;

  private final k_2<String> note;

  private final k_2<List<String>> notes;

  private final k_2<Date> offer_accepted_date;

  private final k_2<List<String>> seller_names;

  private final k_2<ExpertsTransactionStatus> status;

  private final k_2<Integer> success_fee_owed_in_cents;

  private final k_2<Double> success_fee_percent;

  /**
   * This is the only field not held in a k_2. It is the one build() passes to t_2.b, and the
   * marshaller writes it unconditionally.
   */
  private final String experts_transaction_id;

  /**
   * Both memo fields are transient, so serialization skips them. A deserialized copy starts with
   * hashCodeMemoized false and recomputes the hash on first use.
   */
  private transient volatile int hashCodeValue;

  private transient volatile boolean hashCodeMemoized;

  /**
   * The constructor is package-private and stores every argument as given, with no checks. Outside
   * this package, instances come only from Builder.build().
   */
  UpdateExpertsTransactionInput(k_2<AddressInput> address,
      k_2<Double> agent_commission_percent, k_2<Integer> agent_concession_in_cents,
      k_2<Integer> agent_gross_commission_in_cents, k_2<List<String>> buyer_names,
      k_2<Date> closing_date, k_2<Long> closing_price_in_cents,
      k_2<String> concession_details, k_2<DealSide> deal_side,
      k_2<Boolean> has_se_received_commission_check, k_2<Boolean> has_se_received_contract,
      k_2<String> note, k_2<List<String>> notes, k_2<Date> offer_accepted_date,
      k_2<List<String>> seller_names, k_2<ExpertsTransactionStatus> status,
      k_2<Integer> success_fee_owed_in_cents, k_2<Double> success_fee_percent,
      String experts_transaction_id) {
    this.address = address;
    this.agent_commission_percent = agent_commission_percent;
    this.agent_concession_in_cents = agent_concession_in_cents;
    this.agent_gross_commission_in_cents = agent_gross_commission_in_cents;
    this.buyer_names = buyer_names;
    this.closing_date = closing_date;
    this.closing_price_in_cents = closing_price_in_cents;
    this.concession_details = concession_details;
    this.deal_side = deal_side;
    this.has_se_received_commission_check = has_se_received_commission_check;
    this.has_se_received_contract = has_se_received_contract;
    this.note = note;
    this.notes = notes;
    this.offer_accepted_date = offer_accepted_date;
    this.seller_names = seller_names;
    this.status = status;
    this.success_fee_owed_in_cents = success_fee_owed_in_cents;
    this.success_fee_percent = success_fee_percent;
    this.experts_transaction_id = experts_transaction_id;
  }

  /**
   * The address of the property being bought or sold
   */
  public AddressInput address() {
    return this.address.a;
  }

  /**
   * The agent's commission percentage
   */
  public Double agent_commission_percent() {
    return this.agent_commission_percent.a;
  }

  /**
   * The amount the agent is conceding to the buyer or seller, in cents
   */
  public Integer agent_concession_in_cents() {
    return this.agent_concession_in_cents.a;
  }

  /**
   * The agent's total commission, in cents
   */
  public Integer agent_gross_commission_in_cents() {
    return this.agent_gross_commission_in_cents.a;
  }

  /**
   * The names of the buyers
   */
  public List<String> buyer_names() {
    return this.buyer_names.a;
  }

  /**
   * The date the deal closed, if known
   */
  public Date closing_date() {
    return (Date) this.closing_date.a;
  }

  /**
   * The closing price of the deal, if known, in cents
   */
  public Long closing_price_in_cents() {
    return (Long) this.closing_price_in_cents.a;
  }

  /**
   * A summary of any concessions the agent is offering
   */
  public String concession_details() {
    return this.concession_details.a;
  }

  public DealSide deal_side() {
    return (DealSide) this.deal_side.a;
  }

  /**
   * The names of the sellers
   */
  public List<String> seller_names() {
    return this.seller_names.a;
  }

  /**
   * The status of the deal
   */
  public ExpertsTransactionStatus status() {
    return (ExpertsTransactionStatus) this.status.a;
  }

  /**
   * Whether the SE has received the contract
   */
  public Boolean has_se_received_contract() {
    return this.has_se_received_contract.a;
  }

  /**
   * Whether the SE has received the commission check
   */
  public Boolean has_se_received_commission_check() {
    return this.has_se_received_commission_check.a;
  }

  /**
   * The success fee owed, in cents
   */
  public Integer success_fee_owed_in_cents() {
    return this.success_fee_owed_in_cents.a;
  }

  /**
   * The success fee as a percentage
   */
  public Double success_fee_percent() {
    return this.success_fee_percent.a;
  }

  /**
   * The ID of the experts transaction to update
   */
  public String experts_transaction_id() {
    return this.experts_transaction_id;
  }

  public String note() {
    return this.note.a;
  }

  public List<String> notes() {
    return this.notes.a;
  }

  public Date offer_accepted_date() {
    return (Date) this.offer_accepted_date.a;
  }

  @Override
  public f_2 marshaller() {
    return new f_2() {
      @Override
      public void a(g_2 writer) {
        // Each optional field is written only when its b flag is true. When b is true but the
        // value is null, the field is still written with null, so a skipped field and a null field
        // produce different output.
        if (address.b) {
          writer.d("address", address.a != null ? address.a.marshaller() : null);
        }
        if (agent_commission_percent.b) {
          writer.e("agent_commission_percent", agent_commission_percent.a);
        }
        if (agent_concession_in_cents.b) {
          writer.b("agent_concession_in_cents", agent_concession_in_cents.a);
        }
        if (agent_gross_commission_in_cents.b) {
          writer.b("agent_gross_commission_in_cents", agent_gross_commission_in_cents.a);
        }
        if (buyer_names.b) {
          // The list is iterated only when the writer invokes this callback, so its contents at
          // that moment are what gets written. A null list is written as null, not as an empty
          // list.
          writer.c("buyer_names", buyer_names.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) {
              for (String $item : buyer_names.a) {
                listItemWriter.a($item);
              }
            }
          } : null);
        }
        if (closing_date.b) {
          // Dates go through CustomType.DATE rather than a plain string write.
          writer.a("closing_date", CustomType.DATE, closing_date.a != null ? closing_date.a : null);
        }
        if (closing_price_in_cents.b) {
          // Cents here are a Long, written as the BIGINT custom type. The other cent amounts are
          // Integers.
          writer.a("closing_price_in_cents", CustomType.BIGINT, closing_price_in_cents.a != null ? closing_price_in_cents.a : null);
        }
        if (concession_details.b) {
          writer.f("concession_details", concession_details.a);
        }
        if (deal_side.b) {
          // Enums are written as their rawValue strings, and a null enum stays null.
          writer.f("deal_side", deal_side.a != null ? deal_side.a.rawValue() : null);
        }
        if (has_se_received_commission_check.b) {
          writer.g("has_se_received_commission_check", has_se_received_commission_check.a);
        }
        if (has_se_received_contract.b) {
          writer.g("has_se_received_contract", has_se_received_contract.a);
        }
        if (note.b) {
          writer.f("note", note.a);
        }
        // note and notes are separate fields, each written on its own flag, so both can appear in
        // the same payload.
        if (notes.b) {
          writer.c("notes", notes.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) {
              for (String $item : notes.a) {
                listItemWriter.a($item);
              }
            }
          } : null);
        }
        if (offer_accepted_date.b) {
          writer.a("offer_accepted_date", CustomType.DATE, offer_accepted_date.a != null ? offer_accepted_date.a : null);
        }
        if (seller_names.b) {
          writer.c("seller_names", seller_names.a != null ? new g_2.b_2() {
            @Override
            public void a(g_2.a_2 listItemWriter) {
              for (String $item : seller_names.a) {
                listItemWriter.a($item);
              }
            }
          } : null);
        }
        if (status.b) {
          writer.f("status", status.a != null ? status.a.rawValue() : null);
        }
        if (success_fee_owed_in_cents.b) {
          writer.b("success_fee_owed_in_cents", success_fee_owed_in_cents.a);
        }
        if (success_fee_percent.b) {
          writer.e("success_fee_percent", success_fee_percent.a);
        }
        // This is the only field written without a flag check, so it appears in every payload, and
        // it uses the ID custom type rather than a plain string.
        writer.a("experts_transaction_id", CustomType.ID, experts_transaction_id);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The class is final, so this instanceof check behaves as an exact-class check and equals
    // stays symmetric. All nineteen fields must match.
    if (o instanceof UpdateExpertsTransactionInput) {
      UpdateExpertsTransactionInput that = (UpdateExpertsTransactionInput) o;
      return this.address.equals(that.address)
       && this.agent_commission_percent.equals(that.agent_commission_percent)
       && this.agent_concession_in_cents.equals(that.agent_concession_in_cents)
       && this.agent_gross_commission_in_cents.equals(that.agent_gross_commission_in_cents)
       && this.buyer_names.equals(that.buyer_names)
       && this.closing_date.equals(that.closing_date)
       && this.closing_price_in_cents.equals(that.closing_price_in_cents)
       && this.concession_details.equals(that.concession_details)
       && this.deal_side.equals(that.deal_side)
       && this.has_se_received_commission_check.equals(that.has_se_received_commission_check)
       && this.has_se_received_contract.equals(that.has_se_received_contract)
       && this.note.equals(that.note)
       && this.notes.equals(that.notes)
       && this.offer_accepted_date.equals(that.offer_accepted_date)
       && this.seller_names.equals(that.seller_names)
       && this.status.equals(that.status)
       && this.success_fee_owed_in_cents.equals(that.success_fee_owed_in_cents)
       && this.success_fee_percent.equals(that.success_fee_percent)
       && this.experts_transaction_id.equals(that.experts_transaction_id);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The value is stored before the flag, and both are volatile, so a thread that sees
    // hashCodeMemoized true also sees the finished hashCodeValue. Two threads may both compute it,
    // but every field is final, so they store the same number.
    if (!hashCodeMemoized) {
      int h = 1;
      // Each step multiplies by 1000003 and then XORs in the next field's hash, and overflow wraps
      // silently. For example, from h = 1 the first step gives 1000003, and then 1000003 ^
      // address.hashCode(). Reordering the steps changes the resulting numbers. Dropping a field
      // that equals compares does not break the contract, but it causes more collisions.
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= agent_commission_percent.hashCode();
      h *= 1000003;
      h ^= agent_concession_in_cents.hashCode();
      h *= 1000003;
      h ^= agent_gross_commission_in_cents.hashCode();
      h *= 1000003;
      h ^= buyer_names.hashCode();
      h *= 1000003;
      h ^= closing_date.hashCode();
      h *= 1000003;
      h ^= closing_price_in_cents.hashCode();
      h *= 1000003;
      h ^= concession_details.hashCode();
      h *= 1000003;
      h ^= deal_side.hashCode();
      h *= 1000003;
      h ^= has_se_received_commission_check.hashCode();
      h *= 1000003;
      h ^= has_se_received_contract.hashCode();
      h *= 1000003;
      h ^= note.hashCode();
      h *= 1000003;
      h ^= notes.hashCode();
      h *= 1000003;
      h ^= offer_accepted_date.hashCode();
      h *= 1000003;
      h ^= seller_names.hashCode();
      h *= 1000003;
      h ^= status.hashCode();
      h *= 1000003;
      h ^= success_fee_owed_in_cents.hashCode();
      h *= 1000003;
      h ^= success_fee_percent.hashCode();
      h *= 1000003;
      h ^= experts_transaction_id.hashCode();
      hashCodeValue = h;
      hashCodeMemoized = true;
    }
    return hashCodeValue;
  }

  /**
   * Each wrapped field starts from k_2.a(). Calling any setter again replaces the earlier value,
   * so the last call wins.
   */
  public static final class Builder {
    private k_2<AddressInput> address = k_2.a();

    private k_2<Double> agent_commission_percent = k_2.a();

    private k_2<Integer> agent_concession_in_cents = k_2.a();

    private k_2<Integer> agent_gross_commission_in_cents = k_2.a();

    private k_2<List<String>> buyer_names = k_2.a();

    private k_2<Date> closing_date = k_2.a();

    private k_2<Long> closing_price_in_cents = k_2.a();

    private k_2<String> concession_details = k_2.a();

    private k_2<DealSide> deal_side = k_2.a();

    private k_2<Boolean> has_se_received_commission_check = k_2.a();

    private k_2<Boolean> has_se_received_contract = k_2.a();

    private k_2<String> note = k_2.a();

    private k_2<List<String>> notes = k_2.a();

    private k_2<Date> offer_accepted_date = k_2.a();

    private k_2<List<String>> seller_names = k_2.a();

    private k_2<ExpertsTransactionStatus> status = k_2.a();

    private k_2<Integer> success_fee_owed_in_cents = k_2.a();

    private k_2<Double> success_fee_percent = k_2.a();

    private String experts_transaction_id;

    /**
     * The constructor is package-private, so callers outside this package start from builder().
     */
    Builder() {
    }

    /**
     * The address of the property being bought or sold
     */
    public Builder address(AddressInput address) {
      // The plain setter wraps the raw value with k_2.b. The Input variant below takes a
      // ready-made k_2 instead, and the same pairing repeats for every optional field.
      this.address = k_2.b(address);
      return this;
    }

    /**
     * The address of the property being bought or sold
     */
    public Builder addressInput(k_2<AddressInput> address) {
      // The supplied wrapper is passed through t_2.b with a message naming this argument and is
      // then stored as returned.
      this.address = t_2.b(address, "address == null");
      return this;
    }

    /**
     * The agent's commission percentage
     */
    public Builder agent_commission_percent(Double agent_commission_percent) {
      this.agent_commission_percent = k_2.b(agent_commission_percent);
      return this;
    }

    /**
     * The agent's commission percentage
     */
    public Builder agent_commission_percentInput(k_2<Double> agent_commission_percent) {
      this.agent_commission_percent = t_2.b(agent_commission_percent, "agent_commission_percent == null");
      return this;
    }

    /**
     * The amount the agent is conceding to the buyer or seller, in cents
     */
    public Builder agent_concession_in_cents(Integer agent_concession_in_cents) {
      this.agent_concession_in_cents = k_2.b(agent_concession_in_cents);
      return this;
    }

    /**
     * The amount the agent is conceding to the buyer or seller, in cents
     */
    public Builder agent_concession_in_centsInput(k_2<Integer> agent_concession_in_cents) {
      this.agent_concession_in_cents = t_2.b(agent_concession_in_cents, "agent_concession_in_cents == null");
      return this;
    }

    /**
     * The agent's total commission, in cents
     */
    public Builder agent_gross_commission_in_cents(Integer agent_gross_commission_in_cents) {
      this.agent_gross_commission_in_cents = k_2.b(agent_gross_commission_in_cents);
      return this;
    }

    /**
     * The agent's total commission, in cents
     */
    public Builder agent_gross_commission_in_centsInput(k_2<Integer> agent_gross_commission_in_cents) {
      this.agent_gross_commission_in_cents = t_2.b(agent_gross_commission_in_cents, "agent_gross_commission_in_cents == null");
      return this;
    }

    /**
     * The names of the buyers
     */
    public Builder buyer_names(List<String> buyer_names) {
      this.buyer_names = k_2.b(buyer_names);
      return this;
    }

    /**
     * The names of the buyers
     */
    public Builder buyer_namesInput(k_2<List<String>> buyer_names) {
      this.buyer_names = t_2.b(buyer_names, "buyer_names == null");
      return this;
    }

    /**
     * The date the deal closed, if known
     */
    public Builder closing_date(Date closing_date) {
      this.closing_date = k_2.b(closing_date);
      return this;
    }

    /**
     * The date the deal closed, if known
     */
    public Builder closing_dateInput(k_2<Date> closing_date) {
      this.closing_date = t_2.b(closing_date, "closing_date == null");
      return this;
    }

    /**
     * The closing price of the deal, if known, in cents
     */
    public Builder closing_price_in_cents(Long closing_price_in_cents) {
      this.closing_price_in_cents = k_2.b(closing_price_in_cents);
      return this;
    }

    /**
     * The closing price of the deal, if known, in cents
     */
    public Builder closing_price_in_centsInput(k_2<Long> closing_price_in_cents) {
      this.closing_price_in_cents = t_2.b(closing_price_in_cents, "closing_price_in_cents == null");
      return this;
    }

    /**
     * A summary of any concessions the agent is offering
     */
    public Builder concession_details(String concession_details) {
      this.concession_details = k_2.b(concession_details);
      return this;
    }

    /**
     * A summary of any concessions the agent is offering
     */
    public Builder concession_detailsInput(k_2<String> concession_details) {
      this.concession_details = t_2.b(concession_details, "concession_details == null");
      return this;
    }

    public Builder deal_side(DealSide deal_side) {
      this.deal_side = k_2.b(deal_side);
      return this;
    }

    public Builder deal_sideInput(k_2<DealSide> deal_side) {
      this.deal_side = t_2.b(deal_side, "deal_side == null");
      return this;
    }

    /**
     * Whether the SE has received the commission check
     */
    public Builder has_se_received_commission_check(Boolean has_se_received_commission_check) {
      this.has_se_received_commission_check = k_2.b(has_se_received_commission_check);
      return this;
    }

    /**
     * Whether the SE has received the commission check
     */
    public Builder has_se_received_commission_checkInput(k_2<Boolean> has_se_received_commission_check) {
      this.has_se_received_commission_check = t_2.b(has_se_received_commission_check, "has_se_received_commission_check == null");
      return this;
    }

    /**
     * Whether the SE has received the contract
     */
    public Builder has_se_received_contract(Boolean has_se_received_contract) {
      this.has_se_received_contract = k_2.b(has_se_received_contract);
      return this;
    }

    /**
     * Whether the SE has received the contract
     */
    public Builder has_se_received_contractInput(k_2<Boolean> has_se_received_contract) {
      this.has_se_received_contract = t_2.b(has_se_received_contract, "has_se_received_contract == null");
      return this;
    }

    public Builder note(String note) {
      this.note = k_2.b(note);
      return this;
    }

    public Builder noteInput(k_2<String> note) {
      this.note = t_2.b(note, "note == null");
      return this;
    }

    public Builder notes(List<String> notes) {
      this.notes = k_2.b(notes);
      return this;
    }

    public Builder notesInput(k_2<List<String>> notes) {
      this.notes = t_2.b(notes, "notes == null");
      return this;
    }

    public Builder offer_accepted_date(Date offer_accepted_date) {
      this.offer_accepted_date = k_2.b(offer_accepted_date);
      return this;
    }

    public Builder offer_accepted_dateInput(k_2<Date> offer_accepted_date) {
      this.offer_accepted_date = t_2.b(offer_accepted_date, "offer_accepted_date == null");
      return this;
    }

    /**
     * The names of the sellers
     */
    public Builder seller_names(List<String> seller_names) {
      this.seller_names = k_2.b(seller_names);
      return this;
    }

    /**
     * The names of the sellers
     */
    public Builder seller_namesInput(k_2<List<String>> seller_names) {
      this.seller_names = t_2.b(seller_names, "seller_names == null");
      return this;
    }

    /**
     * The status of the deal
     */
    public Builder status(ExpertsTransactionStatus status) {
      this.status = k_2.b(status);
      return this;
    }

    /**
     * The status of the deal
     */
    public Builder statusInput(k_2<ExpertsTransactionStatus> status) {
      this.status = t_2.b(status, "status == null");
      return this;
    }

    /**
     * The success fee owed, in cents
     */
    public Builder success_fee_owed_in_cents(Integer success_fee_owed_in_cents) {
      this.success_fee_owed_in_cents = k_2.b(success_fee_owed_in_cents);
      return this;
    }

    /**
     * The success fee owed, in cents
     */
    public Builder success_fee_owed_in_centsInput(k_2<Integer> success_fee_owed_in_cents) {
      this.success_fee_owed_in_cents = t_2.b(success_fee_owed_in_cents, "success_fee_owed_in_cents == null");
      return this;
    }

    /**
     * The success fee as a percentage
     */
    public Builder success_fee_percent(Double success_fee_percent) {
      this.success_fee_percent = k_2.b(success_fee_percent);
      return this;
    }

    /**
     * The success fee as a percentage
     */
    public Builder success_fee_percentInput(k_2<Double> success_fee_percent) {
      this.success_fee_percent = t_2.b(success_fee_percent, "success_fee_percent == null");
      return this;
    }

    /**
     * The ID of the experts transaction to update
     */
    public Builder experts_transaction_id(String experts_transaction_id) {
      // This value is stored with no wrapper and no check here. The only check happens in build().
      this.experts_transaction_id = experts_transaction_id;
      return this;
    }

    public UpdateExpertsTransactionInput build() {
      // The return value is discarded, and the stored id goes to the constructor unchanged.
      t_2.b(experts_transaction_id, "experts_transaction_id == null");
      // The builder's wrappers are passed by reference, so several build() calls on one builder
      // share them.
      return new UpdateExpertsTransactionInput(address, agent_commission_percent, agent_concession_in_cents, agent_gross_commission_in_cents, buyer_names, closing_date, closing_price_in_cents, concession_details, deal_side, has_se_received_commission_check, has_se_received_contract, note, notes, offer_accepted_date, seller_names, status, success_fee_owed_in_cents, success_fee_percent, experts_transaction_id);
    }
  }
}
