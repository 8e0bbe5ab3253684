/*
 * Shows a three-page swipeable onboarding pager that moves a three-dot indicator and relabels a
 * single action button as the user pages, logging a screen view for each page. The nested adapter
 * builds each page from a fixed array of title, subtitle and image. The page listener in
 * onViewCreated keys its dot and label updates off the same positions 0 to 2. While attached, the
 * fragment installs a navigation override on a hosting MainActivity and clears it on detach, so
 * those two callbacks stay paired. Tapping the action records completion on the last page or a
 * skip on any other, then navigates out.
 */
package com.galvedex.android.streeteasy.industry.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.analytics.Analytics

class OnboardingFragment : Fragment(R.layout.fragment_onboarding) {

    companion object {
        /**
         * Alpha given to the dots of unselected pages; the selected page's dot gets 1f.
         */
        private const val DISABLED_DOT_ALPHA = 0.15f
        /**
         * Must equal the adapter's page count minus one, so three pages give 2; the action click
         * compares currentItem to it to tell completion from a skip.
         */
        private const val LAST_PAGE_INDEX = 2
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? MainActivity)?.navigationOverride = object : MainActivity.NavigationOverride {
            override fun onSupportNavigateUp(): Boolean {
                return true
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        (activity as? MainActivity)?.navigationOverride = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ViewPager>(R.id.onboardingViewPager).adapter = OnboardingPagerAdapter(view.context)

        // Only onPageSelected does any work; the scroll callbacks are left empty.
        requireView().findViewById<ViewPager>(R.id.onboardingViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping from page 0 to page 1 dims dot 1, lights dot 2, keeps the skip label and
                // logs step2. Positions outside 0..2 change nothing, since the when has no else
                // branch.
                when (position) {
                    0 -> {
                        requireView().findViewById<ImageView>(R.id.onboardingDot1).alpha = 1f
                        requireView().findViewById<ImageView>(R.id.onboardingDot2).alpha = DISABLED_DOT_ALPHA
                        requireView().findViewById<ImageView>(R.id.onboardingDot3).alpha = DISABLED_DOT_ALPHA
                        requireView().findViewById<TextView>(R.id.onboardingAction).text = getString(R.string.skip)
                        Analytics.trackScreen("/onboarding/step1", OnboardingFragment::class.java.simpleName)
                    }
                    1 -> {
                        requireView().findViewById<ImageView>(R.id.onboardingDot1).alpha = DISABLED_DOT_ALPHA
                        requireView().findViewById<ImageView>(R.id.onboardingDot2).alpha = 1f
                        requireView().findViewById<ImageView>(R.id.onboardingDot3).alpha = DISABLED_DOT_ALPHA
                        requireView().findViewById<TextView>(R.id.onboardingAction).text = getString(R.string.skip)
                        Analytics.trackScreen("/onboarding/step2", OnboardingFragment::class.java.simpleName)
                    }
                    2 -> {
                        requireView().findViewById<ImageView>(R.id.onboardingDot1).alpha = DISABLED_DOT_ALPHA
                        requireView().findViewById<ImageView>(R.id.onboardingDot2).alpha = DISABLED_DOT_ALPHA
                        requireView().findViewById<ImageView>(R.id.onboardingDot3).alpha = 1f
                        // Only the last page shows this label; swiping back to page 0 or 1 sets it
                        // to skip again.
                        requireView().findViewById<TextView>(R.id.onboardingAction).text = getString(R.string.lets_get_started)
                        Analytics.trackScreen("/onboarding/step3", OnboardingFragment::class.java.simpleName)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The pager already starts on item 0, so the page listener is not relied on for the first
        // page; step1 is logged directly on the next line.
        requireView().findViewById<ViewPager>(R.id.onboardingViewPager).setCurrentItem(0)
        Analytics.trackScreen("/onboarding/step1", OnboardingFragment::class.java.simpleName)

        requireView().findViewById<TextView>(R.id.onboardingAction).setOnClickListener {
            // The same button either completes or skips. Both paths navigate to the same
            // destination, and only the analytics event differs.
            if (requireView().findViewById<ViewPager>(R.id.onboardingViewPager).currentItem == LAST_PAGE_INDEX) {
                Analytics.trackOnboardingCompleted()
            } else {
                Analytics.trackOnboardingSkip()
            }

            // Called with no arguments, so the root action's defaults for notification, listing id
            // and listing context apply.
            findNavController().navigate(RootNavGraphDirections.actionComplete())
        }
    }

    /**
     * Page content is resolved once from the context when the adapter is built. instantiateItem
     * inflates a fresh view for each position and adds it to the container, and destroyItem
     * removes it again. isViewFromObject works because the view itself is the key object.
     */
    class OnboardingPagerAdapter(val context: Context) : PagerAdapter() {
        data class OnboardingViewModel(
                val title: String,
                val subtitle: String,
                @DrawableRes val imageRes: Int
        )

        private val page1 = OnboardingViewModel(
                context.getString(R.string.onboarding_title_1),
                context.getString(R.string.onboarding_subtitle_1),
                R.drawable.onboarding_android_1)

        private val page2 = OnboardingViewModel(
                context.getString(R.string.onboarding_title_2),
                context.getString(R.string.onboarding_subtitle_2),
                R.drawable.onboarding_android_2)

        private val page3 = OnboardingViewModel(
                context.getString(R.string.onboarding_title_3),
                context.getString(R.string.onboarding_subtitle_3),
                R.drawable.onboarding_android_3)

        /**
         * Array order sets page positions. Adding a page also requires updating LAST_PAGE_INDEX
         * and the listener's when branches.
         */
        private val onboardingPages = arrayOf(page1, page2, page3)

        private fun setupOnboardingContent(view: View, model: OnboardingViewModel) {
            view.findViewById<TextView>(R.id.onboardingTitle).text = model.title
            view.findViewById<TextView>(R.id.onboardingSubtitle).text = model.subtitle
            view.findViewById<ImageView>(R.id.onboardingImage).setImageResource(model.imageRes)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return onboardingPages.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // attachToRoot is false because the view is added to the container explicitly two
            // lines below.
            val view = LayoutInflater.from(context).inflate(R.layout.onboarding_content, container, false)
            setupOnboardingContent(view, onboardingPages[position])
            container.addView(view)
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // Reference equality holds because instantiateItem returns the page view itself as its
            // key.
            return view == obj
        }
    }
}
