/*
 * Carries an optional postal address as a GraphQL input object. A caller fills a Builder through
 * plain or Input-typed setters, build() copies the eight wrappers into an immutable instance, and
 * marshaller() later writes only the defined wrappers to an InputFieldWriter under fixed keys. The
 * getters unwrap the values, so a field that was never set and a field set to null both read back
 * as null. Only equals, hashCode and the marshaller output can tell those two cases apart. The
 * hash is computed once and then cached in two volatile fields.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

/**
 * All eight fields are optional. Each is held in a Input wrapper, the builder starts every one from
 * Input.absent(), and build() checks none of them, so an empty builder still produces an instance.
 */
public final class AddressInput implements InputType {
  /**
   * When an instance comes from the Builder, each of these wrappers is non-null, because the
   * defaults are Input.absent() and the *Input setters reject a null wrapper. equals and hashCode
   * dereference the wrappers without any check.
   */
  private final Input<String> street;

  private final Input<String> unit;

  private final Input<String> city;

  private final Input<String> state;

  private final Input<String> zip;

  private final Input<String> address1;

  private final Input<String> address2;

  private final Input<String> country;

  /**
   * This flag is set only after hashCode has been stored, so a thread that reads true through this
   * volatile also sees the stored value. If two threads race, both compute the same number.
   */
  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  AddressInput(Input<String> street, Input<String> unit, Input<String> city, Input<String> state,
      Input<String> zip, Input<String> address1, Input<String> address2, Input<String> country) {
    this.street = street;
    this.unit = unit;
    this.city = city;
    this.state = state;
    this.zip = zip;
    this.address1 = address1;
    this.address2 = address2;
    this.country = country;
  }

  /**
   * Returns null both when street was never set and when it was set to null. To tell these apart,
   * compare instances with equals or inspect the marshaller output.
   */
  public String street() {
    return street.value;
  }

  public String unit() {
    return unit.value;
  }

  public String city() {
    return city.value;
  }

  public String state() {
    return state.value;
  }

  public String zip() {
    return zip.value;
  }

  public String address1() {
    return address1.value;
  }

  public String address2() {
    return address2.value;
  }

  public String country() {
    return country.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A defined wrapper that holds null still writes the key with a null value, which is
        // different from leaving the key out.
        if (street.defined) {
          writer.writeString("street", street.value);
        }
        if (unit.defined) {
          writer.writeString("unit", unit.value);
        }
        if (city.defined) {
          writer.writeString("city", city.value);
        }
        if (state.defined) {
          writer.writeString("state", state.value);
        }
        if (zip.defined) {
          writer.writeString("zip", zip.value);
        }
        if (address1.defined) {
          writer.writeString("address1", address1.value);
        }
        if (address2.defined) {
          writer.writeString("address2", address2.value);
        }
        if (country.defined) {
          writer.writeString("country", country.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<String> street = Input.absent();

    private Input<String> unit = Input.absent();

    private Input<String> city = Input.absent();

    private Input<String> state = Input.absent();

    private Input<String> zip = Input.absent();

    private Input<String> address1 = Input.absent();

    private Input<String> address2 = Input.absent();

    private Input<String> country = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the field defined even when the argument is null, so street(null)
     * makes marshal write street as an explicit null instead of omitting it.
     */
    public Builder street(String street) {
      // The plain setter wraps whatever it receives, null included, with Input.b.
      this.street = Input.fromNullable(street);
      return this;
    }

    /**
     * Passing Input.absent() here undoes an earlier street(...) call, so the key is left out
     * again.
     */
    public Builder streetInput(Input<String> street) {
      // The *Input setters replace the whole wrapper, .b flag included, passing it through Utils.b
      // with a message naming the field.
      this.street = Utils.checkNotNull(street, "street == null");
      return this;
    }

    public Builder unit(String unit) {
      this.unit = Input.fromNullable(unit);
      return this;
    }

    public Builder unitInput(Input<String> unit) {
      this.unit = Utils.checkNotNull(unit, "unit == null");
      return this;
    }

    public Builder city(String city) {
      this.city = Input.fromNullable(city);
      return this;
    }

    public Builder cityInput(Input<String> city) {
      this.city = Utils.checkNotNull(city, "city == null");
      return this;
    }

    public Builder state(String state) {
      this.state = Input.fromNullable(state);
      return this;
    }

    public Builder stateInput(Input<String> state) {
      this.state = Utils.checkNotNull(state, "state == null");
      return this;
    }

    public Builder zip(String zip) {
      this.zip = Input.fromNullable(zip);
      return this;
    }

    public Builder zipInput(Input<String> zip) {
      this.zip = Utils.checkNotNull(zip, "zip == null");
      return this;
    }

    public Builder address1(String address1) {
      this.address1 = Input.fromNullable(address1);
      return this;
    }

    public Builder address1Input(Input<String> address1) {
      this.address1 = Utils.checkNotNull(address1, "address1 == null");
      return this;
    }

    public Builder address2(String address2) {
      this.address2 = Input.fromNullable(address2);
      return this;
    }

    public Builder address2Input(Input<String> address2) {
      this.address2 = Utils.checkNotNull(address2, "address2 == null");
      return this;
    }

    public Builder country(String country) {
      this.country = Input.fromNullable(country);
      return this;
    }

    public Builder countryInput(Input<String> country) {
      this.country = Utils.checkNotNull(country, "country == null");
      return this;
    }

    /**
     * No field is required, so builder().build() yields an instance whose marshal writes no keys
     * at all.
     */
    public AddressInput build() {
      return new AddressInput(street, unit, city, state, zip, address1, address2, country);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressInput) {
      AddressInput that = (AddressInput) o;
      // The wrappers are compared, so an absent street and an explicitly null street are unequal,
      // even though street() returns null for both.
      return this.street.equals(that.street)
       && this.unit.equals(that.unit)
       && this.city.equals(that.city)
       && this.state.equals(that.state)
       && this.zip.equals(that.zip)
       && this.address1.equals(that.address1)
       && this.address2.equals(that.address2)
       && this.country.equals(that.country);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeMemoized) {
      // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
      // wrapping around. Starting from 1, the first step gives 1000003 before the street hash is
      // mixed in. Because the field order matters, swapping the values of two fields usually
      // changes the result.
      int h = 1;
      h *= 1000003;
      h ^= street.hashCode();
      h *= 1000003;
      h ^= unit.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= state.hashCode();
      h *= 1000003;
      h ^= zip.hashCode();
      h *= 1000003;
      h ^= address1.hashCode();
      h *= 1000003;
      h ^= address2.hashCode();
      h *= 1000003;
      h ^= country.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }
}
