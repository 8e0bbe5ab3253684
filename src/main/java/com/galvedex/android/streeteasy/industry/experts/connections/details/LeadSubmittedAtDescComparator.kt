/*
 * Sorts Lead values in descending submittedAt order; each argument is cast to Lead, so other types
 * throw.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import java.util.Comparator

class LeadSubmittedAtDescComparator<T> : Comparator<T?> {
    override fun compare(first: T?, second: T?): Int {
        val firstSubmittedAt = (first as ConnectionDetailsAPI.Lead).submittedAt
        val secondSubmittedAt = (second as ConnectionDetailsAPI.Lead).submittedAt
        // The swapped arguments make a later submittedAt come first; for example, 5 sorts before
        // 3.
        return compareValues(secondSubmittedAt, firstSubmittedAt)
    }
}
