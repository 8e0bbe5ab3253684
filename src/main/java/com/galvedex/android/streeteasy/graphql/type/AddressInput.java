package com.galvedex.android.streeteasy.graphql.type;

import d1.k_2;
import d1.l_2;

import f1.f_2;
import f1.g_2;
import f1.t_2;

/**
 * All eight fields are optional. Each is held in a k_2 wrapper, the builder starts every one from
 * k_2.a(), and build() checks none of them, so an empty builder still produces an instance.
 */
public final class AddressInput implements l_2 {
  private final k_2<String> street;

  private final k_2<String> unit;

  private final k_2<String> city;

  private final k_2<String> state;

  private final k_2<String> zip;

  private final k_2<String> address1;

  private final k_2<String> address2;

  private final k_2<String> country;

  /**
   * The cache fields are transient and volatile and are left out of equals. Two equal inputs
   * therefore compare equal whether or not either has cached its hash yet.
   */
  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  AddressInput(k_2<String> street, k_2<String> unit, k_2<String> city, k_2<String> state,
      k_2<String> zip, k_2<String> address1, k_2<String> address2, k_2<String> country) {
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
   * Getters expose only the wrapped .a value. The .b flag that decides whether the marshaller
   * writes the field cannot be seen through them.
   */
  public String street() {
    return street.a;
  }

  public String unit() {
    return unit.a;
  }

  public String city() {
    return city.a;
  }

  public String state() {
    return state.a;
  }

  public String zip() {
    return zip.a;
  }

  public String address1() {
    return address1.a;
  }

  public String address2() {
    return address2.a;
  }

  public String country() {
    return country.a;
  }

  @Override
  public f_2 marshaller() {
    return new f_2() {
      @Override
      public void a(g_2 writer) {
        // A key is written only when its .b flag is set; otherwise it is left out entirely. Keys
        // go out in declaration order.
        if (street.b) {
          writer.f("street", street.a);
        }
        if (unit.b) {
          writer.f("unit", unit.a);
        }
        if (city.b) {
          writer.f("city", city.a);
        }
        if (state.b) {
          writer.f("state", state.a);
        }
        if (zip.b) {
          writer.f("zip", zip.a);
        }
        if (address1.b) {
          writer.f("address1", address1.a);
        }
        if (address2.b) {
          writer.f("address2", address2.a);
        }
        if (country.b) {
          writer.f("country", country.a);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private k_2<String> street = k_2.a();

    private k_2<String> unit = k_2.a();

    private k_2<String> city = k_2.a();

    private k_2<String> state = k_2.a();

    private k_2<String> zip = k_2.a();

    private k_2<String> address1 = k_2.a();

    private k_2<String> address2 = k_2.a();

    private k_2<String> country = k_2.a();

    Builder() {
    }

    public Builder street(String street) {
      // The plain setter wraps whatever it receives, null included, with k_2.b.
      this.street = k_2.b(street);
      return this;
    }

    public Builder streetInput(k_2<String> street) {
      // The *Input setters replace the whole wrapper, .b flag included, passing it through t_2.b
      // with a message naming the field.
      this.street = t_2.b(street, "street == null");
      return this;
    }

    public Builder unit(String unit) {
      this.unit = k_2.b(unit);
      return this;
    }

    public Builder unitInput(k_2<String> unit) {
      this.unit = t_2.b(unit, "unit == null");
      return this;
    }

    public Builder city(String city) {
      this.city = k_2.b(city);
      return this;
    }

    public Builder cityInput(k_2<String> city) {
      this.city = t_2.b(city, "city == null");
      return this;
    }

    public Builder state(String state) {
      this.state = k_2.b(state);
      return this;
    }

    public Builder stateInput(k_2<String> state) {
      this.state = t_2.b(state, "state == null");
      return this;
    }

    public Builder zip(String zip) {
      this.zip = k_2.b(zip);
      return this;
    }

    public Builder zipInput(k_2<String> zip) {
      this.zip = t_2.b(zip, "zip == null");
      return this;
    }

    public Builder address1(String address1) {
      this.address1 = k_2.b(address1);
      return this;
    }

    public Builder address1Input(k_2<String> address1) {
      this.address1 = t_2.b(address1, "address1 == null");
      return this;
    }

    public Builder address2(String address2) {
      this.address2 = k_2.b(address2);
      return this;
    }

    public Builder address2Input(k_2<String> address2) {
      this.address2 = t_2.b(address2, "address2 == null");
      return this;
    }

    public Builder country(String country) {
      this.country = k_2.b(country);
      return this;
    }

    public Builder countryInput(k_2<String> country) {
      this.country = t_2.b(country, "country == null");
      return this;
    }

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
    // Computing once and reusing the result holds because every field is final. Two threads may
    // both compute the hash, but each stores the same result.
    if (!hashCodeMemoized) {
      // h starts at 1, so after the first multiply h = 1000003, which is then XORed with street's
      // hash. Each later step multiplies by 1000003 again, wrapping silently on int overflow.
      // Field order matters.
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
      // The value must be stored before the flag is set. With both volatile, a thread that sees
      // the flag true also sees the hash; reversed, it could return 0.
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }
}
