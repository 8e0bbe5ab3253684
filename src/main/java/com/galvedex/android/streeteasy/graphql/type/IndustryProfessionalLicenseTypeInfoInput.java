/*
 * Builds the GraphQL input that selects an industry professional by ID and may also carry a
 * license type. build() requires the ID. type is kept in an Input holder, so the marshaller can
 * leave out a type that was never set and write a set one as the enum's raw string or as null.
 */
package com.galvedex.android.streeteasy.graphql.type;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

public final class IndustryProfessionalLicenseTypeInfoInput implements InputType {
  /**
   * industry_professional_id is required and checked in build(). type is optional and starts from
   * Input.absent().
   */
  private final String industry_professional_id;

  private final Input<LicenseType> type;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Assumes the type holder itself is never null: type() and the marshaller read its fields
   * directly, and every Builder path stores a non-null holder.
   */
  IndustryProfessionalLicenseTypeInfoInput(String industry_professional_id,
      Input<LicenseType> type) {
    this.industry_professional_id = industry_professional_id;
    this.type = type;
  }

  /**
   * The IndustryProfessional id to select
   */
  public String industry_professional_id() {
    return this.industry_professional_id;
  }

  /**
   * Returns null both when type was never set and when it was set to null; only the marshaller
   * checks defined to tell those apart.
   */
  public LicenseType type() {
    return this.type.value;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // The ID is always written, as an ID custom scalar.
        writer.writeCustom("industry_professional_id", CustomType.ID, IndustryProfessionalLicenseTypeInfoInput.this.industry_professional_id);
        // Written only when set; a set null value is sent as null
        if (IndustryProfessionalLicenseTypeInfoInput.this.type.defined) {
          // The null test keeps a type set to null from calling rawValue(); e.g.
          // type(ASSOCIATE_BROKER) writes "associate_broker", while an absent type writes no key
          // at all.
          writer.writeString("type", IndustryProfessionalLicenseTypeInfoInput.this.type.value != null ? IndustryProfessionalLicenseTypeInfoInput.this.type.value.rawValue() : null);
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
    // Same cached hash scheme as the other inputs: start at 1, then multiply by 1000003 and XOR in
    // each field. The type term is the hash of the Input holder, not of the LicenseType alone.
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

  /**
   * Starts with no ID and an absent type; build() fails with a NullPointerException carrying
   * "industry_professional_id == null" if the ID was never set.
   */
  public static final class Builder {
    private String industry_professional_id;

    private Input<LicenseType> type = Input.absent();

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
     * type(null) is accepted and handed to Input.b. typeInput instead passes its holder through
     * Utils.b with a "type == null" message.
     */
    public Builder type(LicenseType type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    /**
     * For a caller that already holds an Input, e.g. Input.absent() to undo an earlier type(...)
     * call; the holder must be non-null, though its value may be null.
     */
    public Builder typeInput(Input<LicenseType> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public IndustryProfessionalLicenseTypeInfoInput build() {
      // type needs no check here, because every Builder path leaves it as a non-null holder.
      Utils.checkNotNull(industry_professional_id, "industry_professional_id == null");
      return new IndustryProfessionalLicenseTypeInfoInput(industry_professional_id, type);
    }
  }
}
