/*
 * Maps the two deal sides to lower-case server strings and turns any other string into $UNKNOWN
 * through safeValueOf.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum DealSide {
  BUYER("buyer"),

  SELLER("seller"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  DealSide(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive match, so "BUYER" or null gives $UNKNOWN.
   */
  public static DealSide safeValueOf(String rawValue) {
    for (DealSide enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
