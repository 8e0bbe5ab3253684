/*
 * Runs the closing-price step of a listing status edit. Input from the price field, the yes/no
 * radio buttons and the next button goes to ClosingPriceViewModel, and the fragment draws each
 * ClosingPriceDisplayModel the view model publishes. Navigation is driven by events: each carries
 * an update value, and both destinations get the status SOLD plus returnToVerify from this
 * fragment's arguments. Error events open a dialog that can be dismissed.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.closingprice

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.utils.PriceTextWatcher

class ClosingPriceFragment : Fragment(R.layout.fragment_edit_listing_closing_price) {

    private val args: ClosingPriceFragmentArgs by navArgs()
    private val viewModel: ClosingPriceViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The safe call means a layout without this toolbar skips the setup, and back moves up the
        // navigation graph.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.let {
            it.setTitle(R.string.title_status)
            it.setNavigationIcon(R.drawable.ic_arrow_back)
            it.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // The watcher gets the same EditText and a dollar prefix, and its callback passes the
        // parsed numeric price to the view model.
        requireView().findViewById<EditText>(R.id.closingPriceEntry).addTextChangedListener(
            PriceTextWatcher(
                requireView().findViewById(R.id.closingPriceEntry),
                "$"
            ) { priceNumeric ->
                viewModel.editClosingPrice(priceNumeric)
            })

        // Clicks are forwarded rather than checked-change events, so the observer below can set
        // isChecked without calling back into the view model.
        requireView().findViewById<RadioButton>(R.id.yes).setOnClickListener {
            viewModel.selectHasBuyersAgent()
        }

        requireView().findViewById<RadioButton>(R.id.no).setOnClickListener {
            viewModel.selectHasNotBuyersAgent()
        }

        requireView().findViewById<Button>(R.id.next).setOnClickListener {
            viewModel.showNextScreen()
        }

        // Every emission rewrites the price text, both radio buttons and the button state, so the
        // view model holds the screen state, not the widgets.
        viewModel.displayModel.observe(viewLifecycleOwner) { model ->
            requireView().findViewById<EditText>(R.id.closingPriceEntry).setText(model.closingPrice)
            requireView().findViewById<RadioButton>(R.id.yes).isChecked =
                model.buyersAgentYesSelected
            requireView().findViewById<RadioButton>(R.id.no).isChecked =
                model.buyersAgentNoSelected
            requireView().findViewById<Button>(R.id.next).isEnabled = model.enableCta
        }

        viewModel.showBuyersAgentEvent.observe(viewLifecycleOwner) { update ->
            findNavController().navigate(
                ClosingPriceFragmentDirections.actionBuyersAgent(
                    ListingStatus.SOLD.rawValue(),
                    args.returnToVerify,
                    update
                )
            )
        }

        // The third argument is passed as null on this route, unlike the buyer's-agent route.
        viewModel.showStatusValidationEvent.observe(viewLifecycleOwner) { update ->
            findNavController().navigate(
                ClosingPriceFragmentDirections.actionStatusValidation(
                    ListingStatus.SOLD.rawValue(),
                    args.returnToVerify,
                    null,
                    update
                )
            )
        }

        // The view model's message is inserted into the closing_price_error string resource.
        viewModel.showErrorEvent.observe(viewLifecycleOwner) { message ->
            AlertDialog.Builder(view.context)
                .setMessage(getString(R.string.closing_price_error, message))
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
