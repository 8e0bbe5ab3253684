/*
 * Holds the five values needed to create a virtual open house and writes them as one GraphQL input
 * object. A caller gets a Builder from builder(), sets every field and calls build(), which
 * rejects nulls before the constructor runs. marshaller() then writes listing_id as an ID scalar,
 * listing_class as its raw string, both Dates as Time scalars and the URL as a plain string.
 * equals and hashCode compare field by field, and the hash is cached after its first use.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Date;

/**
 * Input for creating a VirtualOpenHouse.
 */
public final class CreateVirtualOpenHouseInput implements InputType {
  /**
   * All five fields are required: build() passes each through Utils.b first, and equals and hashCode
   * dereference every one, so a null field would throw NullPointerException there.
   */
  private final String listing_id;

  private final ListingClass listing_class;

  private final Date starts_at;

  private final Date ends_at;

  private final String private_streaming_url;

  /**
   * Cached result of hashCode, valid only once $hashCodeMemoized is true; both are transient, so a
   * deserialized copy starts unmemoized and recomputes.
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private, and it checks nothing itself: the null checks live in Builder.build(). The
   * Dates are stored by reference as passed in.
   */
  CreateVirtualOpenHouseInput(String listing_id, ListingClass listing_class, Date starts_at,
      Date ends_at, String private_streaming_url) {
    this.listing_id = listing_id;
    this.listing_class = listing_class;
    this.starts_at = starts_at;
    this.ends_at = ends_at;
    this.private_streaming_url = private_streaming_url;
  }

  public String listing_id() {
    return this.listing_id;
  }

  public ListingClass listing_class() {
    return this.listing_class;
  }

  public Date starts_at() {
    return this.starts_at;
  }

  public Date ends_at() {
    return this.ends_at;
  }

  public String private_streaming_url() {
    return this.private_streaming_url;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("listing_id", CustomType.ID, CreateVirtualOpenHouseInput.this.listing_id);
        // The enum goes out as its rawValue, e.g. SALE is written as "sale".
        writer.writeString("listing_class", CreateVirtualOpenHouseInput.this.listing_class.rawValue());
        // starts_at is written before ends_at, both under the Time scalar; nothing here checks
        // that ends_at falls after starts_at.
        writer.writeCustom("starts_at", CustomType.TIME, CreateVirtualOpenHouseInput.this.starts_at);
        writer.writeCustom("ends_at", CustomType.TIME, CreateVirtualOpenHouseInput.this.ends_at);
        writer.writeString("private_streaming_url", CreateVirtualOpenHouseInput.this.private_streaming_url);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) reaches the final return false.
    if (o instanceof CreateVirtualOpenHouseInput) {
      CreateVirtualOpenHouseInput that = (CreateVirtualOpenHouseInput) o;
      return this.listing_id.equals(that.listing_id)
       && this.listing_class.equals(that.listing_class)
       && this.starts_at.equals(that.starts_at)
       && this.ends_at.equals(that.ends_at)
       && this.private_streaming_url.equals(that.private_streaming_url);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Two threads may both see false and compute the hash; the result is the same either way.
    // $hashCode is written before the volatile flag, so a reader that sees the flag set also sees
    // the value.
    if (!$hashCodeMemoized) {
      int h = 1;
      // Worked start: h = 1 * 1000003 = 1000003, then listing_id's hash is XORed in; each later
      // field repeats multiply-then-XOR, with int overflow wrapping. listing_class is an enum,
      // whose hashCode is identity-based, so the total can differ between JVM runs.
      h *= 1000003;
      h ^= this.listing_id.hashCode();
      h *= 1000003;
      h ^= this.listing_class.hashCode();
      h *= 1000003;
      h ^= this.starts_at.hashCode();
      h *= 1000003;
      h ^= this.ends_at.hashCode();
      h *= 1000003;
      h ^= this.private_streaming_url.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters only store and return this for chaining; they may be called in any order or
   * repeatedly, with the last value winning, and the builder can be reused after build().
   */
  public static final class Builder {
    private String listing_id;

    private ListingClass listing_class;

    private Date starts_at;

    private Date ends_at;

    private String private_streaming_url;

    Builder() {
    }

    public Builder listing_id(String listing_id) {
      this.listing_id = listing_id;
      return this;
    }

    public Builder listing_class(ListingClass listing_class) {
      this.listing_class = listing_class;
      return this;
    }

    public Builder starts_at(Date starts_at) {
      this.starts_at = starts_at;
      return this;
    }

    public Builder ends_at(Date ends_at) {
      this.ends_at = ends_at;
      return this;
    }

    public Builder private_streaming_url(String private_streaming_url) {
      this.private_streaming_url = private_streaming_url;
      return this;
    }

    /**
     * Checks run in field order, so when several fields are unset the exception names the first,
     * e.g. listing_id ahead of ends_at.
     */
    public CreateVirtualOpenHouseInput build() {
      Utils.checkNotNull(listing_id, "listing_id == null");
      Utils.checkNotNull(listing_class, "listing_class == null");
      Utils.checkNotNull(starts_at, "starts_at == null");
      Utils.checkNotNull(ends_at, "ends_at == null");
      Utils.checkNotNull(private_streaming_url, "private_streaming_url == null");
      return new CreateVirtualOpenHouseInput(listing_id, listing_class, starts_at, ends_at, private_streaming_url);
    }
  }
}
