/*
 * Maps six listing exclusivity kinds to their lower-case server strings; safeValueOf turns a
 * string back into a constant by scanning values() in order.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ExclusivityType {
  EXCLUSIVE("exclusive"),

  CO_EXCLUSIVE("co_exclusive"),

  OPEN("open"),

  COBROKE("cobroke"),

  LIMITED("limited"),

  COLLECT_YOUR_OWN_FEE("collect_your_own_fee"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ExclusivityType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * No match, null included, returns $UNKNOWN rather than throwing, so strings this enum does not
   * list do not fail.
   */
  public static ExclusivityType safeValueOf(String rawValue) {
    for (ExclusivityType enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
