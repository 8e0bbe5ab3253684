/*
 * Shows the rental regulation notice, with two tappable phrases that open web pages in a custom
 * tab and a close control that goes back. The tab helper is created in onAttach and unbound in
 * onDetach. The click handlers reach it through safe calls, so a tap does nothing when it is
 * absent.
 */
package com.galvedex.android.streeteasy.industry.editlisting.rentalregulation

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.extensions.setClickableSpan

class RentalRegulationFragment : Fragment(R.layout.fragment_edit_listing_rental_regulations) {
    private var customTab: ChromeCustomTab? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        customTab = ChromeCustomTab(context)
    }

    override fun onDetach() {
        super.onDetach()
        customTab?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.rentalRegClose).setOnClickListener {
            activity?.onBackPressed()
        }

        val rrMsgTv = requireView().findViewById<TextView>(R.id.rentalRegMsg)
        val rrMsg = SpannableString(getString(R.string.rental_regs_msg))
        // Each call targets a phrase, taken from a string resource, inside rrMsg; its lambda opens
        // the matching URL through customTab when that phrase is tapped.
        rrMsg.setClickableSpan(
            view.context,
            getString(R.string.rental_regs_the_law)
        ) {
            customTab?.launchUrl(getString(R.string.rental_regs_the_law_url))
        }
        rrMsg.setClickableSpan(
            view.context,
            getString(R.string.rental_regs_guidance)
        ) {
            customTab?.launchUrl(getString(R.string.rental_regs_guidance_url))
        }

        rrMsgTv.text = rrMsg
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans, so
        // neither phrase would respond.
        rrMsgTv.movementMethod = LinkMovementMethod.getInstance()
    }
}
