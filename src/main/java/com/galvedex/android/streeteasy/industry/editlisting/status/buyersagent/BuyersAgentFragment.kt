/*
 * Collects buyer's agent names and moves on to status validation. The Next button passes the raw
 * entry text to BuyersAgentViewModel. The view model's names event triggers navigation that
 * forwards this screen's status, returnToVerify and closingPrice arguments. Its error event shows
 * a dialog through ErrorObserver.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.buyersagent

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.industry.R

class BuyersAgentFragment : Fragment(R.layout.fragment_edit_listing_buyers_agent) {
    private val args: BuyersAgentFragmentArgs by navArgs()
    private val viewModel: BuyersAgentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The safe call skips toolbar setup if the layout has no toolbar, and the back arrow pops
        // one destination.
        requireView().findViewById<Toolbar>(R.id.toolbar)?.apply {
            setTitle(R.string.title_status)
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }

        }
        // The entry text is read when the button is clicked. Both views must exist, because these
        // lookups are not null-checked.
        requireView().findViewById<Button>(R.id.next).setOnClickListener {
            viewModel.showStatusValidationScreen(
                requireView().findViewById<EditText>(R.id.buyersAgentEntry).text.toString()
            )

        }
        // These observers are tied to viewLifecycleOwner, so they end when the view is destroyed
        // and are added again on each onViewCreated.
        viewModel.showStatusValidationEvent.observe(viewLifecycleOwner, Observer { buyersNames ->
            findNavController().navigate(
                BuyersAgentFragmentDirections.actionStatusValidation(
                    args.status,
                    args.returnToVerify,
                    buyersNames,
                    args.closingPrice
                )
            )
        })
        viewModel.showErrorEvent.observe(viewLifecycleOwner, ErrorObserver(view))
    }

}
