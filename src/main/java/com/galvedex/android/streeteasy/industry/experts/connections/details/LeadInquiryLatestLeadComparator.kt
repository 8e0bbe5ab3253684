/*
 * Compares inquiries by the submittedAt value of each one's latest lead. Each argument is cast to
 * LeadInquiry, so a null or any other type throws.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details

import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import java.util.Comparator

// Orders inquiries by the date of their most recent lead, newest first.
class LeadInquiryLatestLeadComparator<T> : Comparator<T?> {
    override fun compare(first: T?, second: T?): Int {
        val firstLeads = (first as ConnectionDetailsAPI.LeadInquiry).leads
        // If the leads list is null or empty, the key is null.
        val firstLatest = firstLeads?.maxByOrNull { it.submittedAt }
        val firstSubmittedAt = if (firstLatest != null) {
            firstLatest.submittedAt
        } else {
            null
        }
        val secondLeads = (second as ConnectionDetailsAPI.LeadInquiry).leads
        val secondLatest = secondLeads?.maxByOrNull { it.submittedAt }
        val secondSubmittedAt = if (secondLatest != null) {
            secondLatest.submittedAt
        } else {
            null
        }
        // The arguments are swapped to give descending order. compareValues ranks null below any
        // value, so inquiries without leads sort after all the others.
        return compareValues(secondSubmittedAt, firstSubmittedAt)
    }
}
