package com.galvedex.android.streeteasy.graphql.type;

import d1.k_2;
import d1.l_2;

import f1.f_2;
import f1.g_2;
import f1.t_2;

/**
 * All three fields are optional Integer values written with writer.b. ConcessionsLeaseInput holds
 * free_months and lease_term as Double instead, so the two types do not interchange.
 */
public final class ConcessionsInput implements l_2 {
  private final k_2<Integer> net_effective_price;

  private final k_2<Integer> free_months;

  private final k_2<Integer> lease_term;

  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  ConcessionsInput(k_2<Integer> net_effective_price, k_2<Integer> free_months,
      k_2<Integer> lease_term) {
    this.net_effective_price = net_effective_price;
    this.free_months = free_months;
    this.lease_term = lease_term;
  }

  public Integer net_effective_price() {
    return net_effective_price.a;
  }

  public Integer free_months() {
    return free_months.a;
  }

  public Integer lease_term() {
    return lease_term.a;
  }

  @Override
  public f_2 marshaller() {
    return new f_2() {
      @Override
      public void a(g_2 writer) {
        // Each key is written only when its .b flag is set. Fields left at the builder's k_2.a()
        // default are written only if that wrapper's .b is set.
        if (net_effective_price.b) {
          writer.b("net_effective_price", net_effective_price.a);
        }
        if (free_months.b) {
          writer.b("free_months", free_months.a);
        }
        if (lease_term.b) {
          writer.b("lease_term", lease_term.a);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private k_2<Integer> net_effective_price = k_2.a();

    private k_2<Integer> free_months = k_2.a();

    private k_2<Integer> lease_term = k_2.a();

    Builder() {
    }

    public Builder net_effective_price(Integer net_effective_price) {
      this.net_effective_price = k_2.b(net_effective_price);
      return this;
    }

    public Builder net_effective_priceInput(k_2<Integer> net_effective_price) {
      // This replaces the whole wrapper, flag and value together. The message passed to t_2.b
      // names the field.
      this.net_effective_price = t_2.b(net_effective_price, "net_effective_price == null");
      return this;
    }

    public Builder free_months(Integer free_months) {
      this.free_months = k_2.b(free_months);
      return this;
    }

    public Builder free_monthsInput(k_2<Integer> free_months) {
      this.free_months = t_2.b(free_months, "free_months == null");
      return this;
    }

    public Builder lease_term(Integer lease_term) {
      this.lease_term = k_2.b(lease_term);
      return this;
    }

    public Builder lease_termInput(k_2<Integer> lease_term) {
      this.lease_term = t_2.b(lease_term, "lease_term == null");
      return this;
    }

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
      // each pair of wrappers is equal by k_2's own equals.
      return this.net_effective_price.equals(that.net_effective_price)
       && this.free_months.equals(that.free_months)
       && this.lease_term.equals(that.lease_term);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With three fields the hash is ((1000003 ^ a) * 1000003 ^ b) * 1000003 ^ c in wrapping int
    // arithmetic. Swapping two fields' order changes every hash.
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
