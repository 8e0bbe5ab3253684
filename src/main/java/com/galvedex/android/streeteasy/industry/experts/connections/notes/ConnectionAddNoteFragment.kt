/*
 * Runs the screen for writing a note on a connection, passing each user action along with the
 * current text to a view model built for the connectionId argument. Text edits, the save menu
 * item, the close icon and system back all read the newNote field and call the view model. The
 * view model answers through one LiveData of display state and three one-shot events: save
 * success, navigate up and confirm discard. Navigation, the keyboard and the discard dialog are
 * handled only in those observers, so the fragment holds no note state of its own.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.notes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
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
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsRepository
import com.galvedex.android.streeteasy.util.hideKeyboard
import com.galvedex.android.streeteasy.util.showKeyboard

class ConnectionAddNoteFragment : Fragment(R.layout.fragment_connections_add_note) {
    private val args: ConnectionAddNoteFragmentArgs by navArgs()
    /**
     * The factory finds a public constructor taking (String, ConnectionsAPI) by reflection and
     * passes the navigation argument and a new ConnectionsRepository; if the requested class has
     * no such constructor, getConstructor throws NoSuchMethodException.
     */
    private val viewModel: ConnectionsAddNoteViewModel by viewModels() {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(String::class.java, ConnectionsAPI::class.java)
                    .newInstance(args.connectionId, ConnectionsRepository())
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(
            "/experts/connections/add_note",
            ConnectionAddNoteFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_close)
            setTitle(R.string.connection_add_note_title)
            setBackgroundResource(R.color.white)
            inflateMenu(R.menu.actions_save_note)
            // Returning true marks the menu click as handled; the toolbar has only the save menu
            // inflated above, so any item click saves the current text.
            setOnMenuItemClickListener {
                viewModel.saveNote(requireView().findViewById<EditText>(R.id.newNote).text.toString())
                true
            }
            // The close icon does not navigate by itself; it hands the text to the view model, and
            // leaving the screen happens only in the navigateUpEvent observer below.
            setNavigationOnClickListener {
                viewModel.upNavRequested(requireView().findViewById<EditText>(R.id.newNote).text.toString())
            }
        }
        requireView().findViewById<TextView>(R.id.newNote).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Every edit sends the full current text, not the changed range, so the view model
                // always sees the whole note.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.noteUpdated(s.toString())
                }
            })
        }

        // Enabled from the start, so system back takes the same path as the close icon; tying it
        // to viewLifecycleOwner removes it when the view is destroyed, and with no activity the
        // callback is never added.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.upNavRequested(requireView().findViewById<EditText>(R.id.newNote).text.toString())
                }
            })

        // Focus and keyboard are set up at once so the user can type straight away; with no
        // context the keyboard step is skipped.
        requireView().findViewById<EditText>(R.id.newNote).requestFocus()
        context?.let {
            showKeyboard(it, requireView().findViewById(R.id.newNote))
        }

        viewModel.displayModel.observe(viewLifecycleOwner, { displayModel ->
            requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.saveNote)?.apply {
                isEnabled = displayModel.saveButtonEnabled
            }
            requireView().findViewById<View>(R.id.savingIndicator).visibility =
                if (displayModel.isSaving) View.VISIBLE else View.GONE
        })
        // The emitted value goes in as connectionId, with dataChanged set to true and
        // showNewTransactionDialog left false.
        viewModel.saveSuccessEvent.observe(viewLifecycleOwner, { noteId ->
            requireView().findViewById<View>(R.id.savingIndicator).visibility = View.GONE
            context?.let {
                hideKeyboard(it, getView()?.findViewById(R.id.newNote))
            }
            findNavController().navigate(
                ConnectionAddNoteFragmentDirections.actionConnectionDetails(
                    noteId,
                    true
                )
            )
        })
        viewModel.navigateUpEvent.observe(
            viewLifecycleOwner,
            {
                // The keyboard is hidden after navigating, so getView() is read with a safe call
                // in case the view is already gone.
                findNavController().navigateUp()
                context?.let {
                    hideKeyboard(it, getView()?.findViewById(R.id.newNote))
                }
            })
        viewModel.confirmDiscardEvent.observe(
            viewLifecycleOwner,
            {
                // The event's value is ignored; "continue" only closes the dialog and keeps the
                // note, while "discard" closes it and then tells the view model to drop the note.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.connection_add_note_confirm_dialog_message)
                    .setPositiveButton(
                        R.string.connection_add_note_confirm_dialog_continue
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        R.string.connection_add_note_confirm_dialog_discard
                    ) { dialog, _ ->
                        dialog.dismiss()
                        viewModel.discardNote()
                    }
                    .show()
            }
        )
    }
}
