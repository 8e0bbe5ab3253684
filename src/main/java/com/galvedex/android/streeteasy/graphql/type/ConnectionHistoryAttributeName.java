/*
 * Translates the attribute names used in connection history entries between server strings and
 * enum constants. rawValue() gives the string, and safeValueOf maps a string back, defaulting to
 * $UNKNOWN.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ConnectionHistoryAttributeName {
  CONNECTION_RECEIVED("connection_received"),
  CONNECTION_STATUS("connection_status"),
  ROLE("role"),
  TRANSACTION_REPORTED("transaction_reported"),
  TRANSACTION_STATUS("transaction_status"),
  /**
   * Fallback for raw values not listed above.
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConnectionHistoryAttributeName(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Returns $UNKNOWN for null, for a name that is not listed, or for any case mismatch such as
   * "ROLE". The exact string "role" returns ROLE.
   */
  public static ConnectionHistoryAttributeName safeValueOf(String rawValue) {
    for (ConnectionHistoryAttributeName enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
