/*
 * Holds one rental listing as an immutable GraphQL input object and turns it into request
 * variables. Each field is kept as an Apollo Input, which records a value and also whether the
 * caller set that field at all. Callers get a Builder from builder(), fill it through paired
 * setters, and call build(). Apollo then calls marshaller(), whose marshal writes only the set
 * fields to an InputFieldWriter, in declaration order. equals and hashCode compare and fold the
 * same wrappers field by field, and the hash is computed once and then cached in two volatile
 * fields.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Date;

/**
 * The Builder class can be used to instantiate a {@link RentalInput} instance.
 */
@SuppressWarnings ({"unchecked", "WeakerAccess"})
public final class RentalInput implements InputType {
  // Every field below is a non-null Input wrapper. The Builder starts each one at Input.absent(),
  // and its ...Input setters reject a null wrapper, so equals, hashCode and marshal call methods
  // on the wrappers without null checks. When writing, the wrapper's defined flag decides whether
  // the key is sent at all; the value decides what is sent.
  private final Input<String> description;

  private final Input<Integer> price;

  // bedrooms and anyrooms are typed Double and written with writeDouble, while bathrooms,
  // half_baths and size_sqft are Integer and written with writeInt, so only the first two can
  // carry a non-whole number.
  private final Input<Double> bedrooms;

  private final Input<Double> anyrooms;

  private final Input<Integer> bathrooms;

  private final Input<Integer> half_baths;

  private final Input<Integer> size_sqft;

  // Enum field; marshal sends the string from rawValue(), not the Java object.
  private final Input<UnitType> unit_type;

  private final Input<String> addr_street;

  private final Input<String> addr_unit;

  private final Input<String> addr_city;

  private final Input<String> addr_state;

  private final Input<String> addr_zip;

  private final Input<String> sourceid;

  private final Input<String> sourceuri;

  private final Input<ExclusivityType> exclusivity_type;

  private final Input<String> internal_notes;

  // exclusive_start_date and exclusive_end_date are written as the custom type DATE, while
  // available_at is written as TIME. The same java.util.Date type is therefore converted by
  // whichever adapter the client has registered for each custom type.
  private final Input<Date> exclusive_start_date;

  private final Input<Date> exclusive_end_date;

  // The Boolean flags are boxed, so each can be true, false, defined as null, or absent; all of
  // them are written with writeBoolean.
  private final Input<Boolean> is_rebny_only;

  private final Input<Boolean> has_video_chat_tour;

  private final Input<Boolean> has_in_person_tour;

  private final Input<Boolean> is_no_fee;

  private final Input<Boolean> is_collect_your_own_fee;

  private final Input<Boolean> is_short_term_allowed;

  private final Input<Boolean> is_owner_pays;

  // A String kept separately from the is_owner_pays Boolean flag; nothing in this class ties the
  // two together, and each is set and written on its own.
  private final Input<String> owner_pays;

  // gross_commission and co_broke_commission are Doubles in Java but are written as the custom
  // type BIGDECIMAL, so the adapter registered for that custom type does the conversion during
  // marshalling.
  private final Input<Double> gross_commission;

  private final Input<Double> co_broke_commission;

  private final Input<Boolean> furnished_rent_present;

  private final Input<Integer> furnished_rent;

  private final Input<Boolean> concessions_present;

  // Nested input objects; marshal writes them through their own marshaller() instead of as
  // scalars.
  private final Input<ConcessionsInput> concessions;

  private final Input<ConcessionsLeaseInput> concessions_lease;

  private final Input<Date> available_at;

  private final Input<String> showing_notes;

  // Cache for hashCode(). A separate flag is used instead of testing $hashCode against 0, so an
  // instance whose hash is 0 is still computed only once.
  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  // Package-private, so code outside this package creates instances only through Builder.build().
  // It stores the wrappers it is given and checks none of them; the non-null rule stated on the
  // fields depends on callers in the package, and the Builder keeps it.
  RentalInput(Input<String> description, Input<Integer> price, Input<Double> bedrooms,
      Input<Double> anyrooms, Input<Integer> bathrooms, Input<Integer> half_baths,
      Input<Integer> size_sqft, Input<UnitType> unit_type, Input<String> addr_street,
      Input<String> addr_unit, Input<String> addr_city, Input<String> addr_state,
      Input<String> addr_zip, Input<String> sourceid, Input<String> sourceuri,
      Input<ExclusivityType> exclusivity_type, Input<String> internal_notes,
      Input<Date> exclusive_start_date, Input<Date> exclusive_end_date,
      Input<Boolean> is_rebny_only, Input<Boolean> has_video_chat_tour,
      Input<Boolean> has_in_person_tour, Input<Boolean> is_no_fee,
      Input<Boolean> is_collect_your_own_fee, Input<Boolean> is_short_term_allowed,
      Input<Boolean> is_owner_pays, Input<String> owner_pays, Input<Double> gross_commission,
      Input<Double> co_broke_commission, Input<Boolean> furnished_rent_present,
      Input<Integer> furnished_rent, Input<Boolean> concessions_present,
      Input<ConcessionsInput> concessions, Input<ConcessionsLeaseInput> concessions_lease,
      Input<Date> available_at, Input<String> showing_notes) {
    // Plain assignments with no copying or validation; the instance shares the wrapper objects the
    // Builder held at build time.
    this.description = description;
    this.price = price;
    this.bedrooms = bedrooms;
    this.anyrooms = anyrooms;
    this.bathrooms = bathrooms;
    this.half_baths = half_baths;
    this.size_sqft = size_sqft;
    this.unit_type = unit_type;
    this.addr_street = addr_street;
    this.addr_unit = addr_unit;
    this.addr_city = addr_city;
    this.addr_state = addr_state;
    this.addr_zip = addr_zip;
    this.sourceid = sourceid;
    this.sourceuri = sourceuri;
    this.exclusivity_type = exclusivity_type;
    this.internal_notes = internal_notes;
    this.exclusive_start_date = exclusive_start_date;
    this.exclusive_end_date = exclusive_end_date;
    this.is_rebny_only = is_rebny_only;
    this.has_video_chat_tour = has_video_chat_tour;
    this.has_in_person_tour = has_in_person_tour;
    this.is_no_fee = is_no_fee;
    this.is_collect_your_own_fee = is_collect_your_own_fee;
    this.is_short_term_allowed = is_short_term_allowed;
    this.is_owner_pays = is_owner_pays;
    this.owner_pays = owner_pays;
    this.gross_commission = gross_commission;
    this.co_broke_commission = co_broke_commission;
    this.furnished_rent_present = furnished_rent_present;
    this.furnished_rent = furnished_rent;
    this.concessions_present = concessions_present;
    this.concessions = concessions;
    this.concessions_lease = concessions_lease;
    this.available_at = available_at;
    this.showing_notes = showing_notes;
  }

  // Each getter unwraps the value. That value is null both when the field was never set and when
  // it was set to null. Code that must tell those apart has to look at the wrapper's defined flag,
  // as marshal does.
  public String description() {
    return this.description.value;
  }

  public Integer price() {
    return this.price.value;
  }

  public Double bedrooms() {
    return this.bedrooms.value;
  }

  public Double anyrooms() {
    return this.anyrooms.value;
  }

  public Integer bathrooms() {
    return this.bathrooms.value;
  }

  public Integer half_baths() {
    return this.half_baths.value;
  }

  public Integer size_sqft() {
    return this.size_sqft.value;
  }

  // Returns the enum constant itself; it is converted to its raw string only when marshal writes
  // it.
  public UnitType unit_type() {
    return this.unit_type.value;
  }

  public String addr_street() {
    return this.addr_street.value;
  }

  public String addr_unit() {
    return this.addr_unit.value;
  }

  public String addr_city() {
    return this.addr_city.value;
  }

  public String addr_state() {
    return this.addr_state.value;
  }

  public String addr_zip() {
    return this.addr_zip.value;
  }

  public String sourceid() {
    return this.sourceid.value;
  }

  public String sourceuri() {
    return this.sourceuri.value;
  }

  public ExclusivityType exclusivity_type() {
    return this.exclusivity_type.value;
  }

  public String internal_notes() {
    return this.internal_notes.value;
  }

  public Date exclusive_start_date() {
    return this.exclusive_start_date.value;
  }

  public Date exclusive_end_date() {
    return this.exclusive_end_date.value;
  }

  public Boolean is_rebny_only() {
    return this.is_rebny_only.value;
  }

  public Boolean has_video_chat_tour() {
    return this.has_video_chat_tour.value;
  }

  public Boolean has_in_person_tour() {
    return this.has_in_person_tour.value;
  }

  public Boolean is_no_fee() {
    return this.is_no_fee.value;
  }

  public Boolean is_collect_your_own_fee() {
    return this.is_collect_your_own_fee.value;
  }

  public Boolean is_short_term_allowed() {
    return this.is_short_term_allowed.value;
  }

  public Boolean is_owner_pays() {
    return this.is_owner_pays.value;
  }

  public String owner_pays() {
    return this.owner_pays.value;
  }

  public Double gross_commission() {
    return this.gross_commission.value;
  }

  public Double co_broke_commission() {
    return this.co_broke_commission.value;
  }

  public Boolean furnished_rent_present() {
    return this.furnished_rent_present.value;
  }

  public Integer furnished_rent() {
    return this.furnished_rent.value;
  }

  public Boolean concessions_present() {
    return this.concessions_present.value;
  }

  // Returns the nested input object itself, not its marshaller; marshal asks it for a marshaller
  // when this object is written.
  public ConcessionsInput concessions() {
    return this.concessions.value;
  }

  public ConcessionsLeaseInput concessions_lease() {
    return this.concessions_lease.value;
  }

  public Date available_at() {
    return this.available_at.value;
  }

  public String showing_notes() {
    return this.showing_notes.value;
  }

  // Each call returns a new anonymous marshaller. It reads the fields through RentalInput.this
  // when marshal runs, not when marshaller() is called. The wrappers are final, so repeated calls
  // see the same wrappers.
  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field is written only when its wrapper is defined. A field left at Input.absent() is
        // skipped, so its key is left out of the object. A defined wrapper holding null still
        // reaches the writer, under its key, with a null value. This is how "not set" and "set to
        // null" stay different on the wire.
        if (RentalInput.this.description.defined) {
          writer.writeString("description", RentalInput.this.description.value);
        }
        if (RentalInput.this.price.defined) {
          writer.writeInt("price", RentalInput.this.price.value);
        }
        if (RentalInput.this.bedrooms.defined) {
          writer.writeDouble("bedrooms", RentalInput.this.bedrooms.value);
        }
        if (RentalInput.this.anyrooms.defined) {
          writer.writeDouble("anyrooms", RentalInput.this.anyrooms.value);
        }
        if (RentalInput.this.bathrooms.defined) {
          writer.writeInt("bathrooms", RentalInput.this.bathrooms.value);
        }
        if (RentalInput.this.half_baths.defined) {
          writer.writeInt("half_baths", RentalInput.this.half_baths.value);
        }
        if (RentalInput.this.size_sqft.defined) {
          writer.writeInt("size_sqft", RentalInput.this.size_sqft.value);
        }
        if (RentalInput.this.unit_type.defined) {
          // A defined but null enum is passed to the writer as a null string. Calling rawValue()
          // on it would throw NullPointerException.
          writer.writeString("unit_type", RentalInput.this.unit_type.value != null ? RentalInput.this.unit_type.value.rawValue() : null);
        }
        if (RentalInput.this.addr_street.defined) {
          writer.writeString("addr_street", RentalInput.this.addr_street.value);
        }
        if (RentalInput.this.addr_unit.defined) {
          writer.writeString("addr_unit", RentalInput.this.addr_unit.value);
        }
        if (RentalInput.this.addr_city.defined) {
          writer.writeString("addr_city", RentalInput.this.addr_city.value);
        }
        if (RentalInput.this.addr_state.defined) {
          writer.writeString("addr_state", RentalInput.this.addr_state.value);
        }
        if (RentalInput.this.addr_zip.defined) {
          writer.writeString("addr_zip", RentalInput.this.addr_zip.value);
        }
        if (RentalInput.this.sourceid.defined) {
          writer.writeString("sourceid", RentalInput.this.sourceid.value);
        }
        if (RentalInput.this.sourceuri.defined) {
          writer.writeString("sourceuri", RentalInput.this.sourceuri.value);
        }
        if (RentalInput.this.exclusivity_type.defined) {
          writer.writeString("exclusivity_type", RentalInput.this.exclusivity_type.value != null ? RentalInput.this.exclusivity_type.value.rawValue() : null);
        }
        if (RentalInput.this.internal_notes.defined) {
          writer.writeString("internal_notes", RentalInput.this.internal_notes.value);
        }
        if (RentalInput.this.exclusive_start_date.defined) {
          // The writer looks up the adapter registered for CustomType.DATE to turn the Date into
          // its wire form. The conditional hands the value over unchanged, null included.
          writer.writeCustom("exclusive_start_date", CustomType.DATE, RentalInput.this.exclusive_start_date.value != null ? RentalInput.this.exclusive_start_date.value : null);
        }
        if (RentalInput.this.exclusive_end_date.defined) {
          writer.writeCustom("exclusive_end_date", CustomType.DATE, RentalInput.this.exclusive_end_date.value != null ? RentalInput.this.exclusive_end_date.value : null);
        }
        if (RentalInput.this.is_rebny_only.defined) {
          writer.writeBoolean("is_rebny_only", RentalInput.this.is_rebny_only.value);
        }
        if (RentalInput.this.has_video_chat_tour.defined) {
          writer.writeBoolean("has_video_chat_tour", RentalInput.this.has_video_chat_tour.value);
        }
        if (RentalInput.this.has_in_person_tour.defined) {
          writer.writeBoolean("has_in_person_tour", RentalInput.this.has_in_person_tour.value);
        }
        if (RentalInput.this.is_no_fee.defined) {
          writer.writeBoolean("is_no_fee", RentalInput.this.is_no_fee.value);
        }
        if (RentalInput.this.is_collect_your_own_fee.defined) {
          writer.writeBoolean("is_collect_your_own_fee", RentalInput.this.is_collect_your_own_fee.value);
        }
        if (RentalInput.this.is_short_term_allowed.defined) {
          writer.writeBoolean("is_short_term_allowed", RentalInput.this.is_short_term_allowed.value);
        }
        if (RentalInput.this.is_owner_pays.defined) {
          writer.writeBoolean("is_owner_pays", RentalInput.this.is_owner_pays.value);
        }
        if (RentalInput.this.owner_pays.defined) {
          writer.writeString("owner_pays", RentalInput.this.owner_pays.value);
        }
        if (RentalInput.this.gross_commission.defined) {
          // Example: gross_commission(15.0) in the Builder gives a defined wrapper holding 15.0,
          // which is handed to the BIGDECIMAL adapter. gross_commission(null) also gives a defined
          // wrapper, so the key is still written, with null.
          writer.writeCustom("gross_commission", CustomType.BIGDECIMAL, RentalInput.this.gross_commission.value != null ? RentalInput.this.gross_commission.value : null);
        }
        if (RentalInput.this.co_broke_commission.defined) {
          writer.writeCustom("co_broke_commission", CustomType.BIGDECIMAL, RentalInput.this.co_broke_commission.value != null ? RentalInput.this.co_broke_commission.value : null);
        }
        if (RentalInput.this.furnished_rent_present.defined) {
          writer.writeBoolean("furnished_rent_present", RentalInput.this.furnished_rent_present.value);
        }
        if (RentalInput.this.furnished_rent.defined) {
          writer.writeInt("furnished_rent", RentalInput.this.furnished_rent.value);
        }
        if (RentalInput.this.concessions_present.defined) {
          writer.writeBoolean("concessions_present", RentalInput.this.concessions_present.value);
        }
        if (RentalInput.this.concessions.defined) {
          // For a non-null nested input, the writer gets that object's own marshaller and lets it
          // write the nested fields. For a defined null, it gets null, so the key is written as
          // null instead of as an object.
          writer.writeObject("concessions", RentalInput.this.concessions.value != null ? RentalInput.this.concessions.value.marshaller() : null);
        }
        if (RentalInput.this.concessions_lease.defined) {
          writer.writeObject("concessions_lease", RentalInput.this.concessions_lease.value != null ? RentalInput.this.concessions_lease.value.marshaller() : null);
        }
        if (RentalInput.this.available_at.defined) {
          // Unlike the two exclusive dates, this Date goes through the TIME custom type.
          writer.writeCustom("available_at", CustomType.TIME, RentalInput.this.available_at.value != null ? RentalInput.this.available_at.value : null);
        }
        if (RentalInput.this.showing_notes.defined) {
          writer.writeString("showing_notes", RentalInput.this.showing_notes.value);
        }
      }
    };
  }

  // Each call returns a fresh Builder with every field absent. Any field the caller never sets is
  // left out of the marshalled object entirely.
  public static Builder builder() {
    return new Builder();
  }

  // Builder fields are plain mutable references with no synchronization. Every setter returns this
  // so calls can be chained, and a later call for the same field replaces the earlier one.
  public static final class Builder {
    /**
     * Starting at Input.absent() rather than null keeps the non-null wrapper rule that equals,
     * hashCode and marshal depend on.
     */
    private Input<String> description = Input.absent();

    private Input<Integer> price = Input.absent();

    private Input<Double> bedrooms = Input.absent();

    private Input<Double> anyrooms = Input.absent();

    private Input<Integer> bathrooms = Input.absent();

    private Input<Integer> half_baths = Input.absent();

    private Input<Integer> size_sqft = Input.absent();

    private Input<UnitType> unit_type = Input.absent();

    private Input<String> addr_street = Input.absent();

    private Input<String> addr_unit = Input.absent();

    private Input<String> addr_city = Input.absent();

    private Input<String> addr_state = Input.absent();

    private Input<String> addr_zip = Input.absent();

    private Input<String> sourceid = Input.absent();

    private Input<String> sourceuri = Input.absent();

    private Input<ExclusivityType> exclusivity_type = Input.absent();

    private Input<String> internal_notes = Input.absent();

    private Input<Date> exclusive_start_date = Input.absent();

    private Input<Date> exclusive_end_date = Input.absent();

    private Input<Boolean> is_rebny_only = Input.absent();

    private Input<Boolean> has_video_chat_tour = Input.absent();

    private Input<Boolean> has_in_person_tour = Input.absent();

    private Input<Boolean> is_no_fee = Input.absent();

    private Input<Boolean> is_collect_your_own_fee = Input.absent();

    private Input<Boolean> is_short_term_allowed = Input.absent();

    private Input<Boolean> is_owner_pays = Input.absent();

    private Input<String> owner_pays = Input.absent();

    private Input<Double> gross_commission = Input.absent();

    private Input<Double> co_broke_commission = Input.absent();

    private Input<Boolean> furnished_rent_present = Input.absent();

    private Input<Integer> furnished_rent = Input.absent();

    private Input<Boolean> concessions_present = Input.absent();

    private Input<ConcessionsInput> concessions = Input.absent();

    private Input<ConcessionsLeaseInput> concessions_lease = Input.absent();

    private Input<Date> available_at = Input.absent();

    private Input<String> showing_notes = Input.absent();

    /**
     * Package-private; callers outside the package reach it through RentalInput.builder().
     */
    Builder() {
    }

    /**
     * Plain-value setters wrap the argument with Input.fromNullable, which marks the field defined
     * even for null. So description(null) sends description as an explicit null rather than
     * leaving it out.
     */
    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    /**
     * Wrapper setters take a prepared Input. Passing Input.absent() puts the field back to "not
     * set", and Input.optional(value) yields absent when value is null. If the wrapper itself is
     * null, Utils.checkNotNull throws NullPointerException with the given message instead of
     * storing it.
     */
    public Builder descriptionInput(Input<String> description) {
      this.description = Utils.checkNotNull(description, "description == null");
      return this;
    }

    public Builder price(Integer price) {
      this.price = Input.fromNullable(price);
      return this;
    }

    public Builder priceInput(Input<Integer> price) {
      this.price = Utils.checkNotNull(price, "price == null");
      return this;
    }

    public Builder bedrooms(Double bedrooms) {
      this.bedrooms = Input.fromNullable(bedrooms);
      return this;
    }

    public Builder bedroomsInput(Input<Double> bedrooms) {
      this.bedrooms = Utils.checkNotNull(bedrooms, "bedrooms == null");
      return this;
    }

    public Builder anyrooms(Double anyrooms) {
      this.anyrooms = Input.fromNullable(anyrooms);
      return this;
    }

    public Builder anyroomsInput(Input<Double> anyrooms) {
      this.anyrooms = Utils.checkNotNull(anyrooms, "anyrooms == null");
      return this;
    }

    public Builder bathrooms(Integer bathrooms) {
      this.bathrooms = Input.fromNullable(bathrooms);
      return this;
    }

    public Builder bathroomsInput(Input<Integer> bathrooms) {
      this.bathrooms = Utils.checkNotNull(bathrooms, "bathrooms == null");
      return this;
    }

    public Builder half_baths(Integer half_baths) {
      this.half_baths = Input.fromNullable(half_baths);
      return this;
    }

    public Builder half_bathsInput(Input<Integer> half_baths) {
      this.half_baths = Utils.checkNotNull(half_baths, "half_baths == null");
      return this;
    }

    public Builder size_sqft(Integer size_sqft) {
      this.size_sqft = Input.fromNullable(size_sqft);
      return this;
    }

    public Builder size_sqftInput(Input<Integer> size_sqft) {
      this.size_sqft = Utils.checkNotNull(size_sqft, "size_sqft == null");
      return this;
    }

    /**
     * Accepts the enum constant; marshal converts it to its raw string.
     */
    public Builder unit_type(UnitType unit_type) {
      this.unit_type = Input.fromNullable(unit_type);
      return this;
    }

    public Builder unit_typeInput(Input<UnitType> unit_type) {
      this.unit_type = Utils.checkNotNull(unit_type, "unit_type == null");
      return this;
    }

    public Builder addr_street(String addr_street) {
      this.addr_street = Input.fromNullable(addr_street);
      return this;
    }

    public Builder addr_streetInput(Input<String> addr_street) {
      this.addr_street = Utils.checkNotNull(addr_street, "addr_street == null");
      return this;
    }

    public Builder addr_unit(String addr_unit) {
      this.addr_unit = Input.fromNullable(addr_unit);
      return this;
    }

    public Builder addr_unitInput(Input<String> addr_unit) {
      this.addr_unit = Utils.checkNotNull(addr_unit, "addr_unit == null");
      return this;
    }

    public Builder addr_city(String addr_city) {
      this.addr_city = Input.fromNullable(addr_city);
      return this;
    }

    public Builder addr_cityInput(Input<String> addr_city) {
      this.addr_city = Utils.checkNotNull(addr_city, "addr_city == null");
      return this;
    }

    public Builder addr_state(String addr_state) {
      this.addr_state = Input.fromNullable(addr_state);
      return this;
    }

    public Builder addr_stateInput(Input<String> addr_state) {
      this.addr_state = Utils.checkNotNull(addr_state, "addr_state == null");
      return this;
    }

    public Builder addr_zip(String addr_zip) {
      this.addr_zip = Input.fromNullable(addr_zip);
      return this;
    }

    public Builder addr_zipInput(Input<String> addr_zip) {
      this.addr_zip = Utils.checkNotNull(addr_zip, "addr_zip == null");
      return this;
    }

    public Builder sourceid(String sourceid) {
      this.sourceid = Input.fromNullable(sourceid);
      return this;
    }

    public Builder sourceidInput(Input<String> sourceid) {
      this.sourceid = Utils.checkNotNull(sourceid, "sourceid == null");
      return this;
    }

    public Builder sourceuri(String sourceuri) {
      this.sourceuri = Input.fromNullable(sourceuri);
      return this;
    }

    public Builder sourceuriInput(Input<String> sourceuri) {
      this.sourceuri = Utils.checkNotNull(sourceuri, "sourceuri == null");
      return this;
    }

    public Builder exclusivity_type(ExclusivityType exclusivity_type) {
      this.exclusivity_type = Input.fromNullable(exclusivity_type);
      return this;
    }

    public Builder exclusivity_typeInput(Input<ExclusivityType> exclusivity_type) {
      this.exclusivity_type = Utils.checkNotNull(exclusivity_type, "exclusivity_type == null");
      return this;
    }

    public Builder internal_notes(String internal_notes) {
      this.internal_notes = Input.fromNullable(internal_notes);
      return this;
    }

    public Builder internal_notesInput(Input<String> internal_notes) {
      this.internal_notes = Utils.checkNotNull(internal_notes, "internal_notes == null");
      return this;
    }

    public Builder exclusive_start_date(Date exclusive_start_date) {
      this.exclusive_start_date = Input.fromNullable(exclusive_start_date);
      return this;
    }

    public Builder exclusive_start_dateInput(Input<Date> exclusive_start_date) {
      this.exclusive_start_date = Utils.checkNotNull(exclusive_start_date, "exclusive_start_date == null");
      return this;
    }

    public Builder exclusive_end_date(Date exclusive_end_date) {
      this.exclusive_end_date = Input.fromNullable(exclusive_end_date);
      return this;
    }

    public Builder exclusive_end_dateInput(Input<Date> exclusive_end_date) {
      this.exclusive_end_date = Utils.checkNotNull(exclusive_end_date, "exclusive_end_date == null");
      return this;
    }

    public Builder is_rebny_only(Boolean is_rebny_only) {
      this.is_rebny_only = Input.fromNullable(is_rebny_only);
      return this;
    }

    public Builder is_rebny_onlyInput(Input<Boolean> is_rebny_only) {
      this.is_rebny_only = Utils.checkNotNull(is_rebny_only, "is_rebny_only == null");
      return this;
    }

    public Builder has_video_chat_tour(Boolean has_video_chat_tour) {
      this.has_video_chat_tour = Input.fromNullable(has_video_chat_tour);
      return this;
    }

    public Builder has_video_chat_tourInput(Input<Boolean> has_video_chat_tour) {
      this.has_video_chat_tour = Utils.checkNotNull(has_video_chat_tour, "has_video_chat_tour == null");
      return this;
    }

    public Builder has_in_person_tour(Boolean has_in_person_tour) {
      this.has_in_person_tour = Input.fromNullable(has_in_person_tour);
      return this;
    }

    public Builder has_in_person_tourInput(Input<Boolean> has_in_person_tour) {
      this.has_in_person_tour = Utils.checkNotNull(has_in_person_tour, "has_in_person_tour == null");
      return this;
    }

    public Builder is_no_fee(Boolean is_no_fee) {
      this.is_no_fee = Input.fromNullable(is_no_fee);
      return this;
    }

    public Builder is_no_feeInput(Input<Boolean> is_no_fee) {
      this.is_no_fee = Utils.checkNotNull(is_no_fee, "is_no_fee == null");
      return this;
    }

    public Builder is_collect_your_own_fee(Boolean is_collect_your_own_fee) {
      this.is_collect_your_own_fee = Input.fromNullable(is_collect_your_own_fee);
      return this;
    }

    public Builder is_collect_your_own_feeInput(Input<Boolean> is_collect_your_own_fee) {
      this.is_collect_your_own_fee = Utils.checkNotNull(is_collect_your_own_fee, "is_collect_your_own_fee == null");
      return this;
    }

    public Builder is_short_term_allowed(Boolean is_short_term_allowed) {
      this.is_short_term_allowed = Input.fromNullable(is_short_term_allowed);
      return this;
    }

    public Builder is_short_term_allowedInput(Input<Boolean> is_short_term_allowed) {
      this.is_short_term_allowed = Utils.checkNotNull(is_short_term_allowed, "is_short_term_allowed == null");
      return this;
    }

    public Builder is_owner_pays(Boolean is_owner_pays) {
      this.is_owner_pays = Input.fromNullable(is_owner_pays);
      return this;
    }

    public Builder is_owner_paysInput(Input<Boolean> is_owner_pays) {
      this.is_owner_pays = Utils.checkNotNull(is_owner_pays, "is_owner_pays == null");
      return this;
    }

    public Builder owner_pays(String owner_pays) {
      this.owner_pays = Input.fromNullable(owner_pays);
      return this;
    }

    public Builder owner_paysInput(Input<String> owner_pays) {
      this.owner_pays = Utils.checkNotNull(owner_pays, "owner_pays == null");
      return this;
    }

    public Builder gross_commission(Double gross_commission) {
      this.gross_commission = Input.fromNullable(gross_commission);
      return this;
    }

    public Builder gross_commissionInput(Input<Double> gross_commission) {
      this.gross_commission = Utils.checkNotNull(gross_commission, "gross_commission == null");
      return this;
    }

    public Builder co_broke_commission(Double co_broke_commission) {
      this.co_broke_commission = Input.fromNullable(co_broke_commission);
      return this;
    }

    public Builder co_broke_commissionInput(Input<Double> co_broke_commission) {
      this.co_broke_commission = Utils.checkNotNull(co_broke_commission, "co_broke_commission == null");
      return this;
    }

    /**
     * Nothing here links furnished_rent_present to furnished_rent, or concessions_present to
     * concessions. Each field is set and written on its own, so any agreement between a flag and
     * its value is up to the caller.
     */
    public Builder furnished_rent_present(Boolean furnished_rent_present) {
      this.furnished_rent_present = Input.fromNullable(furnished_rent_present);
      return this;
    }

    public Builder furnished_rent_presentInput(Input<Boolean> furnished_rent_present) {
      this.furnished_rent_present = Utils.checkNotNull(furnished_rent_present, "furnished_rent_present == null");
      return this;
    }

    public Builder furnished_rent(Integer furnished_rent) {
      this.furnished_rent = Input.fromNullable(furnished_rent);
      return this;
    }

    public Builder furnished_rentInput(Input<Integer> furnished_rent) {
      this.furnished_rent = Utils.checkNotNull(furnished_rent, "furnished_rent == null");
      return this;
    }

    public Builder concessions_present(Boolean concessions_present) {
      this.concessions_present = Input.fromNullable(concessions_present);
      return this;
    }

    public Builder concessions_presentInput(Input<Boolean> concessions_present) {
      this.concessions_present = Utils.checkNotNull(concessions_present, "concessions_present == null");
      return this;
    }

    /**
     * Stores the nested input as given. Its own fields are written only when this object is
     * marshalled.
     */
    public Builder concessions(ConcessionsInput concessions) {
      this.concessions = Input.fromNullable(concessions);
      return this;
    }

    public Builder concessionsInput(Input<ConcessionsInput> concessions) {
      this.concessions = Utils.checkNotNull(concessions, "concessions == null");
      return this;
    }

    public Builder concessions_lease(ConcessionsLeaseInput concessions_lease) {
      this.concessions_lease = Input.fromNullable(concessions_lease);
      return this;
    }

    public Builder concessions_leaseInput(Input<ConcessionsLeaseInput> concessions_lease) {
      this.concessions_lease = Utils.checkNotNull(concessions_lease, "concessions_lease == null");
      return this;
    }

    public Builder available_at(Date available_at) {
      this.available_at = Input.fromNullable(available_at);
      return this;
    }

    public Builder available_atInput(Input<Date> available_at) {
      this.available_at = Utils.checkNotNull(available_at, "available_at == null");
      return this;
    }

    public Builder showing_notes(String showing_notes) {
      this.showing_notes = Input.fromNullable(showing_notes);
      return this;
    }

    public Builder showing_notesInput(Input<String> showing_notes) {
      this.showing_notes = Utils.checkNotNull(showing_notes, "showing_notes == null");
      return this;
    }

    /**
     * Builds from the wrappers the Builder holds right now. The Builder keeps its state, so it can
     * build again. Later setter calls assign new wrappers to its fields and do not change an
     * instance that was already built.
     */
    public RentalInput build() {
      // Arguments are passed by position and must stay in the constructor's parameter order. Many
      // neighbors share a type (several Strings, Booleans and Integers), so a swap would still
      // compile and would send values under the wrong keys.
      return new RentalInput(description, price, bedrooms, anyrooms, bathrooms, half_baths, size_sqft, unit_type, addr_street, addr_unit, addr_city, addr_state, addr_zip, sourceid, sourceuri, exclusivity_type, internal_notes, exclusive_start_date, exclusive_end_date, is_rebny_only, has_video_chat_tour, has_in_person_tour, is_no_fee, is_collect_your_own_fee, is_short_term_allowed, is_owner_pays, owner_pays, gross_commission, co_broke_commission, furnished_rent_present, furnished_rent, concessions_present, concessions, concessions_lease, available_at, showing_notes);
    }
  }

  // Checks identity first, then compares every wrapper pair with Input.equals in declaration
  // order. The && chain stops at the first mismatch. It compares the same fields that hashCode
  // folds in, which keeps the two methods consistent.
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null and for other types, so those cases fall through to the final
    // false.
    if (o instanceof RentalInput) {
      RentalInput that = (RentalInput) o;
      return this.description.equals(that.description)
       && this.price.equals(that.price)
       && this.bedrooms.equals(that.bedrooms)
       && this.anyrooms.equals(that.anyrooms)
       && this.bathrooms.equals(that.bathrooms)
       && this.half_baths.equals(that.half_baths)
       && this.size_sqft.equals(that.size_sqft)
       && this.unit_type.equals(that.unit_type)
       && this.addr_street.equals(that.addr_street)
       && this.addr_unit.equals(that.addr_unit)
       && this.addr_city.equals(that.addr_city)
       && this.addr_state.equals(that.addr_state)
       && this.addr_zip.equals(that.addr_zip)
       && this.sourceid.equals(that.sourceid)
       && this.sourceuri.equals(that.sourceuri)
       && this.exclusivity_type.equals(that.exclusivity_type)
       && this.internal_notes.equals(that.internal_notes)
       && this.exclusive_start_date.equals(that.exclusive_start_date)
       && this.exclusive_end_date.equals(that.exclusive_end_date)
       && this.is_rebny_only.equals(that.is_rebny_only)
       && this.has_video_chat_tour.equals(that.has_video_chat_tour)
       && this.has_in_person_tour.equals(that.has_in_person_tour)
       && this.is_no_fee.equals(that.is_no_fee)
       && this.is_collect_your_own_fee.equals(that.is_collect_your_own_fee)
       && this.is_short_term_allowed.equals(that.is_short_term_allowed)
       && this.is_owner_pays.equals(that.is_owner_pays)
       && this.owner_pays.equals(that.owner_pays)
       && this.gross_commission.equals(that.gross_commission)
       && this.co_broke_commission.equals(that.co_broke_commission)
       && this.furnished_rent_present.equals(that.furnished_rent_present)
       && this.furnished_rent.equals(that.furnished_rent)
       && this.concessions_present.equals(that.concessions_present)
       && this.concessions.equals(that.concessions)
       && this.concessions_lease.equals(that.concessions_lease)
       && this.available_at.equals(that.available_at)
       && this.showing_notes.equals(that.showing_notes);
    }
    return false;
  }

  // Computed lazily on the first call and cached after that. The cached value is reused even if a
  // wrapped object such as a Date changes later, so the wrapped values must not change after
  // construction.
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in one field's hash, so field order affects the
      // result and int overflow just wraps. Example: if description's hash is 0, h becomes 1 ×
      // 1000003 = 1000003. The next multiply gives 1000006000009, which wraps to -721379959 before
      // price's hash is XORed in.
      int h = 1;
      h *= 1000003;
      h ^= description.hashCode();
      h *= 1000003;
      h ^= price.hashCode();
      h *= 1000003;
      h ^= bedrooms.hashCode();
      h *= 1000003;
      h ^= anyrooms.hashCode();
      h *= 1000003;
      h ^= bathrooms.hashCode();
      h *= 1000003;
      h ^= half_baths.hashCode();
      h *= 1000003;
      h ^= size_sqft.hashCode();
      h *= 1000003;
      h ^= unit_type.hashCode();
      h *= 1000003;
      h ^= addr_street.hashCode();
      h *= 1000003;
      h ^= addr_unit.hashCode();
      h *= 1000003;
      h ^= addr_city.hashCode();
      h *= 1000003;
      h ^= addr_state.hashCode();
      h *= 1000003;
      h ^= addr_zip.hashCode();
      h *= 1000003;
      h ^= sourceid.hashCode();
      h *= 1000003;
      h ^= sourceuri.hashCode();
      h *= 1000003;
      h ^= exclusivity_type.hashCode();
      h *= 1000003;
      h ^= internal_notes.hashCode();
      h *= 1000003;
      h ^= exclusive_start_date.hashCode();
      h *= 1000003;
      h ^= exclusive_end_date.hashCode();
      h *= 1000003;
      h ^= is_rebny_only.hashCode();
      h *= 1000003;
      h ^= has_video_chat_tour.hashCode();
      h *= 1000003;
      h ^= has_in_person_tour.hashCode();
      h *= 1000003;
      h ^= is_no_fee.hashCode();
      h *= 1000003;
      h ^= is_collect_your_own_fee.hashCode();
      h *= 1000003;
      h ^= is_short_term_allowed.hashCode();
      h *= 1000003;
      h ^= is_owner_pays.hashCode();
      h *= 1000003;
      h ^= owner_pays.hashCode();
      h *= 1000003;
      h ^= gross_commission.hashCode();
      h *= 1000003;
      h ^= co_broke_commission.hashCode();
      h *= 1000003;
      h ^= furnished_rent_present.hashCode();
      h *= 1000003;
      h ^= furnished_rent.hashCode();
      h *= 1000003;
      h ^= concessions_present.hashCode();
      h *= 1000003;
      h ^= concessions.hashCode();
      h *= 1000003;
      h ^= concessions_lease.hashCode();
      h *= 1000003;
      h ^= available_at.hashCode();
      h *= 1000003;
      h ^= showing_notes.hashCode();
      // The hash is stored before the flag is set. Because both fields are volatile, a thread that
      // sees the flag as true also sees the stored hash. Two threads may both compute the hash at
      // once, but they get the same value, so the race only repeats work.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    // After the first call this returns the cached value without reading any field.
    return $hashCode;
  }
}
