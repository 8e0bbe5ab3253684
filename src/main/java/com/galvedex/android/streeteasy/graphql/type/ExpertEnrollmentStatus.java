/*
 * Enumerates an expert's enrollment states, from brokerage_not_enrolled through enabled, paused,
 * suspended and canceled, each tied to its lower-case server string.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ExpertEnrollmentStatus {
  BROKERAGE_NOT_ENROLLED("brokerage_not_enrolled"),

  EXPERT_DISABLED("expert_disabled"),

  EXPERT_ENABLED("expert_enabled"),

  EXPERT_PAUSED("expert_paused"),

  EXPERT_SUSPENDED("expert_suspended"),

  EXPERT_CANCELED("expert_canceled"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ExpertEnrollmentStatus(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Scans all seven constants in order and returns the first whose rawValue equals the argument
   * exactly; e.g. "expert_paused" gives EXPERT_PAUSED, while "EXPERT_PAUSED" or null gives
   * $UNKNOWN.
   */
  public static ExpertEnrollmentStatus safeValueOf(String rawValue) {
    for (ExpertEnrollmentStatus enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
