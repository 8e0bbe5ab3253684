/*
 * Holds the input for updating one experts transaction, assembled through the nested Builder and
 * serialized by the marshaller returned from marshaller(). Every data field except
 * experts_transaction_id is kept in an Input wrapper that starts absent in the Builder, so the
 * marshaller can leave out fields the caller never touched while still sending fields set to null
 * as explicit nulls. build() requires experts_transaction_id and passes all wrappers to the
 * package-private constructor in one fixed order. equals and hashCode cover all nineteen data
 * fields, and the hash is computed once and then cached, since every field is final.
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
 * Input to update an experts deal.
 */
public final class UpdateExpertsTransactionInput implements InputType {
  /**
   * Held as an Input rather than a plain AddressInput so that "not set" (left out of the request)
   * and "set to null" (sent as null) stay distinct until marshalling.
   */
  private final Input<AddressInput> address;

  private final Input<Double> agent_commission_percent;

  private final Input<Integer> agent_concession_in_cents;

  private final Input<Integer> agent_gross_commission_in_cents;

  private final Input<List<String>> buyer_names;

  /**
   * Date values are written through the custom scalar mapped to CustomType.DATE, not as plain
   * strings.
   */
  private final Input<Date> closing_date;

  /**
   * A Long, so amounts above the int range (about 21 million dollars in cents) still fit; it is
   * written as the BIGINT custom scalar.
   */
  private final Input<Long> closing_price_in_cents;

  private final Input<String> concession_details;

  /**
   * Sent as the enum's rawValue() string, not as its Java name.
   */
  private final Input<DealSide> deal_side;

  private final Input<Boolean> has_se_received_commission_check;

  private final Input<Boolean> has_se_received_contract;

  private final Input<String> note;

  private final Input<List<String>> notes;

  private final Input<Date> offer_accepted_date;

  private final Input<List<String>> seller_names;

  /**
   * Sent as the enum's rawValue() string, just as deal_side is.
   */
  private final Input<ExpertsTransactionStatus> status;

  private final Input<Integer> success_fee_owed_in_cents;

  private final Input<Double> success_fee_percent;

  /**
   * This is the only field not held in a Input. It is the one build() passes to Utils.b, and the
   * marshaller writes it unconditionally.
   */
  private final String experts_transaction_id;

  /**
   * Cached result of hashCode(); it only has meaning once hashCodeMemoized is true. Transient
   * keeps it out of Java serialization.
   */
  private transient volatile int hashCodeValue;

  /**
   * Set only after hashCodeValue is stored; being volatile, a thread that reads true here also
   * sees the finished hash.
   */
  private transient volatile boolean hashCodeMemoized;

  /**
   * Package-private, so outside this package instances come only from Builder.build(), which never
   * passes a null wrapper; the getters and the marshaller dereference every wrapper without a null
   * check.
   */
  UpdateExpertsTransactionInput(Input<AddressInput> address,
      Input<Double> agent_commission_percent, Input<Integer> agent_concession_in_cents,
      Input<Integer> agent_gross_commission_in_cents, Input<List<String>> buyer_names,
      Input<Date> closing_date, Input<Long> closing_price_in_cents,
      Input<String> concession_details, Input<DealSide> deal_side,
      Input<Boolean> has_se_received_commission_check, Input<Boolean> has_se_received_contract,
      Input<String> note, Input<List<String>> notes, Input<Date> offer_accepted_date,
      Input<List<String>> seller_names, Input<ExpertsTransactionStatus> status,
      Input<Integer> success_fee_owed_in_cents, Input<Double> success_fee_percent,
      String experts_transaction_id) {
    // Stores each wrapper reference as given; no defaults are applied here, because the Builder
    // has already filled untouched fields with Input.absent().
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
    // The one raw field; build() has already rejected null, so equals and hashCode can call
    // methods on it directly.
    this.experts_transaction_id = experts_transaction_id;
  }

  /**
   * The address of the property being bought or sold
   */
  public AddressInput address() {
    // Unwraps the Input: this returns null both when the field was never set and when it was set
    // to null, so callers cannot tell those cases apart through the getter.
    return this.address.value;
  }

  /**
   * The agent's commission percentage
   */
  public Double agent_commission_percent() {
    return this.agent_commission_percent.value;
  }

  /**
   * The amount the agent is conceding to the buyer or seller, in cents
   */
  public Integer agent_concession_in_cents() {
    return this.agent_concession_in_cents.value;
  }

  /**
   * The agent's total commission, in cents
   */
  public Integer agent_gross_commission_in_cents() {
    return this.agent_gross_commission_in_cents.value;
  }

  /**
   * The names of the buyers
   */
  public List<String> buyer_names() {
    // Returns the stored list reference itself, which is also what the marshaller iterates when it
    // writes buyer_names.
    return this.buyer_names.value;
  }

  /**
   * The date the deal closed, if known
   */
  public Date closing_date() {
    // Casts the wrapped value back to Date; as with the other getters, null means either absent or
    // explicitly null.
    return (Date) this.closing_date.value;
  }

  /**
   * The closing price of the deal, if known, in cents
   */
  public Long closing_price_in_cents() {
    // Casts the wrapped value back to Long; an absent field gives null here, not zero.
    return (Long) this.closing_price_in_cents.value;
  }

  /**
   * A summary of any concessions the agent is offering
   */
  public String concession_details() {
    return this.concession_details.value;
  }

  /**
   * Returns the DealSide enum constant, not its rawValue() string; the string form is produced
   * only by the marshaller.
   */
  public DealSide deal_side() {
    return (DealSide) this.deal_side.value;
  }

  /**
   * The names of the sellers
   */
  public List<String> seller_names() {
    return this.seller_names.value;
  }

  /**
   * The status of the deal
   */
  public ExpertsTransactionStatus status() {
    // Returns the enum constant; the marshaller sends rawValue() for it.
    return (ExpertsTransactionStatus) this.status.value;
  }

  /**
   * Whether the SE has received the contract
   */
  public Boolean has_se_received_contract() {
    return this.has_se_received_contract.value;
  }

  /**
   * Whether the SE has received the commission check
   */
  public Boolean has_se_received_commission_check() {
    return this.has_se_received_commission_check.value;
  }

  /**
   * The success fee owed, in cents
   */
  public Integer success_fee_owed_in_cents() {
    return this.success_fee_owed_in_cents.value;
  }

  /**
   * The success fee as a percentage
   */
  public Double success_fee_percent() {
    return this.success_fee_percent.value;
  }

  /**
   * The ID of the experts transaction to update
   */
  public String experts_transaction_id() {
    // Never null on an instance built by the Builder, because build() checks it.
    return this.experts_transaction_id;
  }

  /**
   * Single free-text note; the separate notes field carries a list of strings and is written under
   * its own key.
   */
  public String note() {
    return this.note.value;
  }

  public List<String> notes() {
    return this.notes.value;
  }

  /**
   * Unwraps the Date stored for offer_accepted_date; null covers both absent and explicit null.
   */
  public Date offer_accepted_date() {
    return (Date) this.offer_accepted_date.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    // The anonymous marshaller reads this instance's final fields at the moment marshal() is
    // called, so one marshaller can be used to write the same object more than once.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Checks defined, not value: an absent field writes no key, while a field set through a
        // setter with null still writes the key with a null value.
        if (address.defined) {
          // Nested input objects are written through their own marshaller; a null address passes
          // null so the writer emits an explicit null.
          writer.writeObject("address", address.value != null ? address.value.marshaller() : null);
        }
        if (agent_commission_percent.defined) {
          // Passes the boxed Double through as is, so a null value reaches the writer as a null.
          writer.writeDouble("agent_commission_percent", agent_commission_percent.value);
        }
        if (agent_concession_in_cents.defined) {
          writer.writeInt("agent_concession_in_cents", agent_concession_in_cents.value);
        }
        if (agent_gross_commission_in_cents.defined) {
          writer.writeInt("agent_gross_commission_in_cents", agent_gross_commission_in_cents.value);
        }
        if (buyer_names.defined) {
          // The ListWriter is only a callback; the list is walked when the writer invokes write(),
          // and a null list writes a null value instead of an empty list.
          writer.writeList("buyer_names", buyer_names.value != null ? new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each element is written as a string in list order; duplicates are kept as they
              // are.
              for (String $item : buyer_names.value) {
                listItemWriter.writeString($item);
              }
            }
          } : null);
        }
        if (closing_date.defined) {
          // Hands the Date to the adapter registered for CustomType.DATE, which chooses the wire
          // format.
          writer.writeCustom("closing_date", CustomType.DATE, closing_date.value != null ? closing_date.value : null);
        }
        if (closing_price_in_cents.defined) {
          // Written as the BIGINT custom scalar, so the Long closing price goes through that
          // adapter rather than writeInt.
          writer.writeCustom("closing_price_in_cents", CustomType.BIGINT, closing_price_in_cents.value != null ? closing_price_in_cents.value : null);
        }
        if (concession_details.defined) {
          writer.writeString("concession_details", concession_details.value);
        }
        if (deal_side.defined) {
          // Converts the enum to its rawValue() string, so $UNKNOWN-style constants or renamed
          // Java names do not leak into the request.
          writer.writeString("deal_side", deal_side.value != null ? deal_side.value.rawValue() : null);
        }
        if (has_se_received_commission_check.defined) {
          // Boolean flags follow the same pattern: a defined null is sent as null, not as false.
          writer.writeBoolean("has_se_received_commission_check", has_se_received_commission_check.value);
        }
        if (has_se_received_contract.defined) {
          writer.writeBoolean("has_se_received_contract", has_se_received_contract.value);
        }
        if (note.defined) {
          writer.writeString("note", note.value);
        }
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
          // Like deal_side, a defined status is sent as the rawValue() string of the constant.
          writer.writeString("status", status.value != null ? status.value.rawValue() : null);
        }
        if (success_fee_owed_in_cents.defined) {
          // Written as an int; the value is a boxed Integer and may be null when defined.
          writer.writeInt("success_fee_owed_in_cents", success_fee_owed_in_cents.value);
        }
        if (success_fee_percent.defined) {
          writer.writeDouble("success_fee_percent", success_fee_percent.value);
        }
        // Written last and unconditionally, outside any defined check, as the ID custom scalar;
        // build() guarantees the value is present.
        writer.writeCustom("experts_transaction_id", CustomType.ID, experts_transaction_id);
      }
    };
  }

  /**
   * The only public way to obtain an instance; the Builder's own constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(Object o) {
    // Same-reference shortcut before comparing all nineteen fields.
    if (o == this) {
      return true;
    }
    // Also rejects null, since instanceof is false for null.
    if (o instanceof UpdateExpertsTransactionInput) {
      UpdateExpertsTransactionInput that = (UpdateExpertsTransactionInput) o;
      // Compares the Input wrappers themselves, not just the unwrapped values, field by field in
      // declaration order, stopping at the first mismatch.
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
    // Any object of a different type, or null, is never equal.
    return false;
  }

  @Override
  public int hashCode() {
    // Safe to cache because every field is final; two threads racing here both compute the same
    // number and store it.
    if (!hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in the next field's hash, with int overflow
      // wrapping silently. Trace: h starts at 1, becomes 1000003, then 1000003 XOR
      // address.hashCode(), and so on for all nineteen fields.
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
      // Called without a null check; the Builder guarantees experts_transaction_id is not null.
      h ^= experts_transaction_id.hashCode();
      // The value is stored before the flag is set, so a reader that sees the flag as true never
      // picks up a stale zero.
      hashCodeValue = h;
      // From here on, later calls skip the computation and return the cached value.
      hashCodeMemoized = true;
    }
    // On the first call this returns the value just computed; afterwards it returns the cached
    // one.
    return hashCodeValue;
  }

  /**
   * Each wrapped field starts from Input.absent(). Calling any setter again replaces the earlier value,
   * so the last call wins.
   */
  public static final class Builder {
    /**
     * Every wrapped field starts absent, so a Builder that sets nothing but the ID produces a
     * request that sends only experts_transaction_id.
     */
    private Input<AddressInput> address = Input.absent();

    private Input<Double> agent_commission_percent = Input.absent();

    private Input<Integer> agent_concession_in_cents = Input.absent();

    private Input<Integer> agent_gross_commission_in_cents = Input.absent();

    private Input<List<String>> buyer_names = Input.absent();

    private Input<Date> closing_date = Input.absent();

    private Input<Long> closing_price_in_cents = Input.absent();

    private Input<String> concession_details = Input.absent();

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

    /**
     * Plain String that stays null until its setter runs; build() fails if it is still null.
     */
    private String experts_transaction_id;

    /**
     * Package-private; callers go through UpdateExpertsTransactionInput.builder().
     */
    Builder() {
    }

    /**
     * The address of the property being bought or sold
     */
    public Builder address(AddressInput address) {
      // The plain setter wraps the raw value with Input.b. The Input variant below takes a
      // ready-made Input instead, and the same pairing repeats for every optional field.
      this.address = Input.fromNullable(address);
      return this;
    }

    /**
     * The address of the property being bought or sold
     */
    public Builder addressInput(Input<AddressInput> address) {
      // The supplied wrapper is passed through Utils.b with a message naming this argument and is
      // then stored as returned.
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    /**
     * The agent's commission percentage
     */
    public Builder agent_commission_percent(Double agent_commission_percent) {
      // Passing null here still marks the field defined, so it is sent as an explicit null; simply
      // never calling the setter leaves it out of the request.
      this.agent_commission_percent = Input.fromNullable(agent_commission_percent);
      return this;
    }

    /**
     * The agent's commission percentage
     */
    public Builder agent_commission_percentInput(Input<Double> agent_commission_percent) {
      // This variant can reset a field to Input.absent(); a null wrapper itself is rejected with a
      // NullPointerException carrying the given message.
      this.agent_commission_percent = Utils.checkNotNull(agent_commission_percent, "agent_commission_percent == null");
      return this;
    }

    /**
     * The amount the agent is conceding to the buyer or seller, in cents
     */
    public Builder agent_concession_in_cents(Integer agent_concession_in_cents) {
      this.agent_concession_in_cents = Input.fromNullable(agent_concession_in_cents);
      return this;
    }

    /**
     * The amount the agent is conceding to the buyer or seller, in cents
     */
    public Builder agent_concession_in_centsInput(Input<Integer> agent_concession_in_cents) {
      this.agent_concession_in_cents = Utils.checkNotNull(agent_concession_in_cents, "agent_concession_in_cents == null");
      return this;
    }

    /**
     * The agent's total commission, in cents
     */
    public Builder agent_gross_commission_in_cents(Integer agent_gross_commission_in_cents) {
      this.agent_gross_commission_in_cents = Input.fromNullable(agent_gross_commission_in_cents);
      return this;
    }

    /**
     * The agent's total commission, in cents
     */
    public Builder agent_gross_commission_in_centsInput(Input<Integer> agent_gross_commission_in_cents) {
      this.agent_gross_commission_in_cents = Utils.checkNotNull(agent_gross_commission_in_cents, "agent_gross_commission_in_cents == null");
      return this;
    }

    /**
     * The names of the buyers
     */
    public Builder buyer_names(List<String> buyer_names) {
      // The list is stored by reference in the wrapper; it is read when the marshaller runs, not
      // copied here.
      this.buyer_names = Input.fromNullable(buyer_names);
      return this;
    }

    /**
     * The names of the buyers
     */
    public Builder buyer_namesInput(Input<List<String>> buyer_names) {
      this.buyer_names = Utils.checkNotNull(buyer_names, "buyer_names == null");
      return this;
    }

    /**
     * The date the deal closed, if known
     */
    public Builder closing_date(Date closing_date) {
      // A null date marks the field defined with no value, which the marshaller sends as null.
      this.closing_date = Input.fromNullable(closing_date);
      return this;
    }

    /**
     * The date the deal closed, if known
     */
    public Builder closing_dateInput(Input<Date> closing_date) {
      this.closing_date = Utils.checkNotNull(closing_date, "closing_date == null");
      return this;
    }

    /**
     * The closing price of the deal, if known, in cents
     */
    public Builder closing_price_in_cents(Long closing_price_in_cents) {
      // Takes a Long in cents; for example $1,250,000.00 is 125000000 cents.
      this.closing_price_in_cents = Input.fromNullable(closing_price_in_cents);
      return this;
    }

    /**
     * The closing price of the deal, if known, in cents
     */
    public Builder closing_price_in_centsInput(Input<Long> closing_price_in_cents) {
      this.closing_price_in_cents = Utils.checkNotNull(closing_price_in_cents, "closing_price_in_cents == null");
      return this;
    }

    /**
     * A summary of any concessions the agent is offering
     */
    public Builder concession_details(String concession_details) {
      this.concession_details = Input.fromNullable(concession_details);
      return this;
    }

    /**
     * A summary of any concessions the agent is offering
     */
    public Builder concession_detailsInput(Input<String> concession_details) {
      this.concession_details = Utils.checkNotNull(concession_details, "concession_details == null");
      return this;
    }

    /**
     * The enum constant is kept; conversion to rawValue() happens only when marshalling.
     */
    public Builder deal_side(DealSide deal_side) {
      this.deal_side = Input.fromNullable(deal_side);
      return this;
    }

    /**
     * Use this form with Input.absent() to leave deal_side out of the request after an earlier
     * call set it.
     */
    public Builder deal_sideInput(Input<DealSide> deal_side) {
      this.deal_side = Utils.checkNotNull(deal_side, "deal_side == null");
      return this;
    }

    /**
     * Whether the SE has received the commission check
     */
    public Builder has_se_received_commission_check(Boolean has_se_received_commission_check) {
      this.has_se_received_commission_check = Input.fromNullable(has_se_received_commission_check);
      return this;
    }

    /**
     * Whether the SE has received the commission check
     */
    public Builder has_se_received_commission_checkInput(Input<Boolean> has_se_received_commission_check) {
      this.has_se_received_commission_check = Utils.checkNotNull(has_se_received_commission_check, "has_se_received_commission_check == null");
      return this;
    }

    /**
     * Whether the SE has received the contract
     */
    public Builder has_se_received_contract(Boolean has_se_received_contract) {
      this.has_se_received_contract = Input.fromNullable(has_se_received_contract);
      return this;
    }

    /**
     * Whether the SE has received the contract
     */
    public Builder has_se_received_contractInput(Input<Boolean> has_se_received_contract) {
      this.has_se_received_contract = Utils.checkNotNull(has_se_received_contract, "has_se_received_contract == null");
      return this;
    }

    /**
     * Sets the single note; it does not affect the notes list.
     */
    public Builder note(String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    public Builder noteInput(Input<String> note) {
      this.note = Utils.checkNotNull(note, "note == null");
      return this;
    }

    /**
     * Replaces any earlier notes value entirely; the setter does not append to it.
     */
    public Builder notes(List<String> notes) {
      this.notes = Input.fromNullable(notes);
      return this;
    }

    public Builder notesInput(Input<List<String>> notes) {
      this.notes = Utils.checkNotNull(notes, "notes == null");
      return this;
    }

    /**
     * Same pairing as the other optional fields: this plain form wraps the value with
     * Input.fromNullable.
     */
    public Builder offer_accepted_date(Date offer_accepted_date) {
      this.offer_accepted_date = Input.fromNullable(offer_accepted_date);
      return this;
    }

    public Builder offer_accepted_dateInput(Input<Date> offer_accepted_date) {
      this.offer_accepted_date = Utils.checkNotNull(offer_accepted_date, "offer_accepted_date == null");
      return this;
    }

    /**
     * The names of the sellers
     */
    public Builder seller_names(List<String> seller_names) {
      this.seller_names = Input.fromNullable(seller_names);
      return this;
    }

    /**
     * The names of the sellers
     */
    public Builder seller_namesInput(Input<List<String>> seller_names) {
      this.seller_names = Utils.checkNotNull(seller_names, "seller_names == null");
      return this;
    }

    /**
     * The status of the deal
     */
    public Builder status(ExpertsTransactionStatus status) {
      // Repeated calls overwrite each other, so only the last status passed is sent.
      this.status = Input.fromNullable(status);
      return this;
    }

    /**
     * The status of the deal
     */
    public Builder statusInput(Input<ExpertsTransactionStatus> status) {
      this.status = Utils.checkNotNull(status, "status == null");
      return this;
    }

    /**
     * The success fee owed, in cents
     */
    public Builder success_fee_owed_in_cents(Integer success_fee_owed_in_cents) {
      // Integer cents cap this at Integer.MAX_VALUE, roughly 21.4 million dollars.
      this.success_fee_owed_in_cents = Input.fromNullable(success_fee_owed_in_cents);
      return this;
    }

    /**
     * The success fee owed, in cents
     */
    public Builder success_fee_owed_in_centsInput(Input<Integer> success_fee_owed_in_cents) {
      this.success_fee_owed_in_cents = Utils.checkNotNull(success_fee_owed_in_cents, "success_fee_owed_in_cents == null");
      return this;
    }

    /**
     * The success fee as a percentage
     */
    public Builder success_fee_percent(Double success_fee_percent) {
      // Stored as a Double; the marshaller writes it with writeDouble.
      this.success_fee_percent = Input.fromNullable(success_fee_percent);
      return this;
    }

    /**
     * The success fee as a percentage
     */
    public Builder success_fee_percentInput(Input<Double> success_fee_percent) {
      this.success_fee_percent = Utils.checkNotNull(success_fee_percent, "success_fee_percent == null");
      return this;
    }

    /**
     * The ID of the experts transaction to update
     */
    public Builder experts_transaction_id(String experts_transaction_id) {
      // No check here, so null is accepted at this point and only rejected later by build().
      this.experts_transaction_id = experts_transaction_id;
      return this;
    }

    /**
     * May be called more than once; each call creates a new instance sharing the same wrapper
     * objects.
     */
    public UpdateExpertsTransactionInput build() {
      // Throws NullPointerException with this message if the ID was never set or was set to null;
      // the returned reference is not needed.
      Utils.checkNotNull(experts_transaction_id, "experts_transaction_id == null");
      // The arguments must match the constructor's order exactly; several neighbours share a type
      // (both Input<Integer> cent fields, the Input<List<String>> lists), so a swap would still
      // compile and would silently send values under the wrong keys.
      return new UpdateExpertsTransactionInput(address, agent_commission_percent, agent_concession_in_cents, agent_gross_commission_in_cents, buyer_names, closing_date, closing_price_in_cents, concession_details, deal_side, has_se_received_commission_check, has_se_received_contract, note, notes, offer_accepted_date, seller_names, status, success_fee_owed_in_cents, success_fee_percent, experts_transaction_id);
    }
  }
}
