/*
 * Lists the roles a connection can be given, each paired with its server string. safeValueOf maps
 * a string back to a constant and returns $UNKNOWN for anything that is not listed.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ConnectionRole {
  BUYER("buyer"),
  SELLER("seller"),
  RENTER("renter"),
  AGENT("agent"),
  SPAM("spam"),
  EXISTING_CONNECTION("existing_connection"),
  /**
   * Fallback for raw values not listed above.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConnectionRole(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * The match is exact and case-sensitive over values(). Null and "Buyer" both yield $UNKNOWN,
   * while "buyer" yields BUYER.
   */
  public static ConnectionRole safeValueOf(String rawValue) {
    for (ConnectionRole enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
