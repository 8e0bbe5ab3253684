/*
 * Carries the screen's one required argument, the status it starts from, into and out of a Bundle
 * under the key "initialStatus". toBundle and fromBundle must agree on that key and on how the
 * value is stored. fromBundle throws if the key is missing or holds null, so navArgs fails before
 * a view model is built without a status.
 */
package com.galvedex.android.streeteasy.industry.experts.transactions.changestatus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galvedex.android.streeteasy.graphql.type.ExpertsTransactionStatus
import java.io.Serializable

data class TransactionChangeStatusFragmentArgs(
    val initialStatus: ExpertsTransactionStatus
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first. An enum that is not Parcelable still takes the Serializable
        // branch, because every Java enum is Serializable, so the exception is reached only by
        // types that are neither.
        if (Parcelable::class.java.isAssignableFrom(ExpertsTransactionStatus::class.java)) {
            result.putParcelable("initialStatus", this.initialStatus as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpertsTransactionStatus::class.java)) {
            result.putSerializable("initialStatus", this.initialStatus as Serializable)
        } else {
            throw UnsupportedOperationException("${ExpertsTransactionStatus::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): TransactionChangeStatusFragmentArgs {
            // Sets the bundle's class loader so the stored value can be read back as this app's
            // class.
            bundle.classLoader = TransactionChangeStatusFragmentArgs::class.java.classLoader
            val __initialStatus : ExpertsTransactionStatus?
            if (bundle.containsKey("initialStatus")) {
                if (Parcelable::class.java.isAssignableFrom(ExpertsTransactionStatus::class.java) ||
                    Serializable::class.java.isAssignableFrom(ExpertsTransactionStatus::class.java)) {
                    __initialStatus = bundle.get("initialStatus") as ExpertsTransactionStatus?
                } else {
                    throw UnsupportedOperationException("${ExpertsTransactionStatus::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__initialStatus == null) {
                    throw IllegalArgumentException("Argument \"initialStatus\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialStatus\" is missing and does not have an android:defaultValue")
            }
            return TransactionChangeStatusFragmentArgs(__initialStatus)
        }
    }
}
