package com.galvedex.android.streeteasy.industry.experts.connections.details

import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import java.util.Comparator

/**
 * Sorts notes by submittedAt, newest first. Passing an element that is not a Note throws
 * ClassCastException.
 */
class NoteSubmittedAtDescComparator<T> : Comparator<T?> {
    override fun compare(val1: T?, val2: T?): Int {
        val submittedAt = (val1 as ConnectionDetailsAPI.Note).submittedAt
        val submittedAt1 = (val2 as ConnectionDetailsAPI.Note).submittedAt
        // The arguments are swapped so the order is descending.
        return compareValues(submittedAt1, submittedAt)
    }
}
