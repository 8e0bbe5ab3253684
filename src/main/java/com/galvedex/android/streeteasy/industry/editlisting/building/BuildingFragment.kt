/*
 * Shows the building step of the listing edit flow: a building facts card, a primary address
 * reminder and the building amenities grouped by category. The view model is built by reflection
 * from the navigation arguments and repository objects. createViewModel wires click listeners and
 * LiveData observers that redraw the screen on each ViewState. Clicks go to the view model, which
 * answers through collapsedLiveData to toggle the facts card and through showEditAmenities to open
 * the amenities editor. onResume asks the view model to reload amenities and records a sale or
 * rental screen view.
 */
package com.galvedex.android.streeteasy.industry.editlisting.building

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.utils.safeNavigate
import com.galvedex.android.streeteasy.repositories.AmenitiesAPI
import com.galvedex.android.streeteasy.repositories.AmenitiesRepository
import com.galvedex.android.streeteasy.repositories.BuildingAPI
import com.galvedex.android.streeteasy.repositories.BuildingRepository
import com.galvedex.android.streeteasy.repositories.ListingAPI

class BuildingFragment : EntryFlowFragment(R.layout.fragment_edit_listing_building) {

    /**
     * Holds the listing context and id that the view model factory below reads, so they must be
     * present in the navigation arguments before the view model is first accessed.
     */
    internal val args: BuildingFragmentArgs by navArgs()
    override val fragmentId: Int = R.id.buildingFragment

    /**
     * Moves back in the flow, passing the view model's context and id rather than the raw
     * arguments.
     */
    override val prevButtonListener: (View) -> Unit = {
        findNavController().navigate(
            BuildingFragmentDirections.actionPrev(viewModel.listingContext, viewModel.listingId)
        )
    }

    /**
     * Moves forward in the flow with the same context and id pair as the back action.
     */
    override val nextButtonListener: (View) -> Unit = {
        findNavController().navigate(
            BuildingFragmentDirections.actionNext(viewModel.listingContext, viewModel.listingId)
        )
    }

    /**
     * The first lambda scopes the view model to this fragment, so it survives configuration
     * changes but not leaving this screen.
     */
    private val viewModel: BuildingViewModel by viewModels(
        { this },
        {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    // The reflection needs a public constructor whose parameters are exactly these
                    // five types, in this order. Int::class.java is the primitive int, so a
                    // constructor taking a boxed Integer would not match and creation would throw.
                    return modelClass.getConstructor(
                        ListingContext::class.java,
                        Int::class.java,
                        ListingAPI::class.java,
                        BuildingAPI::class.java,
                        AmenitiesAPI::class.java
                    ).newInstance(
                        this@BuildingFragment.args.listingContext,
                        this@BuildingFragment.args.listingId,
                        ListingEditor,
                        BuildingRepository,
                        AmenitiesRepository
                    )
                }
            }
        }
    )

    /**
     * A true argument gives the collapsed look: the overlay is shown, the card is clipped to a
     * fixed height and the button offers to expand. False gives the expanded look. The observer of
     * collapsedLiveData passes its value straight in, so true there means collapsed.
     */
    private fun expandCollapseBuildingFacts(expand: Boolean) {
        if (expand) {
            requireView().findViewById<View>(R.id.buildingFactsCollapsedOverlay).visibility =
                View.VISIBLE
            // The layout params are assigned back to the layout, not just changed in place,
            // because setting them asks the view to lay itself out again with the new height.
            requireView().findViewById<LinearLayout>(R.id.buildingFactsLayout).also { layout ->
                layout.layoutParams = requireView().findViewById<LinearLayout>(R.id.buildingFactsLayout).layoutParams.also {
                    it.height = resources.getDimensionPixelSize(R.dimen.building_facts_collapsed_height)
                }
            }
            // The bottom space only shows while expanded, so the collapsed card ends right at its
            // clipped edge.
            requireView().findViewById<Space>(R.id.expandedBottomSpace).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.expandCollapseBuildingFacts).text =
                getString(R.string.expand_building_facts_button)
        } else {
            requireView().findViewById<View>(R.id.buildingFactsCollapsedOverlay).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.buildingFactsLayout).also { layout ->
                layout.layoutParams =
                    requireView().findViewById<LinearLayout>(R.id.buildingFactsLayout).layoutParams.also {
                        // WRAP_CONTENT lets the card grow to fit every fact row again.
                        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
            }
            requireView().findViewById<Space>(R.id.expandedBottomSpace).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.expandCollapseBuildingFacts).text =
                getString(R.string.collapse_building_facts_button)
        }
    }

    /**
     * Must run once the view exists, since it looks up views through requireView. Observers use
     * viewLifecycleOwner, so they stop when the view is destroyed, and a recreated view gets new
     * ones.
     */
    override fun createViewModel(): EntryFlowViewModel {
        requireView().findViewById<TextView>(R.id.editBuildingAmenitiesButton).setOnClickListener {
            viewModel.showEditAmenities()
        }
        requireView().findViewById<TextView>(R.id.expandCollapseBuildingFacts).setOnClickListener {
            viewModel.expandCollapseBuildingFacts()
        }
        viewModel.displayModel.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is ViewState.Success -> {
                    showContent()

                    requireView().findViewById<TextView>(R.id.primaryAddressReminder).also {
                        val address = viewState.data.address
                        // A null address hides the reminder completely instead of showing a
                        // template with nothing filled in.
                        if (address == null) {
                            it.visibility = View.GONE
                        } else {
                            val reminder =
                                getString(
                                    R.string.primary_address_reminder,
                                    address
                                )
                            val bolded = SpannableString(reminder)
                            // The address is found again in the formatted text so that only it is
                            // bold. For example, if the address "10 Main St" starts at index 20,
                            // the bold span covers indices 20 to 30. INCLUSIVE_EXCLUSIVE means
                            // text typed at the start would be bold and text typed at the end
                            // would not.
                            val start = reminder.indexOf(address)
                            bolded.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                start + address.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            requireView().findViewById<TextView>(R.id.primaryAddressReminder).also { reminderTextView ->
                                reminderTextView.text = bolded
                            }
                            it.visibility = View.VISIBLE
                        }
                    }

                    requireView().findViewById<TextView>(R.id.yearBuiltValue).also {
                        // Each fact is a resolvable text that turns into a string only here, with
                        // the view's context.
                        it.text = viewState.data.yearBuilt.resolve(it.context)
                    }
                    requireView().findViewById<TextView>(R.id.buildingTypeValue).also {
                        it.text = viewState.data.buildingType.resolve(it.context)
                    }
                    requireView().findViewById<TextView>(R.id.storiesValue).also {
                        it.text = viewState.data.stories.resolve(it.context)
                    }
                    requireView().findViewById<TextView>(R.id.periodValue).also {
                        it.text = viewState.data.preWar.resolve(it.context)
                    }
                    requireView().findViewById<TextView>(R.id.buildingClassValue).also {
                        it.text = viewState.data.buildingClass.resolve(it.context)
                    }
                    requireView().findViewById<TextView>(R.id.unitsValue).also {
                        it.text = viewState.data.units.resolve(it.context)
                    }

                    requireView().findViewById<LinearLayout>(R.id.buildingAmenitiesLayout).also {
                        // The amenity list is rebuilt from scratch on each Success, so clearing it
                        // first keeps a second emission from showing every group twice.
                        it.removeAllViews()
                    }
                    // Views are inflated with their parent but not attached, so they get the
                    // parent's layout params and are then added by hand.
                    viewState.data.amenityGroups.forEach { amenityGroup ->
                        val amenityGroupView: View = layoutInflater.inflate(
                            R.layout.amenity_group,
                            requireView().findViewById(R.id.buildingAmenitiesLayout),
                            false
                        )
                        amenityGroupView.findViewById<TextView>(R.id.amenityGroupTitle).also {
                            it.text = amenityGroup.title
                        }
                        amenityGroup.amenities.forEach { amenity ->
                            val itemView = layoutInflater.inflate(
                                R.layout.amenity_item,
                                amenityGroupView.findViewById(R.id.amenityGroupItems),
                                false
                            )
                            (itemView as? TextView)?.also {
                                it.text = amenity
                            }
                            amenityGroupView.findViewById<LinearLayout>(R.id.amenityGroupItems)
                                .also {
                                    it.addView(itemView)
                                }
                        }
                        requireView().findViewById<LinearLayout>(R.id.buildingAmenitiesLayout)
                            .also {
                                it.addView(amenityGroupView)
                            }
                    }

                    requireView().findViewById<TextView>(R.id.editBuildingAmenitiesButton).also {
                        it.text = viewState.data.amenitiesCtaText.resolve(it.context)
                    }
                }
                is ViewState.Loading -> {
                    showLoading()
                }
                is ViewState.NetworkError -> {
                    // The retry callback asks the view model to refresh, which should emit Loading
                    // and then a new state through the same observer.
                    showNetworkError {
                        viewModel.refresh()
                    }
                }
                is ViewState.APIError<*> -> {
                    showApiError()
                }
            }
        }
        viewModel.collapsedLiveData.observe(viewLifecycleOwner) { isCollapsed ->
            expandCollapseBuildingFacts(isCollapsed)
        }

        // The emitted value is the listing context the amenities editor is opened with, along with
        // its title resource.
        viewModel.showEditAmenities.observe(viewLifecycleOwner) { listingContext ->
            findNavController().safeNavigate(
                R.id.buildingFragment,
                BuildingFragmentDirections.actionAmenities(
                    R.string.title_building_amenities,
                    listingContext
                )
            )
        }

        return viewModel
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including coming back from the amenities editor, so changes made
        // there show up on this screen.
        viewModel.updateAmenities()

        // Any context other than SALE or RENTAL is tracked under the sale path.
        val buildingPage = when (args.listingContext) {
            ListingContext.SALE -> "/my_listings/sale/building"
            ListingContext.RENTAL -> "/my_listings/rental/building"
            else -> "/my_listings/sale/building"
        }
        Analytics.trackScreen(
            buildingPage,
            BuildingFragment::class.java.simpleName
        )
    }

    /**
     * Gives an empty title while the fragment is not attached to a context, instead of throwing.
     */
    override val title: String get() {
        return context?.getString(R.string.title_building) ?: ""
    }
}
