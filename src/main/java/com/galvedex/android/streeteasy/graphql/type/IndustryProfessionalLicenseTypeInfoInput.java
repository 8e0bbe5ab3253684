package com.galvedex.android.streeteasy.graphql.type;

import d1.k_2;
import d1.l_2;

import f1.f_2;
import f1.g_2;
import f1.t_2;

public final class IndustryProfessionalLicenseTypeInfoInput implements l_2 {
  /**
   * industry_professional_id is required and checked in build(). type is optional and starts from
   * k_2.a().
   */
  private final String industry_professional_id;

  private final k_2<LicenseType> type;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  IndustryProfessionalLicenseTypeInfoInput(String industry_professional_id,
      k_2<LicenseType> type) {
    this.industry_professional_id = industry_professional_id;
    this.type = type;
  }

  /**
   * The IndustryProfessional id to select
   */
  public String industry_professional_id() {
    return this.industry_professional_id;
  }

  public LicenseType type() {
    return this.type.a;
  }

  @Override
  public f_2 marshaller() {
    return new f_2() {
      @Override
      public void a(g_2 writer) {
        writer.a("industry_professional_id", CustomType.ID, IndustryProfessionalLicenseTypeInfoInput.this.industry_professional_id);
        // Written only when set; a set null value is sent as null
        if (IndustryProfessionalLicenseTypeInfoInput.this.type.b) {
          // Null is passed through explicitly because rawValue() cannot be called on null. A
          // $UNKNOWN type would be sent as "$UNKNOWN".
          writer.f("type", IndustryProfessionalLicenseTypeInfoInput.this.type.a != null ? IndustryProfessionalLicenseTypeInfoInput.this.type.a.rawValue() : null);
        }
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IndustryProfessionalLicenseTypeInfoInput) {
      IndustryProfessionalLicenseTypeInfoInput that = (IndustryProfessionalLicenseTypeInfoInput) o;
      return this.industry_professional_id.equals(that.industry_professional_id)
       && this.type.equals(that.type);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.industry_professional_id.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String industry_professional_id;

    private k_2<LicenseType> type = k_2.a();

    Builder() {
    }

    /**
     * The IndustryProfessional id to select
     */
    public Builder industry_professional_id(String industry_professional_id) {
      this.industry_professional_id = industry_professional_id;
      return this;
    }

    /**
     * type(null) is accepted and handed to k_2.b. typeInput instead passes its holder through
     * t_2.b with a "type == null" message.
     */
    public Builder type(LicenseType type) {
      this.type = k_2.b(type);
      return this;
    }

    public Builder typeInput(k_2<LicenseType> type) {
      this.type = t_2.b(type, "type == null");
      return this;
    }

    /**
     * Only the id is checked. type keeps its builder default when never set.
     */
    public IndustryProfessionalLicenseTypeInfoInput build() {
      t_2.b(industry_professional_id, "industry_professional_id == null");
      return new IndustryProfessionalLicenseTypeInfoInput(industry_professional_id, type);
    }
  }
}
