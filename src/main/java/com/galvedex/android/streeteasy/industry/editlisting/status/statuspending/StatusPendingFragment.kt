/*
 * Shows the pending-status screen: a toolbar whose close icon navigates up, and three platform
 * labels, each drawn as a bulleted line. The last two labels are hidden or shown according to the
 * view model's visibility value, which bind() posts, while the first label always stays visible.
 * The view model is obtained before the observer is attached, and bind() runs last to publish the
 * value.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.statuspending

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.galvedex.android.streeteasy.industry.R

class StatusPendingFragment : Fragment(R.layout.fragment_edit_listing_status_pending) {

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe call skips toolbar setup if the layout has no view with this id.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.apply {
            title = getString(R.string.change_status_pending_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it survives
        // configuration changes but not removal of the fragment.
        val viewModel: StatusPendingViewModel = ViewModelProviders.of(this).get(StatusPendingViewModel::class.java)

        // The span covers the whole string, from 0 to length, and its argument is the gap between
        // the bullet and the text; the same setup repeats for all three labels.
        SpannableString(getString(R.string.platforms_zg))
            .apply {
                setSpan(
                        BulletSpan(resources.getDimensionPixelSize(R.dimen.padding_light)),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            .let {
                requireView().findViewById<TextView>(R.id.platformZillow).text = it
            }
        SpannableString(getString(R.string.platforms_elliman))
            .apply {
                setSpan(
                        BulletSpan(resources.getDimensionPixelSize(R.dimen.padding_light)),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            .let {
                requireView().findViewById<TextView>(R.id.platformElliman).text = it
            }
        SpannableString(getString(R.string.platforms_rebny))
            .apply {
                setSpan(
                        BulletSpan(resources.getDimensionPixelSize(R.dimen.padding_light)),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            .let {
                requireView().findViewById<TextView>(R.id.platformRebny).text = it
            }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; only these
        // two labels react to the value.
        viewModel.paidPlatformsVisibilityPaid.observe(viewLifecycleOwner) { visibility ->
            requireView().findViewById<TextView>(R.id.platformElliman).visibility = translateVisibility(visibility)
            requireView().findViewById<TextView>(R.id.platformRebny).visibility = translateVisibility(visibility)
        }
        // Until bind() posts a value, both paid labels keep their layout visibility.
        viewModel.bind()
    }

    /**
     * Any value other than VISIBLE maps to GONE, which removes the view from layout rather than
     * leaving blank space.
     */
    private fun translateVisibility(status: StatusPendingViewModel.PaidPlatformVisibility) =
            if (status == StatusPendingViewModel.PaidPlatformVisibility.VISIBLE) View.VISIBLE else View.GONE
}
