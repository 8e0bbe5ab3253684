/*
 * Wraps one required connection id as a GraphQL input object and always writes it as an ID custom
 * scalar.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

public final class UnassignConnection implements InputType {
  /**
   * A plain String rather than an Input, so the id is never omitted. build() rejects null, and
   * equals and hashCode rely on that.
   */
  private final String connection_id;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  UnassignConnection(String connection_id) {
    this.connection_id = connection_id;
  }

  public String connection_id() {
    return this.connection_id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnassignConnection) {
      UnassignConnection that = (UnassignConnection) o;
      return this.connection_id.equals(that.connection_id);
    }
    return false;
  }

  /**
   * Computed once and cached, since the field is final.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      // Example: an id whose hashCode is 97 gives 1 * 1000003 = 1000003, then 1000003 ^ 97 =
      // 999970.
      h ^= connection_id.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Written with no defined check, unlike the optional fields of other inputs.
        writer.writeCustom("connection_id", CustomType.ID, UnassignConnection.this.connection_id);
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String connection_id;

    Builder() {
    }

    /**
     * No check is made here. A null is caught only at build(), and the last value set before
     * building is the one used.
     */
    public Builder connection_id(String connection_id) {
      this.connection_id = connection_id;
      return this;
    }

    public UnassignConnection build() {
      // Throws with the message shown if connection_id was never set or was set to null.
      Utils.checkNotNull(connection_id, "connection_id == null");
      return new UnassignConnection(connection_id);
    }
  }
}
