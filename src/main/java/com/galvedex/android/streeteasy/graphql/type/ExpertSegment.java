/*
 * Names six expert segments with their lower-case server strings and converts strings back through
 * safeValueOf.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ExpertSegment {
  LIKE_LISTINGS("like_listings"),

  LISTING_AGENT_MATCH("listing_agent_match"),

  LUXURY("luxury"),

  TOWNHOUSE("townhouse"),

  VERTICAL_LIVING("vertical_living"),

  BUYER_AGENT_MATCH("buyer_agent_match"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ExpertSegment(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Unmatched input, null included, returns $UNKNOWN; e.g. "luxury" gives LUXURY but "Luxury"
   * matches nothing.
   */
  public static ExpertSegment safeValueOf(String rawValue) {
    for (ExpertSegment enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
