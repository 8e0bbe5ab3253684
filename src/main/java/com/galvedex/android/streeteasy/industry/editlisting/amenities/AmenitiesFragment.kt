/*
 * A screen for picking amenities while editing a listing: navigation arguments pick the listing
 * context and whether building or unit amenities are shown, and these select the analytics screen
 * name and the type handed to the view model factory. Taps in the list go to the view model's
 * presenter as select or deselect calls, and the toolbar's apply action tells the presenter to
 * apply and then navigates up. The view model's display model drives which of the progress,
 * content or no-connection views is visible, and supplies the list cells. A nested item decoration
 * draws dividers above amenity group headers.
 */
package com.galvedex.android.streeteasy.industry.editlisting.amenities

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics

class AmenitiesFragment : Fragment(R.layout.fragment_edit_listing_amenities) {

    private val args: AmenitiesFragmentArgs? by lazy {
        arguments?.let { AmenitiesFragmentArgs.fromBundle(it) }
    }

    private val listingContext: ListingContext by lazy {
        // Finds the enum value equal to the navigation argument; if the arguments are absent,
        // nothing equals null and first throws NoSuchElementException.
        ListingContext.values().first { it == args?.listingContext }
    }

    private val amenitiesType: AmenitiesContracts.AmenitiesType by lazy {
        // Only the building-amenities title resource id gives BUILDING; any other title, or no
        // arguments, gives LISTING.
        if (args?.title == R.string.title_building_amenities) AmenitiesContracts.AmenitiesType.BUILDING else AmenitiesContracts.AmenitiesType.LISTING
    }

    private lateinit var viewModel: AmenitiesViewModel

    /**
     * The adapter is built with the fragment, before viewModel exists, so these callbacks work
     * only after onViewCreated has assigned the lateinit viewModel.
     */
    private val adapter = AmenitiesAdapter(object : AmenitiesAdapter.ViewHolderListener {
        override fun select(amenity: AmenitiesContracts.SelectableAmenity) {
            viewModel.presenter.selectAmenity(amenity)
        }

        override fun deselect(amenity: AmenitiesContracts.SelectableAmenity) {
            viewModel.presenter.deselectAmenity(amenity)
        }
    })

    override fun onResume() {
        super.onResume()
        // Four screen names cover the type and context pairs; for example BUILDING with RENTAL
        // gives the rental building path, and the else branch also catches any context other than
        // RENTAL or SALE.
        val name = when {
            amenitiesType == AmenitiesContracts.AmenitiesType.BUILDING && listingContext == ListingContext.RENTAL -> {
                "/my_listings/rental/add_building_amenities"
            }
            amenitiesType == AmenitiesContracts.AmenitiesType.LISTING && listingContext == ListingContext.RENTAL -> {
                "/my_listings/rental/add_unit_amenities"
            }
            amenitiesType == AmenitiesContracts.AmenitiesType.BUILDING && listingContext == ListingContext.SALE -> {
                "/my_listings/sale/add_building_amenities"
            }
            else -> {
                "/my_listings/sale/add_unit_amenities"
            }
        }
        Analytics.trackScreen(
            name,
            this::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar)?.also { toolbar ->

            toolbar.setNavigationIcon(R.drawable.ic_close)
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

            toolbar.inflateMenu(R.menu.actions_amenities)
            // Every menu item returns true, so clicks count as handled even when the id is not
            // actionApply.
            toolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.actionApply -> {
                        // Apply runs before navigating up so the presenter gets the selection
                        // while the screen is still present.
                        viewModel.presenter.applyAmenities()
                        findNavController().navigateUp()
                    }
                }
                true
            }

            toolbar.title = args?.let {
                getString(it.title)
            }
        }

        // The decoration is added to the newly created view's list, so a recreated view gets its
        // own single decoration.
        requireView().findViewById<RecyclerView>(R.id.allAmenities).addItemDecoration(RecyclerViewHorizontalDivider(view.context))
        requireView().findViewById<RecyclerView>(R.id.allAmenities).adapter = adapter

        // The provider is scoped to this fragment, so the same view model and its selections
        // survive view recreation; the factory receives the amenity type.
        viewModel = ViewModelProvider(this, AmenitiesFactory(amenitiesType)).get(AmenitiesViewModel::class.java)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.displayModel.observe(viewLifecycleOwner, { displayModel ->
            when (displayModel.contentStatus) {
                ContentStatus.LOADING -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                    requireView().findViewById<NestedScrollView>(R.id.amenitiesContainer).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).visibility = View.GONE
                }
                ContentStatus.COMPLETE -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    requireView().findViewById<NestedScrollView>(R.id.amenitiesContainer).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).visibility = View.GONE
                    // List cells are replaced only on COMPLETE; other states leave the previous
                    // items in the adapter.
                    adapter.items = displayModel.amenitiesCells
                }
                ContentStatus.API_ERROR -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    requireView().findViewById<NestedScrollView>(R.id.amenitiesContainer).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).visibility = View.GONE
                }
                ContentStatus.NETWORK_ERROR -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    requireView().findViewById<NestedScrollView>(R.id.amenitiesContainer).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.noConnectionLayout).visibility = View.VISIBLE

                    // Each NETWORK_ERROR emission sets the retry listener again, replacing the
                    // earlier one.
                    requireView().findViewById<TextView>(R.id.tryAgain).setOnClickListener { viewModel.presenter.refresh() }
                }
                else -> {
                    // does nothing
                }
            }
        })
    }

    /**
     * Draws the divider drawable across the list's padded width above each amenity group header
     * row.
     */
    class RecyclerViewHorizontalDivider(context: Context) : RecyclerView.ItemDecoration() {

        private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.horizontal_divider)

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            divider?.also {
                val left = parent.paddingLeft
                val right: Int = parent.width - parent.paddingRight
                // The first header is judged among the children currently laid out, so after
                // scrolling the topmost visible header also gets no line.
                var firstDiv = true
                val childCount = parent.childCount
                for (childIndex in 0 until childCount) {
                    val child = parent.getChildAt(childIndex)
                    val holder = parent.getChildViewHolder(child)
                    if (holder is AmenitiesAdapter.AmenityGroupViewHolder) {
                        if (firstDiv) {
                            // no top line for the first amenity group header
                            firstDiv = false
                            continue
                        }
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        // The line starts above the top margin and follows translationY during
                        // animations; for example top 100, margin 8 and no translation put it from
                        // 92 to 92 plus the drawable's intrinsic height.
                        val top = child.top - params.topMargin + child.translationY.toInt()
                        val bottom = top + it.intrinsicHeight
                        it.setBounds(left, top, right, bottom)
                        it.draw(c)
                    }
                }
            }
        }
    }
}
