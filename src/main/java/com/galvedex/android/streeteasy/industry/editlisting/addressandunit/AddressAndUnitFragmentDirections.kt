/*
 * Builds the navigation actions that lead away from the address-and-unit screen. The management
 * action is its own NavDirections that packs a listing context and listing id into a Bundle under
 * fixed keys. Every other action forwards its arguments and defaults unchanged to
 * RootNavGraphDirections. Callers only ever see the NavDirections interface returned by the
 * companion factories.
 */
package com.galvedex.android.streeteasy.industry.editlisting.addressandunit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so the companion functions are the only
 * entry point.
 */
class AddressAndUnitFragmentDirections private constructor() {
  /**
   * listingId defaults to -1 when the caller omits it, and that value is still written into the
   * Bundle.
   */
  private class ActionManagement(
    private val listingContext: ListingContext,
    private val listingId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.actionManagement

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The check runs against the declared ListingContext class, not the runtime value.
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(com.galvedex.android.streeteasy.ListingContext::class.java))
            {
          result.putParcelable("listingContext", this.listingContext as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(com.galvedex.android.streeteasy.ListingContext::class.java))
            {
          result.putSerializable("listingContext", this.listingContext as Serializable)
        }
        else {
          // This is reached only if ListingContext implements neither interface. Java enums are
          // Serializable, so an enum takes the branch above.
          throw UnsupportedOperationException(ListingContext::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key "listingId" is always present, so the receiving side can read it without a
        // presence check.
        result.putInt("listingId", this.listingId)
        return result
      }

    /**
     * Equality is by value, so two actions with the same context and id compare equal, which
     * matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionManagement) return false
      if (this.listingContext != other.listingContext) return false
      if (this.listingId != other.listingId) return false
      return true
    }

    override fun hashCode(): Int {
      // This combines the fields with multiplier 31. For example, a context hash of 7 and
      // listingId 5 give 31 * 7 + 5 = 222.
      var result = listingContext.hashCode()
      result = 31 * result + listingId
      return result
    }

    override fun toString(): String {
      return "ActionManagement(listingContext=" + listingContext + ", listingId=" + listingId +
          ")"
    }
  }

  companion object {
    fun actionManagement(listingContext: ListingContext, listingId: Int = -1): NavDirections =
        ActionManagement(listingContext, listingId)

    fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        RootNavGraphDirections.actionStatus(returnToVerify)

    /**
     * sourceFragmentId has no default and follows parameters that do, so a caller wanting the
     * defaults must pass it as a named argument.
     */
    fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)

    fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
        updatedListingContext)

    fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

    /**
     * fileType is required. The other three arguments fall back to empty strings and a local file.
     */
    fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
        fileType)
  }
}
