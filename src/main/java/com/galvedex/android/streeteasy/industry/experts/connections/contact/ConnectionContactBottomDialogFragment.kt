/*
 * Shows a bottom sheet for calling, texting or emailing a connection, with its view model built
 * from the three navigation arguments. The view model's display model decides which rows are
 * visible and what they show. A tap on a row goes to the view model, which posts the target back
 * as an event. The fragment turns that event into an intent, and on the contacted event it reports
 * the connection id as a navigation result and dismisses itself.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.contact

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.extensions.call
import com.galvedex.android.streeteasy.industry.extensions.sendEmail
import com.galvedex.android.streeteasy.industry.extensions.sendSmsMessage
import com.galvedex.android.streeteasy.industry.extensions.setNavigationResult

class ConnectionContactBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * The delegate reads the fragment arguments lazily on first access, and the first access
     * happens inside the factory below when the view model is first needed.
     */
    internal val args: ConnectionContactBottomDialogFragmentArgs by navArgs()

    // Builds the view model from the navigation arguments
    private val viewModel: ConnectionContactViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Reflection looks up a constructor that takes exactly three String parameters and
                // passes number, email and connectionId in that order, which matches the view
                // model's number, email and id; if that constructor's signature changes, this line
                // throws at runtime instead of failing to compile.
                return modelClass.getConstructor(String::class.java, String::class.java, String::class.java).newInstance(args.number, args.email, args.connectionId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.connection_contact_bottom_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ConstraintLayout>(R.id.callContainer).setOnClickListener {
            viewModel.callNumber()
        }

        requireView().findViewById<ConstraintLayout>(R.id.messageContainer).setOnClickListener {
            viewModel.messageNumber()
        }

        requireView().findViewById<ConstraintLayout>(R.id.emailContainer).setOnClickListener {
            viewModel.contactEmail()
        }

        viewModel.displayModel.observe(viewLifecycleOwner) {
            // An empty number hides both the call row and the message row, so with number "" only
            // the email row can appear; the number text is set only when the rows are shown.
            if (it.showPhoneOptions) {
                requireView().findViewById<ConstraintLayout>(R.id.callContainer).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.messageContainer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.callNumber).text = it.number
                requireView().findViewById<TextView>(R.id.messageNumber).text = it.number
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.callContainer).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.messageContainer).visibility = View.GONE
            }
            if (it.showEmailOptions) {
                requireView().findViewById<TextView>(R.id.emailAddress).text = it.email
                requireView().findViewById<ConstraintLayout>(R.id.emailContainer).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.emailContainer).visibility = View.GONE
            }
        }

        viewModel.callNumberEvent.observe(viewLifecycleOwner) {
            Intent().call(activity, it)
        }

        viewModel.messageNumberEvent.observe(viewLifecycleOwner) {
            Intent().sendSmsMessage(activity, it)
        }

        viewModel.contactEmailEvent.observe(viewLifecycleOwner) {
            Intent().sendEmail(activity, "", it)
        }

        // This fires after any of the three actions and carries the connection id, which is handed
        // back under this key before the sheet closes.
        viewModel.contactedEvent.observe(viewLifecycleOwner) {
            setNavigationResult("RESULT_CONNECTION_ATTEMPTED_CONTACT", it)
            dismiss()
        }
    }
}
