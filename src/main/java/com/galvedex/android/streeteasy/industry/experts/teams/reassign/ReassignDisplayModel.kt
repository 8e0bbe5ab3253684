/*
 * Team-member rows to show plus whether the reassign button is enabled.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.reassign

data class ReassignDisplayModel(
  val items : List<TeamMemberItem>,
  val ctaEnabled : Boolean
)
