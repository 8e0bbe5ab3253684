/*
 * Hosts the accounts list screen: it builds AccountsViewModel through a hand-written factory,
 * observes its displayModel, and feeds successful lists to AccountsAdapter while toggling a
 * loading indicator. Taps on an account are debounced before reaching viewModel.select, the add
 * row navigates to the add-account destination, and a left swipe asks the view model to remove the
 * account at that position. When the view is torn down, the activity-scoped MainViewModel is asked
 * to update its new connection count.
 */
package com.galvedex.android.streeteasy.industry.settings.accounts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.MainViewModel
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.StreetEasyAccountManager
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.utils.DEBOUNCE_TIMEOUT
import com.galvedex.android.streeteasy.repositories.AccountsAPI
import com.galvedex.android.streeteasy.repositories.AccountsRepository
import com.galvedex.android.streeteasy.repositories.LoginRepository
import kotlinx.android.synthetic.main.fragment_accounts.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountsFragment : Fragment(R.layout.fragment_accounts) {

    // ignores further account selections for 1500 ms after one was made
    private var delaySelectionJob: Job? = null

    /**
     * Scoped to the activity, so it outlives this fragment; here it is only used in onDestroyView.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * A custom factory is needed because the view model takes constructor arguments; viewModels
     * resolves lazily, so requireActivity runs on first access of viewModel, after attachment.
     */
    private val viewModel: AccountsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                val accountRepository = AccountsRepository()
                val accountManager =
                    StreetEasyAccountManager(
                        requireActivity().application,
                        accountRepository,
                        LoginRepository
                    )

                // Reflection requires the requested class to have a public constructor taking
                // exactly (AccountsAPI, StreetEasyAccountManager), or getConstructor throws; the
                // same repository instance goes to both the manager and the view model.
                return modelClass.getConstructor(
                    AccountsAPI::class.java,
                    StreetEasyAccountManager::class.java
                )
                    .newInstance(accountRepository, accountManager)
            }
        }
    }

    /**
     * Runs action only if no debounce job is active; a null job passes because null != true. It
     * then starts a job that just waits DEBOUNCE_TIMEOUT, so of two taps inside that window the
     * first selects and the second is dropped. The job lives in lifecycleScope and is cancelled
     * with the fragment.
     */
    private fun accountSelectEnabled(action: () -> Unit) {
        if (delaySelectionJob?.isActive != true) {
            action()
            delaySelectionJob = lifecycleScope.launch {
                delay(DEBOUNCE_TIMEOUT)
            }
        }
    }

    /**
     * Reported on every resume, so returning here from another screen reports the screen again.
     */
    override fun onResume() {
        super.onResume()
        Analytics.trackScreen(
            "/my_account/accounts",
            AccountsFragment::class.java.simpleName
        )
    }

    /**
     * Built when the fragment is constructed, before any view exists; its callbacks only fire from
     * rows on screen, so viewModel and findNavController are reached after the view is created.
     */
    private val accountsAdapter = AccountsAdapter(object : AccountsAdapter.ViewHolderListener {
        override fun select(email: String) = accountSelectEnabled { viewModel.select(email) }

        override fun add() {
            // Uses the generated navigation directions for the add-account action.
            findNavController().navigate(
                AccountsFragmentDirections.actionAddAccount(
                    true
                )
            )
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close icon behaves as up navigation.
        toolbar.run {
            title = getString(R.string.title_accounts)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        accountsRecyclerView.adapter = accountsAdapter

        val itemTouchHelper =
            ItemTouchHelper(object :
                ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                override fun getSwipeDirs(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Returning 0 makes any row the view model rejects unswipeable in every
                    // direction.
                    val pos = viewHolder.adapterPosition
                    return if (viewModel.isSwipeable(pos)) {
                        super.getSwipeDirs(recyclerView, viewHolder)
                    } else {
                        0
                    }
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Removal goes by position; the list on screen changes only when displayModel
                    // emits a new list and submitList diffs it.
                    val pos = viewHolder.adapterPosition
                    viewModel.removeAccount(pos)
                }

                // Drag is disabled, so this never reorders anything.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ) = false
            })
        itemTouchHelper.attachToRecyclerView(accountsRecyclerView)

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and the
        // synthetic view references are never touched afterwards. Any other ViewState leaves the
        // screen unchanged.
        viewModel.displayModel.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    loadingIndicator.visibility = View.GONE
                    // submitList diffs the new list against the current one using
                    // DiffItemsCallback.
                    accountsAdapter.submitList(it.data)
                }
                is ViewState.Loading -> {
                    loadingIndicator.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whenever this fragment's view is torn down, which includes navigating onward, not
        // only closing the screen.
        mainViewModel.updateNewConnectionCount()
    }
}
