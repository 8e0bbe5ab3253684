/*
 * Shows an alert with the empty-entry message each time the error event fires, using the observed
 * view's context. Its OK button dismisses the dialog.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.buyersagent

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.galvedex.android.streeteasy.industry.R

internal class ErrorObserver(private val view: View) :
    Observer<Void> {
    override fun onChanged(value: Void?) {
        showErrorDialog(value)
    }

    fun showErrorDialog(v: Void?) {
        AlertDialog.Builder(view.context)
            .setMessage(R.string.empty_buyers_agent_error)
            .setPositiveButton(R.string.ok, this::dismissDialog).show()
    }

    /**
     * Has the shape of a DialogInterface click listener, so it can be passed as
     * this::dismissDialog.
     */
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
