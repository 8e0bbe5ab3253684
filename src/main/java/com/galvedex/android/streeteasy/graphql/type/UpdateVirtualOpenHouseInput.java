/*
 * Holds the arguments of a GraphQL update for a virtual open house and turns them into request
 * variables. A Builder collects the values, build() insists on an id, and the package-private
 * constructor leaves the Builder as the way to create one. The three optional fields are wrapped
 * in Input so that a field never set stays apart from one set to null. The marshaller writes id
 * every time, but writes each optional field only when its Input is defined. Fields are final and
 * never reassigned, which lets hashCode cache its result.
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
 * Attributes you can set on a virtual open house
 */
public final class UpdateVirtualOpenHouseInput implements InputType {
  /**
   * Required; build() rejects null, so equals and hashCode can dereference it without a check.
   */
  private final String id;

  private final Input<Date> starts_at;

  private final Input<Date> ends_at;

  private final Input<String> private_streaming_url;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true; two threads may both compute it, which
   * yields the same number because every field is final.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  UpdateVirtualOpenHouseInput(String id, Input<Date> starts_at, Input<Date> ends_at,
      Input<String> private_streaming_url) {
    this.id = id;
    this.starts_at = starts_at;
    this.ends_at = ends_at;
    this.private_streaming_url = private_streaming_url;
  }

  public String id() {
    return this.id;
  }

  /**
   * When the open house begins
   */
  public Date starts_at() {
    // Returns null both when starts_at was never set and when it was set to null; only the Input
    // wrapper tells the two apart.
    return this.starts_at.value;
  }

  /**
   * When the open house ends
   */
  public Date ends_at() {
    return this.ends_at.value;
  }

  /**
   * Private streaming URL
   */
  public String private_streaming_url() {
    return this.private_streaming_url.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeCustom("id", CustomType.ID, id);
        // An absent field is left out of the written variables, while a field defined as null is
        // still written with a null value.
        if (starts_at.defined) {
          writer.writeCustom("starts_at", CustomType.TIME, starts_at.value != null ? starts_at.value : null);
        }
        if (ends_at.defined) {
          writer.writeCustom("ends_at", CustomType.TIME, ends_at.value != null ? ends_at.value : null);
        }
        if (private_streaming_url.defined) {
          writer.writeString("private_streaming_url", private_streaming_url.value);
        }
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
    if (o instanceof UpdateVirtualOpenHouseInput) {
      UpdateVirtualOpenHouseInput that = (UpdateVirtualOpenHouseInput) o;
      return this.id.equals(that.id)
       && this.starts_at.equals(that.starts_at)
       && this.ends_at.equals(that.ends_at)
       && this.private_streaming_url.equals(that.private_streaming_url);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Folds each field in turn by multiplying the running value and then XOR-ing the field's
      // hash, so the order of the fields affects the result.
      int h = 1;
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= starts_at.hashCode();
      h *= 1000003;
      h ^= ends_at.hashCode();
      h *= 1000003;
      h ^= private_streaming_url.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * A builder for {@link UpdateVirtualOpenHouseInput}
   */
  public static final class Builder {
    private String id;

    /**
     * Optional fields start absent, so anything the caller never touches is omitted when
     * marshalled.
     */
    private Input<Date> starts_at = Input.absent();

    private Input<Date> ends_at = Input.absent();

    private Input<String> private_streaming_url = Input.absent();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * When the open house begins
     */
    public Builder starts_at(Date starts_at) {
      // fromNullable marks the field defined even for null, so passing null here asks for an
      // explicit null rather than omission.
      this.starts_at = Input.fromNullable(starts_at);
      return this;
    }

    /**
     * When the open house begins
     */
    public Builder starts_atInput(Input<Date> starts_at) {
      // Accepts a prebuilt wrapper, including Input.absent() to undo an earlier setter; only a
      // null wrapper is rejected.
      this.starts_at = Utils.checkNotNull(starts_at, "starts_at == null");
      return this;
    }

    /**
     * When the open house ends
     */
    public Builder ends_at(Date ends_at) {
      this.ends_at = Input.fromNullable(ends_at);
      return this;
    }

    /**
     * When the open house ends
     */
    public Builder ends_atInput(Input<Date> ends_at) {
      this.ends_at = Utils.checkNotNull(ends_at, "ends_at == null");
      return this;
    }

    /**
     * Private streaming URL
     */
    public Builder private_streaming_url(String private_streaming_url) {
      this.private_streaming_url = Input.fromNullable(private_streaming_url);
      return this;
    }

    /**
     * Private streaming URL
     */
    public Builder private_streaming_urlInput(Input<String> private_streaming_url) {
      this.private_streaming_url = Utils.checkNotNull(private_streaming_url, "private_streaming_url == null");
      return this;
    }

    public UpdateVirtualOpenHouseInput build() {
      // id is the only field checked; the optional ones are non-null wrappers by this point,
      // either from their absent defaults or from the checked setters.
      Utils.checkNotNull(id, "id == null");
      return new UpdateVirtualOpenHouseInput(id, starts_at, ends_at, private_streaming_url);
    }
  }
}
