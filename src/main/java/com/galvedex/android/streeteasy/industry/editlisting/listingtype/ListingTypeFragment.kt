/*
 * Lets the user choose between a rental and a sale listing when creating a new one. When the view
 * is created it reads an optional title argument into the toolbar and sets a close icon that
 * records a cancel event and navigates up. Each type button replaces the shared
 * ListingEditor.listing with a new Listing for that context, records a select event, then
 * navigates to the address and unit screen with the same context. onResume reports the screen view
 * every time the fragment resumes.
 */
package com.galvedex.android.streeteasy.industry.editlisting.listingtype

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics

class ListingTypeFragment: Fragment(R.layout.fragment_edit_listing_type) {

    override fun onResume() {
        super.onResume()

        val screenName = ListingTypeFragment::class.java.simpleName
        Analytics.trackScreen("/create_new", screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments bundle the args are null, so the toolbar title is set to null rather
        // than to the default create-listing string.
        val listingTypeFragmentArgs: ListingTypeFragmentArgs? = arguments?.let {
            ListingTypeFragmentArgs.fromBundle(it)
        }

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close)
        requireView().findViewById<Toolbar>(R.id.toolbar).title = listingTypeFragmentArgs?.title?.let{
            getString(it)
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            Analytics.trackCreateNewListingCancel()
            findNavController().navigateUp()
        }

        view.findViewById<View>(R.id.rentalButton).setOnClickListener {
            ListingContext.RENTAL.let {
                // The shared listing is replaced before navigating, so the next screen works on a
                // Listing built only from the chosen context rather than on any earlier edit.
                ListingEditor.listing = Listing(listingContext = it)
                Analytics.trackCreateNewListingSelect()
                findNavController().navigate(ListingTypeFragmentDirections.actionAddressAndUnitFragment(listingContext = it))
            }
        }
        view.findViewById<View>(R.id.saleButton).setOnClickListener {
            ListingContext.SALE.let {
                ListingEditor.listing = Listing(listingContext = it)
                Analytics.trackCreateNewListingSelect()
                findNavController().navigate(ListingTypeFragmentDirections.actionAddressAndUnitFragment(listingContext = it))
            }
        }
    }
}
