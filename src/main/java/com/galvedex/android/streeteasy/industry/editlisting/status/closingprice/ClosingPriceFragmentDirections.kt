/*
 * Builds the navigation actions the closing-price screen can take, each as a NavDirections that
 * pairs a destination action id with a Bundle of arguments. Two actions, buyers agent and status
 * validation, are private data classes that write their fields into a fresh Bundle on each
 * getArguments call. The other actions delegate to RootNavGraphDirections, so their argument
 * handling lives there. Callers reach every action through the companion functions, which supply
 * defaults such as status "open" and closingPrice 0.
 */
package com.galvedex.android.streeteasy.industry.editlisting.status.closingprice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.filepreview.FileType

/**
 * The private constructor means this class is never instantiated; only its companion functions are
 * used.
 */
public class ClosingPriceFragmentDirections private constructor() {
  private data class ActionBuyersAgent(
    public val status: String = "open",
    public val returnToVerify: Boolean = false,
    public val closingPrice: Int = 0
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionBuyersAgent

    /**
     * Each call builds a new Bundle whose keys are the argument names the target destination
     * reads, so renaming a key here breaks that lookup.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("status", this.status)
      result.putBoolean("returnToVerify", this.returnToVerify)
      result.putInt("closingPrice", this.closingPrice)
      return result
    }
  }

  private data class ActionStatusValidation(
    public val status: String,
    public val returnToVerify: Boolean,
    public val buyersNames: Array<String>?,
    public val closingPrice: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.actionStatusValidation

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("status", this.status)
      result.putBoolean("returnToVerify", this.returnToVerify)
      // buyersNames may be null, and Bundle stores the null under the key, so the receiver must
      // handle a missing array.
      result.putStringArray("buyersNames", this.buyersNames)
      result.putInt("closingPrice", this.closingPrice)
      return result
    }
  }

  public companion object {
    /**
     * Delegates to the root graph's shared action, so this screen and others reach the same
     * destination with the same arguments.
     */
    public fun actionStatus(returnToVerify: Boolean = false): NavDirections =
        RootNavGraphDirections.actionStatus(returnToVerify)

    public fun actionBuyersAgent(
      status: String = "open",
      returnToVerify: Boolean = false,
      closingPrice: Int = 0
    ): NavDirections = ActionBuyersAgent(status, returnToVerify, closingPrice)

    /**
     * buyersNames has no default and follows parameters that do, so callers relying on the
     * defaults must pass it as a named argument.
     */
    public fun actionStatusValidation(
      status: String = "open",
      returnToVerify: Boolean = false,
      buyersNames: Array<String>?,
      closingPrice: Int = 0
    ): NavDirections = ActionStatusValidation(status, returnToVerify, buyersNames, closingPrice)

    public fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = RootNavGraphDirections.actionComplete(notification, updatedListingId,
        updatedListingContext)

    /**
     * @param sourceFragmentId is the source fragment/screen ID
     */
    public fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = RootNavGraphDirections.actionPayment(title, optIn, balance, sourceFragmentId)

    /**
     * @param sourceFragmentId is the source fragment/screen ID
     */
    public fun actionRentalNetwork(sourceFragmentId: Int): NavDirections =
        RootNavGraphDirections.actionRentalNetwork(sourceFragmentId)

    /**
     * fileType has no default, so every caller must choose one; isLocal defaults to true.
     */
    public fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = RootNavGraphDirections.actionDocumentPreview(filename, fullPath, isLocal,
        fileType)
  }
}
