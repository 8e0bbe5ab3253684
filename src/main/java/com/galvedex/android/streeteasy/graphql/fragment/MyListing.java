/*
 * Turns the listing fragment of a GraphQL response into immutable value objects and writes them
 * back out through the Apollo reader and writer types. Mapper.map first asks the reader for a
 * fragment guarded by a Rental type condition. On a match it builds an AsRental, which adds the
 * is_publicly_visible flag; otherwise it builds an AsListing from the same reader. Each concrete
 * class has a static $responseFields array, and its nested Mapper (reading) and its marshaller
 * (writing) both index that array, so all three must keep the same slot order. Address and
 * Building values are read through child mappers owned by the parent mapper and written through
 * their own marshallers, while every class caches its toString text and hash code on first use.
 */
package com.galvedex.android.streeteasy.graphql.fragment;

import com.galvedex.android.streeteasy.graphql.type.CustomType;
import com.galvedex.android.streeteasy.graphql.type.ListingStatus;

import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/**
 * Common read-only view over both listing variants; is_publicly_visible is not declared here, so
 * code that needs it must check for AsRental.
 */
public interface MyListing {
  /**
   * GraphQL text of the fragment; each selected field lines up with an entry in the concrete
   * classes' $responseFields, and the inline Rental selection is the only source of
   * is_publicly_visible.
   */
  String FRAGMENT_DEFINITION = "fragment MyListing on Listing {\n"
      + "  __typename\n"
      + "  address {\n"
      + "    __typename\n"
      + "    pretty_address\n"
      + "    unit\n"
      + "  }\n"
      + "  building {\n"
      + "    __typename\n"
      + "    landmark_name\n"
      + "  }\n"
      + "  can_be_edited\n"
      + "  bedrooms\n"
      + "  id\n"
      + "  listed_price\n"
      + "  size_sqft\n"
      + "  status\n"
      + "  status_date\n"
      + "  updated_at\n"
      + "  ... on Rental {\n"
      + "    is_publicly_visible\n"
      + "  }\n"
      + "  stale\n"
      + "}";

  String __typename();

  /**
   * Implementations narrow this return type to their own Address1 or Address2 class.
   */
  Address address();

  Building building();

  boolean can_be_edited();

  /**
   * A double so fractional counts fit; equals compares it by bit pattern, not with ==.
   */
  double bedrooms();

  String id();

  /**
   * Primitive, so a built object holds a number here and never null, unlike size_sqft just below.
   */
  int listed_price();

  /**
   * Boxed because the field is declared nullable; null means no size was given.
   */
  Integer size_sqft();

  ListingStatus status();

  /**
   * May be null, while updated_at below is required by both constructors.
   */
  Date status_date();

  Date updated_at();

  boolean stale();

  /**
   * Returns a callback that writes this object's fields to a ResponseWriter in $responseFields
   * order.
   */
  ResponseFieldMarshaller marshaller();

  /**
   * Nested address selection; Address1 and Address2 are its two implementations with identical
   * fields.
   */
  interface Address {
    String __typename();

    String pretty_address();

    String unit();

    ResponseFieldMarshaller marshaller();
  }

  /**
   * Nested building selection; only __typename is required, landmark_name may be null.
   */
  interface Building {
    String __typename();

    String landmark_name();

    ResponseFieldMarshaller marshaller();
  }

  /**
   * Entry point for reading a MyListing; it picks the concrete class by running the Rental type
   * condition before any field is read.
   */
  final class Mapper implements ResponseFieldMapper<MyListing> {
    /**
     * One fragment field keyed on __typename whose condition holds only for the Rental type, so
     * the reader can decide the variant from the object's typename.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(
          ResponseField.Condition.typeCondition(new String[] {"Rental"})
        ))
    };

    /**
     * Both variant mappers are built once per Mapper and reused on every map call; they keep no
     * mutable state between calls.
     */
    final AsRental.Mapper asRentalFieldMapper = new AsRental.Mapper();

    final AsListing.Mapper asListingFieldMapper = new AsListing.Mapper();

    // Reads the Rental variant when the type matches, otherwise the plain listing.
    @Override
    public MyListing map(ResponseReader reader) {
      // The anonymous ObjectReader runs only when the type condition matches and hands the reader
      // to the Rental mapper.
      AsRental asRental = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<AsRental>() {
        @Override
        public AsRental read(ResponseReader reader) {
          return asRentalFieldMapper.map(reader);
        }
      });
      // A null result means the type condition did not match, so the Rental fields are not read.
      if (asRental != null) {
        return asRental;
      }
      // Any object whose type is not Rental ends up here and becomes an AsListing without
      // is_publicly_visible.
      return asListingFieldMapper.map(reader);
    }
  }

  /**
   * Variant built for Rental objects: all common listing fields plus is_publicly_visible, with
   * value equality and cached toString and hash.
   */
  class AsRental implements MyListing {
    /**
     * Thirteen descriptors at slots 0 to 12; Mapper.map and marshal address them by index, and the
     * casts to CustomTypeField at slots 5, 9 and 10 hold only while those slots stay forCustomType
     * entries.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("building", "building", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("can_be_edited", "can_be_edited", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("bedrooms", "bedrooms", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("listed_price", "listed_price", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("size_sqft", "size_sqft", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("status_date", "status_date", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("updated_at", "updated_at", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("stale", "stale", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("is_publicly_visible", "is_publicly_visible", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Address1 address;

    final Building1 building;

    final boolean can_be_edited;

    final double bedrooms;

    final String id;

    final int listed_price;

    /**
     * Matches the nullable size_sqft descriptor; the constructor does not check it.
     */
    final Integer size_sqft;

    final ListingStatus status;

    /**
     * Nullable like its descriptor; equals and hashCode treat null explicitly.
     */
    final Date status_date;

    final Date updated_at;

    final boolean stale;

    /**
     * The one field AsRental adds over AsListing; it is written last, at slot 12.
     */
    final boolean is_publicly_visible;

    /**
     * Cached result of toString, filled on the first call; transient keeps it out of Java
     * serialization.
     */
    private transient volatile String $toString;

    /**
     * Cached hash; read only after $hashCodeMemoized is true.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is written, so a thread that sees true also sees the stored hash through
     * volatile ordering.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Parameter order must match the argument order used at the end of Mapper.map.
     */
    public AsRental(String __typename, Address1 address, Building1 building,
        boolean can_be_edited, double bedrooms, String id, int listed_price,
        Integer size_sqft, ListingStatus status, Date status_date,
        Date updated_at, boolean stale, boolean is_publicly_visible) {
      // Required fields go through checkNotNull, which rejects null with the given message; only
      // size_sqft and status_date are stored unchecked, matching their nullable descriptors.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = Utils.checkNotNull(address, "address == null");
      this.building = Utils.checkNotNull(building, "building == null");
      this.can_be_edited = can_be_edited;
      this.bedrooms = bedrooms;
      this.id = Utils.checkNotNull(id, "id == null");
      this.listed_price = listed_price;
      this.size_sqft = size_sqft;
      this.status = Utils.checkNotNull(status, "status == null");
      this.status_date = status_date;
      this.updated_at = Utils.checkNotNull(updated_at, "updated_at == null");
      this.stale = stale;
      this.is_publicly_visible = is_publicly_visible;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Covariant override of MyListing.address, so callers holding an AsRental get Address1 without
     * a cast.
     */
    public Address1 address() {
      return this.address;
    }

    public Building1 building() {
      return this.building;
    }

    public boolean can_be_edited() {
      return this.can_be_edited;
    }

    public double bedrooms() {
      return this.bedrooms;
    }

    public String id() {
      return this.id;
    }

    public int listed_price() {
      return this.listed_price;
    }

    public Integer size_sqft() {
      return this.size_sqft;
    }

    public ListingStatus status() {
      return this.status;
    }

    public Date status_date() {
      return this.status_date;
    }

    public Date updated_at() {
      return this.updated_at;
    }

    public boolean stale() {
      return this.stale;
    }

    /**
     * Only reachable through an AsRental reference, since MyListing does not declare it.
     */
    public boolean is_publicly_visible() {
      return this.is_publicly_visible;
    }

    /**
     * A new anonymous marshaller is made on each call; it reads this object's final fields when
     * marshal runs.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Nested objects are written through their own marshallers, so Address1 and Building1
          // control their sub-fields.
          writer.writeObject($responseFields[1], address.marshaller());
          writer.writeObject($responseFields[2], building.marshaller());
          writer.writeBoolean($responseFields[3], can_be_edited);
          writer.writeDouble($responseFields[4], bedrooms);
          // Cast works because slot 5 was built with forCustomType and CustomType.ID.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
          writer.writeInt($responseFields[6], listed_price);
          // writeInt receives the boxed Integer, so a null size is passed to the writer as is.
          writer.writeInt($responseFields[7], size_sqft);
          // The enum is written back as its raw string, the reverse of safeValueOf in Mapper.map.
          writer.writeString($responseFields[8], status.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], status_date);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], updated_at);
          writer.writeBoolean($responseFields[11], stale);
          writer.writeBoolean($responseFields[12], is_publicly_visible);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; later calls return the same text even if a mutable Date held here
      // changes afterward.
      if ($toString == null) {
        $toString = "AsRental{"
          + "__typename=" + __typename + ", "
          + "address=" + address + ", "
          + "building=" + building + ", "
          + "can_be_edited=" + can_be_edited + ", "
          + "bedrooms=" + bedrooms + ", "
          + "id=" + id + ", "
          + "listed_price=" + listed_price + ", "
          + "size_sqft=" + size_sqft + ", "
          + "status=" + status + ", "
          + "status_date=" + status_date + ", "
          + "updated_at=" + updated_at + ", "
          + "stale=" + stale + ", "
          + "is_publicly_visible=" + is_publicly_visible
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // AsListing and AsRental are separate classes, so an AsListing never equals an AsRental even
      // with matching shared fields.
      if (o instanceof AsRental) {
        AsRental that = (AsRental) o;
        return this.__typename.equals(that.__typename)
         && this.address.equals(that.address)
         && this.building.equals(that.building)
         && this.can_be_edited == that.can_be_edited
         && Double.doubleToLongBits(this.bedrooms) == Double.doubleToLongBits(that.bedrooms)
         && this.id.equals(that.id)
         && this.listed_price == that.listed_price
         && (this.size_sqft == null ? that.size_sqft == null : this.size_sqft.equals(that.size_sqft))
         && this.status.equals(that.status)
         && (this.status_date == null ? that.status_date == null : this.status_date.equals(that.status_date))
         && this.updated_at.equals(that.updated_at)
         && this.stale == that.stale
         && this.is_publicly_visible == that.is_publicly_visible;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed on first call only, then served from $hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each step multiplies by 1000003 and XORs in one field hash, with int overflow wrapping;
        // after the first field h is 1000003 ^ __typename.hashCode().
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= address.hashCode();
        h *= 1000003;
        h ^= building.hashCode();
        h *= 1000003;
        // Boolean hashes are 1231 for true and 1237 for false, so can_be_edited changes h by one
        // of these two values.
        h ^= Boolean.valueOf(can_be_edited).hashCode();
        h *= 1000003;
        // Uses the same bits as equals; for bedrooms 2.0 the bit pattern 0x4000000000000000 folds
        // to 1073741824.
        h ^= Double.valueOf(bedrooms).hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        // The int is XORed in directly; a price of 3500 XORs in 3500.
        h ^= listed_price;
        h *= 1000003;
        // Nullable fields contribute 0 when null, keeping the hash consistent with the null rules
        // in equals.
        h ^= (size_sqft == null) ? 0 : size_sqft.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (status_date == null) ? 0 : status_date.hashCode();
        h *= 1000003;
        h ^= updated_at.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(stale).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(is_publicly_visible).hashCode();
        // $hashCode is stored before the flag so a concurrent reader never sees the flag without
        // the value.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one Rental object field by field in $responseFields order and builds an AsRental from
     * the values.
     */
    public static final class Mapper implements ResponseFieldMapper<AsRental> {
      /**
       * Child mappers are created once per AsRental.Mapper and reused for every nested address and
       * building read.
       */
      final Address1.Mapper address1FieldMapper = new Address1.Mapper();

      final Building1.Mapper building1FieldMapper = new Building1.Mapper();

      @Override
      public AsRental map(ResponseReader reader) {
        // Fields are read by slot from $responseFields, the same slots marshal writes.
        final String __typename = reader.readString($responseFields[0]);
        // readObject hands a nested reader to this callback, which delegates to Address1.Mapper.
        final Address1 address = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Address1>() {
          @Override
          public Address1 read(ResponseReader reader) {
            return address1FieldMapper.map(reader);
          }
        });
        final Building1 building = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Building1>() {
          @Override
          public Building1 read(ResponseReader reader) {
            return building1FieldMapper.map(reader);
          }
        });
        final boolean can_be_edited = reader.readBoolean($responseFields[3]);
        final double bedrooms = reader.readDouble($responseFields[4]);
        // The ID custom type is read and assigned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final int listed_price = reader.readInt($responseFields[6]);
        // readInt returns a boxed Integer, so a null size stays null here.
        final Integer size_sqft = reader.readInt($responseFields[7]);
        final String statusStr = reader.readString($responseFields[8]);
        // The raw string is mapped through ListingStatus.safeValueOf; a null string is kept as
        // null.
        final ListingStatus status = statusStr != null ? ListingStatus.safeValueOf(statusStr) : null;
        // The cast to Date relies on the TIME custom type being decoded to a Date by the reader.
        final Date status_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Date updated_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final boolean stale = reader.readBoolean($responseFields[11]);
        final boolean is_publicly_visible = reader.readBoolean($responseFields[12]);
        // Arguments follow the constructor's parameter order, which differs from nothing in the
        // slot order but must be kept aligned with it.
        return new AsRental(__typename, address, building, can_be_edited, bedrooms, id, listed_price, size_sqft, status, status_date, updated_at, stale, is_publicly_visible);
      }
    }
  }

  /**
   * Address value used inside AsRental; same shape as Address2, but the two classes never compare
   * equal.
   */
  class Address1 implements Address {
    /**
     * Three slots: __typename and pretty_address required, unit nullable.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("pretty_address", "pretty_address", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String pretty_address;

    final String unit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Required values go through checkNotNull; unit may be null, matching its descriptor.
     */
    public Address1(String __typename, String pretty_address, String unit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.pretty_address = Utils.checkNotNull(pretty_address, "pretty_address == null");
      this.unit = unit;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String pretty_address() {
      return this.pretty_address;
    }

    @Override
    public String unit() {
      return this.unit;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], pretty_address);
          writer.writeString($responseFields[2], unit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address1{"
          + "__typename=" + __typename + ", "
          + "pretty_address=" + pretty_address + ", "
          + "unit=" + unit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check limits equality to Address1, so an Address2 with the same text is not
      // equal.
      if (o instanceof Address1) {
        Address1 that = (Address1) o;
        return this.__typename.equals(that.__typename)
         && this.pretty_address.equals(that.pretty_address)
         && (this.unit == null ? that.unit == null : this.unit.equals(that.unit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example with a null unit: h goes 1 to 1000003, XORs in the typename hash, multiplies by
        // the pretty_address step, and the last XOR adds 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pretty_address.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three address slots in order and builds an Address1.
     */
    public static final class Mapper implements ResponseFieldMapper<Address1> {
      @Override
      public Address1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pretty_address = reader.readString($responseFields[1]);
        final String unit = reader.readString($responseFields[2]);
        return new Address1(__typename, pretty_address, unit);
      }
    }
  }

  /**
   * Building value used inside AsRental; mirrors Building2 field for field.
   */
  class Building1 implements Building {
    /**
     * Two slots: __typename required, landmark_name nullable.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("landmark_name", "landmark_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String landmark_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; landmark_name may be null.
     */
    public Building1(String __typename, String landmark_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.landmark_name = landmark_name;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String landmark_name() {
      return this.landmark_name;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], landmark_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Building1{"
          + "__typename=" + __typename + ", "
          + "landmark_name=" + landmark_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Building1) {
        Building1 that = (Building1) o;
        // A null landmark_name matches only another null landmark_name.
        return this.__typename.equals(that.__typename)
         && (this.landmark_name == null ? that.landmark_name == null : this.landmark_name.equals(that.landmark_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With landmark_name null: h = (1000003 ^ typename hash) * 1000003, then XOR 0 leaves it
      // unchanged.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (landmark_name == null) ? 0 : landmark_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two building slots in order and builds a Building1.
     */
    public static final class Mapper implements ResponseFieldMapper<Building1> {
      @Override
      public Building1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String landmark_name = reader.readString($responseFields[1]);
        return new Building1(__typename, landmark_name);
      }
    }
  }

  /**
   * Variant built for any listing whose type is not Rental; it holds the same fields as AsRental
   * except is_publicly_visible.
   */
  class AsListing implements MyListing {
    /**
     * Twelve descriptors at slots 0 to 11, identical to the first twelve of AsRental; slot indexes
     * in Mapper.map and marshal must follow this order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("building", "building", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("can_be_edited", "can_be_edited", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("bedrooms", "bedrooms", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("listed_price", "listed_price", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("size_sqft", "size_sqft", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("status_date", "status_date", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("updated_at", "updated_at", null, false, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("stale", "stale", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Address2 address;

    final Building2 building;

    final boolean can_be_edited;

    final double bedrooms;

    final String id;

    final int listed_price;

    final Integer size_sqft;

    final ListingStatus status;

    final Date status_date;

    final Date updated_at;

    final boolean stale;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Same checks and parameter order as AsRental, minus the final flag.
     */
    public AsListing(String __typename, Address2 address, Building2 building,
        boolean can_be_edited, double bedrooms, String id, int listed_price,
        Integer size_sqft, ListingStatus status, Date status_date,
        Date updated_at, boolean stale) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.address = Utils.checkNotNull(address, "address == null");
      this.building = Utils.checkNotNull(building, "building == null");
      this.can_be_edited = can_be_edited;
      this.bedrooms = bedrooms;
      this.id = Utils.checkNotNull(id, "id == null");
      this.listed_price = listed_price;
      this.size_sqft = size_sqft;
      this.status = Utils.checkNotNull(status, "status == null");
      this.status_date = status_date;
      this.updated_at = Utils.checkNotNull(updated_at, "updated_at == null");
      this.stale = stale;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Covariant override returning this variant's own Address2.
     */
    public Address2 address() {
      return this.address;
    }

    public Building2 building() {
      return this.building;
    }

    public boolean can_be_edited() {
      return this.can_be_edited;
    }

    public double bedrooms() {
      return this.bedrooms;
    }

    public String id() {
      return this.id;
    }

    public int listed_price() {
      return this.listed_price;
    }

    public Integer size_sqft() {
      return this.size_sqft;
    }

    public ListingStatus status() {
      return this.status;
    }

    public Date status_date() {
      return this.status_date;
    }

    public Date updated_at() {
      return this.updated_at;
    }

    public boolean stale() {
      return this.stale;
    }

    /**
     * Writes slots 0 to 11 in the same order Mapper.map reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], address.marshaller());
          writer.writeObject($responseFields[2], building.marshaller());
          writer.writeBoolean($responseFields[3], can_be_edited);
          writer.writeDouble($responseFields[4], bedrooms);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], id);
          writer.writeInt($responseFields[6], listed_price);
          writer.writeInt($responseFields[7], size_sqft);
          // Writes the enum's raw string, undoing the safeValueOf mapping done on read.
          writer.writeString($responseFields[8], status.rawValue());
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], status_date);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], updated_at);
          writer.writeBoolean($responseFields[11], stale);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsListing{"
          + "__typename=" + __typename + ", "
          + "address=" + address + ", "
          + "building=" + building + ", "
          + "can_be_edited=" + can_be_edited + ", "
          + "bedrooms=" + bedrooms + ", "
          + "id=" + id + ", "
          + "listed_price=" + listed_price + ", "
          + "size_sqft=" + size_sqft + ", "
          + "status=" + status + ", "
          + "status_date=" + status_date + ", "
          + "updated_at=" + updated_at + ", "
          + "stale=" + stale
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another AsListing can be equal; an AsRental fails this check.
      if (o instanceof AsListing) {
        AsListing that = (AsListing) o;
        return this.__typename.equals(that.__typename)
         && this.address.equals(that.address)
         && this.building.equals(that.building)
         && this.can_be_edited == that.can_be_edited
         && Double.doubleToLongBits(this.bedrooms) == Double.doubleToLongBits(that.bedrooms)
         && this.id.equals(that.id)
         && this.listed_price == that.listed_price
         && (this.size_sqft == null ? that.size_sqft == null : this.size_sqft.equals(that.size_sqft))
         && this.status.equals(that.status)
         && (this.status_date == null ? that.status_date == null : this.status_date.equals(that.status_date))
         && this.updated_at.equals(that.updated_at)
         && this.stale == that.stale;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= address.hashCode();
        h *= 1000003;
        h ^= building.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(can_be_edited).hashCode();
        h *= 1000003;
        // Same bit-pattern hash that the doubleToLongBits comparison in equals relies on.
        h ^= Double.valueOf(bedrooms).hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= listed_price;
        h *= 1000003;
        h ^= (size_sqft == null) ? 0 : size_sqft.hashCode();
        h *= 1000003;
        h ^= status.hashCode();
        h *= 1000003;
        h ^= (status_date == null) ? 0 : status_date.hashCode();
        h *= 1000003;
        h ^= updated_at.hashCode();
        h *= 1000003;
        // No is_publicly_visible step, so the chain ends one step earlier than in AsRental.
        h ^= Boolean.valueOf(stale).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mirror of AsRental.Mapper that stops at slot 11 and builds an AsListing.
     */
    public static final class Mapper implements ResponseFieldMapper<AsListing> {
      final Address2.Mapper address2FieldMapper = new Address2.Mapper();

      final Building2.Mapper building2FieldMapper = new Building2.Mapper();

      @Override
      public AsListing map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Nested address read delegated to the reused Address2 mapper.
        final Address2 address = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Address2>() {
          @Override
          public Address2 read(ResponseReader reader) {
            return address2FieldMapper.map(reader);
          }
        });
        final Building2 building = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Building2>() {
          @Override
          public Building2 read(ResponseReader reader) {
            return building2FieldMapper.map(reader);
          }
        });
        final boolean can_be_edited = reader.readBoolean($responseFields[3]);
        final double bedrooms = reader.readDouble($responseFields[4]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final int listed_price = reader.readInt($responseFields[6]);
        final Integer size_sqft = reader.readInt($responseFields[7]);
        final String statusStr = reader.readString($responseFields[8]);
        // A null status string stays null; otherwise ListingStatus.safeValueOf picks the enum.
        final ListingStatus status = statusStr != null ? ListingStatus.safeValueOf(statusStr) : null;
        final Date status_date = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final Date updated_at = (Date) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        final boolean stale = reader.readBoolean($responseFields[11]);
        // Argument order must follow the AsListing constructor.
        return new AsListing(__typename, address, building, can_be_edited, bedrooms, id, listed_price, size_sqft, status, status_date, updated_at, stale);
      }
    }
  }

  /**
   * Address value used inside AsListing; same fields and null rules as Address1.
   */
  class Address2 implements Address {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("pretty_address", "pretty_address", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String pretty_address;

    final String unit;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address2(String __typename, String pretty_address, String unit) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // pretty_address is required; unit is stored unchecked because its descriptor is nullable.
      this.pretty_address = Utils.checkNotNull(pretty_address, "pretty_address == null");
      this.unit = unit;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String pretty_address() {
      return this.pretty_address;
    }

    @Override
    public String unit() {
      return this.unit;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], pretty_address);
          writer.writeString($responseFields[2], unit);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address2{"
          + "__typename=" + __typename + ", "
          + "pretty_address=" + pretty_address + ", "
          + "unit=" + unit
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality is limited to Address2 instances.
      if (o instanceof Address2) {
        Address2 that = (Address2) o;
        return this.__typename.equals(that.__typename)
         && this.pretty_address.equals(that.pretty_address)
         && (this.unit == null ? that.unit == null : this.unit.equals(that.unit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= pretty_address.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename, pretty_address and unit in slot order and builds an Address2.
     */
    public static final class Mapper implements ResponseFieldMapper<Address2> {
      @Override
      public Address2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String pretty_address = reader.readString($responseFields[1]);
        final String unit = reader.readString($responseFields[2]);
        return new Address2(__typename, pretty_address, unit);
      }
    }
  }

  /**
   * Building value used inside AsListing; same fields and null rules as Building1.
   */
  class Building2 implements Building {
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("landmark_name", "landmark_name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String landmark_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Building2(String __typename, String landmark_name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.landmark_name = landmark_name;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    @Override
    public String landmark_name() {
      return this.landmark_name;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], landmark_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Building2{"
          + "__typename=" + __typename + ", "
          + "landmark_name=" + landmark_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality is limited to Building2 instances, so a Building1 with equal fields does not
      // match.
      if (o instanceof Building2) {
        Building2 that = (Building2) o;
        return this.__typename.equals(that.__typename)
         && (this.landmark_name == null ? that.landmark_name == null : this.landmark_name.equals(that.landmark_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (landmark_name == null) ? 0 : landmark_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two building slots in order and builds a Building2.
     */
    public static final class Mapper implements ResponseFieldMapper<Building2> {
      @Override
      public Building2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String landmark_name = reader.readString($responseFields[1]);
        return new Building2(__typename, landmark_name);
      }
    }
  }
}
