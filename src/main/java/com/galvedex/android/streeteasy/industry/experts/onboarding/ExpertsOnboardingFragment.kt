/*
 * Runs the experts onboarding screen. A ViewPager2 swipes through five fixed cards with a dots
 * indicator, and a Get Started button appears only on the last card. Pressing the button asks
 * ExpertsOnboardingViewModel to enable expert push notifications. The fragment watches the view
 * model's progress LiveData to show a loading ellipsis, and its closeOnboarding event to record
 * that onboarding was shown and move to the experts graph. While attached, the fragment also
 * installs an up-navigation override on MainActivity and removes it on detach.
 */
package com.galvedex.android.streeteasy.industry.experts.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.views.AnimatedEllipsisView
import com.galvedex.android.streeteasy.industry.zettingz.Preferences
import com.galvedex.android.streeteasy.repositories.NotificationAPI
import com.galvedex.android.streeteasy.repositories.NotificationRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ExpertsOnboardingFragment : Fragment(R.layout.fragment_experts_onboarding) {
    /**
     * The factory builds the requested class by reflection, through a constructor that takes a
     * single NotificationAPI, and passes NotificationRepository to it. It therefore works only for
     * view models with exactly that constructor, such as ExpertsOnboardingViewModel.
     */
    private val viewModel: ExpertsOnboardingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T: ViewModel> create(modelClass: Class<T>): T {
                return modelClass.getConstructor(NotificationAPI::class.java).newInstance(NotificationRepository)
            }
        }
    }

    /**
     * Installs an override on MainActivity whose onSupportNavigateUp returns true only while the
     * current navigation destination is this onboarding fragment. The cast through requireActivity
     * throws if the host is not MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as MainActivity).navigationOverride = object : MainActivity.NavigationOverride {
            override fun onSupportNavigateUp(): Boolean {
                return NavHostFragment.findNavController(this@ExpertsOnboardingFragment).currentDestination?.id == R.id.expertsOnboardingFragment
            }
        }
    }

    /**
     * Clears the override so it does not outlive the fragment. The safe cast makes this a no-op
     * when there is no MainActivity host.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.navigationOverride = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card order sets the step numbers. The list index is the page position, so the first
        // card is step1 in analytics and the fifth, the notifications card, is the last page.
        val cards = listOf(
            ExpertsOnboardingModel(R.string.onboarding_header_campaigns, R.string.onboarding_message_campaigns, R.drawable.experts_campaigns),
            ExpertsOnboardingModel(R.string.onboarding_header_connections, R.string.onboarding_message_connections, R.drawable.experts_connections),
            ExpertsOnboardingModel(R.string.onboarding_header_status, R.string.onboarding_message_status, R.drawable.experts_onboarding_android_2),
            ExpertsOnboardingModel(R.string.onboarding_header_transactions, R.string.onboarding_message_transactions, R.drawable.experts_transactions),
            ExpertsOnboardingModel(R.string.onboarding_header_notifications, R.string.onboarding_message_notifications, R.drawable.experts_onboarding_andriod_3),
        )
        val cardAdapter = CardAdapter(cards)
        val viewPager = requireView().findViewById<ViewPager2>(R.id.expertsOnboardingViewPager)
        viewPager.adapter = cardAdapter

        val indicator = requireView().findViewById<DotsIndicator>(R.id.expertsOnboardingIndicator)
        indicator.setViewPager2(viewPager)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val tv = requireView().findViewById<View>(R.id.expertsGetStarted)
                // Get Started shows only on the last page. With five cards, itemCount - 1 is 4, so
                // position 4 is VISIBLE and positions 0 to 3 are INVISIBLE, which keeps the
                // button's layout space.
                tv.visibility = if (position != cardAdapter.itemCount - 1) View.INVISIBLE else View.VISIBLE
                val className = this@ExpertsOnboardingFragment::class.java.simpleName
                // Positions 0 to 4 map to step1 to step5, and any other position is not tracked.
                // Adding a card therefore needs a new branch here.
                when (position) {
                    0 -> Analytics.trackScreen("/experts/onboarding/step1", className)
                    1 -> Analytics.trackScreen("/experts/onboarding/step2", className)
                    2 -> Analytics.trackScreen("/experts/onboarding/step3", className)
                    3 -> Analytics.trackScreen("/experts/onboarding/step4", className)
                    4 -> Analytics.trackScreen("/experts/onboarding/step5", className)
                }
            }
        })

        // Shows and animates the ellipsis while a request is running. Once progress turns false,
        // it hides the ellipsis with GONE and stops the animation.
        viewModel.progress.observe(viewLifecycleOwner) { showProgress ->
            if (showProgress) {
                requireView().findViewById<AnimatedEllipsisView>(R.id.onboardingEllipsisView).visibility = View.VISIBLE
                requireView().findViewById<AnimatedEllipsisView>(R.id.onboardingEllipsisView).startAnimation()
            } else {
                requireView().findViewById<AnimatedEllipsisView>(R.id.onboardingEllipsisView).visibility = View.GONE
                requireView().findViewById<AnimatedEllipsisView>(R.id.onboardingEllipsisView).stopAnimation()
            }
        }

        // Fires only after the notification request succeeds. The displayed flag is saved before
        // navigating, and popping up to the onboarding fragment inclusively removes it from the
        // back stack, so Back does not return to it.
        viewModel.closeOnboarding.observe(viewLifecycleOwner) {
            Preferences.saveExpertsOnboardingDisplayed()
            NavHostFragment.findNavController(this@ExpertsOnboardingFragment).navigate(
                R.id.expertsNavGraph,
                null,
                NavOptions.Builder().setPopUpTo(R.id.expertsOnboardingFragment, true).build()
            )
        }

        // The button does not navigate by itself; it only starts the request, and leaving the
        // screen waits for closeOnboarding.
        requireView().findViewById<Button>(R.id.expertsGetStarted).setOnClickListener {
            viewModel.enableExpertPushNotifications()
        }
    }

    /**
     * Holds one card's content as resource ids, which are resolved to text and images only when
     * the card is bound.
     */
    private data class ExpertsOnboardingModel(@StringRes val cardTitle: Int, @StringRes val cardCaption: Int, @DrawableRes val cardImage: Int)

    private class CardViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(model: ExpertsOnboardingModel) {
            this.view.findViewById<ImageView>(R.id.expertsOnboardingCardImage).setImageResource(model.cardImage)
            this.view.findViewById<TextView>(R.id.expertsOnboardingCardCaption).text = this.view.context.getString(model.cardCaption)
            this.view.findViewById<TextView>(R.id.expertsOnboardingCardHeader).text = this.view.context.getString(model.cardTitle)
        }

    }

    /**
     * Adapts the fixed card list to the pager. Each page inflates the card layout without
     * attaching it to the parent and binds the card at its position.
     */
    private class CardAdapter(private val items: List<ExpertsOnboardingModel>) : RecyclerView.Adapter<CardViewHolder>() {
        override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
            holder.bind(this.items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_experts_onboarding_card, parent, false)
            return CardViewHolder(view)
        }

        override fun getItemCount(): Int {
            return this.items.size
        }

    }
}
