/*
 * Tracks a deal as in contract, closed, lost or renegotiating, each paired with its lower-case
 * server string.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ExpertsTransactionStatus {
  IN_CONTRACT("in_contract"),

  SALE_CLOSED("sale_closed"),

  DEAL_LOST("deal_lost"),

  RENEGOTIATING("renegotiating"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ExpertsTransactionStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Falls back to $UNKNOWN for null or any unlisted string, where Enum.valueOf would throw.
   */
  public static ExpertsTransactionStatus safeValueOf(String rawValue) {
    for (ExpertsTransactionStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
