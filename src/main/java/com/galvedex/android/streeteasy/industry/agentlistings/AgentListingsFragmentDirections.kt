/*
 * Builds the NavDirections objects for each navigation action that leaves the agent listings
 * screen. The outer constructor and the nested classes are private, so callers can reach them only
 * through the companion factory functions. Each local data class pairs a fixed action resource id
 * with a Bundle built from its fields, and being a data class gives it equality by argument
 * values. Several factories hand off to RootNavGraphDirections instead and pass their arguments
 * through unchanged.
 */
package com.galvedex.android.streeteasy.industry.agentlistings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import java.io.Serializable

class AgentListingsFragmentDirections private constructor() {
  private data class ActionEditListing(
    public val listingContext: ListingContext,
    public val listingId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionEditListing

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // Unlike AgentListingsFragmentArgs.toBundle, which stores nothing when neither interface
        // matches, this throws UnsupportedOperationException, so an unsupported type fails when
        // the navigation arguments are built.
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putParcelable("listingContext", this.listingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putSerializable("listingContext", this.listingContext as Serializable)
        } else {
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // listingId is always written, so the receiver sees -1 when the factory default is used,
        // never an absent key.
        result.putInt("listingId", this.listingId)
        return result
      }
  }

  private data class ActionZettingz(
    val sourceFragmentId: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionZettingz

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("sourceFragmentId", this.sourceFragmentId)
        return result
      }
  }

  /**
   * title is a string resource id, passed as an Int and not as resolved text, so the receiving
   * screen has to look it up.
   */
  private data class ActionCreateNewListing(
    val title: Int = R.string.title_create_listing
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionCreateNewListing

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("title", this.title)
        return result
      }
  }

  /**
   * The default of -1 is written into the Bundle like any other id, so the receiver must treat -1
   * itself.
   */
  private data class ActionConfirmListing(
    val listingId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionConfirmListing

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("listingId", this.listingId)
        return result
      }
  }

  companion object {
    /**
     * sourceFragmentId has no default, so callers must always supply it even though it comes after
     * parameters that do.
     */
    fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = com.galvedex.android.streeteasy.industry.RootNavGraphDirections.actionPayment(title, optIn,
        balance, sourceFragmentId)

    /**
     * listingContext has no default here, unlike actionComplete, where RENTAL is used.
     */
    fun actionEditListing(listingContext: ListingContext, listingId: Int = -1): NavDirections =
        ActionEditListing(listingContext, listingId)

    fun actionZettingz(sourceFragmentId: Int): NavDirections = ActionZettingz(sourceFragmentId)

    fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        com.galvedex.android.streeteasy.industry.RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

    fun actionCreateNewListing(title: Int = R.string.title_create_listing): NavDirections =
        ActionCreateNewListing(title)

    fun actionConfirmListing(listingId: Int = -1): NavDirections = ActionConfirmListing(listingId)

    fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = com.galvedex.android.streeteasy.industry.RootNavGraphDirections.actionDocumentPreview(filename,
        fullPath, isLocal, fileType)

    /**
     * The argument names and defaults match AgentListingsFragmentArgs exactly: notification "",
     * updatedListingId "" and updatedListingContext RENTAL.
     */
    fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = com.galvedex.android.streeteasy.industry.RootNavGraphDirections.actionComplete(notification,
        updatedListingId, updatedListingContext)

    fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        com.galvedex.android.streeteasy.industry.RootNavGraphDirections.actionStatus(returnToVerify)
  }
}
