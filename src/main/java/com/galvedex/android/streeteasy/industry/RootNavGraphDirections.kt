/*
 * Builds the navigation actions for the root graph as NavDirections objects, each pairing an
 * action ID from R.id with a Bundle of arguments stored under fixed string keys. Every action is a
 * private data class, so the factory functions in the companion object are the only way to create
 * one. The Bundle is built fresh on each getArguments call from the immutable constructor values.
 * Enum-like arguments are stored as Parcelable or Serializable, chosen at runtime by checking
 * which interface the type implements.
 */
package com.galvedex.android.streeteasy.industry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.filepreview.FileType
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace only; it is never instantiated, and
 * callers use the companion factories.
 */
class RootNavGraphDirections private constructor() {
  private data class ActionComplete(
    val notification: String = "",
    val updatedListingId: String = "",
    val updatedListingContext: ListingContext = ListingContext.RENTAL
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionComplete

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("notification", this.notification)
        result.putString("updatedListingId", this.updatedListingId)
        // The check runs against the class, not the value. A Kotlin enum extends java.lang.Enum,
        // which is Serializable, so unless ListingContext also implements Parcelable it takes the
        // putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putParcelable("updatedListingContext",
              this.updatedListingContext as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ListingContext::class.java)) {
          result.putSerializable("updatedListingContext",
              this.updatedListingContext as Serializable)
        }
        // If ListingContext were neither Parcelable nor Serializable, the updatedListingContext
        // key would simply be missing and only the two strings would be sent.
        return result
      }
  }

  /**
   * All four arguments are always written. title is a string resource ID stored as an Int, not the
   * text itself.
   */
  private data class ActionPayment(
    val title: Int,
    val optIn: Boolean,
    val balance: String,
    val sourceFragmentId: Int
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionPayment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putBoolean("optIn", this.optIn)
        result.putString("balance", this.balance)
        result.putInt("sourceFragmentId", this.sourceFragmentId)
        return result
      }
  }

  private data class ActionRentalNetwork(
    val sourceFragmentId: Int
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionRentalNetwork

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("sourceFragmentId", this.sourceFragmentId)
        return result
      }
  }

  private data class ActionStatus(
    val returnToVerify: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionStatus

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putBoolean("returnToVerify", this.returnToVerify)
        return result
      }
  }

  private data class ActionDocumentPreview(
    val filename: String,
    val fullPath: String,
    val isLocal: Boolean,
    val fileType: FileType
  ) : NavDirections {
    override fun getActionId(): Int
      = R.id.actionDocumentPreview

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("filename", this.filename)
        result.putString("fullPath", this.fullPath)
        result.putBoolean("isLocal", this.isLocal)
        // Unlike ActionComplete, an unsupported FileType is not skipped. getArguments throws, so
        // the failure shows up when navigating, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(FileType::class.java)) {
          result.putParcelable("fileType", this.fileType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FileType::class.java)) {
          result.putSerializable("fileType", this.fileType as Serializable)
        } else {
          throw UnsupportedOperationException(FileType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The defaults match the data class defaults, so actionComplete() sends two empty strings and
     * ListingContext.RENTAL.
     */
    fun actionComplete(
      notification: String = "",
      updatedListingId: String = "",
      updatedListingContext: ListingContext = ListingContext.RENTAL
    ): NavDirections = ActionComplete(notification, updatedListingId, updatedListingContext)

    /**
     * sourceFragmentId is last and has no default, so a caller relying on the other defaults must
     * name it, for example actionPayment(sourceFragmentId = id).
     */
    fun actionPayment(
      title: Int = R.string.title_update_payment,
      optIn: Boolean = false,
      balance: String = "",
      sourceFragmentId: Int
    ): NavDirections = ActionPayment(title, optIn, balance, sourceFragmentId)

    fun actionRentalNetwork(sourceFragmentId: Int): NavDirections = ActionRentalNetwork(sourceFragmentId)

    fun actionStatus(returnToVerify: Boolean = false): NavDirections = ActionStatus(returnToVerify)

    /**
     * fileType has no default and must be named when the earlier defaults are used. isLocal
     * defaults to true.
     */
    fun actionDocumentPreview(
      filename: String = "",
      fullPath: String = "",
      isLocal: Boolean = true,
      fileType: FileType
    ): NavDirections = ActionDocumentPreview(filename, fullPath, isLocal, fileType)
  }
}
