/*
 * Shows a two-row dialog for switching accounts. Row one describes the account of the token passed
 * in the arguments, and row two describes the account of GraphqlClient.authToken. The view model
 * requests both accounts when it is created and posts an AccountModel for each into its own
 * LiveData. onViewCreated observes those to fill in each row's email, headshot and pro badge.
 * Tapping row one hands the argument token to StreetEasyAccountManager, whose callback switches
 * the user and dismisses; tapping row two or close only dismisses, and every dismissal is
 * forwarded to the optional listener.
 */
package com.galvedex.android.streeteasy.industry.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.StreetEasyAccountManager
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.AccountsAPI
import com.galvedex.android.streeteasy.repositories.AccountsRepository
import com.galvedex.android.streeteasy.repositories.LoginRepository

class SwitchAccountDialog : DialogFragment() {

    companion object {
        const val EXTRA_TOKEN = "token"
    }

    private lateinit var viewModel: SwitchAccountViewModel
    private lateinit var token: String
    var listener: DialogInterface.OnDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty string when the fragment has no arguments or the key is absent,
        // so token is always initialised before the view model reads it.
        token = arguments?.getString(EXTRA_TOKEN, "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog's content is set, so this has to
        // happen here rather than after the view is inflated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_switch_accounts, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path, including the one triggered by TokenAddedCallback; a null
        // listener simply means nothing is notified.
        listener?.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.ThemeOverlay_AppCompat_Dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both rows reuse the same child ids, so each lookup is scoped to its row container first;
        // searching the whole view for R.id.headshot would only find one of them.
        val itemOneHeadshot = requireView().findViewById<View>(R.id.accountItemOne).findViewById<ImageView>(R.id.headshot)
        val itemOnePro = requireView().findViewById<View>(R.id.accountItemOne).findViewById<ImageView>(R.id.isProImage)
        val itemOneEmail = requireView().findViewById<View>(R.id.accountItemOne).findViewById<TextView>(R.id.emailText)
        val itemTwoHeadshot = requireView().findViewById<View>(R.id.accountItemTwo).findViewById<ImageView>(R.id.headshot)
        val itemTwoPro = requireView().findViewById<View>(R.id.accountItemTwo).findViewById<ImageView>(R.id.isProImage)
        val itemTwoEmail = requireView().findViewById<View>(R.id.accountItemTwo).findViewById<TextView>(R.id.emailText)

        requireView().findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<View>(R.id.accountItemOne).setOnClickListener {
            // A new manager is built on each tap, and its result arrives through
            // TokenAddedCallback rather than inline.
            val manager = StreetEasyAccountManager(it.context, AccountsRepository(), LoginRepository)
            manager.addToken(token, TokenAddedCallback(this))
        }

        requireView().findViewById<View>(R.id.accountItemTwo).setOnClickListener {
            dismiss()
        }

        // The factory is needed because the view model takes the token in its constructor; the
        // provider returns the same instance while this fragment's scope lives, so the two account
        // requests in init are not repeated by recreating the view.
        viewModel = ViewModelProviders.of(this, SwitchAccountViewModelFactory(token)).get(SwitchAccountViewModel::class.java)
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.accountModelOne.observe(this) {
            it?.apply {
                itemOneEmail.text = email
                Glide
                    .with(itemOneHeadshot)
                    .load(headshot)
                    .apply(RequestOptions().placeholder(R.drawable.ic_profile_empty_state).centerCrop())
                    .into(itemOneHeadshot)
                // GONE rather than INVISIBLE, so the badge takes no space for non-pro accounts.
                itemOnePro.visibility = if (isPro) View.VISIBLE else View.GONE
            }
        }

        viewModel.accountModelTwo.observe(this) {
            it?.apply {
                itemTwoEmail.text = email
                Glide
                    .with(itemTwoHeadshot)
                    .load(headshot)
                    .apply(RequestOptions().placeholder(R.drawable.ic_profile_empty_state).centerCrop())
                    .into(itemTwoHeadshot)
                itemTwoPro.visibility = if (isPro) View.VISIBLE else View.GONE
            }
        }
    }

    data class AccountModel(val email: String = "",
                            val headshot: String = "",
                            val isPro: Boolean = false,
                            val isLoggedIn: Boolean = false)

    /**
     * Makes the dialog's argument token the current account's and saves it, then dismisses once
     * that account's profile has loaded. The token passed to invoke is not used.
     */
    private class TokenAddedCallback(private val dialog: SwitchAccountDialog) : Function1<String, Unit> {
        override fun invoke(newToken: String) {
            User.updateToken(dialog.token)
            Preferences.saveAuthToken()
            User.updateUser { dialog.dismiss() }
        }
    }

    class SwitchAccountViewModel(val token: String) : ViewModel() {
        /**
         * postValue can be called from any thread and delivers on the main thread; if several
         * posts land before delivery, only the last is seen.
         */
        val accountModelOne: MutableLiveData<AccountModel> = MutableLiveData()
        val accountModelTwo: MutableLiveData<AccountModel> = MutableLiveData()

        init {
            // The two requests are independent and may complete in either order; each writes only
            // its own row's LiveData.
            val accountsRepository = AccountsRepository()
            //current token
            accountsRepository
                    .getAccount(GraphqlClient.authToken, object: Listener<AccountsAPI.Viewer> {
                        override fun onUpdate(viewer: AccountsAPI.Viewer?) {
                            viewer?.apply {
                                // A null viewer posts nothing, so the row keeps its layout
                                // defaults; a missing industryProfessional gives an empty headshot
                                // and isPro false.
                                accountModelTwo.postValue(AccountModel(email, industryProfessional?.headshot ?: "", industryProfessional?.isPro ?: false, false))
                            }
                        }
            })
            //token from the dialog arguments
            accountsRepository
                    .getAccount(token, object: Listener<AccountsAPI.Viewer> {
                        override fun onUpdate(viewer: AccountsAPI.Viewer?) {
                            viewer?.apply {
                                accountModelOne.postValue(AccountModel(email, industryProfessional?.headshot ?: "", industryProfessional?.isPro ?: false, false))
                            }
                        }
                    })
        }
    }

    class SwitchAccountViewModelFactory(val token: String) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the unchecked cast holds only when SwitchAccountViewModel
            // itself is requested, as it is in onViewCreated.
            return SwitchAccountViewModel(token) as T
        }
    }

}
