/*
 * Tells a team member from a team leader, using "team_member" and "team_leader" as the server
 * strings; any other string read through safeValueOf becomes $UNKNOWN.
 */
package com.galvedex.android.streeteasy.graphql.type;

public enum ExpertsAgentTeamRole {
  TEAM_MEMBER("team_member"),

  TEAM_LEADER("team_leader"),

  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String rawValue;

  ExpertsAgentTeamRole(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  public static ExpertsAgentTeamRole safeValueOf(String rawValue) {
    for (ExpertsAgentTeamRole enumValue : values()) {
      if (enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
