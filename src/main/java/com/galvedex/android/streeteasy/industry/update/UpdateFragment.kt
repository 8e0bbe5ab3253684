/*
 * Shows an update screen in MainActivity that the user can only leave. While the fragment is
 * attached, it installs a navigation override so the up action finishes the host activity. The
 * update button opens the store page for the package named in resources, then finishes the
 * activity as well. The override is set in onAttach and cleared in onDetach, so MainActivity holds
 * it only while this fragment is attached.
 */
package com.galvedex.android.streeteasy.industry.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galvedex.android.streeteasy.industry.MainActivity
import com.galvedex.android.streeteasy.industry.R

class UpdateFragment : Fragment(R.layout.fragment_update) {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? MainActivity)?.navigationOverride = object : MainActivity.NavigationOverride {
            override fun onSupportNavigateUp(): Boolean {
                activity?.finish()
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
        view.findViewById<TextView>(R.id.updateNowButton).setOnClickListener {
            activity?.let {
                val intent = Intent(Intent.ACTION_VIEW)
                val uriString = getString(R.string.play_store_url)
                val packageParam = "id" to getString(R.string.agent_tools_package)
                // The package name is added to the store URL as the id query parameter.
                intent.data = Uri.parse(uriString).buildUpon().appendQueryParameter(packageParam.first, packageParam.second).build()
                it.startActivity(intent)
            }
            activity?.finish()
        }
    }
}
