/*
 * Pairs each connection status constant with its lowercase wire string, which rawValue() returns,
 * and safeValueOf maps a received string back to a constant.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ConnectionStatus {
  NEW_CONNECTION("new_connection"),

  IN_COMMUNICATION("in_communication"),

  APPOINTMENT_SET("appointment_set"),

  SHOWING_HOMES("showing_homes"),

  SUBMITTING_OFFERS("submitting_offers"),

  IN_CONTRACT("in_contract"),

  SALE_CLOSED("sale_closed"),

  NURTURE("nurture"),

  UNRESPONSIVE("unresponsive"),

  REJECTED("rejected"),

  EXISTING_CONNECTION("existing_connection"),

  EXCLUSIVE_AGREEMENT("exclusive_agreement"),

  RENTAL_INQUIRY("rental_inquiry"),

  AGENT_INQUIRY("agent_inquiry"),

  SPAM("spam"),

  ATTEMPTED_CONTACT("attempted_contact"),

  CONTRACT_OUT("contract_out"),

  LISTING_ADVERTISED("listing_advertised"),

  /**
   * Auto generated constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ConnectionStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return rawValue;
  }

  /**
   * Does a case-sensitive linear match over values() on rawValue. "spam" gives SPAM, while "SPAM",
   * null or any unlisted string gives $UNKNOWN instead of throwing.
   */
  public static ConnectionStatus safeValueOf(String rawValue) {
    for (ConnectionStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
