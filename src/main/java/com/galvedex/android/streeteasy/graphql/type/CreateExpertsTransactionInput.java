/*
 * Holds the arguments for creating an experts transaction and serializes them as a GraphQL input
 * object. A caller fills a Builder, and build() checks the two ids before handing every wrapper
 * reference to the constructor, which stores them in final fields. Later, marshaller() walks the
 * fields: it writes each optional one only when its Input is defined, and it always writes
 * connection_id and contact_id last. Accessors unwrap the values. equals and hashCode cover every
 * field in one fixed order, and the hash is computed once and cached in two volatile fields.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Date;
import java.util.List;

/**
 * Input object for creating an experts transaction. Every field except connection_id and
 * contact_id is held in a Input wrapper. The wrapper's b flag decides whether the field is written
 * at all, and its a holds the value.
 */
public final class CreateExpertsTransactionInput implements InputType {
  /**
   * Each optional field keeps a presence flag beside its value. A defined wrapper holding null
   * makes marshal() write an explicit null, while an undefined one leaves the key out of the
   * output entirely.
   */
  private final Input<AddressInput> address;

  private final Input<Double> agent_commission_percent;

  private final Input<Integer> agent_concession_in_cents;

  private final Input<Integer> agent_gross_commission_in_cents;

  private final Input<List<String>> buyer_names;

  private final Input<Date> closing_date;

  private final Input<Long> closing_price_in_cents;

  private final Input<String> concession_details;

  /**
   * These two ids are required and have no wrapper. build() rejects null for both, and equals()
   * and hashCode() call methods on them directly, so neither may be null.
   */
  private final String connection_id;

  private final String contact_id;

  private final Input<DealSide> deal_side;

  private final Input<Boolean> has_se_received_commission_check;

  private final Input<Boolean> has_se_received_contract;

  private final Input<String> note;

  private final Input<List<String>> notes;

  private final Input<Date> offer_accepted_date;

  private final Input<List<String>> seller_names;

  private final Input<ExpertsTransactionStatus> status;

  private final Input<Integer> success_fee_owed_in_cents;

  private final Input<Double> success_fee_percent;

  /**
   * Cache for hashCode(). All fields are final, so a value computed once stays valid. $hashCode is
   * written before the volatile flag, so a thread that reads the flag as true also sees the stored
   * hash. Two threads racing may each compute it, but they store the same number.
   */
  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  /**
   * The argument order differs from the field order, because the two ids come last. Several
   * parameters share a type: note and concession_details are both Input<String>, and buyer_names,
   * notes and seller_names are all Input<List<String>>. A swap in build() would therefore compile
   * and silently assign values to the wrong fields.
   */
  CreateExpertsTransactionInput(
      Input<AddressInput> address, Input<Double> agent_commission_percent,
      Input<Integer> agent_concession_in_cents, Input<Integer> agent_gross_commission_in_cents,
      Input<List<String>> buyer_names, Input<Date> closing_date,
      Input<Long> closing_price_in_cents, Input<String> concession_details,
      Input<DealSide> deal_side, Input<Boolean> has_se_received_commission_check,
      Input<Boolean> has_se_received_contract, Input<String> note, Input<List<String>> notes,
      Input<Date> offer_accepted_date, Input<List<String>> seller_names,
      Input<ExpertsTransactionStatus> status, Input<Integer> success_fee_owed_in_cents,
      Input<Double> success_fee_percent, String connection_id, String contact_id) {
    // Stores the wrapper references directly, without null checks or copies. A list handed to the
    // builder and later changed by the caller is therefore seen by the accessors and by marshal().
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

  /**
   * Returns only the unwrapped value, so an absent field and one explicitly set to null both read
   * as null here. Only marshal(), which checks defined, tells them apart.
   */
  public AddressInput address() {
    return this.address.value;
  }

  public Double agent_commission_percent() {
    return this.agent_commission_percent.value;
  }

  public Integer agent_concession_in_cents() {
    return this.agent_concession_in_cents.value;
  }

  public Integer agent_gross_commission_in_cents() {
    return this.agent_gross_commission_in_cents.value;
  }

  public List<String> buyer_names() {
    return this.buyer_names.value;
  }

  public Date closing_date() {
    return this.closing_date.value;
  }

  public Long closing_price_in_cents() {
    return this.closing_price_in_cents.value;
  }

  public String concession_details() {
    return this.concession_details.value;
  }

  /**
   * Returns the plain field, with no wrapper to unwrap as there is for the optional accessors.
   */
  public String connection_id() {
    return this.connection_id;
  }

  public String contact_id() {
    return this.contact_id;
  }

  public DealSide deal_side() {
    return this.deal_side.value;
  }

  public Boolean has_se_received_commission_check() {
    return this.has_se_received_commission_check.value;
  }

  public Boolean has_se_received_contract() {
    return this.has_se_received_contract.value;
  }

  public String note() {
    return this.note.value;
  }

  public List<String> notes() {
    return this.notes.value;
  }

  public Date offer_accepted_date() {
    return this.offer_accepted_date.value;
  }

  public List<String> seller_names() {
    return this.seller_names.value;
  }

  public ExpertsTransactionStatus status() {
    return this.status.value;
  }

  public Integer success_fee_owed_in_cents() {
    return this.success_fee_owed_in_cents.value;
  }

  public Double success_fee_percent() {
    return this.success_fee_percent.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // Each call returns a fresh marshaller. It reads this instance's fields when marshal() runs,
    // not when marshaller() is called; because the fields are final, the result is the same either
    // way.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The defined check is what separates omitting a key from sending null. An address left at
        // Input.absent() is skipped, while address(null) on the builder writes address as null. A
        // nested object is handed over as its own marshaller, not as a value.
        if (address.defined) {
          writer.writeObject("address", address.value != null ? address.value.marshaller() : null);
        }
        if (agent_commission_percent.defined) {
          // Numeric and boolean fields pass the boxed value straight to the writer, so a defined
          // null reaches the writer as null.
          writer.writeDouble("agent_commission_percent", agent_commission_percent.value);
        }
        if (agent_concession_in_cents.defined) {
          writer.writeInt("agent_concession_in_cents", agent_concession_in_cents.value);
        }
        if (agent_gross_commission_in_cents.defined) {
          writer.writeInt("agent_gross_commission_in_cents", agent_gross_commission_in_cents.value);
        }
        if (buyer_names.defined) {
          // A null list is written as a null value. Otherwise the anonymous ListWriter emits each
          // string in list iteration order when the writer calls back; for example, ["A", "B"]
          // becomes two writeString calls, A then B.
          writer.writeList("buyer_names", buyer_names.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : buyer_names.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (closing_date.defined) {
          // Dates and the Long price go through writeCustom with the DATE and BIGINT custom
          // scalars, so their wire form depends on the adapters the writer has for those types.
          writer.writeCustom("closing_date", CustomType.DATE, closing_date.value != null ? closing_date.value : null);
        }
        if (closing_price_in_cents.defined) {
          writer.writeCustom("closing_price_in_cents", CustomType.BIGINT, closing_price_in_cents.value != null ? closing_price_in_cents.value : null);
        }
        if (concession_details.defined) {
          writer.writeString("concession_details", concession_details.value);
        }
        if (deal_side.defined) {
          // Enum fields are sent as their rawValue() string, and a defined null enum is sent as
          // null.
          writer.writeString("deal_side", deal_side.value != null ? deal_side.value.rawValue() : null);
        }
        if (has_se_received_commission_check.defined) {
          writer.writeBoolean("has_se_received_commission_check", has_se_received_commission_check.value);
        }
        if (has_se_received_contract.defined) {
          writer.writeBoolean("has_se_received_contract", has_se_received_contract.value);
        }
        if (note.defined) {
          writer.writeString("note", note.value);
        }
        // Uses the same list handling as buyer_names, and seller_names below repeats it again.
        if (notes.defined) {
          writer.writeList("notes", notes.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : notes.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (offer_accepted_date.defined) {
          writer.writeCustom("offer_accepted_date", CustomType.DATE, offer_accepted_date.value != null ? offer_accepted_date.value : null);
        }
        if (seller_names.defined) {
          writer.writeList("seller_names", seller_names.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : seller_names.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (status.defined) {
          writer.writeString("status", status.value != null ? status.value.rawValue() : null);
        }
        if (success_fee_owed_in_cents.defined) {
          writer.writeInt("success_fee_owed_in_cents", success_fee_owed_in_cents.value);
        }
        if (success_fee_percent.defined) {
          writer.writeDouble("success_fee_percent", success_fee_percent.value);
        }
        // The ids are written with no defined check, as ID custom scalars, after all optional
        // fields. They are plain Strings that build() requires to be present.
        writer.writeCustom("connection_id", CustomType.ID, connection_id);
        writer.writeCustom("contact_id", CustomType.ID, contact_id);
      }
    };
  }

  /**
   * Entry point for creating instances from outside the package, since the constructor is
   * package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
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
    // Folds the fields in the same order as equals(): multiply by 1000003, then XOR the next
    // field's hash, letting int overflow wrap. For example, if address hashed to 0, h would go
    // from 1 to 1000003 and stay there after the XOR. The next multiply gives 1000006000009, which
    // wraps to -721379959 before the XOR with agent_commission_percent's hash.
    if (!$hashCodeMemoized) {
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
      // The hash must be stored before the flag is set. In the other order, another thread could
      // see the flag as true and return the still-zero $hashCode.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Every optional field starts at Input.absent(). The two ids start as null and have no default.
   */
  public static final class Builder {
    /**
     * Holds the wrapper for each optional field between setter calls. build() can be called more
     * than once, and each result shares these same wrapper references.
     */
    private Input<AddressInput> address = Input.absent();

    private Input<Double> agent_commission_percent = Input.absent();

    private Input<Integer> agent_concession_in_cents = Input.absent();

    private Input<Integer> agent_gross_commission_in_cents = Input.absent();

    private Input<List<String>> buyer_names = Input.absent();

    private Input<Date> closing_date = Input.absent();

    private Input<Long> closing_price_in_cents = Input.absent();

    private Input<String> concession_details = Input.absent();

    /**
     * Stored bare, so nothing records whether the ids were set until build() checks them.
     */
    private String connection_id;

    private String contact_id;

    private Input<DealSide> deal_side = Input.absent();

    private Input<Boolean> has_se_received_commission_check = Input.absent();

    private Input<Boolean> has_se_received_contract = Input.absent();

    private Input<String> note = Input.absent();

    private Input<List<String>> notes = Input.absent();

    private Input<Date> offer_accepted_date = Input.absent();

    private Input<List<String>> seller_names = Input.absent();

    private Input<ExpertsTransactionStatus> status = Input.absent();

    private Input<Integer> success_fee_owed_in_cents = Input.absent();

    private Input<Double> success_fee_percent = Input.absent();

    Builder() {
    }

    public Builder address(AddressInput address) {
      // Plain setters mark the field as defined even for a null argument, so address(null) sends
      // an explicit null. To drop a field after setting it, pass Input.absent() to the matching
      // Input variant.
      this.address = Input.fromNullable(address);
      return this;
    }

    /**
     * The Input variants take a wrapper as-is, flag included, instead of wrapping a bare value, so
     * a caller can pass a wrapper prepared elsewhere. The plain setters always wrap with Input.b.
     */
    public Builder addressInput(Input<AddressInput> address) {
      // A null wrapper is rejected at once with a NullPointerException whose message names the
      // field, rather than failing later in marshal().
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    public Builder agent_commission_percent(Double agent_commission_percent) {
      this.agent_commission_percent = Input.fromNullable(agent_commission_percent);
      return this;
    }

    public Builder agent_commission_percentInput(Input<Double> agent_commission_percent) {
      this.agent_commission_percent = Utils.checkNotNull(agent_commission_percent, "agent_commission_percent == null");
      return this;
    }

    public Builder agent_concession_in_cents(Integer agent_concession_in_cents) {
      this.agent_concession_in_cents = Input.fromNullable(agent_concession_in_cents);
      return this;
    }

    public Builder agent_concession_in_centsInput(Input<Integer> agent_concession_in_cents) {
      this.agent_concession_in_cents = Utils.checkNotNull(agent_concession_in_cents, "agent_concession_in_cents == null");
      return this;
    }

    public Builder agent_gross_commission_in_cents(Integer agent_gross_commission_in_cents) {
      this.agent_gross_commission_in_cents = Input.fromNullable(agent_gross_commission_in_cents);
      return this;
    }

    public Builder agent_gross_commission_in_centsInput(
        Input<Integer> agent_gross_commission_in_cents) {
      this.agent_gross_commission_in_cents = Utils.checkNotNull(agent_gross_commission_in_cents, "agent_gross_commission_in_cents == null");
      return this;
    }

    public Builder buyer_names(List<String> buyer_names) {
      this.buyer_names = Input.fromNullable(buyer_names);
      return this;
    }

    public Builder buyer_namesInput(Input<List<String>> buyer_names) {
      this.buyer_names = Utils.checkNotNull(buyer_names, "buyer_names == null");
      return this;
    }

    public Builder closing_date(Date closing_date) {
      this.closing_date = Input.fromNullable(closing_date);
      return this;
    }

    public Builder closing_dateInput(Input<Date> closing_date) {
      this.closing_date = Utils.checkNotNull(closing_date, "closing_date == null");
      return this;
    }

    public Builder closing_price_in_cents(Long closing_price_in_cents) {
      this.closing_price_in_cents = Input.fromNullable(closing_price_in_cents);
      return this;
    }

    public Builder closing_price_in_centsInput(Input<Long> closing_price_in_cents) {
      this.closing_price_in_cents = Utils.checkNotNull(closing_price_in_cents, "closing_price_in_cents == null");
      return this;
    }

    public Builder concession_details(String concession_details) {
      this.concession_details = Input.fromNullable(concession_details);
      return this;
    }

    public Builder concession_detailsInput(Input<String> concession_details) {
      this.concession_details = Utils.checkNotNull(concession_details, "concession_details == null");
      return this;
    }

    public Builder connection_id(String connection_id) {
      // There is no null check here; a null or missing id only fails when build() runs.
      this.connection_id = connection_id;
      return this;
    }

    public Builder contact_id(String contact_id) {
      this.contact_id = contact_id;
      return this;
    }

    public Builder deal_side(DealSide deal_side) {
      this.deal_side = Input.fromNullable(deal_side);
      return this;
    }

    public Builder deal_sideInput(Input<DealSide> deal_side) {
      this.deal_side = Utils.checkNotNull(deal_side, "deal_side == null");
      return this;
    }

    public Builder has_se_received_commission_check(Boolean has_se_received_commission_check) {
      this.has_se_received_commission_check = Input.fromNullable(has_se_received_commission_check);
      return this;
    }

    public Builder has_se_received_commission_checkInput(
        Input<Boolean> has_se_received_commission_check) {
      this.has_se_received_commission_check = Utils.checkNotNull(has_se_received_commission_check, "has_se_received_commission_check == null");
      return this;
    }

    public Builder has_se_received_contract(Boolean has_se_received_contract) {
      this.has_se_received_contract = Input.fromNullable(has_se_received_contract);
      return this;
    }

    public Builder has_se_received_contractInput(Input<Boolean> has_se_received_contract) {
      this.has_se_received_contract = Utils.checkNotNull(has_se_received_contract, "has_se_received_contract == null");
      return this;
    }

    /**
     * note is a single String and notes is a list, and they are set independently. marshal()
     * writes both when both are defined.
     */
    public Builder note(String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    public Builder noteInput(Input<String> note) {
      this.note = Utils.checkNotNull(note, "note == null");
      return this;
    }

    public Builder notes(List<String> notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    public Builder notesInput(Input<List<String>> notes) {
      this.notes = Utils.checkNotNull(notes, "notes == null");
      return this;
    }

    public Builder offer_accepted_date(Date offer_accepted_date) {
      this.offer_accepted_date = Input.fromNullable(offer_accepted_date);
      return this;
    }

    public Builder offer_accepted_dateInput(Input<Date> offer_accepted_date) {
      this.offer_accepted_date = Utils.checkNotNull(offer_accepted_date, "offer_accepted_date == null");
      return this;
    }

    public Builder seller_names(List<String> seller_names) {
      this.seller_names = Input.fromNullable(seller_names);
      return this;
    }

    public Builder seller_namesInput(Input<List<String>> seller_names) {
      this.seller_names = Utils.checkNotNull(seller_names, "seller_names == null");
      return this;
    }

    /**
     * status takes an ExpertsTransactionStatus, a different enum from ConnectionStatus, and it is
     * sent as its rawValue() string.
     */
    public Builder status(ExpertsTransactionStatus status) {
      this.status = Input.fromNullable(status);
      return this;
    }

    public Builder statusInput(Input<ExpertsTransactionStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    public Builder success_fee_owed_in_cents(Integer success_fee_owed_in_cents) {
      this.success_fee_owed_in_cents = Input.fromNullable(success_fee_owed_in_cents);
      return this;
    }

    public Builder success_fee_owed_in_centsInput(Input<Integer> success_fee_owed_in_cents) {
      this.success_fee_owed_in_cents = Utils.checkNotNull(success_fee_owed_in_cents, "success_fee_owed_in_cents == null");
      return this;
    }

    public Builder success_fee_percent(Double success_fee_percent) {
      this.success_fee_percent = Input.fromNullable(success_fee_percent);
      return this;
    }

    public Builder success_fee_percentInput(Input<Double> success_fee_percent) {
      this.success_fee_percent = Utils.checkNotNull(success_fee_percent, "success_fee_percent == null");
      return this;
    }

    /**
     * Only the two ids are passed to Utils.b here. Optional fields that were never set keep their
     * Input.absent() default from the field initializers.
     */
    public CreateExpertsTransactionInput build() {
      // Fails fast with a NullPointerException naming the missing id. Nothing is built and the
      // builder keeps its state, so the caller can set the id and call build() again.
      Utils.checkNotNull(connection_id, "connection_id == null");
      Utils.checkNotNull(contact_id, "contact_id == null");
      // Arguments follow the constructor's parameter order, with the ids last, rather than the
      // field declaration order.
      return new CreateExpertsTransactionInput(address, agent_commission_percent, agent_concession_in_cents, agent_gross_commission_in_cents, buyer_names, closing_date, closing_price_in_cents, concession_details, deal_side, has_se_received_commission_check, has_se_received_contract, note, notes, offer_accepted_date, seller_names, status, success_fee_owed_in_cents, success_fee_percent, connection_id, contact_id);
    }
  }
}
