/*
 * Holds the building facts that one GraphQL fragment selects on a Building, as an immutable value
 * with a nested Address. Mapper builds an instance from a ResponseReader by reading each entry of
 * $responseFields in order. marshaller() writes the same entries back to a ResponseWriter in that
 * same order. Both directions index the shared $responseFields array, so the query text, the
 * array, the constructor and both converters must list fields consistently. Instances cache their
 * toString and hashCode on first use, which relies on every field being final.
 */
package com.galvedex.android.streeteasy.graphql.fragment;

import com.galvedex.android.streeteasy.graphql.type.BuildingType;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class BuildingFactsFragment {
  /**
   * GraphQL text sent for this fragment; every field it selects has a matching entry in
   * $responseFields, and the nested address selection matches Address.$responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment BuildingFactsFragment on Building {\n"
      + "  __typename\n"
      + "  address {\n"
      + "    __typename\n"
      + "    city\n"
      + "    pretty_address\n"
      + "    state\n"
      + "    zip\n"
      + "  }\n"
      + "  building_classification\n"
      + "  building_type\n"
      + "  is_pre_war\n"
      + "  floor_count\n"
      + "  residential_unit_count\n"
      + "  year_built\n"
      + "}";

  /**
   * The fourth argument is the optional flag, so __typename, address and building_type are
   * required while the other five may be absent; the marshaller and Mapper address entries by
   * position, for example index 3 is building_type and index 7 is year_built.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObject("address", "address", null, false, Collections.emptyList()),
    ResponseField.forString("building_classification", "building_classification", null, true, Collections.emptyList()),
    ResponseField.forString("building_type", "building_type", null, false, Collections.emptyList()),
    ResponseField.forBoolean("is_pre_war", "is_pre_war", null, true, Collections.emptyList()),
    ResponseField.forInt("floor_count", "floor_count", null, true, Collections.emptyList()),
    ResponseField.forInt("residential_unit_count", "residential_unit_count", null, true, Collections.emptyList()),
    ResponseField.forInt("year_built", "year_built", null, true, Collections.emptyList())
  };

  final String __typename;

  final Address address;

  final String building_classification;

  /**
   * Kept as the BuildingType enum in memory, although it is read and written as a string on the
   * wire.
   */
  final BuildingType building_type;

  final Boolean is_pre_war;

  final Integer floor_count;

  final Integer residential_unit_count;

  final Integer year_built;

  /**
   * Built once by toString; because every field is final, the cached text never goes stale.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 is a legitimate result and cannot
   * double as "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  public BuildingFactsFragment(String __typename, Address address,
      String building_classification, BuildingType building_type,
      Boolean is_pre_war, Integer floor_count,
      Integer residential_unit_count, Integer year_built) {
    // Only the three required fields are checked; Utils.checkNotNull fails with the given message
    // on null, while the five optional fields are stored as passed, null included.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.address = Utils.checkNotNull(address, "address == null");
    this.building_classification = building_classification;
    this.building_type = Utils.checkNotNull(building_type, "building_type == null");
    this.is_pre_war = is_pre_war;
    this.floor_count = floor_count;
    this.residential_unit_count = residential_unit_count;
    this.year_built = year_built;
  }

  public String __typename() {
    return this.__typename;
  }

  public Address address() {
    return this.address;
  }

  public String building_classification() {
    return this.building_classification;
  }

  public BuildingType building_type() {
    return this.building_type;
  }

  public Boolean is_pre_war() {
    return this.is_pre_war;
  }

  public Integer floor_count() {
    return this.floor_count;
  }

  public Integer residential_unit_count() {
    return this.residential_unit_count;
  }

  public Integer year_built() {
    return this.year_built;
  }

  /**
   * Returns a new marshaller on each call that writes fields in $responseFields order; the nested
   * address delegates to its own marshaller so its fields are written inside the address object.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeObject($responseFields[1], address.marshaller());
        writer.writeString($responseFields[2], building_classification);
        // The enum is turned back into its string form; no null check is needed because the
        // constructor rejected a null building_type.
        writer.writeString($responseFields[3], building_type.rawValue());
        writer.writeBoolean($responseFields[4], is_pre_war);
        writer.writeInt($responseFields[5], floor_count);
        writer.writeInt($responseFields[6], residential_unit_count);
        writer.writeInt($responseFields[7], year_built);
      }
    };
  }

  @Override
  public String toString() {
    // Lazily builds the text; two threads racing here may both build it, but they produce the same
    // string, so either write is fine.
    if ($toString == null) {
      $toString = "BuildingFactsFragment{"
        + "__typename=" + __typename + ", "
        + "address=" + address + ", "
        + "building_classification=" + building_classification + ", "
        + "building_type=" + building_type + ", "
        + "is_pre_war=" + is_pre_war + ", "
        + "floor_count=" + floor_count + ", "
        + "residential_unit_count=" + residential_unit_count + ", "
        + "year_built=" + year_built
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BuildingFactsFragment) {
      BuildingFactsFragment that = (BuildingFactsFragment) o;
      // Required fields are compared directly because they cannot be null, while each optional
      // field uses a null-aware test, so year_built null equals null but null never equals 1920.
      return this.__typename.equals(that.__typename)
       && this.address.equals(that.address)
       && ((this.building_classification == null) ? (that.building_classification == null) : this.building_classification.equals(that.building_classification))
       && this.building_type.equals(that.building_type)
       && ((this.is_pre_war == null) ? (that.is_pre_war == null) : this.is_pre_war.equals(that.is_pre_war))
       && ((this.floor_count == null) ? (that.floor_count == null) : this.floor_count.equals(that.floor_count))
       && ((this.residential_unit_count == null) ? (that.residential_unit_count == null) : this.residential_unit_count.equals(that.residential_unit_count))
       && ((this.year_built == null) ? (that.year_built == null) : this.year_built.equals(that.year_built));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with int overflow
    // wrapping harmlessly; for example, if __typename hashed to 5, h would be 1000003 ^ 5 =
    // 1000006 after the first field, and a null optional field contributes 0.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= (building_classification == null) ? 0 : building_classification.hashCode();
      h *= 1000003;
      h ^= building_type.hashCode();
      h *= 1000003;
      h ^= (is_pre_war == null) ? 0 : is_pre_war.hashCode();
      h *= 1000003;
      h ^= (floor_count == null) ? 0 : floor_count.hashCode();
      h *= 1000003;
      h ^= (residential_unit_count == null) ? 0 : residential_unit_count.hashCode();
      h *= 1000003;
      h ^= (year_built == null) ? 0 : year_built.hashCode();
      // The value is stored before the volatile flag, so a thread that sees the flag set also sees
      // the finished hash; the reverse order could let it return 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reverses marshaller(): reads the fields by the same indices and passes them to the
   * constructor, reusing one Address.Mapper for every call.
   */
  public static final class Mapper implements ResponseFieldMapper<BuildingFactsFragment> {
    final Address.Mapper addressFieldMapper = new Address.Mapper();

    @Override
    public BuildingFactsFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The callback receives a reader scoped to the nested address object and hands it to the
      // shared Address mapper.
      final Address address1 = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Address>() {
        @Override
        public Address read(ResponseReader reader) {
          return addressFieldMapper.map(reader);
        }
      });
      final String building_classification = reader.readString($responseFields[2]);
      final String building_typeString = reader.readString($responseFields[3]);
      // A non-null string is converted through BuildingType.safeValueOf; a missing string stays
      // null, and the constructor then rejects it because building_type is required.
      final BuildingType building_type = building_typeString != null ? BuildingType.safeValueOf(building_typeString) : null;
      final Boolean is_pre_war = reader.readBoolean($responseFields[4]);
      final Integer floor_count = reader.readInt($responseFields[5]);
      final Integer residential_unit_count = reader.readInt($responseFields[6]);
      final Integer year_built = reader.readInt($responseFields[7]);
      return new BuildingFactsFragment(__typename, address1, building_classification, building_type, is_pre_war, floor_count, residential_unit_count, year_built);
    }
  }

  /**
   * Nested address selection with five required strings; it follows the same caching, equality and
   * mapping scheme as the outer class.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("city", "city", null, false, Collections.emptyList()),
      ResponseField.forString("pretty_address", "pretty_address", null, false, Collections.emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.emptyList()),
      ResponseField.forString("zip", "zip", null, false, Collections.emptyList())
    };

    final String __typename;

    final String city;

    final String pretty_address;

    final String state;

    final String zip;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(String __typename, String city,
        String pretty_address, String state, String zip) {
      // All five fields are required here, so each one is checked and a null fails with its own
      // message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.city = Utils.checkNotNull(city, "city == null");
      this.pretty_address = Utils.checkNotNull(pretty_address, "pretty_address == null");
      this.state = Utils.checkNotNull(state, "state == null");
      this.zip = Utils.checkNotNull(zip, "zip == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String city() {
      return this.city;
    }

    public String pretty_address() {
      return this.pretty_address;
    }

    public String state() {
      return this.state;
    }

    public String zip() {
      return this.zip;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], city);
          writer.writeString($responseFields[2], pretty_address);
          writer.writeString($responseFields[3], state);
          writer.writeString($responseFields[4], zip);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "city=" + city + ", "
          + "pretty_address=" + pretty_address + ", "
          + "state=" + state + ", "
          + "zip=" + zip
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        // Plain equals calls are used because the constructor guarantees that every field is
        // non-null.
        return this.__typename.equals(that.__typename)
         && this.city.equals(that.city)
         && this.pretty_address.equals(that.pretty_address)
         && this.state.equals(that.state)
         && this.zip.equals(that.zip);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-by-1000003 and XOR scheme as the outer class, with no null cases
      // because every field is required.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        h ^= pretty_address.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= zip.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the five strings by index; the constructor's null checks reject a missing value.
     */
    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String city = reader.readString($responseFields[1]);
        final String pretty_address = reader.readString($responseFields[2]);
        final String state = reader.readString($responseFields[3]);
        final String zip = reader.readString($responseFields[4]);
        return new Address(__typename, city, pretty_address, state, zip);
      }
    }
  }
}
