/*
 * Holds optional free-month and lease-term figures as Doubles for a GraphQL input object, so a
 * fractional value such as 1.5 months can be expressed. Both wrappers start absent in the Builder,
 * and build() checks neither of them. The marshaller writes each defined wrapper with writeDouble
 * and skips the rest.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

public final class ConcessionsLeaseInput implements InputType {
  /**
   * Both wrappers are non-null after build(), and equals and hashCode depend on that.
   */
  private final Input<Double> free_months;

  private final Input<Double> lease_term;

  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  ConcessionsLeaseInput(Input<Double> free_months, Input<Double> lease_term) {
    this.free_months = free_months;
    this.lease_term = lease_term;
  }

  /**
   * Returns null when the field is unset or was set to null.
   */
  public Double free_months() {
    return free_months.value;
  }

  public Double lease_term() {
    return lease_term.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        if (free_months.defined) {
          // Each field is checked on its own, so either key can be sent without the other.
          writer.writeDouble("free_months", free_months.value);
        }
        if (lease_term.defined) {
          writer.writeDouble("lease_term", lease_term.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<Double> free_months = Input.absent();

    private Input<Double> lease_term = Input.absent();

    Builder() {
    }

    public Builder free_months(Double free_months) {
      this.free_months = Input.fromNullable(free_months);
      return this;
    }

    /**
     * Passing Input.absent() clears a value that was set earlier. Passing a null wrapper makes
     * checkNotNull throw a NullPointerException.
     */
    public Builder free_monthsInput(Input<Double> free_months) {
      this.free_months = Utils.checkNotNull(free_months, "free_months == null");
      return this;
    }

    public Builder lease_term(Double lease_term) {
      this.lease_term = Input.fromNullable(lease_term);
      return this;
    }

    public Builder lease_termInput(Input<Double> lease_term) {
      this.lease_term = Utils.checkNotNull(lease_term, "lease_term == null");
      return this;
    }

    /**
     * With nothing set, the result marshals no keys.
     */
    public ConcessionsLeaseInput build() {
      return new ConcessionsLeaseInput(free_months, lease_term);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConcessionsLeaseInput) {
      ConcessionsLeaseInput that = (ConcessionsLeaseInput) o;
      return this.free_months.equals(that.free_months)
       && this.lease_term.equals(that.lease_term);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is folded from the two wrapper hashes in order and cached after the first call.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= free_months.hashCode();
      h *= 1000003;
      h ^= lease_term.hashCode();
      hashCode = h;
      hashCodeMemoized = true;
    }
    return hashCode;
  }
}
