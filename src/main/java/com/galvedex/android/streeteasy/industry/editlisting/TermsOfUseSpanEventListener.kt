/*
 * Callbacks for taps on the terms-of-use and quality-policy link spans.
 */
package com.galvedex.android.streeteasy.industry.editlisting

interface TermsOfUseSpanEventListener {
    fun onTermsOfUseClick()
    fun onQualityPolicyClick()
}
