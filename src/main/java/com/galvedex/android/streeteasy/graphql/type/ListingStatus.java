/*
 * Lists listing statuses with their raw server strings, and maps a raw string back to a constant
 * through safeValueOf, falling back to $UNKNOWN.
 */
package com.galvedex.android.streeteasy.graphql.type;

/**
 * The possible statuses a listing can be.
 */
public enum ListingStatus {
  DRAFT("draft"),

  LEAD("lead"),

  PENDING_APPROVAL("pending_approval"),

  OPEN("open"),

  IN_CONTRACT("in_contract"),

  SOLD("sold"),

  TEMPORARY_OFF_MARKET("temporary_off_market"),

  DELISTED("delisted"),

  CLOSED("closed"),

  IN_REVIEW("in_review"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ListingStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive match: "sold" yields SOLD. An unlisted or null string yields $UNKNOWN,
   * where valueOf would throw instead.
   */
  public static ListingStatus safeValueOf(String rawValue) {
    for (ListingStatus enumValue: values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
