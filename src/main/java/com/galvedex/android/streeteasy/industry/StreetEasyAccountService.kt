/*
 * Exposes an account authenticator to the system AccountManager through a bound service for this
 * app's account type. getAuthToken answers only from tokens already cached in AccountManager,
 * which StreetEasyAccountManager writes under TOKEN_TYPE, and does not fetch new ones. addAccount
 * returns a result bundle right away without creating an account.
 */
package com.galvedex.android.streeteasy.industry

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

class StreetEasyAccountService : Service() {
  companion object {
    /**
     * The same key is used by StreetEasyAccountManager for setAuthToken and peekAuthToken.
     * Changing it would leave tokens stored under the old key out of reach.
     */
    const val TOKEN_TYPE = "streeteasy"
  }

  /**
   * Built once per service instance, with the service as its Context; onBind hands out its binder.
   */
  private val authenticator = StreetEasyAuthenticator(this)

  override fun onBind(intent: Intent): IBinder? {
    return authenticator.iBinder
  }

  class StreetEasyAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {
    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle?
    ): Bundle {
      // peekAuthToken reads the cache only and returns null when no token is stored for this
      // account and type.
      val authToken: String? = AccountManager.get(context).peekAuthToken(account, authTokenType)

      val result = Bundle()
      // A null or empty token yields an empty bundle without KEY_AUTHTOKEN. A token cleared to ""
      // by StreetEasyAccountManager.removeToken therefore counts as absent.
      authToken?.let { token ->
        if (token.isNotEmpty()) {
          result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
          result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
          result.putString(AccountManager.KEY_AUTHTOKEN, token)
        }
      }
      return result
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle = TODO("not implemented")

    override fun getAuthTokenLabel(authTokenType: String?): String = TODO("not implemented")

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = TODO("not implemented")

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle = TODO("not implemented")

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle =
        TODO("not implemented")

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {

      // The result carries an empty account name and this app's account type, and no Intent, so
      // the system gets a result at once.
      val result = Bundle()
      result.putString(AccountManager.KEY_ACCOUNT_NAME, "")
      result.putString(AccountManager.KEY_ACCOUNT_TYPE, context.getString(R.string.account_type))
      return result
    }
  }
}
