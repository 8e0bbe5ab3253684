/*
 * Keeps the system AccountManager and an ordered list of emails saved in Preferences in step.
 * addToken resolves a token to its email through AccountsAPI, registers a system account and
 * stores the token under StreetEasyAccountService.TOKEN_TYPE. setCurrentAccount makes a stored
 * token current only after loginAPI accepts it. removeToken blanks matching tokens, while
 * removeAccount deletes both the list entry and the system account.
 */
package com.galvedex.android.streeteasy.industry

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.AccountsAPI
import com.galvedex.android.streeteasy.repositories.LoginAPI
import com.galvedex.android.streeteasy.util.ZLog

class StreetEasyAccountManager(
    private val context: Context,
    private val accountsAPI: AccountsAPI,
    private val loginAPI: LoginAPI
) {
  /**
   * Nullable, and every use goes through a safe call, so a null manager turns each system-account
   * step into a no-op.
   */
  private var accountManager: AccountManager? = AccountManager.get(context)

  /**
   * Loaded once at construction, changed in place, and written back with saveAccounts after each
   * change.
   */
  val accounts = Preferences.loadAccounts()

  fun addToken(token: String, listener: ((email: String) -> Unit)? = null) {
    // The result arrives through a callback. A null viewer changes nothing, and the listener then
    // never runs.
    accountsAPI.getAccount(token, object : Listener<AccountsAPI.Viewer> {
      override fun onUpdate(viewer: AccountsAPI.Viewer?) {
        viewer?.let {
          val account = Account(viewer.email, context.getString(R.string.account_type))
          accountManager?.addAccountExplicitly(account, "", null)
          accountManager?.setAuthToken(account, StreetEasyAccountService.TOKEN_TYPE, token)

          // Removing before adding moves the email to the end without duplicating it. For example,
          // [a, b] plus a becomes [b, a], so the latest email is last.
          accounts.remove(viewer.email)
          accounts.add(viewer.email)
          Preferences.saveAccounts(accounts)

          ZLog.d("AccountManager added: ${viewer.email}")
          listener?.invoke(viewer.email)
        }
      }
    })
  }

  fun getToken(email: String): String? {
    // Matches by account name under this app's account type. Returns null when there is no
    // manager, no matching account or no cached token.
    accountManager?.getAccountsByType(context.getString(R.string.account_type))
        ?.find { it.name == email }?.let { account ->
          accountManager?.let { manager ->
            return manager.peekAuthToken(account, StreetEasyAccountService.TOKEN_TYPE)
          }
        }

    return null
  }

  fun removeAccount(email: String) {
    // The saved list is updated first, so the email leaves it even when no system account matches.
    accounts.remove(email)
    Preferences.saveAccounts(accounts)

    accountManager?.getAccountsByType(context.getString(R.string.account_type))
        ?.find { it.name == email }?.let { account ->
          accountManager?.let { manager ->
            manager.removeAccountExplicitly(account)
          }
        }
  }

  fun removeToken(token: String) {
    // Accounts are kept, and every account whose cached token equals the given token gets an empty
    // token, which StreetEasyAccountService's getAuthToken treats as no token.
    accountManager?.getAccountsByType(context.getString(R.string.account_type))
        ?.filter { it ->
          accountManager?.let { manager ->
            token == manager.peekAuthToken(it, StreetEasyAccountService.TOKEN_TYPE)
          } ?: false
        }
        ?.forEach { it ->
          accountManager?.let { manager ->
            manager.setAuthToken(it, StreetEasyAccountService.TOKEN_TYPE, "")
          }
        }
  }

  /**
   * Does nothing unless a token is stored for the email. When the login check fails, the user's
   * token is set back to the one GraphqlClient held before, and nothing is saved.
   */
  fun setCurrentAccount(email: String) {
    getToken(email)?.let { token ->
      val previousToken = GraphqlClient.authToken
      User.updateToken(token)
      if (loginAPI.isLoggedIn(User.hasPaidListingTools)) {
        accounts.remove(email)
        accounts.add(email)
        Preferences.saveAuthToken()
        Preferences.saveAccounts(accounts)
      } else {
        User.updateToken(previousToken)
      }
    }
  }
}
