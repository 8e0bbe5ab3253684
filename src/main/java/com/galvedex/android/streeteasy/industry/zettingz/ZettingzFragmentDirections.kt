/*
 * Builds NavDirections objects for the navigation actions available from this screen. The
 * agent-listings action is defined here and packs its three values into a Bundle. Every other
 * factory forwards its arguments unchanged to RootNavGraphDirections. Callers only use the
 * companion functions, because the outer class cannot be constructed.
 */
package com.galvedex.android.streeteasy.industry.zettingz

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.StringRes
import androidx.navigation.NavDirections

import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

import java.io.Serializable

class ZettingzFragmentDirections private constructor() {
  /**
   * Bundles the destination id R.id.actionAgentListings with three arguments; each value defaults
   * to an empty string or RENTAL when the caller omits it.
   */
  private data class ActionAgentListings(
    val notification: String = "",
    val updatedListingId: String = "",
    val updatedListingContext: ListingContext = ListingContext.RENTAL
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionAgentListings

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("notification", this.notification)
      result.putString("updatedListingId", this.updatedListingId)
      // The Parcelable check runs first, so a type that implements both interfaces is stored with
      // putParcelable. If ListingContext implements neither, the updatedListingContext key is left
      // out of the bundle entirely.
      if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putParcelable("updatedListingContext",
            this.updatedListingContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
        result.putSerializable("updatedListingContext",
            this.updatedListingContext as Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * This is the only factory that returns the local private class; the remaining ones delegate
     * to the root graph.
     */
    fun actionAgentListings(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = ActionAgentListings(notification, updatedListingId, updatedListingContext)

    fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
        updatedListingContext)

    /**
     * fileType has no default and must always be passed. The other three arguments can be omitted;
     * isLocal then defaults to true.
     */
    fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
        fileType)

    /**
     * title is a string resource id, not text, and defaults to R.string.title_update_payment;
     * sourceFragmentId is required.
     */
    fun actionPayment(
      @StringRes title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)

    /**
     * sourceFragmentId is passed through as is, with no default.
     */
    fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

    fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        RootNavGraphDirections.actionStatus(returnToVerify)
  }
}
