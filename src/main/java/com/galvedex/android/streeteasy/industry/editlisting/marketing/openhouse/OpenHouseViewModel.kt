/*
 * Holds the editing state for one open house, loaded in init from the listing held by
 * ListingEditor by matching openHouseId, and shows it to the screen as a display model plus
 * one-shot events. Most setters change a field, clear the error messages and rebuild the display
 * model, so the view tracks the latest state. apply validates the fields, builds a new OpenHouse
 * and rejects it if it overlaps any other open house on the listing. Otherwise it replaces the old
 * entry and posts closeEvent. All calendars share one time zone, so stored times, formatting and
 * pickers agree.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing.openhouse

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.OpenHouse
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.industry.post
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class OpenHouseViewModel(private val openHouseId: String) : ViewModel() {

  /**
   * Calendars and both formatters use this one zone, so times are read and shown in it whatever
   * the device's own zone is.
   */
  private val timeZone = "EST5EDT".let {
    TimeZone.getTimeZone(it)
  }

  private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US).also {
    it.timeZone = timeZone
  }

  private val timeFormat = SimpleDateFormat("h:mma", Locale.US).also {
    it.timeZone = timeZone
  }

  /**
   * Rebuilt from the private fields after each change; the LiveEvent fields below carry one-shot
   * signals instead.
   */
  val displayModel = MutableLiveData<OpenHouseDisplayModel>()
  val hideVirtualVariantEvent = LiveEvent<Unit>()
  val closeEvent = LiveEvent<Unit>()
  val showOverlapErrorEvent = LiveEvent<Unit>()
  val showBestPracticesEvent = LiveEvent<String>()
  val showDatePickerEvent = LiveEvent<Calendar>()
  val showStartTimePickerEvent = LiveEvent<Calendar>()
  val showEndTimePickerEvent = LiveEvent<Calendar>()

  private var isVirtual = false
  private var streamingUrl = ""
  private var date: Calendar? = null
  private var startTime: Calendar? = null
  private var endTime: Calendar? = null
  private var allDay = false
  private var byAppointmentOnly = false
  /**
   * Error fields hold string resources, and R.string.empty means no error; hasInputErrors compares
   * against it.
   */
  private var linkErrorRes = R.string.empty
  private var dateErrorRes = R.string.empty
  private var startErrorRes = R.string.empty
  private var endErrorRes = R.string.empty
  /**
   * Set to false once an existing open house is loaded; that locks the type switch and enables
   * deletion in the display model.
   */
  private var isNewOpenHouse = true

  init {
    // When the variant is off, the virtual option is hidden and a stored streaming URL is not
    // loaded, so the open house is edited as in-person.
    val variantOn = TestMediator.isVariant("virtual_open_house_enabled", "true")
    if (!variantOn) {
      post(hideVirtualVariantEvent)
    }

    val openHouse = ListingEditor.listing?.openHouses?.find { it.id == openHouseId }
    if (openHouse != null) {
      if (variantOn) {
        isVirtual = !openHouse.privateStreamingUrl.isNullOrEmpty()
        streamingUrl = openHouse.privateStreamingUrl.orEmpty()
      }
      // date and startTime start from the same instant; date only supplies the day.
      date = openHouse.startTime.toCalendar()
      startTime = openHouse.startTime.toCalendar()
      endTime = openHouse.endTime.toCalendar()
      allDay = openHouse.allDay
      byAppointmentOnly = openHouse.byAppointmentOnly
      isNewOpenHouse = false
    }
    updateDisplayModel()
  }

  private fun clearErrors() {
    dateErrorRes = R.string.empty
    startErrorRes = R.string.empty
    endErrorRes = R.string.empty
    linkErrorRes = R.string.empty
  }

  private fun hasInputErrors(): Boolean {
    if (isVirtual) {
      // The check is only a substring test, so any link that contains ZOOM_BASE_URL passes.
      linkErrorRes = if (streamingUrl.contains(ZOOM_BASE_URL)) {
        R.string.empty
      } else {
        R.string.link_error
      }
    }

    dateErrorRes = if (date == null) {
      R.string.date_error
    } else {
      R.string.empty
    }
    // Missing times are flagged here only for virtual events; for other events the comparison
    // below catches them.
    startErrorRes = if (startTime == null && !byAppointmentOnly && isVirtual) {
      R.string.time_error
    } else {
      R.string.empty
    }
    endErrorRes = if (endTime == null && !byAppointmentOnly && isVirtual) {
      R.string.time_error
    } else {
      R.string.empty
    }
    // A null time counts as 0. With neither time set and not by appointment, both times are
    // flagged because 0 >= 0. A 10:00 start with a 9:30 end is also flagged on both times.
    if ((startTime?.timeInMillis ?: 0L) >= (endTime?.timeInMillis ?: 0L) && !byAppointmentOnly) {
      startErrorRes = R.string.time_error
      endErrorRes = R.string.time_error
    }
    return dateErrorRes != R.string.empty ||
      startErrorRes != R.string.empty ||
      endErrorRes != R.string.empty ||
      (isVirtual && linkErrorRes != R.string.empty)
  }

  /**
   * Reports an overlap when each event starts before the other ends, inclusive at both ends.
   */
  private fun overlaps(openHouse: OpenHouse, other: OpenHouse): Boolean {
    // With no date chosen, the method reports no overlap.
    date?.let { newDate ->
      val calTimePair = if (openHouse.byAppointmentOnly && !isVirtual) {
        Pair(newDate.clone() as Calendar, newDate.clone() as Calendar)
      } else {
        Pair(openHouse.startTime.toCalendar(), openHouse.endTime.toCalendar())
      }
      val (startCal, endCal) = calTimePair
      // All-day events span the whole day
      if (openHouse.allDay) {
        // An all-day event thus spans 00:01 to 23:59 of its own day; seconds and milliseconds keep
        // their earlier values.
        startCal[Calendar.HOUR_OF_DAY] = 0
        startCal[Calendar.MINUTE] = 1
        endCal[Calendar.HOUR_OF_DAY] = 23
        endCal[Calendar.MINUTE] = 59
      }

      val otherStart = other.startTime.toCalendar()
      val otherEnd = other.endTime.toCalendar()
      if (other.allDay) {
        otherStart[Calendar.HOUR_OF_DAY] = 0
        otherStart[Calendar.MINUTE] = 1
        otherEnd[Calendar.HOUR_OF_DAY] = 23
        otherEnd[Calendar.MINUTE] = 59
      }
      // Touching ends count: an event ending at 11:00 overlaps one starting at 11:00.
      return otherStart <= endCal && startCal <= otherEnd
    }
    return false
  }

  private fun Date.toCalendar(): Calendar {
    return GregorianCalendar.getInstance(timeZone).also {
      it.time = this
    }
  }

  /**
   * A null calendar formats to the empty string, so unset fields show blank.
   */
  private fun Calendar?.format(sdf: SimpleDateFormat) = this?.let { sdf.format(time) }.orEmpty()

  private fun updateDisplayModel() {
    // The clear-times control shows only for in-person, appointment-only events with at least one
    // time set.
    val showTimes = byAppointmentOnly && (startTime !== null || endTime !== null) && !isVirtual
    @StringRes val fullDescription = if (isNewOpenHouse) {
      R.string.open_house_type_info
    } else {
      R.string.open_house_type_info_locked
    }

    // The two model types share most fields; only the in-person one carries byAppointmentOnly and
    // only the virtual one carries the link.
    val eventModel = if (!isVirtual) {
      OpenHouseDisplayModel.OpenHouseModel(
        dateFormatted = date.format(dateFormat),
        startTimeFormatted = startTime.format(timeFormat),
        endTimeFormatted = endTime.format(timeFormat),
        dateErrorRes = dateErrorRes,
        startErrorRes = startErrorRes,
        endErrorRes = endErrorRes,
        linkErrorRes = linkErrorRes,
        typeInfoRes = fullDescription,
        enableChangeType = isNewOpenHouse,
        canDelete = !isNewOpenHouse,
        displayClearTimes = showTimes,
        displayOptionalTimes = byAppointmentOnly && !isVirtual,
        byAppointmentOnly = byAppointmentOnly
      )
    } else {
      OpenHouseDisplayModel.VirtualOpenHouseModel(
        dateFormatted = date.format(dateFormat),
        startTimeFormatted = startTime.format(timeFormat),
        endTimeFormatted = endTime.format(timeFormat),
        dateErrorRes = dateErrorRes,
        startErrorRes = startErrorRes,
        endErrorRes = endErrorRes,
        linkErrorRes = linkErrorRes,
        typeInfoRes = fullDescription,
        enableChangeType = isNewOpenHouse,
        canDelete = !isNewOpenHouse,
        displayClearTimes = showTimes,
        displayOptionalTimes = byAppointmentOnly && !isVirtual,
        zoomLink = streamingUrl
      )
    }
    displayModel.postValue(eventModel)
  }

  fun apply() {
    if (hasInputErrors()) {
      updateDisplayModel()
    } else {
      // With no date, no OpenHouse is built and apply does nothing further; hasInputErrors
      // normally blocks that case through date_error.
      val openHouse = date?.let {
        // The id is the current time, so an edited open house gets a new id, and the old entry is
        // removed by openHouseId below. Missing times fall back to the date's instant. The fifth
        // argument is true only for appointment-only events with no times set.
        OpenHouse(
          System.currentTimeMillis().toString(),
          startTime?.time ?: it.time,
          endTime?.time ?: it.time,
          byAppointmentOnly,
          byAppointmentOnly && startTime == null && endTime == null,
          streamingUrl
        )
      }
      if (openHouse != null) {
        val overlaps = ListingEditor.listing?.openHouses?.filter {
          // The entry being edited is left out by its id so that it does not clash with its own
          // earlier version.
          it.id != openHouseId && overlaps(openHouse, it)
        } ?: emptyList()
        if (overlaps.isNotEmpty()) {
          post(showOverlapErrorEvent)
          updateDisplayModel()
        } else {
          // The list is rebuilt rather than changed in place: the old entry is dropped and the new
          // one is appended at the end.
          ListingEditor.listing?.openHouses = (ListingEditor.listing?.openHouses?.filterNot { it.id == openHouseId } ?: emptyList()) + listOf(openHouse)
          post(closeEvent)
        }
      }
    }
  }

  fun clearTimes() {
    startTime = null
    endTime = null
    clearErrors()
    updateDisplayModel()
  }

  fun delete() {
    ListingEditor.listing?.openHouses = ListingEditor.listing?.openHouses?.filterNot { it.id == openHouseId } ?: emptyList()
    post(closeEvent)
  }

  fun inPersonChecked() {
    isVirtual = false
    clearErrors()
    updateDisplayModel()
  }

  fun setByAppointmentOnly(byAppointmentOnly: Boolean) {
    this.byAppointmentOnly = byAppointmentOnly
    clearErrors()
    updateDisplayModel()
  }

  fun setDate(year: Int, month: Int, day: Int) {
    date = GregorianCalendar(year, month, day).also { it.timeZone = timeZone }
    // Existing times move to the new day and keep their hour and minute.
    startTime?.set(year, month, day)
    endTime?.set(year, month, day)
    clearErrors()
    updateDisplayModel()
  }

  fun setEndTime(hour: Int, minute: Int) {
    // Without a chosen date, the time is placed on the current day of a default-zone calendar.
    val now = date ?: GregorianCalendar()
    endTime = GregorianCalendar(
      now.get(Calendar.YEAR),
      now.get(Calendar.MONTH),
      now.get(Calendar.DAY_OF_MONTH),
      hour,
      minute
    ).also { it.timeZone = timeZone }
    clearErrors()
    updateDisplayModel()
  }

  fun setStartTime(hour: Int, minute: Int) {
    val now = date ?: GregorianCalendar()
    startTime = GregorianCalendar(
      now.get(Calendar.YEAR),
      now.get(Calendar.MONTH),
      now.get(Calendar.DAY_OF_MONTH),
      hour,
      minute
    ).also { it.timeZone = timeZone }
    // The end defaults to 30 minutes after the start. Overflowing minutes roll into the hour, so a
    // 10:45 start gives minute 75, which becomes an 11:15 end.
    setEndTime(hour, minute + OPEN_HOUSE_DEFAULT_DURATION_MINUTES)
    clearErrors()
    updateDisplayModel()
  }

  fun setZoomLink(value: String) {
    // The display model is not rebuilt here; the new link is checked on the next apply.
    streamingUrl = value
    clearErrors()
  }

  fun showBestPractices() {
    showBestPracticesEvent.postValue(BEST_PRACTICES_URL)
  }

  fun showDatePicker() {
    // Each picker opens at the current value, or at the present moment when none is set.
    showDatePickerEvent.postValue(date ?: GregorianCalendar())
  }

  fun showEndTimePicker() {
    showEndTimePickerEvent.postValue(endTime ?: GregorianCalendar())
  }

  fun showStartTimePicker() {
    showStartTimePickerEvent.postValue(startTime ?: GregorianCalendar())
  }

  fun virtualChecked() {
    isVirtual = true
    clearErrors()
    updateDisplayModel()
  }

  companion object {
    private const val BEST_PRACTICES_URL = "https://listings.example/agent-resources/covid-19-nyc-real-estate/open-house-alternatives-nyc/"
    private const val OPEN_HOUSE_DEFAULT_DURATION_MINUTES = 30
    private const val ZOOM_BASE_URL = "zoom.us"
  }
}
