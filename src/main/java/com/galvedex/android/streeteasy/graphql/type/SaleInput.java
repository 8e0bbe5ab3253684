/*
 * Holds a sale listing's fields as an immutable GraphQL input object and turns them into request
 * variables. Each field is an Apollo Input, which carries a value plus a flag saying whether the
 * field was set. Builder starts every field absent and its setters mark fields defined; build()
 * then passes the current Inputs to the package-private constructor. The marshaller walks the
 * fields in declaration order and writes only the defined ones. An unset field is therefore left
 * out of the request, while a field set to null is sent as null. equals and hashCode compare the
 * Input wrappers, not the unwrapped values.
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
 * The constructor is package-private, so callers outside this package create instances through
 * Builder. Every field is final, so a built instance never changes after construction.
 */
public final class SaleInput implements InputType {
  /**
   * When built by Builder, each of these wrappers is non-null: Builder defaults every field to
   * Input.absent(), and its Input-taking setters reject null. equals, hashCode and the marshaller
   * dereference the fields without null checks and rely on this.
   */
  private final Input<String> description;

  private final Input<Integer> price;

  private final Input<Double> bedrooms;

  private final Input<Double> anyrooms;

  private final Input<Integer> bathrooms;

  private final Input<Integer> half_baths;

  private final Input<Integer> size_sqft;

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

  /**
   * Both date fields are sent through the DATE custom scalar rather than as plain strings; see the
   * marshaller.
   */
  private final Input<Date> exclusive_start_date;

  private final Input<Date> exclusive_end_date;

  private final Input<Boolean> is_rebny_only;

  private final Input<Boolean> has_video_chat_tour;

  private final Input<Boolean> has_in_person_tour;

  private final Input<Double> taxes;

  private final Input<Double> maintenance;

  private final Input<Integer> max_financing;

  private final Input<Double> commission;

  private final Input<SaleType> sale_type;

  private final Input<Double> buyer_commission;

  /**
   * Cached result of hashCode, meaningful only once $hashCodeMemoized is true. Being transient, it
   * is left out of any Java serialization, so a deserialized copy recomputes it.
   */
  private transient volatile int $hashCode;

  /**
   * Racing threads may each compute the hash before one of them sets this flag. They all store the
   * same value, so the duplicate work does not change the result.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores the wrappers as given, with no copying or checks. Builder.build() passes them in
   * exactly this order. Many parameters share a type, such as the five String address fields, so a
   * swapped argument would still compile and would silently send a value under the wrong name.
   */
  SaleInput(Input<String> description, Input<Integer> price, Input<Double> bedrooms,
      Input<Double> anyrooms, Input<Integer> bathrooms, Input<Integer> half_baths,
      Input<Integer> size_sqft, Input<UnitType> unit_type, Input<String> addr_street,
      Input<String> addr_unit, Input<String> addr_city, Input<String> addr_state,
      Input<String> addr_zip, Input<String> sourceid, Input<String> sourceuri,
      Input<ExclusivityType> exclusivity_type, Input<String> internal_notes,
      Input<Date> exclusive_start_date, Input<Date> exclusive_end_date,
      Input<Boolean> is_rebny_only, Input<Boolean> has_video_chat_tour,
      Input<Boolean> has_in_person_tour, Input<Double> taxes, Input<Double> maintenance,
      Input<Integer> max_financing, Input<Double> commission, Input<SaleType> sale_type,
      Input<Double> buyer_commission) {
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
    this.taxes = taxes;
    this.maintenance = maintenance;
    this.max_financing = max_financing;
    this.commission = commission;
    this.sale_type = sale_type;
    this.buyer_commission = buyer_commission;
  }

  /**
   * Each getter unwraps the value, so it returns null both when the field was never set and when
   * it was explicitly set to null. Only the Input's defined flag, which the marshaller checks,
   * tells these two cases apart.
   */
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

  /**
   * Returns the enum constant itself; the marshaller converts it to its raw string only when it is
   * written.
   */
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

  public Double taxes() {
    return this.taxes.value;
  }

  public Double maintenance() {
    return this.maintenance.value;
  }

  public Integer max_financing() {
    return this.max_financing.value;
  }

  public Double commission() {
    return this.commission.value;
  }

  public SaleType sale_type() {
    return this.sale_type.value;
  }

  public Double buyer_commission() {
    return this.buyer_commission.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any other type fails the instanceof test, and so does null, so both return false.
    if (o instanceof SaleInput) {
      SaleInput that = (SaleInput) o;
      // Compares all 28 fields pair by pair through Input.equals, in declaration order, and stops
      // at the first mismatch. When a field is added, equals and hashCode must be changed
      // together: a field that is hashed but not compared would let two equal objects produce
      // different hashes.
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
          && this.taxes.equals(that.taxes)
          && this.maintenance.equals(that.maintenance)
          && this.max_financing.equals(that.max_financing)
          && this.commission.equals(that.commission)
          && this.sale_type.equals(that.sale_type)
          && this.buyer_commission.equals(that.buyer_commission);
    }
    return false;
  }

  /**
   * Computed once and cached, since all fields are final.
   */
  @Override
  public int hashCode() {
    // The code tests the flag rather than checking $hashCode against zero, so a hash that happens
    // to be zero is still cached and not recomputed.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Each step multiplies the running value by 1000003, then XORs in the next field's hash, in
      // the same field order as equals. Int overflow wraps silently, which does no harm in a hash.
      // Because every step depends on the previous one, swapping the order of two fields changes
      // the resulting value.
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
      h ^= taxes.hashCode();
      h *= 1000003;
      h ^= maintenance.hashCode();
      h *= 1000003;
      h ^= max_financing.hashCode();
      h *= 1000003;
      h ^= commission.hashCode();
      h *= 1000003;
      h ^= sale_type.hashCode();
      h *= 1000003;
      h ^= buyer_commission.hashCode();
      // The hash must be stored before the flag is set. Both fields are volatile, so any thread
      // that sees the flag as true also sees the stored hash. Reversing these two writes could let
      // another thread read the flag as true while $hashCode still reads 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Writes only the fields that were explicitly set on the builder.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    // Returns a new marshaller on every call. It reads the enclosing instance's fields when
    // marshal runs, which gives the same result each time because those fields are final.
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field set to null through a plain setter is still defined, so it is written as an
        // explicit null. A field left at Input.absent() is skipped entirely and does not appear in
        // the request at all.
        if (SaleInput.this.description.defined) {
          writer.writeString("description", SaleInput.this.description.value);
        }
        if (SaleInput.this.price.defined) {
          writer.writeInt("price", SaleInput.this.price.value);
        }
        // The write call follows each field's Java type: bedrooms and anyrooms use writeDouble,
        // while bathrooms and half_baths use writeInt. Changing a field's type therefore also
        // means changing its write call here.
        if (SaleInput.this.bedrooms.defined) {
          writer.writeDouble("bedrooms", SaleInput.this.bedrooms.value);
        }
        if (SaleInput.this.anyrooms.defined) {
          writer.writeDouble("anyrooms", SaleInput.this.anyrooms.value);
        }
        if (SaleInput.this.bathrooms.defined) {
          writer.writeInt("bathrooms", SaleInput.this.bathrooms.value);
        }
        if (SaleInput.this.half_baths.defined) {
          writer.writeInt("half_baths", SaleInput.this.half_baths.value);
        }
        if (SaleInput.this.size_sqft.defined) {
          writer.writeInt("size_sqft", SaleInput.this.size_sqft.value);
        }
        if (SaleInput.this.unit_type.defined) {
          // An enum is sent as its rawValue() string. A defined null enum is written as a null
          // string, and the ternary avoids calling rawValue() on null.
          writer.writeString("unit_type", SaleInput.this.unit_type.value != null ? SaleInput.this.unit_type.value.rawValue() : null);
        }
        if (SaleInput.this.addr_street.defined) {
          writer.writeString("addr_street", SaleInput.this.addr_street.value);
        }
        if (SaleInput.this.addr_unit.defined) {
          writer.writeString("addr_unit", SaleInput.this.addr_unit.value);
        }
        if (SaleInput.this.addr_city.defined) {
          writer.writeString("addr_city", SaleInput.this.addr_city.value);
        }
        if (SaleInput.this.addr_state.defined) {
          writer.writeString("addr_state", SaleInput.this.addr_state.value);
        }
        if (SaleInput.this.addr_zip.defined) {
          writer.writeString("addr_zip", SaleInput.this.addr_zip.value);
        }
        if (SaleInput.this.sourceid.defined) {
          writer.writeString("sourceid", SaleInput.this.sourceid.value);
        }
        if (SaleInput.this.sourceuri.defined) {
          writer.writeString("sourceuri", SaleInput.this.sourceuri.value);
        }
        if (SaleInput.this.exclusivity_type.defined) {
          writer.writeString("exclusivity_type", SaleInput.this.exclusivity_type.value != null ? SaleInput.this.exclusivity_type.value.rawValue() : null);
        }
        if (SaleInput.this.internal_notes.defined) {
          writer.writeString("internal_notes", SaleInput.this.internal_notes.value);
        }
        if (SaleInput.this.exclusive_start_date.defined) {
          // Dates go through writeCustom with CustomType.DATE, which leaves the conversion of the
          // Date to the writer's handling of that custom type instead of a built-in format.
          writer.writeCustom("exclusive_start_date", CustomType.DATE, SaleInput.this.exclusive_start_date.value != null ? SaleInput.this.exclusive_start_date.value : null);
        }
        if (SaleInput.this.exclusive_end_date.defined) {
          writer.writeCustom("exclusive_end_date", CustomType.DATE, SaleInput.this.exclusive_end_date.value != null ? SaleInput.this.exclusive_end_date.value : null);
        }
        if (SaleInput.this.is_rebny_only.defined) {
          // Boolean fields are passed as Boolean objects, so a defined null reaches the writer as
          // null.
          writer.writeBoolean("is_rebny_only", SaleInput.this.is_rebny_only.value);
        }
        if (SaleInput.this.has_video_chat_tour.defined) {
          writer.writeBoolean("has_video_chat_tour", SaleInput.this.has_video_chat_tour.value);
        }
        if (SaleInput.this.has_in_person_tour.defined) {
          writer.writeBoolean("has_in_person_tour", SaleInput.this.has_in_person_tour.value);
        }
        if (SaleInput.this.taxes.defined) {
          writer.writeDouble("taxes", SaleInput.this.taxes.value);
        }
        if (SaleInput.this.maintenance.defined) {
          writer.writeDouble("maintenance", SaleInput.this.maintenance.value);
        }
        if (SaleInput.this.max_financing.defined) {
          writer.writeInt("max_financing", SaleInput.this.max_financing.value);
        }
        if (SaleInput.this.commission.defined) {
          writer.writeDouble("commission", SaleInput.this.commission.value);
        }
        if (SaleInput.this.sale_type.defined) {
          writer.writeString("sale_type", SaleInput.this.sale_type.value != null ? SaleInput.this.sale_type.value.rawValue() : null);
        }
        if (SaleInput.this.buyer_commission.defined) {
          writer.writeDouble("buyer_commission", SaleInput.this.buyer_commission.value);
        }
      }
    };
  }

  /**
   * Each call returns a new Builder with every field absent, so builders never share state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * build() copies only the Builder's current references into the new SaleInput. A builder can
   * therefore keep being used afterwards, and later setter calls do not change instances already
   * built.
   */
  public static final class Builder {
    /**
     * Every field starts absent, so a field the caller never touches is omitted by the marshaller
     * rather than sent as null.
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

    private Input<Double> taxes = Input.absent();

    private Input<Double> maintenance = Input.absent();

    private Input<Integer> max_financing = Input.absent();

    private Input<Double> commission = Input.absent();

    private Input<SaleType> sale_type = Input.absent();

    private Input<Double> buyer_commission = Input.absent();

    /**
     * Package-private; callers outside the package obtain a builder through SaleInput.builder().
     */
    Builder() {
    }

    /**
     * The plain setters wrap their argument with Input.fromNullable, which marks the field defined
     * even for null. So description(null) sends an explicit null instead of omitting the field.
     * Calling a setter again overwrites the earlier value, and whichever form was called last
     * wins.
     */
    public Builder description(String description) {
      this.description = Input.fromNullable(description);
      return this;
    }

    /**
     * The Input-taking variant stores the wrapper as given. This is how a field set earlier can be
     * reset to Input.absent() so it is omitted again. A null wrapper throws at once via
     * Utils.checkNotNull with the message shown, so build() never receives a null Input.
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
     * Same pattern as the other setters: the enum is stored unchanged and becomes a string only
     * when marshalled.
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

    public Builder taxes(Double taxes) {
      this.taxes = Input.fromNullable(taxes);
      return this;
    }

    public Builder taxesInput(Input<Double> taxes) {
      this.taxes = Utils.checkNotNull(taxes, "taxes == null");
      return this;
    }

    public Builder maintenance(Double maintenance) {
      this.maintenance = Input.fromNullable(maintenance);
      return this;
    }

    public Builder maintenanceInput(Input<Double> maintenance) {
      this.maintenance = Utils.checkNotNull(maintenance, "maintenance == null");
      return this;
    }

    public Builder max_financing(Integer max_financing) {
      this.max_financing = Input.fromNullable(max_financing);
      return this;
    }

    public Builder max_financingInput(Input<Integer> max_financing) {
      this.max_financing = Utils.checkNotNull(max_financing, "max_financing == null");
      return this;
    }

    public Builder commission(Double commission) {
      this.commission = Input.fromNullable(commission);
      return this;
    }

    public Builder commissionInput(Input<Double> commission) {
      this.commission = Utils.checkNotNull(commission, "commission == null");
      return this;
    }

    public Builder sale_type(SaleType sale_type) {
      this.sale_type = Input.fromNullable(sale_type);
      return this;
    }

    public Builder sale_typeInput(Input<SaleType> sale_type) {
      this.sale_type = Utils.checkNotNull(sale_type, "sale_type == null");
      return this;
    }

    public Builder buyer_commission(Double buyer_commission) {
      this.buyer_commission = Input.fromNullable(buyer_commission);
      return this;
    }

    /**
     * Every field follows this same setter pair. Adding a field means adding a builder default,
     * both setters, a constructor parameter, an argument in build(), and entries in equals,
     * hashCode and the marshaller.
     */
    public Builder buyer_commissionInput(Input<Double> buyer_commission) {
      this.buyer_commission = Utils.checkNotNull(buyer_commission, "buyer_commission == null");
      return this;
    }

    /**
     * Passes the current wrappers in constructor order with no validation. No field is required,
     * so calling build() on an untouched builder gives an instance whose marshaller writes
     * nothing.
     */
    public SaleInput build() {
      return new SaleInput(description, price, bedrooms, anyrooms, bathrooms, half_baths, size_sqft, unit_type, addr_street, addr_unit, addr_city, addr_state, addr_zip, sourceid, sourceuri, exclusivity_type, internal_notes, exclusive_start_date, exclusive_end_date, is_rebny_only, has_video_chat_tour, has_in_person_tour, taxes, maintenance, max_financing, commission, sale_type, buyer_commission);
    }
  }
}
