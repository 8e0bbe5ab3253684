/*
 * Maps building-type strings to enum constants and back through rawValue(). For strings that are
 * not listed, safeValueOf falls back to $UNKNOWN instead of throwing the way valueOf would.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum BuildingType {
  CONDO("condo"),
  COOP("coop"),
  SINGLE_FAMILY_TOWNHOUSE("single_family_townhouse"),
  CONDOP("condop"),
  SINGLE_FAMILY_HOUSE("single_family_house"),
  TWO_FAMILY("two_family"),
  THREE_FAMILY("three_family"),
  FOUR_FAMILY("four_family"),
  MULTI_FAMILY("multi_family"),
  RENTAL("rental"),
  /**
   * UNKNOWN_TYPE is a real listed value, matched by "unknown_type", and is distinct from the
   * $UNKNOWN fallback.
   */
  UNKNOWN_TYPE("unknown_type"),
  VACANT_LOT("vacant_lot"),
  COMMERCIAL("commercial"),
  HYBRID("hybrid"),
  MIXED_USE("mixed_use"),
  /**
   * Fallback for raw values not listed above.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  BuildingType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Each call makes a linear scan over a fresh values() copy. A null input matches nothing,
   * because rawValue.equals(null) is false.
   */
  public static BuildingType safeValueOf(String rawValue) {
    for (BuildingType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
