package com.galvedex.android.streeteasy.industry.experts.connections.details

import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import java.util.Comparator

class LeadSubmittedAtDescComparator<T> : Comparator<T?> {
    /**
     * Newest lead first by submittedAt, the same order as LeadNewestFirstComparator.
     */
    override fun compare(val1: T?, val2: T?): Int {
        val submittedAt = (val1 as ConnectionDetailsAPI.Lead).submittedAt
        val submittedAt1 = (val2 as ConnectionDetailsAPI.Lead).submittedAt
        return compareValues(submittedAt1, submittedAt)
    }
}
