/*
 * Receives the outcome of the card-update request that PaymentFragment starts: either outcome
 * takes the fragment out of its submitting state, and success goes on to refresh the user.
 */
package com.galvedex.android.streeteasy.industry.payment

import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.Listener
import com.galvedex.android.streeteasy.industry.User

internal class CreditCardUpdateListener(private val fragment: PaymentFragment) : Listener<Boolean?> {
    override fun onError(errors: List<ApiError>) {
        super.onError(errors)
        fragment.setSubmitting(false)
    }

    override fun onUpdate(value: Boolean?) {
        fragment.setSubmitting(false)
        // UpdatedDialogAction is handed to User.updateUser as its callback rather than being run
        // directly.
        User.updateUser { UpdatedDialogAction(fragment)() }
    }
}
