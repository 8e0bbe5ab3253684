/*
 * Declares an empty, final class with no members.
 */
package com.galvedex.android.streeteasy.industry.agentlistings;

public final class AgentListingsHolder {
}
