/*
 * Builds the account settings screen. It wires the toolbar's sign-out menu and close button, opens
 * policy and plan pages in a custom tab while logging analytics screens, and routes the account,
 * payment and hidden-settings taps through navigation directions. It binds the expert push switch
 * to SettingsViewModel in both directions and fills the status section from User flags. It also
 * loads the account email asynchronously. customTab exists only between onAttach and onDetach, so
 * the view callbacks reach it through a null-safe call.
 */
package com.galvedex.android.streeteasy.industry.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.User
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.utils.debounceOnMenuItemClickListener
import com.galvedex.android.streeteasy.repositories.AccountsAPI
import com.galvedex.android.streeteasy.repositories.AccountsRepository
import com.galvedex.android.streeteasy.repositories.NotificationRepository

class SettingsFragment : Fragment(R.layout.fragment_settings) {
    /**
     * Null before onAttach. The link handlers use ?. on it, so a tap without a tab skips the
     * launch but still logs the analytics screen.
     */
    private  var customTab: ChromeCustomTab? = null

    private val viewModel by viewModels<SettingsViewModel> (
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Reflection looks up a constructor taking NotificationRepository and passes
                    // the NotificationRepository object itself. Any requested class without that
                    // exact constructor throws NoSuchMethodException here.
                    return modelClass.getConstructor(NotificationRepository::class.java)
                        .newInstance(NotificationRepository) as T
                }
            }
        }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        customTab = ChromeCustomTab(context)
    }

    override fun onDetach() {
        // Releases the tab created in onAttach before the fragment detaches from its context.
        customTab?.unbind()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a sub-screen logs /my_account again.
        Analytics.trackScreen("/my_account", SettingsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close)
        view.findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.actions_settings)
        // The listener is debounced within lifecycleScope. It returns true only for sign-out, and
        // false lets other menu items fall through unhandled.
        view.findViewById<Toolbar>(R.id.toolbar).debounceOnMenuItemClickListener(this.lifecycleScope) { item ->
            when (item.itemId) {
                R.id.actionSignOut -> {
                    User.logout(view.findViewById<Toolbar>(R.id.toolbar).context,
                        object: User.LogoutListener {
                            // User.logout picks one of these callbacks. A full logout lands on the
                            // welcome screen, while switchAccount opens the same accounts
                            // destination as the account button.
                            override fun logout() {
                                findNavController().navigate(R.id.welcomeFragment)
                            }

                            override fun switchAccount() {
                                val direction = SettingsFragmentDirections.actionAccounts()
                                findNavController().navigate(direction)
                            }
                        }
                    )
                    true
                }
                else -> {
                    false
                }
            }
        }


        view.findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.title_my_account)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        view.findViewById<TextView>(R.id.privacyPolicy).setOnClickListener {
            customTab?.launchUrl(getString(R.string.privacy_policy_url))
            Analytics.trackScreen("/my_account/privary_policy", SettingsFragment::class.java.simpleName)
        }

        view.findViewById<TextView>(R.id.termsOfUse).setOnClickListener {
            customTab?.launchUrl(getString(R.string.terms_of_use_url))
            Analytics.trackScreen("/my_account/terms_of_use", SettingsFragment::class.java.simpleName)
        }

        view.findViewById<TextView>(R.id.statusProLearnMore).setOnClickListener {
            customTab?.launchUrl(getString(R.string.streeteasy_pro_url))
            Analytics.trackScreen("/my_account/pro", SettingsFragment::class.java.simpleName)
        }

        view.findViewById<View>(R.id.accountButton).setOnClickListener {
            val direction = SettingsFragmentDirections.actionAccounts()
            findNavController().navigate(direction)
        }

        view.findViewById<View>(R.id.paymentMethodsButton).setOnClickListener {
            val direction = SettingsFragmentDirections.actionPaymentMethod(R.id.settingsFragment)
            findNavController().navigate(direction)
        }

        // A click listener, not a checked-change listener, so only user taps reach the view model.
        // By the time it runs, the switch has already toggled, so isChecked is the new value.
        // Setting isChecked from the observer below does not call this back, which avoids a
        // feedback loop.
        view.findViewById<SwitchCompat>(R.id.toggleExpertsPushNotifications).setOnClickListener {
            viewModel.updateExpertPushNotification(
                view.findViewById<SwitchCompat>(R.id.toggleExpertsPushNotifications).isChecked
            )
        }

        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed.
        viewModel.expertPushNotification.observe(viewLifecycleOwner) { isEnabled ->
            view.findViewById<SwitchCompat>(R.id.toggleExpertsPushNotifications).isChecked = isEnabled
        }


        view.findViewById<TextView>(R.id.versionText).text =
            getString(R.string.version, "1.25.0")
        // Tapping the version ten times opens the hidden settings screen
        var clickCount = 0
        // clickCount is captured by this lambda and starts at 0 on each onViewCreated. It is never
        // reset, so the tenth tap navigates and so does every later tap on the same view.
        view.findViewById<TextView>(R.id.versionText).setOnClickListener {
            clickCount++
            if (clickCount >= 10) {
                val direction = SettingsFragmentDirections.actionZettingz(R.id.settingsFragment)
                findNavController().navigate(direction)
            }
        }

        // The view is already attached to the fragment when onViewCreated runs, so the view?.
        // lookups inside find their targets.
        getAccountStatus()

        // The callback may arrive off the main thread, hence runOnUiThread. A null viewer or an
        // error leaves the email text as the layout set it.
        AccountsRepository().getAccount(
            GraphqlClient.authToken,
            object : Listener<AccountsAPI.Viewer> {
                override fun onUpdate(viewer: AccountsAPI.Viewer?) {
                    viewer?.let {
                        activity?.runOnUiThread {
                            // The view is re-read here because it may have been destroyed before
                            // the response arrives. In that case nothing is written.
                            this@SettingsFragment.view?.findViewById<TextView>(R.id.accountEmail)?.text = viewer.email
                        }
                    }
                }

                override fun onError(errors: List<ApiError>) { }
            }
        )
    }

    /**
     * Reads User flags once per call and sets the status views to match. It never reloads data, so
     * it reflects User only as it stands when called.
     */
    private fun getAccountStatus() {
        view?.findViewById<TextView>(R.id.accountStatusHeader)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.accountStatusDivider)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.statusProContainer)?.visibility = View.VISIBLE
        // Pro users see the pro flag and no learn-more link. Everyone else sees the link, which
        // opens the pro page wired above.
        if (User.isPro) {
            view?.findViewById<TextView>(R.id.statusProText)?.setText(R.string.account_status_pro)
            view?.findViewById<TextView>(R.id.statusProLearnMore)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.statusProFlag)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.statusProText)?.setText(R.string.account_status_not_pro)
            view?.findViewById<TextView>(R.id.statusProLearnMore)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.statusProFlag)?.visibility = View.GONE
        }
        // Setting a Group's visibility applies to every view the group references in the layout.
        view?.findViewById<Group>(R.id.expertGroup)?.visibility =
            if (User.hasExpertsAccess) View.VISIBLE else View.GONE
        // Delinquency is checked first, so a delinquent user gets the edit-card prompt even when
        // isRecommendToOptIn is also true.
        if (User.isDelinquent) {
            view?.findViewById<LinearLayout>(R.id.accountStatusContainer)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.accountStatusFlag)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusTitle)
                ?.setText(R.string.account_status_not_opted_in_title)
            view?.findViewById<TextView>(R.id.accountStatusMessage)
                ?.setText(R.string.account_status_delinquent_message)
            view?.findViewById<TextView>(R.id.accountStatusCTA)
                ?.setText(R.string.edit_card_cta_text)
            // The colour lookup needs a Context, so the tint is skipped if the fragment is not
            // attached.
            context?.let {
                view?.findViewById<FrameLayout>(R.id.accountStatusFlag)
                    ?.backgroundTintList = it.getColorStateList(R.color.error)
            }
            view?.findViewById<ImageView>(R.id.accountStatusFlagIcon)?.setImageResource(R.drawable.ic_thumbs_down)
            view?.findViewById<TextView>(R.id.accountStatusMessage)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusCTA)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusCTA)?.setOnClickListener {
                // Passes this screen's destination id, as the other directions here do, along with
                // the opt-in title string.
                val direction = SettingsFragmentDirections.actionPayment(
                    R.string.title_opt_in_to_the_nyc_rental_network,
                    false, "", R.id.settingsFragment)
                findNavController().navigate(direction)
            }
        } else if (User.isRecommendToOptIn) {
            view?.findViewById<LinearLayout>(R.id.accountStatusContainer)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.accountStatusFlag)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusTitle)
                ?.setText(R.string.account_status_not_opted_in_title)
            view?.findViewById<TextView>(R.id.accountStatusCTA)
                ?.setText(R.string.opt_in_cta_text)
            context?.let {
                view?.findViewById<FrameLayout>(R.id.accountStatusFlag)
                    ?.backgroundTintList = it.getColorStateList(R.color.error)
            }
            view?.findViewById<ImageView>(R.id.accountStatusFlagIcon)?.setImageResource(R.drawable.ic_thumbs_down)
            view?.findViewById<TextView>(R.id.accountStatusMessage)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.accountStatusCTA)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusCTA)?.setOnClickListener {
                findNavController().navigate(SettingsFragmentDirections.actionRentalNetwork(R.id.settingsFragment))
            }
        } else if (!User.isRecommendToOptIn && User.optedInAt != null) {
            view?.findViewById<LinearLayout>(R.id.accountStatusContainer)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.accountStatusFlag)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusTitle)
                ?.setText(R.string.account_status_opted_in_title)
            view?.findViewById<TextView>(R.id.accountStatusMessage)
                ?.setText(R.string.account_status_opted_in_manual_message)
            context?.let {
                view?.findViewById<FrameLayout>(R.id.accountStatusFlag)
                    ?.backgroundTintList = it.getColorStateList(R.color.accent_tertiary_light)
            }
            view?.findViewById<ImageView>(R.id.accountStatusFlagIcon)?.
            setImageResource(R.drawable.ic_check_awesome)
            view?.findViewById<TextView>(R.id.accountStatusMessage)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusCTA)?.visibility = View.GONE
        } else if (!User.isRecommendToOptIn && User.optedInAt == null) {
            view?.findViewById<LinearLayout>(R.id.accountStatusContainer)?.visibility = View.VISIBLE
            view?.findViewById<FrameLayout>(R.id.accountStatusFlag)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusTitle)
                ?.setText(R.string.account_status_opted_in_title)
            view?.findViewById<TextView>(R.id.accountStatusMessage)
                ?.setText(R.string.account_status_opted_in_brokerage_message)
            context?.let {
                view?.findViewById<FrameLayout>(R.id.accountStatusFlag)
                    ?.backgroundTintList = it.getColorStateList(R.color.accent_tertiary_light)
            }
            view?.findViewById<ImageView>(R.id.accountStatusFlagIcon)?.setImageResource(R.drawable.ic_check_awesome)
            view?.findViewById<TextView>(R.id.accountStatusMessage)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.accountStatusCTA)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.accountStatusContainer)?.visibility = View.GONE
            view?.findViewById<FrameLayout>(R.id.accountStatusFlag)?.visibility = View.GONE
        }
        // Independent of the branch chain above. For example, balanceDue 12.5 with no other flags
        // still shows the warning while the status area reads opted-in.
        view?.findViewById<Group>(R.id.paymentWarningGroup)?.visibility =
            if (User.isDelinquent || User.balanceDue > 0.0 || User.hasExpiredCreditCard) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
