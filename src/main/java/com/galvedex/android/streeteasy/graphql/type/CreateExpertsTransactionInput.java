package com.galvedex.android.streeteasy.graphql.type;

import d1.k_2;
import d1.l_2;

import f1.f_2;
import f1.g_2;
import f1.t_2;

import java.util.Date;
import java.util.List;

/**
 * Input object for creating an experts transaction. Every field except connection_id and
 * contact_id is held in a k_2 wrapper. The wrapper's b flag decides whether the field is written
 * at all, and its a holds the value.
 */
public final class CreateExpertsTransactionInput implements l_2 {
  private final k_2<AddressInput> address;

  private final k_2<Double> agent_commission_percent;

  private final k_2<Integer> agent_concession_in_cents;

  private final k_2<Integer> agent_gross_commission_in_cents;

  private final k_2<List<String>> buyer_names;

  private final k_2<Date> closing_date;

  private final k_2<Long> closing_price_in_cents;

  private final k_2<String> concession_details;

  /**
   * connection_id and contact_id are bare strings. They are always written, and equals and
   * hashCode dereference them directly, so a null in either makes those methods throw
   * NullPointerException.
   */
  private final String connection_id;

  private final String contact_id;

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

  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  /**
   * The argument order differs from the field order, because the two ids come last. Several
   * parameters share a type: note and concession_details are both k_2<String>, and buyer_names,
   * notes and seller_names are all k_2<List<String>>. A swap in build() would therefore compile
   * and silently assign values to the wrong fields.
   */
  CreateExpertsTransactionInput(
      k_2<AddressInput> address, k_2<Double> agent_commission_percent,
      k_2<Integer> agent_concession_in_cents, k_2<Integer> agent_gross_commission_in_cents,
      k_2<List<String>> buyer_names, k_2<Date> closing_date,
      k_2<Long> closing_price_in_cents, k_2<String> concession_details,
      k_2<DealSide> deal_side, k_2<Boolean> has_se_received_commission_check,
      k_2<Boolean> has_se_received_contract, k_2<String> note, k_2<List<String>> notes,
      k_2<Date> offer_accepted_date, k_2<List<String>> seller_names,
      k_2<ExpertsTransactionStatus> status, k_2<Integer> success_fee_owed_in_cents,
      k_2<Double> success_fee_percent, String connection_id, String contact_id) {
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
    this.connection_id = connection_id;
    this.contact_id = contact_id;
  }

  public AddressInput address() {
    return this.address.a;
  }

  public Double agent_commission_percent() {
    return this.agent_commission_percent.a;
  }

  public Integer agent_concession_in_cents() {
    return this.agent_concession_in_cents.a;
  }

  public Integer agent_gross_commission_in_cents() {
    return this.agent_gross_commission_in_cents.a;
  }

  public List<String> buyer_names() {
    return this.buyer_names.a;
  }

  public Date closing_date() {
    return this.closing_date.a;
  }

  public Long closing_price_in_cents() {
    return this.closing_price_in_cents.a;
  }

  public String concession_details() {
    return this.concession_details.a;
  }

  public String connection_id() {
    return this.connection_id;
  }

  public String contact_id() {
    return this.contact_id;
  }

  public DealSide deal_side() {
    return this.deal_side.a;
  }

  public Boolean has_se_received_commission_check() {
    return this.has_se_received_commission_check.a;
  }

  public Boolean has_se_received_contract() {
    return this.has_se_received_contract.a;
  }

  public String note() {
    return this.note.a;
  }

  public List<String> notes() {
    return this.notes.a;
  }

  public Date offer_accepted_date() {
    return this.offer_accepted_date.a;
  }

  public List<String> seller_names() {
    return this.seller_names.a;
  }

  public ExpertsTransactionStatus status() {
    return this.status.a;
  }

  public Integer success_fee_owed_in_cents() {
    return this.success_fee_owed_in_cents.a;
  }

  public Double success_fee_percent() {
    return this.success_fee_percent.a;
  }

  @Override
  public f_2 marshaller() {
    return new f_2() {
      @Override
      public void a(g_2 writer) {
        // Each optional field is written only when its b flag is set. If b is set and a is null,
        // the field is sent as an explicit null. If b is clear, the field is left out of the
        // payload entirely.
        if (address.b) {
          // Nested input objects are written through their own marshaller.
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
          // A null list is written as null, not as an empty list. An empty list produces a list
          // with no items. Items are written in the list's iteration order.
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
          writer.a("closing_date", CustomType.DATE, closing_date.a != null ? closing_date.a : null);
        }
        if (closing_price_in_cents.b) {
          // Integer cents fields cap at 2,147,483,647 cents, about 21.47 million whole units. The
          // closing price is a Long sent as the BIGINT custom type, so it is not held to that
          // range.
          writer.a("closing_price_in_cents", CustomType.BIGINT, closing_price_in_cents.a != null ? closing_price_in_cents.a : null);
        }
        if (concession_details.b) {
          writer.f("concession_details", concession_details.a);
        }
        if (deal_side.b) {
          // Enums go out as their rawValue string, through the same writer call used for plain
          // strings.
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
        // The two ids are written unconditionally, after all optional fields, and tagged as the ID
        // custom type.
        writer.a("connection_id", CustomType.ID, connection_id);
        writer.a("contact_id", CustomType.ID, contact_id);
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
    // The class is final, so an instanceof check keeps equals symmetric. The wrappers themselves
    // are compared, not their unwrapped a values.
    if (o instanceof CreateExpertsTransactionInput) {
      CreateExpertsTransactionInput that = (CreateExpertsTransactionInput) o;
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
       && this.connection_id.equals(that.connection_id)
       && this.contact_id.equals(that.contact_id);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiply-then-XOR over every field in declaration order, letting int overflow wrap. After
      // the first field, h is 1000003 ^ address.hashCode(). The order of the steps is part of the
      // value, so reordering them changes every hash.
      int h = 1;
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
      h ^= connection_id.hashCode();
      h *= 1000003;
      h ^= contact_id.hashCode();
      // $hashCode is stored before $hashCodeMemoized is set. Both are volatile, so a thread that
      // sees the flag as true also sees the hash. Swapping these two writes could let such a
      // thread read 0. Two threads racing here only compute the same value twice.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Every optional field starts at k_2.a(). The two ids start as null and have no default.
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

    private String connection_id;

    private String contact_id;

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

    Builder() {
    }

    public Builder address(AddressInput address) {
      this.address = k_2.b(address);
      return this;
    }

    /**
     * The Input variants take a wrapper as-is, flag included, instead of wrapping a bare value, so
     * a caller can pass a wrapper prepared elsewhere. The plain setters always wrap with k_2.b.
     */
    public Builder addressInput(k_2<AddressInput> address) {
      this.address = t_2.b(address, "address == null");
      return this;
    }

    public Builder agent_commission_percent(Double agent_commission_percent) {
      this.agent_commission_percent = k_2.b(agent_commission_percent);
      return this;
    }

    public Builder agent_commission_percentInput(k_2<Double> agent_commission_percent) {
      this.agent_commission_percent = t_2.b(agent_commission_percent, "agent_commission_percent == null");
      return this;
    }

    public Builder agent_concession_in_cents(Integer agent_concession_in_cents) {
      this.agent_concession_in_cents = k_2.b(agent_concession_in_cents);
      return this;
    }

    public Builder agent_concession_in_centsInput(k_2<Integer> agent_concession_in_cents) {
      this.agent_concession_in_cents = t_2.b(agent_concession_in_cents, "agent_concession_in_cents == null");
      return this;
    }

    public Builder agent_gross_commission_in_cents(Integer agent_gross_commission_in_cents) {
      this.agent_gross_commission_in_cents = k_2.b(agent_gross_commission_in_cents);
      return this;
    }

    public Builder agent_gross_commission_in_centsInput(
        k_2<Integer> agent_gross_commission_in_cents) {
      this.agent_gross_commission_in_cents = t_2.b(agent_gross_commission_in_cents, "agent_gross_commission_in_cents == null");
      return this;
    }

    public Builder buyer_names(List<String> buyer_names) {
      this.buyer_names = k_2.b(buyer_names);
      return this;
    }

    public Builder buyer_namesInput(k_2<List<String>> buyer_names) {
      this.buyer_names = t_2.b(buyer_names, "buyer_names == null");
      return this;
    }

    public Builder closing_date(Date closing_date) {
      this.closing_date = k_2.b(closing_date);
      return this;
    }

    public Builder closing_dateInput(k_2<Date> closing_date) {
      this.closing_date = t_2.b(closing_date, "closing_date == null");
      return this;
    }

    public Builder closing_price_in_cents(Long closing_price_in_cents) {
      this.closing_price_in_cents = k_2.b(closing_price_in_cents);
      return this;
    }

    public Builder closing_price_in_centsInput(k_2<Long> closing_price_in_cents) {
      this.closing_price_in_cents = t_2.b(closing_price_in_cents, "closing_price_in_cents == null");
      return this;
    }

    public Builder concession_details(String concession_details) {
      this.concession_details = k_2.b(concession_details);
      return this;
    }

    public Builder concession_detailsInput(k_2<String> concession_details) {
      this.concession_details = t_2.b(concession_details, "concession_details == null");
      return this;
    }

    /**
     * The ids have no wrapper and no Input variant. Whatever is set here is used directly by the
     * marshaller, equals and hashCode.
     */
    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public Builder contact_id(String contact_id) {
      this.contact_id = contact_id;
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

    public Builder has_se_received_commission_check(Boolean has_se_received_commission_check) {
      this.has_se_received_commission_check = k_2.b(has_se_received_commission_check);
      return this;
    }

    public Builder has_se_received_commission_checkInput(
        k_2<Boolean> has_se_received_commission_check) {
      this.has_se_received_commission_check = t_2.b(has_se_received_commission_check, "has_se_received_commission_check == null");
      return this;
    }

    public Builder has_se_received_contract(Boolean has_se_received_contract) {
      this.has_se_received_contract = k_2.b(has_se_received_contract);
      return this;
    }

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

    public Builder seller_names(List<String> seller_names) {
      this.seller_names = k_2.b(seller_names);
      return this;
    }

    public Builder seller_namesInput(k_2<List<String>> seller_names) {
      this.seller_names = t_2.b(seller_names, "seller_names == null");
      return this;
    }

    public Builder status(ExpertsTransactionStatus status) {
      this.status = k_2.b(status);
      return this;
    }

    public Builder statusInput(k_2<ExpertsTransactionStatus> status) {
      this.status = t_2.b(status, "status == null");
      return this;
    }

    public Builder success_fee_owed_in_cents(Integer success_fee_owed_in_cents) {
      this.success_fee_owed_in_cents = k_2.b(success_fee_owed_in_cents);
      return this;
    }

    public Builder success_fee_owed_in_centsInput(k_2<Integer> success_fee_owed_in_cents) {
      this.success_fee_owed_in_cents = t_2.b(success_fee_owed_in_cents, "success_fee_owed_in_cents == null");
      return this;
    }

    public Builder success_fee_percent(Double success_fee_percent) {
      this.success_fee_percent = k_2.b(success_fee_percent);
      return this;
    }

    public Builder success_fee_percentInput(k_2<Double> success_fee_percent) {
      this.success_fee_percent = t_2.b(success_fee_percent, "success_fee_percent == null");
      return this;
    }

    /**
     * Only the two ids are passed to t_2.b here. Optional fields that were never set keep their
     * k_2.a() default from the field initializers.
     */
    public CreateExpertsTransactionInput build() {
      t_2.b(connection_id, "connection_id == null");
      t_2.b(contact_id, "contact_id == null");
      return new CreateExpertsTransactionInput(address, agent_commission_percent, agent_concession_in_cents, agent_gross_commission_in_cents, buyer_names, closing_date, closing_price_in_cents, concession_details, deal_side, has_se_received_commission_check, has_se_received_contract, note, notes, offer_accepted_date, seller_names, status, success_fee_owed_in_cents, success_fee_percent, connection_id, contact_id);
    }
  }
}
