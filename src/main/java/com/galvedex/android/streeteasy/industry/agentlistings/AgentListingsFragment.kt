/*
 * Shows an agent's own listings as a two-tab pager (sales and rentals) under a profile header,
 * with banners, a floating button and a chat entry point. The view model is built from navigation
 * arguments and the two repositories, and the fragment mostly forwards clicks to it and renders
 * its LiveData: profile data, opt-in errors, visibility flags, banner labels and one-shot events.
 * Tab selection flows from the tabs to the pager, and then to the view model through a page
 * callback. The tab mediator is attached when the view is created and detached when the view is
 * destroyed.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.MainViewModel
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.extensions.openListingFlagship
import com.galvedex.android.streeteasy.industry.views.RentalPriceWarningBannerView
import com.galvedex.android.streeteasy.repositories.AgentListingsAPI
import com.galvedex.android.streeteasy.repositories.AgentListingsRepository
import com.galvedex.android.streeteasy.repositories.UserAPI
import com.galvedex.android.streeteasy.repositories.UserRepository
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity

class AgentListingsFragment : Fragment(R.layout.fragment_agent_listings) {
    private val mainViewModel: MainViewModel by activityViewModels()
    private val args: AgentListingsFragmentArgs by navArgs()
    /**
     * The view model class must declare a constructor whose six parameter types match this list
     * exactly and in this order, or getConstructor throws NoSuchMethodException. The repositories
     * are passed as their singleton objects.
     */
    private val viewModel: AgentListingsViewModel by viewModels {
        // Builds the view model reflectively from the navigation arguments and repositories
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return modelClass.getConstructor(String::class.java, String::class.java, ListingContext::class.java, String::class.java, UserAPI::class.java, AgentListingsAPI::class.java).newInstance(args.notification, args.updatedListingId, args.updatedListingContext, getString(R.string.zendesk_chat_department), UserRepository, AgentListingsRepository)
            }
        }
    }
    /**
     * Kept only so onDestroyView can detach it; the fragment can outlive its view, and a new
     * mediator is created each time onViewCreated runs.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onDestroyView() { tabLayoutMediator?.detach(); super.onDestroyView() }

    /**
     * Runs each time the screen returns to the foreground, so banner text and floating button
     * visibility are recomputed rather than cached from the first display.
     */
    override fun onResume() {
        super.onResume()
        view?.findViewById<RentalPriceWarningBannerView>(R.id.bannerWarning)?.updateText()
        Analytics.trackScreen("/my_listings", AgentListingsFragment::class.java.simpleName)
        viewModel.updateZettingzVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Toolbar>(R.id.toolbarMyListings).navigationIcon = null
        view.findViewById<TextView>(R.id.chat).setOnClickListener { viewModel.showZendeskChat() }
        view.findViewById<ConstraintLayout>(R.id.verifyListingsBanner).setOnClickListener { findNavController().navigate(AgentListingsFragmentDirections.actionConfirmListing()) }
        // The current destination id is passed so the target screen receives where it was opened
        // from; the payment and rental network actions below do the same.
        view.findViewById<FloatingActionButton>(R.id.zettingzFab).setOnClickListener { findNavController().navigate(AgentListingsFragmentDirections.actionZettingz(R.id.agentListingsFragment)) }
        view.findViewById<ViewPager2>(R.id.viewPager).adapter = AgentListingsPagerAdapter(this)
        // Positions outside the two constants get no text; the adapter reports only two pages, so
        // none are created.
        val mediator = TabLayoutMediator(view.findViewById(R.id.tabLayout), view.findViewById(R.id.viewPager)) { tab, position -> when (position) {
            TAB_POSITION_SALES -> tab.setText(R.string.sales)
            TAB_POSITION_RENTALS -> tab.setText(R.string.rentals)
        }}
        // The tabs exist only after attach, so the view model is told about them afterwards.
        mediator.attach(); viewModel.tabLayoutAttached(); tabLayoutMediator = mediator
        // Swiping is disabled, so pages change only when a tab is tapped or selected in code,
        // which the mediator turns into a pager move.
        view.findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // Fires for both user taps and the programmatic selection from selectDefaultTabEvent, so
        // the view model sees every page change.
        view.findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { super.onPageSelected(position); viewModel.selectPage(position) }
        })
        mainViewModel.updateNewConnectionCount()
        viewModel.userDisplayModel.observe(viewLifecycleOwner) { user ->
            view.findViewById<TextView>(R.id.profileName).text = user.name
            view.findViewById<TextView>(R.id.profileEmail).text = user.email
            // Loading through the fragment ties the request to its lifecycle; the empty profile
            // drawable shows until the photo loads.
            Glide.with(this).load(user.photo).apply(RequestOptions().clone().placeholder(R.drawable.ic_profile_empty_state)).into(view.findViewById(R.id.profileIcon))
            view.findViewById<ImageView>(R.id.proImage).isVisible = user.isPro
        }
        // Each known error shows the shared container and replaces both the message and the
        // call-to-action listener, so a later error never keeps an earlier destination. Expired
        // card and delinquent differ only in message; failed payment also forwards balanceDue to
        // the payment screen. Any other value hides the container.
        viewModel.optInErrorTypeDisplayModel.observe(viewLifecycleOwner) { error -> when (error.optInErrorType) {
            OptInErrorType.NOT_OPTED_IN -> {
                view.findViewById<LinearLayout>(R.id.notOptedInContainer).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.notOptedInMessage).setText(R.string.not_opted_in_text)
                view.findViewById<TextView>(R.id.notOptedInCTA).setText(R.string.not_opted_in_cta_text)
                view.findViewById<TextView>(R.id.notOptedInCTA).setOnClickListener { findNavController().navigate(AgentListingsFragmentDirections.actionRentalNetwork(R.id.agentListingsFragment)) }
            }

            OptInErrorType.EXPIRED_CREDIT_CARD -> {
                view.findViewById<LinearLayout>(R.id.notOptedInContainer).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.notOptedInMessage).setText(R.string.not_opted_in_expired_cc_text)
                view.findViewById<TextView>(R.id.notOptedInCTA).setText(R.string.not_opted_in_edit_card_cta_text)
                view.findViewById<TextView>(R.id.notOptedInCTA).setOnClickListener { findNavController().navigate(AgentListingsFragmentDirections.actionPayment(sourceFragmentId = R.id.agentListingsFragment)) }
            }

            OptInErrorType.FAILED_PAYMENT -> {
                view.findViewById<LinearLayout>(R.id.notOptedInContainer).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.notOptedInMessage).setText(R.string.not_opted_in_balance_text)
                view.findViewById<TextView>(R.id.notOptedInCTA).setText(R.string.not_opted_in_edit_card_cta_text)
                view.findViewById<TextView>(R.id.notOptedInCTA).setOnClickListener { findNavController().navigate(AgentListingsFragmentDirections.actionPayment(balance = error.balanceDue, sourceFragmentId = R.id.agentListingsFragment)) }
            }

            OptInErrorType.DELINQUENT -> {
                view.findViewById<LinearLayout>(R.id.notOptedInContainer).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.notOptedInMessage).setText(R.string.not_opted_in_delinquent_text)
                view.findViewById<TextView>(R.id.notOptedInCTA).setText(R.string.not_opted_in_edit_card_cta_text)
                view.findViewById<TextView>(R.id.notOptedInCTA).setOnClickListener { findNavController().navigate(AgentListingsFragmentDirections.actionPayment(sourceFragmentId = R.id.agentListingsFragment)) }
            }

            else -> view.findViewById<LinearLayout>(R.id.notOptedInContainer).visibility = View.GONE
        }}
        viewModel.showZettingz.observe(viewLifecycleOwner) { show -> view.findViewById<View>(R.id.zettingzFab).isVisible = show }
        // The chat view is looked up with a safe call, so a layout without it skips the update
        // instead of throwing.
        viewModel.showZendeskChat.observe(viewLifecycleOwner) { show -> view.findViewById<View>(R.id.chat)?.isVisible = show }
        // getTabAt returns null for a position with no tab, and then nothing is selected.
        viewModel.selectDefaultTabEvent.observe(viewLifecycleOwner) { position -> view.findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)?.select() }
        // A null label sets null text and clears the message, while visibility follows isVisible
        // on its own.
        viewModel.verifyListingBannerModel.observe(viewLifecycleOwner) { label -> view.findViewById<View>(R.id.verifyListingsBanner).isVisible = label.isVisible; view.findViewById<TextView>(R.id.bannerMsg).text = label.label?.resolve(requireActivity()) }
        // The snackbar is created with empty text and a custom inflated layout added into it. The
        // local view declared below shadows the fragment view, so the following three lines affect
        // the inflated layout. If the snackbar view is not a SnackbarLayout, the custom layout is
        // not added and an empty bar shows.
        viewModel.showUpdatedListingBannerEvent.observe(viewLifecycleOwner) { alert ->
            val snackbar = Snackbar.make(view.findViewById<View>(R.id.container), "", Snackbar.LENGTH_LONG)
            val view = View.inflate(view.context, R.layout.listing_notification, null)
            view.findViewById<TextView>(R.id.status).text = alert.text
            view.findViewById<TextView>(R.id.url).isVisible = alert.showUrl
            // Tapping goes back through the view model, which emits showFlagshipAppEvent, handled
            // a few lines below.
            view.setOnClickListener { viewModel.showFlagshipApp() }
            (snackbar.view as? Snackbar.SnackbarLayout)?.addView(view)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, R.color.accent_tertiary_light))
            snackbar.show()
        }
        // The activity is passed as is, and may be null if the fragment is detached.
        viewModel.showFlagshipAppEvent.observe(viewLifecycleOwner) { flagship -> Intent().openListingFlagship(activity, flagship.context, flagship.id) }
        // Chat opens in two steps: the chat click calls showZendeskChat on the view model, whose
        // event reaches this observer.
        viewModel.showZendeskChatEvent.observe(viewLifecycleOwner, ZendeskChatObserver(view))
    }

    /**
     * Holds the fragment view only to obtain a context for launching the messaging screen. The
     * configuration turns off agent availability and the offline form.
     */
    private class ZendeskChatObserver(private val view: View) : Observer<Unit> {
        override fun onChanged(it: Unit?) {
            MessagingActivity.builder().withEngines(ChatEngine.engine()).show(view.context, ChatConfiguration.builder().withAgentAvailabilityEnabled(false).withOfflineFormEnabled(false).build())
        }
    }

    /**
     * Pages are recreated by position, so position 0 must stay sales and 1 rentals to match the
     * tab titles set by the mediator. The blank fragment only covers positions beyond TAB_COUNT.
     */
    class AgentListingsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = TAB_COUNT
        override fun createFragment(position: Int): Fragment { return when (position) {
            TAB_POSITION_SALES -> AgentListingsPageFragment.newInstance(ListingContext.SALE)
            TAB_POSITION_RENTALS -> AgentListingsPageFragment.newInstance(ListingContext.RENTAL)
            else -> Fragment()
        }}
    }

    /**
     * Shared by the adapter, the mediator and any caller selecting a tab; TAB_COUNT must equal the
     * number of positions handled here.
     */
    companion object {
        const val TAB_COUNT = 2
        const val TAB_POSITION_SALES = 0
        const val TAB_POSITION_RENTALS = 1
    }
}
