/*
 * Runs the listing-verification screen, a swipeable pager of listing cards driven by
 * VerifyListingsViewModel. A factory builds the view model from the navigation argument listingId
 * and two repository objects. Toolbar close, back press, page changes and the confirm and
 * change-status buttons are passed to the view model, usually with the pager's current position.
 * The view model answers through displayModel and three events, which the fragment turns into
 * screen updates or navigation. A status change made elsewhere comes back as a navigation result
 * under EXTRA_LISTING_STATUS_UPDATED_ID and is passed on to the view model.
 */
package com.galvedex.android.streeteasy.industry.agentlistings.verification

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.extensions.getNavigationResult
import com.galvedex.android.streeteasy.repositories.AgentListingsAPI
import com.galvedex.android.streeteasy.repositories.AgentListingsRepository
import com.galvedex.android.streeteasy.repositories.ListingAPI

class VerifyListingsFragment : Fragment() {
    companion object {
        /**
         * Key under which onViewCreated reads the Int navigation result; the handler there ignores
         * -1.
         */
        const val EXTRA_LISTING_STATUS_UPDATED_ID = "EXTRA_LISTING_STATUS_UPDATED_ID"
    }

    /**
     * listingId is -1 when the argument was not supplied.
     */
    private val args: VerifyListingsFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment and is built on first access, which happens while
     * listeners and observers are set up in onViewCreated.
     */
    private val viewModel: VerifyListingsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // Reflection matches the constructor by exact parameter types, so this list must
                // follow VerifyListingsViewModel's constructor in order. Boolean and Int resolve
                // to primitive boolean and int. A mismatch throws only when the view model is
                // first created. The flag is true for any id but 0 and the default -1.
                return modelClass.getConstructor(
                    Application::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    AgentListingsAPI::class.java,
                    ListingAPI::class.java
                ).newInstance(
                    requireActivity().application,
                    args.listingId != 0 && args.listingId != -1,
                    args.listingId,
                    AgentListingsRepository,
                    ListingEditor
                )
            }
        }
    }

    /**
     * One adapter lives as long as the fragment and is attached to the pager again each time the
     * view is created.
     */
    private val adapter = VerifyListingsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_verify_listings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<Toolbar>(R.id.toolbar)) {
            setTitle(R.string.verify_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                viewModel.onClose()
            }
        }

        // Every selected page, whether swiped or set in updateView, sends its position to the view
        // model so it can recompute the title.
        requireView().findViewById<ViewPager2>(R.id.listingCardsPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.updateTitle(position)
            }
        })

        requireView().findViewById<ViewPager2>(R.id.listingCardsPager).adapter = adapter

        // Loading locks the screen and Success renders it; any other state leaves the screen by
        // navigating up.
        viewModel.displayModel.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Loading) {
                isLoading(true)
            } else if (state is ViewState.Success) {
                updateView(state.data)
            } else {
                findNavController().navigateUp()
            }
        }

        viewModel.changeStatusEvent.observe(viewLifecycleOwner) {
            // Opens the status screen with returnToVerify set to true instead of its default
            // false.
            findNavController().navigate(VerifyListingsFragmentDirections.actionStatus(returnToVerify = true))
        }

        viewModel.allVerifiedEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                RootNavGraphDirections.actionComplete(
                    getString(R.string.all_listings_verified_notification)
                )
            )
        }

        viewModel.cancelEvent.observe(viewLifecycleOwner) {
            // All defaults apply here: an empty notification, an empty updatedListingId and the
            // RENTAL context.
            findNavController().navigate(VerifyListingsFragmentDirections.actionComplete())
        }

        // Both buttons act on the card showing when clicked, read from the pager at that moment.
        requireView().findViewById<TextView>(R.id.changeStatus).setOnClickListener {
            viewModel.changeStatus(requireView().findViewById<ViewPager2>(R.id.listingCardsPager).currentItem)
        }

        requireView().findViewById<TextView>(R.id.confirm).setOnClickListener {
            viewModel.confirmListing(requireView().findViewById<ViewPager2>(R.id.listingCardsPager).currentItem)
        }

        // Back press is routed to onClose instead of the default pop, the same as the toolbar
        // close button; the callback is tied to the view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onClose()
        }

        // -1 marks that no listing status was updated
        getNavigationResult<Int>(R.id.verifyListingFragment, EXTRA_LISTING_STATUS_UPDATED_ID) {
            if (it != -1) {
                viewModel.statusUpdated(it)
            }
        }
    }

    /**
     * While loading, the spinner shows, both buttons are disabled and swiping is blocked.
     */
    private fun isLoading(loading: Boolean) {
        requireView().findViewById<View>(R.id.loadingIndicator).visibility =
            if (loading) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.changeStatus).isEnabled = !loading
        requireView().findViewById<TextView>(R.id.confirm).isEnabled = !loading
        requireView().findViewById<ViewPager2>(R.id.listingCardsPager).isUserInputEnabled = !loading
    }

    /**
     * isLoading(false) runs first because it enables both buttons; the lines after it can then
     * disable them again. If the order were reversed, a model with verifyEnabled false would still
     * end up with enabled buttons.
     */
    private fun updateView(model: DisplayModel) {
        isLoading(false)
        adapter.submitList(model.items)
        requireView().findViewById<TextView>(R.id.verifyTitle).text = model.title
        requireView().findViewById<TextView>(R.id.confirm).isEnabled = model.verifyEnabled
        requireView().findViewById<TextView>(R.id.changeStatus).isEnabled = model.verifyEnabled
        // Moving the pager here can fire onPageSelected, which calls updateTitle for the new
        // position.
        requireView().findViewById<ViewPager2>(R.id.listingCardsPager).currentItem =
            model.positionToDisplay
    }
}
