/*
 * Sorts Lead values by submittedAt in descending order; null or non-Lead elements throw on the
 * cast.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import java.util.Comparator

class LeadNewestFirstComparator<T> : Comparator<T?> {
    override fun compare(first: T?, second: T?): Int {
        val firstSubmittedAt = (first as ConnectionDetailsAPI.Lead).submittedAt
        val secondSubmittedAt = (second as ConnectionDetailsAPI.Lead).submittedAt
        // Passing the second time before the first reverses the natural ascending order.
        return compareValues(secondSubmittedAt, firstSubmittedAt)
    }
}
