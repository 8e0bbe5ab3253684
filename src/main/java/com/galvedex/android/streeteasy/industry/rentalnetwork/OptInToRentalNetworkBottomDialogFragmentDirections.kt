/*
 * Builds the NavDirections that the opt-in dialog hands to a NavController for each of its
 * outgoing actions. Each companion factory takes one of three routes: it wraps its arguments in a
 * private data class that writes them into a Bundle under fixed keys, it returns an argument-free
 * ActionOnlyNavDirections, or it delegates to RootNavGraphDirections. Because the wrappers are
 * data classes, two directions built from equal arguments compare equal.
 */
package com.galvedex.android.streeteasy.industry.rentalnetwork

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import java.io.Serializable

class OptInToRentalNetworkBottomDialogFragmentDirections private constructor() {
  /**
   * sourceFragmentId has no default, so every caller must supply it; the other three fall back to
   * the update-payment title, false and an empty string.
   */
  private data class ActionPayment(
    public val title: Int = R.string.title_update_payment,
    public val optIn: Boolean = false,
    public val balance: String = "",
    public val sourceFragmentId: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionPayment

    /**
     * All four keys are always written, defaults included, so the receiving screen never finds one
     * of them absent.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("title", this.title)
      result.putBoolean("optIn", this.optIn)
      result.putString("balance", this.balance)
      result.putInt("sourceFragmentId", this.sourceFragmentId)
      return result
    }
  }

  /**
   * Holds the optional notification and the edited listing's id and context, defaulting to empty
   * strings and ListingContext.RENTAL.
   */
  private data class ActionAgentListings(
    public val notification: String = "",
    public val updatedListingId: String = "",
    public val updatedListingContext: ListingContext = ListingContext.RENTAL
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionAgentListings

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("notification", this.notification)
      result.putString("updatedListingId", this.updatedListingId)
      // The write method is chosen at runtime from what ListingContext implements: Parcelable is
      // tried first, then Serializable, and if it is neither, the updatedListingContext key is
      // left out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putParcelable("updatedListingContext", this.updatedListingContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putSerializable("updatedListingContext", this.updatedListingContext as
            Serializable)
      }
      return result
    }
  }

  /**
   * Carries one flag, returnToVerify, which is false unless the caller sets it.
   */
  private data class ActionStatus(
    public val returnToVerify: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionStatus

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("returnToVerify", this.returnToVerify)
      return result
    }
  }

  public companion object {
    /**
     * Uses the same three defaults as actionAgentListings but resolves to the root graph's action
     * rather than a local one.
     */
    public fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = RootNavGraphDirections.actionComplete(
        notification,
        updatedListingId,
        updatedListingContext
    )

    /**
     * Carries no arguments, so only the action id reaches the destination.
     */
    public fun actionSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionSettings)

    public fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(
        filename,
        fullPath,
        isLocal,
        fileType
    )

    /**
     * title is a string resource id, not text; sourceFragmentId is required and is passed through
     * unchanged.
     */
    public fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = ActionPayment(title, optIn, balance, sourceFragmentId)

    public fun actionAgentListings(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = ActionAgentListings(notification, updatedListingId, updatedListingContext)

    public fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        ActionStatus(returnToVerify)

    /**
     * Forwards the caller's sourceFragmentId to the root graph's rental network action.
     */
    public fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)
  }
}
