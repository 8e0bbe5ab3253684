/*
 * Builds a developer settings screen whose controls read and write Preferences directly.
 * onViewCreated wires each view: the endpoint row opens a chooser that saves a server URL, taken
 * either from a fixed resource or from one of two text-entry dialogs, and each path then refreshes
 * the endpoint label. Each checkbox is first set from Preferences and only then given its
 * listener, so setting the starting state does not write back. Other rows open the experiments or
 * update screens or reset the rental warning acknowledgement, and read-only labels show build,
 * device and user details.
 */
package com.galvedex.android.streeteasy.industry.zettingz

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User

class ZettingzFragment : Fragment(R.layout.fragment_zettingz) {
    /**
     * Navigation arguments; sourceFragmentId decides how the close button leaves this screen.
     */
    private val args: ZettingzFragmentArgs by navArgs()

    companion object {
        private const val ENDPOINT_PREFIX = "https://"
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            title = getString(R.string.title_zettingz)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                // When opened from agent listings, close navigates forward to that screen through
                // its action; from anywhere else it just pops back.
                if (args.sourceFragmentId == R.id.agentListingsFragment) {
                    findNavController().navigate(ZettingzFragmentDirections.actionAgentListings())
                } else {
                    findNavController().navigateUp()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.endpoint).text = Preferences.currentServerUrl
        requireView().findViewById<TextView>(R.id.endpoint).setOnClickListener {
            // The chooser always preselects the first option, whatever URL is saved. Index 1 saves
            // preprod, 2 and 3 open follow-up dialogs, and 0 or any other index saves production.
            AlertDialog.Builder(view.context)
                .setTitle(R.string.endpoint)
                .setSingleChoiceItems(R.array.endpoint_options, 0) { dialog, which ->
                    when (which) {
                        1 -> Preferences.saveServerUrl(getString(R.string.preprod_endpoint))
                        2 -> showDynamicStagingEndpointDialog(view.context)
                        3 -> showCustomEndpointDialog(view.context)
                        else -> Preferences.saveServerUrl(getString(R.string.production_endpoint))
                    }
                    // For options 2 and 3 this runs before the follow-up dialog is confirmed, so
                    // the label keeps the old URL until that dialog's OK handler refreshes it.
                    requireView().findViewById<TextView>(R.id.endpoint).text =
                        Preferences.currentServerUrl
                    dialog.dismiss()
                }
                .show()
        }

        requireView().findViewById<TextView>(R.id.headerExperiments).setOnClickListener {
            findNavController().navigate(R.id.experimentsFragment)
        }
        requireView().findViewById<TextView>(R.id.clearRentalWarningAcknowledgement)
            .setOnClickListener {
                Preferences.acknowledgeRentalWarning("")
            }
        requireView().findViewById<TextView>(R.id.forceUpdate)
            .setOnClickListener {
                findNavController().navigate(R.id.updateFragment)
            }
        requireView().findViewById<CheckBox>(R.id.enableAnalyticsLogging)
            .isChecked = Preferences.loggingAnalyticsEnabled

        // Each toggle writes straight to Preferences with no confirm step.
        requireView().findViewById<CheckBox>(R.id.enableAnalyticsLogging)
            .setOnCheckedChangeListener { _, value ->
                Preferences.loggingAnalyticsEnabled = value
            }

        requireView().findViewById<CheckBox>(R.id.showZettingzFabHome)
                .isChecked = Preferences.showHomeZettingz

        requireView().findViewById<CheckBox>(R.id.showZettingzFabHome)
                .setOnCheckedChangeListener { _, value ->
                    Preferences.showHomeZettingz = value
                }

        requireView().findViewById<TextView>(R.id.buildVariant)
            .text = getString(
            R.string.zettingz_build_variant,
            "release",
            "flavorStore"
        )

        requireView().findViewById<TextView>(R.id.buildName)
            .text = getString(
            R.string.zettingz_build_name,
            "1.25.0",
            31
        )

        requireView().findViewById<TextView>(R.id.userAgent)
            .text = getString(
            R.string.zettingz_user_agent,
            31,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.DEVICE,
            Build.VERSION.SDK_INT
        )
        // Role labels are collected in a list, the empty ones are dropped, and the rest are joined
        // in brackets: a manager who is not pro gives [manager], both roles give [manager,pro],
        // and neither gives [].
        requireView().findViewById<TextView>(R.id.userId)
            .text = getString(
            R.string.zettingz_user_id,
            User.id,
            listOf(
                if (User.isManager) "manager" else "",
                if (User.isPro) "pro" else ""
            ).filterTo(ArrayList()) { it.isNotEmpty() }.joinToString(",", "[", "]")
        )
    }

    private fun showCustomEndpointDialog(context: Context) {
        // The field starts with ENDPOINT_PREFIX, and the whole field text is saved as the server
        // URL, prefix included unless the user deletes it.
        val lastSavedText = ENDPOINT_PREFIX
        val editText = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT
            setText(lastSavedText)
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.dynamic_staging_id)
            .setView(editText)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                Preferences.saveServerUrl(editText.text.toString())
                requireView()
                    .findViewById<TextView>(R.id.endpoint)
                    .text = Preferences.currentServerUrl
                dialog.dismiss()
            }
            .show()
    }

    private fun showDynamicStagingEndpointDialog(context: Context) {
        val editText = EditText(context).apply {
            // Number input only; the typed id is put into the dynamic_staging_endpoint format
            // string to build the URL.
            inputType = InputType.TYPE_CLASS_NUMBER
        }

        AlertDialog.Builder(context)
            .setTitle(R.string.dynamic_staging_id)
            .setView(editText)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                Preferences.saveServerUrl(
                    getString(R.string.dynamic_staging_endpoint, editText.text))
                // The label is refreshed here because the chooser's own refresh ran before this
                // dialog was confirmed.
                requireView()
                    .findViewById<TextView>(R.id.endpoint)
                    .text = Preferences.currentServerUrl
                dialog.dismiss()
            }
            .show()
    }
}
