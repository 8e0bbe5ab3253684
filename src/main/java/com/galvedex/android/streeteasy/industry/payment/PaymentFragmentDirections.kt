/*
 * Builds the NavDirections the payment screen hands to navigation, each pairing an action id with
 * an argument Bundle. Four factories pass their arguments straight to RootNavGraphDirections, and
 * actionSettings carries only an id. actionStatus and actionAgentListings wrap private data
 * classes whose getArguments writes every field under a fixed key. Because these are data classes,
 * two directions built with equal arguments compare equal.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import java.io.Serializable

/**
 * The private constructor means callers use only the companion's factories.
 */
public class PaymentFragmentDirections private constructor() {
  private data class ActionStatus(
    public val returnToVerify: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionStatus

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The flag is written even when false, so the receiver always finds the key.
        result.putBoolean("returnToVerify", this.returnToVerify)
        return result
      }
  }

  private data class ActionAgentListings(
    public val notification: String = "",
    public val updatedListingId: String = "",
    public val updatedListingContext: ListingContext = ListingContext.RENTAL
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionAgentListings

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("notification", this.notification)
        result.putString("updatedListingId", this.updatedListingId)
        // The storage form is chosen at runtime from ListingContext's class, with Parcelable
        // checked before Serializable; if the type is neither, the key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putParcelable("updatedListingContext", this.updatedListingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putSerializable("updatedListingContext",
              this.updatedListingContext as Serializable)
        }
        return result
      }
  }

  public companion object {
    /**
     * The defaults match those in PaymentFragmentArgs, so only sourceFragmentId must be given.
     */
    public fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance,
        sourceFragmentId)

    public fun actionRentalNetwork(sourceFragmentId: Int):
        NavDirections = RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

    public fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
        fileType)

    /**
     * Has no arguments, so the destination receives an empty Bundle.
     */
    public fun actionSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionSettings)

    /**
     * Built locally, so it uses R.id.actionStatus from this class, not one from
     * RootNavGraphDirections.
     */
    public fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        PaymentFragmentDirections.ActionStatus(returnToVerify)

    public fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
        updatedListingContext)

    /**
     * Takes the same three arguments as actionComplete but builds the local ActionAgentListings,
     * so it navigates by R.id.actionAgentListings instead.
     */
    public fun actionAgentListings(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = PaymentFragmentDirections.ActionAgentListings(notification, updatedListingId,
        updatedListingContext)
  }
}
