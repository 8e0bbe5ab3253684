/*
 * Screen that edits a connection's contact name, email and phone. The view model is built
 * reflectively from the navigation args plus a fresh ConnectionsRepository. onViewCreated routes
 * toolbar clicks to save and name/email edits to checkFieldsChanged. It then observes the view
 * model's LiveData to fill the fields, show per-field errors and enable the save item. On success
 * it navigates back to connection details, and on failure it shows an alert.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.details.editcontact

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.views.ErrorOverlay
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsRepository

class EditContactFragment : Fragment(R.layout.fragment_edit_contact) {
    internal val args: EditContactFragmentArgs by navArgs()

    private val viewModel: EditContactViewModel by viewModels {
        // The factory looks up a constructor taking four Strings then a ConnectionsAPI, and passes
        // id, name, email and phone in that order. If the view model's signature differs,
        // getConstructor throws NoSuchMethodException the first time viewModel is read.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T =
                modelClass.getConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ConnectionsAPI::class.java
                ).newInstance(args.id, args.name, args.email, args.phone, ConnectionsRepository())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records the screen view again.
        Analytics.trackScreen("/experts/connections/edit_contact", this::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationIcon(R.drawable.ic_close)
            inflateMenu(R.menu.actions_edit_contact)
            // The listener ignores which item was clicked, so any menu item click calls save.
            setOnMenuItemClickListener {
                viewModel.save()
                true
            }
            title = getString(R.string.title_edit_contact)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        requireView().findViewById<TextView>(R.id.fullNameField).run {
            // Each watcher sends its own new text plus the other field's current text, so
            // checkFieldsChanged always gets both values. Phone edits are not watched and never
            // reach it.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.checkFieldsChanged(
                        s.toString(),
                        requireView().findViewById<EditText>(R.id.emailField).text.toString()
                    )
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }

        requireView().findViewById<TextView>(R.id.emailField).run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.checkFieldsChanged(
                        requireView().findViewById<EditText>(R.id.fullNameField).text.toString(),
                        s.toString()
                    )
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }

        // setText fires the watchers above, so filling the fields from the display model also
        // calls checkFieldsChanged with the loaded name and email.
        viewModel.displayModel.observe(viewLifecycleOwner) {
            requireView().findViewById<EditText>(R.id.fullNameField).setText(it.name)
            requireView().findViewById<EditText>(R.id.emailField).setText(it.email)
            requireView().findViewById<EditText>(R.id.phoneField).setText(it.phone)
        }

        viewModel.errorOverlayFields.observe(viewLifecycleOwner) {
            // A null error resource becomes an empty string, which is what clears that field's
            // overlay.
            requireView().findViewById<ErrorOverlay>(R.id.fullNameErrorOverlay).error = (
                it.nameErrorRes?.let(::getString) ?: ""
            )
            requireView().findViewById<ErrorOverlay>(R.id.emailErrorOverlay).error = (
                it.emailErrorRes?.let(::getString) ?: ""
            )
        }

        viewModel.saveEnabled.observe(viewLifecycleOwner) {
            // The actionSave item exists by now because the menu was inflated on the toolbar
            // earlier in this method.
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.actionSave).isEnabled = it
        }

        // Returns to connection details with dataChanged set to true; showNewTransactionDialog
        // keeps its default of false.
        viewModel.saveSuccessEvent.observe(viewLifecycleOwner) { connectionId ->
            findNavController().navigate(
                EditContactFragmentDirections.actionConnectionDetails(
                    connectionId,
                    dataChanged = true
                )
            )
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            context?.run {
                AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(error)
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
    }
}
