package com.galvedex.android.streeteasy.industry.experts.connections.details

import com.galvedex.android.streeteasy.repositories.ConnectionDetailsAPI
import java.util.Comparator

// Orders inquiries by the date of their most recent lead, newest first.
class LeadInquiryLatestLeadComparator<T> : Comparator<T?> {
    override fun compare(val1: T?, val2: T?): Int {
        val leads = (val1 as ConnectionDetailsAPI.LeadInquiry).leads
        // An inquiry whose leads are null or empty gets a null date.
        val element = leads?.maxByOrNull { it.submittedAt }
        val submittedAt = if (element != null) {
            element.submittedAt
        } else {
            null
        }
        val leads1 = (val2 as ConnectionDetailsAPI.LeadInquiry).leads
        val element1 = leads1?.maxByOrNull { it.submittedAt }
        val submittedAt1 = if (element1 != null) {
            element1.submittedAt
        } else {
            null
        }
        // The arguments are swapped for descending order. compareValues ranks null lowest, so
        // inquiries without leads sort last.
        return compareValues(submittedAt1, submittedAt)
    }
}
