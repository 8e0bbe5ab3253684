/*
 * Describes rental concessions as a GraphQL input object made of three optional integers. The
 * Builder setters wrap each value in an Input, and build() copies the wrappers without checking
 * them. The marshaller writes only the defined wrappers, using writeInt. Because the getters
 * unwrap to Integer, callers must handle null for any field that was not set.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

public final class ConcessionsInput implements InputType {
  /**
   * The fields hold wrappers rather than raw Integers, so an unset field and an explicit null stay
   * distinct all the way to the marshaller.
   */
  private final Input<Integer> net_effective_price;

  private final Input<Integer> free_months;

  private final Input<Integer> lease_term;

  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  ConcessionsInput(Input<Integer> net_effective_price, Input<Integer> free_months,
      Input<Integer> lease_term) {
    this.net_effective_price = net_effective_price;
    this.free_months = free_months;
    this.lease_term = lease_term;
  }

  /**
   * Returns a boxed Integer that is null when the field is unset. Unboxing that result into an int
   * would throw a NullPointerException.
   */
  public Integer net_effective_price() {
    return net_effective_price.value;
  }

  public Integer free_months() {
    return free_months.value;
  }

  public Integer lease_term() {
    return lease_term.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Each key is written only when its .b flag is set. Fields left at the builder's Input.absent()
        // default are written only if that wrapper's .b is set.
        if (net_effective_price.defined) {
          // writeInt receives the boxed value as it stands, so a field that is defined but null is
          // passed through as null.
          writer.writeInt("net_effective_price", net_effective_price.value);
        }
        if (free_months.defined) {
          writer.writeInt("free_months", free_months.value);
        }
        if (lease_term.defined) {
          writer.writeInt("lease_term", lease_term.value);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Input<Integer> net_effective_price = Input.absent();

    private Input<Integer> free_months = Input.absent();

    private Input<Integer> lease_term = Input.absent();

    Builder() {
    }

    /**
     * Null is accepted and still marks the field defined, so net_effective_price is sent as an
     * explicit null rather than being left out.
     */
    public Builder net_effective_price(Integer net_effective_price) {
      this.net_effective_price = Input.fromNullable(net_effective_price);
      return this;
    }

    public Builder net_effective_priceInput(Input<Integer> net_effective_price) {
      // This replaces the whole wrapper, flag and value together. The message passed to Utils.b
      // names the field.
      this.net_effective_price = Utils.checkNotNull(net_effective_price, "net_effective_price == null");
      return this;
    }

    /**
     * Like the other plain setters, this replaces any wrapper set earlier through
     * free_monthsInput.
     */
    public Builder free_months(Integer free_months) {
      this.free_months = Input.fromNullable(free_months);
      return this;
    }

    public Builder free_monthsInput(Input<Integer> free_months) {
      this.free_months = Utils.checkNotNull(free_months, "free_months == null");
      return this;
    }

    public Builder lease_term(Integer lease_term) {
      this.lease_term = Input.fromNullable(lease_term);
      return this;
    }

    public Builder lease_termInput(Input<Integer> lease_term) {
      this.lease_term = Utils.checkNotNull(lease_term, "lease_term == null");
      return this;
    }

    /**
     * All three fields may be absent, so ConcessionsInput.builder().build() produces an object
     * that marshals no keys.
     */
    public ConcessionsInput build() {
      return new ConcessionsInput(net_effective_price, free_months, lease_term);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConcessionsInput) {
      ConcessionsInput that = (ConcessionsInput) o;
      // The wrappers are compared, not the unwrapped Integers, so two instances agree only when
      // each pair of wrappers is equal by Input's own equals.
      return this.net_effective_price.equals(that.net_effective_price)
       && this.free_months.equals(that.free_months)
       && this.lease_term.equals(that.lease_term);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is computed once from the three wrapper hashes in field order; later calls return
    // the cached int.
    if (!hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= net_effective_price.hashCode();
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
