/*
 * One selectable row: a member id, its display text and whether it is chosen.
 */
package com.galvedex.android.streeteasy.industry.experts.teams.reassign

import com.galvedex.android.streeteasy.industry.utils.StringResource

data class TeamMemberItem(val id: String, val name: StringResource, val selected: Boolean)
