/*
 * Loads the stored accounts and fetches each one's profile with its saved token. It then publishes
 * the account rows, followed by an Add entry, through displayModel. Loading starts from init, and
 * an empty account store first registers the current GraphqlClient.authToken, then reloads from
 * the callback. The email-keyed maps accountTokens and accountInfo hold the state that
 * updateDisplayModel reads when it rebuilds the rows after a load, removal or selection.
 */
package com.galvedex.android.streeteasy.industry.settings.accounts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.StreetEasyAccountManager
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.repositories.AccountsAPI
import com.galvedex.android.streeteasy.util.ZLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AccountsViewModel(
    private val accountsRepository: AccountsAPI,
    private val accountManager: StreetEasyAccountManager,
) : ViewModel() {

    val displayModel: MutableLiveData<ViewState<List<AdapterItem>>> = MutableLiveData()

    /**
     * Maps each email to its stored token. loadAccounts overwrites entries but never clears this
     * map; removeAccount deletes single entries.
     */
    private val accountTokens = mutableMapOf<String, String>()
    /**
     * Holds only emails whose fetch succeeded with a non-null industryProfessional, so it decides
     * which accounts appear as rows.
     */
    private val accountInfo = mutableMapOf<String, AccountsAPI.Viewer>()

    init {
        loadAccounts()
    }

    private fun addCurrentAccount() {
        accountManager.addToken(GraphqlClient.authToken) {
            loadAccounts()
        }
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
     */
    private fun loadAccounts(): Job = viewModelScope.launch {
        // Cleared first so that an account whose fetch now fails drops out of the list instead of
        // keeping stale data.
        accountInfo.clear()

        ZLog.d("${accountManager.accounts.isEmpty()} ${accountManager.accounts.size}")
        if (accountManager.accounts.isEmpty()) {
            addCurrentAccount()
            return@launch
        }

        // Loading is posted only after the empty check, so the first-run path goes straight from
        // registering a token to a fresh load.
        displayModel.postValue(ViewState.Loading<List<AdapterItem>>())

        accountManager.accounts.forEach { email ->
            accountManager.getToken(email)?.let { token ->
                accountTokens[email] = token
                // Accounts are fetched one at a time, in the manager's order. An email with no
                // token is skipped entirely.
                val result = accountsRepository.getAccount(token)
                // Any non-Success result leaves data null, which keeps the email out of
                // accountInfo.
                val data = (result as? ApiResult.Success)?.data
                if (data?.industryProfessional != null) {
                    accountInfo[email] = data
                }
            }
        }
        updateDisplayModel()
    }

    /**
     * Keeps the manager's ordering and appends Add last, so the list is never empty. For example,
     * with three accounts where one fetch failed, the result is two AccountModel rows followed by
     * Add.
     */
    private fun updateDisplayModel() {
        displayModel.postValue(
            ViewState.Success(
                accountManager.accounts.toList().filter { email ->
                    accountInfo.containsKey(email)
                }.map { email ->
                    AdapterItem.AccountModel(
                        email,
                        accountInfo[email]?.industryProfessional?.headshot ?: "",
                        if (accountTokens[email] == GraphqlClient.authToken) {
                            // A row is marked logged in only when its stored token equals the
                            // current global auth token.
                            R.color.brand
                        } else {
                            R.color.gray
                        },
                        accountInfo[email]?.industryProfessional?.isPro == true,
                        accountTokens[email] == GraphqlClient.authToken
                    )
                } + AdapterItem.Add
            )
        )
    }

    /**
     * Returns false for a non-Success state, an out-of-range index, the Add item, or the logged-in
     * account, so only other accounts can be swiped.
     */
    fun isSwipeable(index: Int): Boolean =
        displayModel.value.let {
            if (it is ViewState.Success<*>) {
                (it.data as List<AdapterItem>?)?.getOrNull(index).let { item ->
                    item is AdapterItem.AccountModel && !item.isLoggedIn
                }
            } else {
                false
            }
        }

    /**
     * Finds the row by the same index lookup as isSwipeable. The list is rebuilt afterwards even
     * when the index matched nothing.
     */
    fun removeAccount(index: Int) {
        displayModel.value.let {
            if (it is ViewState.Success<*>) {
                (it.data as List<AdapterItem>?)?.getOrNull(index).let { item ->
                    if (item is AdapterItem.AccountModel) {
                        accountManager.removeAccount(item.email)
                        accountTokens.remove(item.email)
                        accountInfo.remove(item.email)
                    }
                }
            }
        }
        updateDisplayModel()
    }

    /**
     * Rebuilds the rows from the cached maps without fetching again.
     */
    fun select(email: String) {
        accountManager.setCurrentAccount(email)
        updateDisplayModel()
    }
}
