/*
 * Hosts a tabbed experts screen. A ViewPager2 with swiping turned off gets its pages and tab mode
 * from ExpertsViewModel's display model, and a TabLayoutMediator mirrors those pages into the
 * TabLayout. The fragment observes several view-model streams (display model, dialog event,
 * default-tab event, banner event and tooltip model) plus the activity-scoped new-connections
 * count, and sends clicks back to the view models. ConnectionsViewModel is created here with a
 * ConnectionsRepository and receives the filter and contact results that other destinations return
 * to this one.
 */
package com.galvedex.android.streeteasy.industry.experts

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvedex.android.streeteasy.industry.MainViewModel
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.experts.campaigns.CampaignsFragment
import com.galvedex.android.streeteasy.industry.experts.connections.ConnectionsFragment
import com.galvedex.android.streeteasy.industry.experts.connections.ConnectionsViewModel
import com.galvedex.android.streeteasy.industry.experts.teams.TeamsFragment
import com.galvedex.android.streeteasy.industry.experts.transactions.TransactionsFragment
import com.galvedex.android.streeteasy.industry.extensions.getNavigationResult
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.ConnectionsAPI
import com.galvedex.android.streeteasy.repositories.ConnectionsRepository

class ExpertsFragment : Fragment(R.layout.fragment_experts) {
  private val args: ExpertsFragmentArgs by navArgs()

  private val mainViewModel by activityViewModels<MainViewModel>()

  /**
   * The view model is built by reflection through a public constructor taking (String, Boolean,
   * String, String) in that order. If the arguments below stop matching that signature,
   * getConstructor throws at runtime. The last value is null when no deep-link intent is stored in
   * the arguments.
   */
  private val viewModel: ExpertsViewModel by viewModels {
    object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(String::class.java, Boolean::class.java, String::class.java, String::class.java)
        return constructor.newInstance(
          args.newTransactionConnectionId,
          args.showNewTransactionDialog,
          args.reassignedExpertName,
          // URI of the deep link that opened this screen, if any
          arguments?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data?.toString(),
        )
      }
    }
  }

  /**
   * Also built by reflection, so ConnectionsViewModel must expose a public constructor that takes
   * exactly one ConnectionsAPI.
   */
  private val connectionsViewModel: ConnectionsViewModel by viewModels {
    object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(ConnectionsAPI::class.java)
        return constructor.newInstance(ConnectionsRepository())
      }
    }
  }

  /**
   * Holds the last mediator attached by the display-model observer so onDestroyView can detach it;
   * it stays null until the first emission.
   */
  private var tabLayoutMediator: TabLayoutMediator? = null

  override fun onDestroyView() {
    // Detaching before the view goes away unlinks the TabLayout from the ViewPager2 that is about
    // to be destroyed.
    tabLayoutMediator?.detach()

    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    view.findViewById<Toolbar>(R.id.toolbar).apply {
      setTitle(R.string.title_experts)
      setNavigationIcon(R.drawable.ic_close)
      // The close icon pops this destination off the back stack.
      setNavigationOnClickListener { findNavController().popBackStack() }
    }

    val viewPagerAdapter = ExpertsPagerAdapter(this)

    view.findViewById<ViewPager2>(R.id.viewPager).apply {
      adapter = viewPagerAdapter
      // Users cannot swipe, so pages change only when a tab is selected or the page is set from
      // code.
      isUserInputEnabled = false

      registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          // Every page change, including one made from code, reports the new index to the view
          // model.
          viewModel.selectPage(position)
        }
      })
    }

    view.findViewById<View>(R.id.newFeaturesContainer).apply {
      // Each tooltip control only notifies the view model; the visible result returns through
      // expertsTooltipDisplayModel below.
      findViewById<ImageView>(R.id.cursorMore).setOnClickListener { viewModel.tooltipShowMore() }
      findViewById<TextView>(R.id.transactionManagementTryIt).setOnClickListener { viewModel.tooltipShowTransactions() }
      findViewById<TextView>(R.id.myBuildingsTryIt).setOnClickListener { viewModel.tooltipShowMyBuildings() }
      findViewById<TextView>(R.id.newFeaturesDismissAll).setOnClickListener { viewModel.tooltipDismissAll() }
    }

    mainViewModel.newConnectionsCount.observe(viewLifecycleOwner, {
      // The custom view exists only after the mediator has configured tab 0, so counts emitted
      // before that are skipped; the count is fetched again once the tabs are attached.
      view.findViewById<TabLayout>(R.id.tabLayout).getTabAt(TAB_POSITION_CONNECTIONS)?.customView?.let { customView ->
        customView.findViewById<TextView>(R.id.newConnections)?.apply {
          text = it.count.toString()
          // The count is written even when the badge is hidden.
          visibility = if (it.isVisible) View.VISIBLE else View.GONE
        }
      }
    })

    // Each emission resets the tab mode, replaces the pages and attaches a fresh mediator.
    viewModel.expertsDisplayModel.observe(viewLifecycleOwner, {
      view.findViewById<TabLayout>(R.id.tabLayout).tabMode = it.tabMode

      viewPagerAdapter.fragmentTypes = it.fragmentTypes
      // notifyDataSetChanged is needed so that getItemCount and the pages reflect the list just
      // assigned.
      viewPagerAdapter.notifyDataSetChanged()

      val tabLayoutMediator = TabLayoutMediator(
        view.findViewById(R.id.tabLayout),
        view.findViewById(R.id.viewPager),
      ) { tab, position ->
        if (position == TAB_POSITION_CONNECTIONS) {
          // Position 0 always gets the custom layout that holds the newConnections badge, whatever
          // type sits there. Other tabs use their type's title; for example, with fragmentTypes
          // [CONNECTIONS, TEAMS], tab 1 shows TEAMS's title.
          tab.setCustomView(R.layout.connections_tab)
        } else {
          tab.setText(it.fragmentTypes.get(position).title)
        }
      }
      // The order matters: attaching creates the tabs, so tab 0's custom view exists before the
      // view model is told and before the count refresh is requested. This lets the count observer
      // above find the badge.
      tabLayoutMediator.attach()
      viewModel.tabLayoutAttached()
      mainViewModel.updateNewConnectionCount()
      this.tabLayoutMediator = tabLayoutMediator
    })

    // Each event builds and shows a new dialog for the connection id it carries.
    viewModel.showNewTransactionDialogEvent.observe(viewLifecycleOwner, { connectionId ->
      val dialog = Dialog(requireContext()).apply {
        setContentView(R.layout.dialog_new_transaction)

        findViewById<TextView>(R.id.cancel).setOnClickListener {
          dismiss()
        }

        findViewById<TextView>(R.id.newTransaction).setOnClickListener {
          dismiss()
          // The status update is requested before leaving this screen. The event's id is the
          // connection's; an empty transactionId opens a new transaction for it.
          connectionsViewModel.updateToInContractStatus(connectionId)
          findNavController().navigate(
            ExpertsFragmentDirections.actionTransactionDetails(
              connectionId = connectionId,
              transactionId = "",
              sourceFragmentId = R.id.expertsFragment,
            )
          )
        }
      }
      // Dismisses the dialog when the view lifecycle is destroyed, so it is not left showing after
      // the fragment's view is gone.
      viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, lifecycleEvent ->
        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
          dialog.dismiss()
        }
      })

      dialog.show()
    })

    viewModel.selectDefaultTabEvent.observe(viewLifecycleOwner, {
      // The event carries a tab index; an index outside the tab range makes getTabAt return null,
      // and then no tab is selected.
      view.findViewById<TabLayout>(R.id.tabLayout).getTabAt(it)?.select()
    })

    viewModel.showReassignedBannerEvent.observe(viewLifecycleOwner, {
      // The Snackbar is created with empty text, and the inflated banner supplies the visible
      // message. If the Snackbar's view is not a SnackbarLayout, the banner is not added, but the
      // background colour is still applied.
      Snackbar.make(view.findViewById(R.id.container), "", Snackbar.LENGTH_LONG).apply {
        val bannerLayout = View.inflate(context, R.layout.notification_banner, null).apply {
          val bannerText = findViewById<TextView>(R.id.bannerText)
          // The event's StringResource is resolved against the inflated banner view.
          bannerText.text = it.resolve(this)
        }

        (this.view as? Snackbar.SnackbarLayout)?.addView(bannerLayout)
        this.view.setBackgroundColor(ContextCompat.getColor(context, R.color.accent_tertiary_light))
      }.show()
    })

    viewModel.expertsTooltipDisplayModel.observe(viewLifecycleOwner, {
      view.findViewById<View>(R.id.newFeaturesContainer).apply {
        isVisible = it.tooltipIsVisible
        findViewById<View>(R.id.cursorMore).isVisible = it.cursorIsVisible
        findViewById<View>(R.id.transactionManagementGroup).isVisible = it.transactionManagementIsVisible
        findViewById<View>(R.id.myBuildingsGroup).isVisible = it.myBuildingsIsVisible
        findViewById<TextView>(R.id.newFeaturesDismissAll).isVisible = it.dismissAllIsVisible
        // isGone is set to the negated flag, so the overlay is shown exactly when overlayIsVisible
        // is true.
        findViewById<View>(R.id.newFeaturesOverlay).isGone = !it.overlayIsVisible
      }
    })

    // Results are read for the expertsFragment destination under fixed string keys. Array results
    // are converted to lists before they are passed on.
    getNavigationResult<Array<String>>(R.id.expertsFragment, "RESULT_ACTIVE_FILTERS") {
      connectionsViewModel.filterActive(it.toList())
    }

    getNavigationResult<Array<String>>(R.id.expertsFragment, "RESULT_INACTIVE_FILTERS") {
      connectionsViewModel.filterInactive(it.toList())
    }

    // Assignee ids arrive as one String and are passed on unchanged.
    getNavigationResult<String>(R.id.expertsFragment, "RESULT_ASSIGNEE_IDS") {
      connectionsViewModel.filterAssignee(it)
    }

    getNavigationResult<String>(R.id.expertsFragment, "RESULT_CONNECTION_ATTEMPTED_CONTACT") {
      connectionsViewModel.attemptedContact(it)
    }
  }

  /**
   * Maps each ExpertsFragmentType to a new page fragment. The when has no else branch, so any new
   * enum constant must get a branch here before the code compiles.
   */
  class ExpertsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The list is empty until the first display model arrives, so the pager starts with zero
     * pages. The list is replaced as a whole, and the caller must then notify the adapter.
     */
    var fragmentTypes: List<ExpertsFragmentType> = emptyList()

    override fun getItemCount(): Int = fragmentTypes.size

    override fun createFragment(position: Int): Fragment {
      val fragmentType = fragmentTypes.get(position)

      return when (fragmentType) {
        ExpertsFragmentType.CONNECTIONS -> ConnectionsFragment.newInstance()
        ExpertsFragmentType.CAMPAIGNS -> CampaignsFragment.newInstance()
        ExpertsFragmentType.TEAMS -> TeamsFragment.newInstance()
        ExpertsFragmentType.TRANSACTIONS -> TransactionsFragment.newInstance()
      }
    }
  }

  companion object {
    /**
     * The tab index that receives the custom connections layout and whose badge the count observer
     * updates.
     */
    const val TAB_POSITION_CONNECTIONS = 0
  }
}
