/*
 * Lists the license categories an industry professional or office can hold, such as associate
 * broker, salesperson, the broker variants and branch or principal offices. Each is paired with
 * its lower-case server string. IndustryProfessionalLicenseTypeInfoInput writes it through
 * rawValue().
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum LicenseType {
  ASSOCIATE_BROKER("associate_broker"),

  REAL_ESTATE_SALESPERSON("real_estate_salesperson"),

  LIMITED_LIABILITY_BROKER("limited_liability_broker"),

  CORPORATE_BROKER("corporate_broker"),

  INDIVIDUAL_BROKER("individual_broker"),

  TRADENAME_BROKER("tradename_broker"),

  PARTNERSHIP_BROKER("partnership_broker"),

  REAL_ESTATE_BRANCH_OFFICE("real_estate_branch_office"),

  REAL_ESTATE_PRINCIPAL_OFFICE("real_estate_principal_office"),

  LEASING_OR_SALES_OFFICE("leasing_or_sales_office"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  LicenseType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Linear scan over all eleven constants; e.g. "corporate_broker" gives CORPORATE_BROKER, while
   * null or an unlisted string gives $UNKNOWN.
   */
  public static LicenseType safeValueOf(String rawValue) {
    for (LicenseType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
