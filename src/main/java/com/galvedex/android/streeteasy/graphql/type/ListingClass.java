/*
 * Distinguishes rental from sale listings, with "rental" and "sale" as the server strings.
 * CreateVirtualOpenHouseInput and ListingAttachmentsInput write it through rawValue().
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ListingClass {
  RENTAL("rental"),

  SALE("sale"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ListingClass(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Unmatched or null input gives $UNKNOWN, e.g. "rentals" does not match RENTAL.
   */
  public static ListingClass safeValueOf(String rawValue) {
    for (ListingClass enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
