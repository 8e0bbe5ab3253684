/*
 * Lets the user edit a listing's brokerage ID on one screen, with the fragment acting only as a
 * relay between the views and EditBrokerageIDViewModel. The toolbar's close and save actions call
 * cancel() and save(), and every text edit goes to brokerageListingIdChanged(). Display models
 * from the view model fill the EditText and the StreetEasy ID label, and a navigateBack event
 * hides the keyboard and leaves the screen. The view model must be assigned in onViewCreated
 * before setupToolbar() and bindViewModel() run, because both read the lateinit field.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.editbrokeragelistingid

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.util.hideKeyboard

class EditBrokerageIDFragment : Fragment(R.layout.fragment_edit_listing_brokerage_listing_id) {

    private lateinit var viewModel: EditBrokerageIDViewModel

    private fun setupToolbar() {
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(findViewById(R.id.toolbar))
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationIcon(R.drawable.ic_close)
            // The menu must be inflated into the toolbar first, or findItem(R.id.actionSave) below
            // would not find the save item.
            inflateMenu(R.menu.actions_entry_flow)
            setNavigationOnClickListener {
                viewModel.cancel()
            }
            this.title = context.getString(R.string.edit_brokerage_id_title)
            menu.findItem(R.id.actionSave).setOnMenuItemClickListener {
                viewModel.save()
                true
            }
        }
    }

    private fun bindViewModel() {
        viewModel.displayModel.observe(viewLifecycleOwner) {
            // Writing only when the text differs matters because setText fires the TextWatcher,
            // which feeds brokerageListingIdChanged. Without this check, each echo would rewrite
            // the field and move the cursor while the user types.
            if (requireView().findViewById<EditText>(R.id.editBrokerageListingID).text.toString() != it.brokerageListingId) {
                requireView().findViewById<EditText>(R.id.editBrokerageListingID).setText(it.brokerageListingId)
                // After the text is replaced, the cursor goes to the end, for example position 5
                // for "AB123".
                requireView().findViewById<EditText>(R.id.editBrokerageListingID).setSelection(it.brokerageListingId.length)
            }
            requireView().findViewById<TextView>(R.id.seListingId).text = it.seListingId
        }

        // Both cancel and save end up here, so the keyboard is hidden before the screen pops.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            val context = requireView().findViewById<EditText>(R.id.editBrokerageListingID).context
            hideKeyboard(context, requireView().findViewById<EditText>(R.id.editBrokerageListingID))
            findNavController().navigateUp()
        }

        // The watcher is attached after the observers, so text set by the observer above also
        // reaches the view model.
        requireView().findViewById<TextView>(R.id.editBrokerageListingID).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.brokerageListingIdChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu below would not be invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.actions_entry_flow, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so the same instance and its edited value
        // survive a configuration change.
        viewModel = ViewModelProviders.of(this).get(EditBrokerageIDViewModel::class.java)
        setupToolbar()
        bindViewModel()
    }
}
