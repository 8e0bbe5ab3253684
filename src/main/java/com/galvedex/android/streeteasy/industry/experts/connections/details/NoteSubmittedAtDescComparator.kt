/*
 * Sorts Note values by submittedAt in descending order; a null or non-Note element throws on the
 * cast.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import java.util.Comparator

class NoteSubmittedAtDescComparator<T> : Comparator<T?> {
    override fun compare(first: T?, second: T?): Int {
        val firstSubmittedAt = (first as ConnectionDetailsAPI.Note).submittedAt
        val secondSubmittedAt = (second as ConnectionDetailsAPI.Note).submittedAt
        // The second argument comes first here, so equal timestamps return 0 and later ones sort
        // earlier.
        return compareValues(secondSubmittedAt, firstSubmittedAt)
    }
}
