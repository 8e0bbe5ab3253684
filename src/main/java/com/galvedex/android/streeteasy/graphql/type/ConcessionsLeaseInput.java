package com.galvedex.android.streeteasy.graphql.type;

import d1.k_2;
import d1.l_2;

import f1.f_2;
import f1.g_2;
import f1.t_2;

public final class ConcessionsLeaseInput implements l_2 {
  /**
   * Double allows fractional counts such as 1.5 free months. Values are written with writer.e
   * rather than the writer.b used for Integer in ConcessionsInput.
   */
  private final k_2<Double> free_months;

  private final k_2<Double> lease_term;

  private transient volatile boolean hashCodeMemoized;

  private transient volatile int hashCode;

  ConcessionsLeaseInput(k_2<Double> free_months, k_2<Double> lease_term) {
    this.free_months = free_months;
    this.lease_term = lease_term;
  }

  public Double free_months() {
    return free_months.a;
  }

  public Double lease_term() {
    return lease_term.a;
  }

  @Override
  public f_2 marshaller() {
    return new f_2() {
      @Override
      public void a(g_2 writer) {
        // Keys whose .b flag is clear are omitted. No range or sign check is made, so negative or
        // NaN values pass through.
        if (free_months.b) {
          writer.e("free_months", free_months.a);
        }
        if (lease_term.b) {
          writer.e("lease_term", lease_term.a);
        }
      }
    };
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private k_2<Double> free_months = k_2.a();

    private k_2<Double> lease_term = k_2.a();

    Builder() {
    }

    public Builder free_months(Double free_months) {
      this.free_months = k_2.b(free_months);
      return this;
    }

    public Builder free_monthsInput(k_2<Double> free_months) {
      this.free_months = t_2.b(free_months, "free_months == null");
      return this;
    }

    public Builder lease_term(Double lease_term) {
      this.lease_term = k_2.b(lease_term);
      return this;
    }

    public Builder lease_termInput(k_2<Double> lease_term) {
      this.lease_term = t_2.b(lease_term, "lease_term == null");
      return this;
    }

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
    // Both cache fields are written only inside this block. The hash is stored before the flag, so
    // a reader that sees the flag also sees the hash.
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
