/*
 * Shows a bottom sheet where the user picks one license type for an agent. The navigation
 * arguments supply the agent id and the current license, and a reflective factory passes them to
 * LicenseSelectionViewModel along with ListingEditor. Row taps go through the adapter listener to
 * toggleLicense, and the view model sends the rows and the agent name back through LiveData.
 * Tapping done makes the view model post an event, which this fragment turns into a navigation
 * result before it dismisses itself.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.licenseselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.graphql.type.LicenseType
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.extensions.setNavigationResult
import com.galvedex.android.streeteasy.repositories.ListingAPI

class LicenseSelectionBottomDialogFragment : BottomSheetDialogFragment() {

    private val args: LicenseSelectionBottomDialogFragmentArgs by navArgs()
    /**
     * The factory uses reflection to find a constructor that takes exactly String, LicenseType and
     * ListingAPI. A view model class without that signature fails at creation with
     * NoSuchMethodException.
     */
    private val viewModel: LicenseSelectionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.getConstructor(
                    String::class.java,
                    LicenseType::class.java,
                    ListingAPI::class.java
                )
                .newInstance(
                    args.agentId,
                    args.selectedLicense,
                    ListingEditor
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.license_selection_bottom_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Opens the sheet fully once the dialog shows, rather than leaving it at the collapsed
        // peek height. design_bottom_sheet is the Material container that holds this fragment's
        // layout, and the cast throws if it is not found.
        this.requireDialog().setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        val adapter = LicenseSelectionAdapter(object : LicenseSelectionAdapter.LicenseSelectionListener {
            override fun toggleLicense(position: Int) {
                viewModel.toggleLicense(position)
            }
        })

        requireView().findViewById<RecyclerView>(R.id.licenseTypes).adapter = adapter
        requireView().findViewById<TextView>(R.id.done).setOnClickListener {
            viewModel.done()
        }

        viewModel.agentName.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.agentName).text = it
        }

        viewModel.licenseItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Passes the event's Boolean to the previous screen under RESULT_REFRESH_AGENTS and then
        // closes the sheet. Both happen only after done has been called on the view model.
        viewModel.refreshAgentLicenseEvent.observe(viewLifecycleOwner) {
            setNavigationResult("RESULT_REFRESH_AGENTS", it)
            dismiss()
        }
    }
}
