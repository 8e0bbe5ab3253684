/*
 * Shows a screen for picking one of four transaction statuses and passing the chosen one back to
 * the previous destination. Radio and button clicks go to TransactionChangeStatusViewModel, which
 * owns the selection. The fragment only observes the view model's three streams to check the
 * starting radio, enable the button and, on confirmation, return the status.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.changestatus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.extensions.setNavigationResult
import kotlinx.android.synthetic.main.fragment_transaction_change_status.*

class TransactionChangeStatusFragment : Fragment(R.layout.fragment_transaction_change_status) {
    internal val args: TransactionChangeStatusFragmentArgs by navArgs()
    // The factory builds the view model reflectively through its single ExpertsTransactionStatus
    // constructor, passing the navigation argument. If that constructor's parameters change,
    // getConstructor throws NoSuchMethodException.
    private val viewModel: TransactionChangeStatusViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.getConstructor(ExpertsTransactionStatus::class.java)
                    .newInstance(args.initialStatus)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen is tracked again.
        Analytics.trackScreen("/experts/transactions/update_status", this::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        toolbar.setTitle(R.string.title_transaction_change_status)

        inContractRadio.setOnClickListener { viewModel.selectInContract() }
        saleClosedRadio.setOnClickListener { viewModel.selectSaleClosed() }
        renegotiatingRadio.setOnClickListener { viewModel.selectRenegotiating() }
        dealLostRadio.setOnClickListener { viewModel.selectDealLost() }
        changeStatus.setOnClickListener { viewModel.changeStatus() }

        // A status other than these four falls to the else branch and leaves every radio
        // unchecked.
        viewModel.initialStatusSelected.observe(viewLifecycleOwner) { status ->
            when (status) {
                ExpertsTransactionStatus.IN_CONTRACT -> inContractRadio.isChecked = true
                ExpertsTransactionStatus.SALE_CLOSED -> saleClosedRadio.isChecked = true
                ExpertsTransactionStatus.RENEGOTIATING -> renegotiatingRadio.isChecked = true
                ExpertsTransactionStatus.DEAL_LOST -> dealLostRadio.isChecked = true
                else -> {}
            }
        }

        // Nothing arrives here until the user makes a first selection, so the button keeps its
        // layout state until then.
        viewModel.statusCtaEnabled.observe(viewLifecycleOwner) { enabled ->
            changeStatus.isEnabled = enabled
        }

        // The result is stored under a key the previous destination must read with the same name,
        // before navigateUp pops this screen.
        viewModel.changeStatusEvent.observe(viewLifecycleOwner) { status ->
            setNavigationResult("RESULT_TRANSACTION_STATUS", status)
            findNavController().navigateUp()
        }
    }
}
