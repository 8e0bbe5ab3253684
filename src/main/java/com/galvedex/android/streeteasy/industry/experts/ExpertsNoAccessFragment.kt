/*
 * Shows a fixed layout, logs a screen view to analytics whenever the fragment resumes, and makes
 * the toolbar's navigation button go up one level in the navigation graph.
 */
package com.galvedex.android.streeteasy.industry.experts

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics

class ExpertsNoAccessFragment : Fragment(R.layout.fragment_experts_no_access) {

    override fun onResume() {
        super.onResume()

        // The screen is tracked in onResume, so it is reported again each time the user comes back
        // to it.
        Analytics.trackScreen(
            "/experts/request/agent",
            ExpertsNoAccessFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getView()?.findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener {
            // navigateUp returns to the parent destination in the navigation graph.
            findNavController().navigateUp()
        }
    }
}
