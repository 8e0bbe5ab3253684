/*
 * Drives the marketing step of listing editing. It reads the shared ListingEditor.listing, turns
 * its open houses, source link and tour flags into a MarketingPresentationModel, and pushes that
 * model to the attached presenter. Every entry point changes state first and then calls
 * updatePresenter, so the presenter always gets a whole rebuilt model. contentStatus is the
 * loading state carried in each model: refresh sets LOADING before the API call, and the callback
 * moves it to COMPLETE, API_ERROR or NETWORK_ERROR. No model is sent before setPresenter or after
 * destroy.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing

import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.LockableAttribute
import com.galvedex.android.streeteasy.OpenHouse
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.InteractorToPresenter
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.MarketingPresentationModel
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.OpenHouseListItem
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.PresenterToInteractor
import com.galvedex.android.streeteasy.industry.editlisting.marketing.MarketingContracts.SaveErrorsModel
import com.galvedex.android.streeteasy.industry.utils.StringResource
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.util.ConnectivityUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MarketingInteractor(private val listingContext: ListingContext, private val listingId: Int,
    private val listingAPI: ListingAPI) : PresenterToInteractor {

  /**
   * contentStatus starts as LOADING, so a presenter attached before any load or listingUpdated
   * first shows a loading state.
   */
  private var contentStatus: ContentStatus = ContentStatus.LOADING
  private val dateFormat: SimpleDateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.US)
  /**
   * The start pattern has no AM/PM marker and the end pattern has one, so a range reads like
   * "1:00-3:00PM".
   */
  private val timeFormatStart: SimpleDateFormat = SimpleDateFormat("h:mm", Locale.US)
  private val timeFormatEnd: SimpleDateFormat = SimpleDateFormat("h:mma", Locale.US)
  private var presenter: InteractorToPresenter? = null

  init{
    // All three formatters use EST5EDT, so open house dates and times show in US Eastern time with
    // daylight saving, whatever the device's zone is.
    dateFormat.setTimeZone(TimeZone.getTimeZone("EST5EDT"))
    timeFormatStart.setTimeZone(TimeZone.getTimeZone("EST5EDT"))
    timeFormatEnd.setTimeZone(TimeZone.getTimeZone("EST5EDT"))
  }

  /**
   * Sorts the open houses by startTime, ascending. An entry whose privateStreamingUrl is null or
   * empty gets the in-person text and icon; any other entry gets the virtual ones.
   */
  private fun mapToDisplayModels(openHouses: List<OpenHouse>): List<OpenHouseListItem> {
    return openHouses.sortedBy { it.startTime }
        .map {
          val (text, image) = if (it.privateStreamingUrl.isNullOrEmpty()) {
            Pair(R.string.open_house_item_in_person, R.drawable.ic_periwinkle_profile)
          } else {
            Pair(R.string.open_house_item_virtual, R.drawable.ic_periwinkle_virtual)
          }

          // If an entry is both allDay and byAppointmentOnly, the time range is dropped. If it is
          // only byAppointmentOnly, the range is passed with a trailing ", ". Every other entry
          // gets the bare range, including allDay entries that are not by appointment.
          val subtitle = when {
            it.allDay && it.byAppointmentOnly -> {
              StringResource(R.string.by_appointment_only, "")
            }
            it.byAppointmentOnly -> {
              var str = timeFormatStart.format(it.startTime) + "-" +
                  timeFormatEnd.format(it.endTime) + ", "

              StringResource(R.string.by_appointment_only, str)
            }
            else -> {
              var str = timeFormatStart.format(it.startTime) + "-" + timeFormatEnd.format(it.endTime)
              StringResource(R.string.details_only, str)
            }
          }

          OpenHouseListItem(
              id = it.id,
              typeRes = text,
              typeDrawableRes = image,
              showType = TestMediator.isVariant("virtual_open_house_enabled", "true"),
              details = subtitle,
              date = dateFormat.format(it.startTime)
          )
        }
  }

  /**
   * Does nothing while no presenter is attached. With no listing loaded, the model still goes out,
   * with no open houses, an empty link, the link unlocked and both tour flags false.
   */
  private fun updatePresenter() {
    presenter?.let {
      val openHouses = mapToDisplayModels(
          ListingEditor.listing?.openHouses ?: emptyList()
      )
      val sourceUri = ListingEditor.listing?.sourceUri ?: ""
      var locked = ListingEditor.listing?.lockedAttributes?.contains(LockableAttribute.SOURCE_URI) ?: false

      // The banner shows when either variant is on. When ursa_covid19_reopen is on, the phase 2
      // text is used.
      var shouldShowCovidMessage = TestMediator.isVariant("hide_open_houses", "true") ||
          TestMediator.isVariant("ursa_covid19_reopen", "true")

      var covidMessageStringRes: Int = if (TestMediator.isVariant("ursa_covid19_reopen", "true")) R.string.open_house_covid_warning_banner_phase_2 else R.string.open_house_covid_warning_banner
      val hasVideoChatTour = ListingEditor.listing?.hasVideoChatTour ?: false
      val hasInPersonTour = ListingEditor.listing?.hasInPersonTour ?: false
      // The in-person tours preference is hidden only when the ursa_in_person_tours variant equals
      // "false".
      val shouldHideInPersonToursPreference = TestMediator.isVariant("ursa_in_person_tours", "false")
      it.update(MarketingPresentationModel(openHouses, sourceUri, contentStatus, locked, shouldShowCovidMessage, covidMessageStringRes, hasVideoChatTour, hasInPersonTour, shouldHideInPersonToursPreference))
    }
  }

  private fun updateSaveErrors() {
    presenter?.let {
      // Sends the editor's input error under the "open_houses" key, or an empty string when there
      // is none.
      it.updateSaveErrors(SaveErrorsModel(ListingEditor.inputErrors["open_houses"] ?: ""))
    }
  }

  /**
   * After the presenter is dropped, any load callback still pending just sets contentStatus and
   * sends nothing.
   */
  override fun destroy() {
    presenter = null
  }

  /**
   * Sets COMPLETE and pushes both the model and the save errors. Of the methods here, only this
   * one sends save errors.
   */
  override fun listingUpdated() {
    contentStatus = ContentStatus.COMPLETE
    updatePresenter()
    updateSaveErrors()
  }

  override fun refresh() {
    contentStatus = ContentStatus.LOADING
    updatePresenter()
    // onUpdate ignores its listing argument and rebuilds from ListingEditor.listing. onError
    // reports API_ERROR when the device is connected and NETWORK_ERROR when it is not, then falls
    // through to the callback's default onError.
    listingAPI.loadListing(listingContext, listingId, object : ListingEditorCallback {
      override fun onError(errors: MutableList<ApiError>) {
        contentStatus = if (ConnectivityUtils.isConnected()) {
          ContentStatus.API_ERROR
        } else {
          ContentStatus.NETWORK_ERROR
        }
        updatePresenter()
        super.onError(errors)
      }

      override fun onUpdate(listing: Listing?) {
        contentStatus = ContentStatus.COMPLETE
        updatePresenter()
      }
    })
  }

  /**
   * When no listing is loaded, the write is skipped, but a model is still pushed. The same holds
   * for the two setters below.
   */
  override fun setHasInPersonTour(hasInPersonTour: Boolean) {
    ListingEditor.listing?.hasInPersonTour = hasInPersonTour
    updatePresenter()
  }

  override fun setHasVideoChatTour(hasVideoChatTour: Boolean) {
    ListingEditor.listing?.hasVideoChatTour = hasVideoChatTour
    updatePresenter()
  }

  override fun setListingLink(link: String) {
    ListingEditor.listing?.sourceUri = link
    updatePresenter()
  }

  override fun setPresenter(presenter: InteractorToPresenter) {
    this.presenter = presenter
    updatePresenter()
  }
}
