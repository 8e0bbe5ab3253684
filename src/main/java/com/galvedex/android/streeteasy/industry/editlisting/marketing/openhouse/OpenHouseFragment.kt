/*
 * Edits a single open house, in person or virtual, for a listing. Each user action goes to
 * OpenHouseViewModel. The fragment redraws from its displayModel LiveData and handles one-shot
 * events: pickers, the overlap dialog, closing, and opening the best-practices page in a Chrome
 * custom tab. The custom tab lives from onAttach to onDetach. The nested TimePickerDialog shows a
 * 12-hour clock in quarter-hour steps and returns a 24-hour hour plus a minute.
 */
package com.galvedex.android.streeteasy.industry.editlisting.marketing.openhouse

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.extensions.setClickableSpan
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_edit_listing_open_house.*
import kotlinx.android.synthetic.main.time_picker.view.*

class OpenHouseFragment : Fragment(R.layout.fragment_edit_listing_open_house) {

    private val args by navArgs<OpenHouseFragmentArgs>()
    // Builds the view model by reflection through a single-String constructor, passing
    // args.openHouseId; getConstructor throws NoSuchMethodException if the requested class has no
    // such constructor.
    private val viewModel: OpenHouseViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return modelClass.getConstructor(String::class.java)
                    .newInstance(args.openHouseId) as T
            }
        }
    }

    // Created in onAttach and unbound in onDetach; safe calls cover any use outside that window.
    private var customTab: ChromeCustomTab? = null

    // Fields common to both variants are drawn first, then the branch for the concrete model type
    // sets visibility and radio state.
    private fun handleOpenHouseDisplayModel(openHouseDisplayModel: OpenHouseDisplayModel) {
        renderSharedContent(openHouseDisplayModel)
        when (openHouseDisplayModel) {
            is OpenHouseDisplayModel.OpenHouseModel -> handleOpenHouseModel(openHouseDisplayModel)
            is OpenHouseDisplayModel.VirtualOpenHouseModel -> handleVirtualOpenHouseModel(
                openHouseDisplayModel
            )
        }
    }

    // The virtual radio stays enabled only when the model allows switching type; the two
    // appointment toggles are set as opposites, so exactly one is checked.
    private fun handleOpenHouseModel(openHouseDisplayModel: OpenHouseDisplayModel.OpenHouseModel) {
        virtualOpenHouseGroup.visibility = View.GONE
        openHouseGroup.visibility = View.VISIBLE

        inPerson.isChecked = true
        virtual.isEnabled = openHouseDisplayModel.enableChangeType

        byAppointmentYesToggle.isChecked = openHouseDisplayModel.byAppointmentOnly
        byAppointmentNoToggle.isChecked = !openHouseDisplayModel.byAppointmentOnly
    }

    private fun handleVirtualOpenHouseModel(
        openHouseDisplayModel: OpenHouseDisplayModel.VirtualOpenHouseModel
    ) {
        virtualOpenHouseGroup.visibility = View.VISIBLE
        openHouseGroup.visibility = View.GONE
        // The reminder text is rebuilt on every render; the best-practices string and a callback
        // to viewModel.showBestPractices() go to setClickableSpan.
        reminder3.run {
            text = SpannableString(getString(R.string.open_house_voh_zoom)).apply {
                setClickableSpan(
                    requireContext(),
                    getString(R.string.open_house_best_practices)
                ) { viewModel.showBestPractices() }
            }
        }

        inPerson.isEnabled = openHouseDisplayModel.enableChangeType
        // Span clicks are only delivered with LinkMovementMethod; the transparent highlight stops
        // a coloured flash when the span is pressed.
        reminder3.movementMethod = LinkMovementMethod.getInstance()
        reminder3.highlightColor = Color.TRANSPARENT

        virtual.isChecked = true

        // setText also fires the TextWatcher added in onViewCreated, so the view model receives
        // the same link back. The selection call then puts the cursor after the existing text.
        linkEntry.setText(openHouseDisplayModel.zoomLink)
        linkEntry.setSelection(linkEntry.text.length)
    }

    // Triggered by hideVirtualVariantEvent; removes the whole type selector row as well as the
    // virtual fields.
    private fun hideVirtualVariant() {
        virtualOpenHouseGroup.visibility = View.GONE

        typeLabel.visibility = View.GONE
        typeRadioGroup.visibility = View.GONE
        typeDiv.visibility = View.GONE
    }

    private fun renderSharedContent(openHouseDisplayModel: OpenHouseDisplayModel) {
        dateEntry.text = openHouseDisplayModel.dateFormatted
        startTimeEntry.text = openHouseDisplayModel.startTimeFormatted
        endTimeEntry.text = openHouseDisplayModel.endTimeFormatted

        deleteButton.visibility =
            if (openHouseDisplayModel.canDelete) View.VISIBLE else View.GONE

        typeInfo.setText(openHouseDisplayModel.typeInfoRes)

        // Each error field must hold a valid string resource id, since getString throws for an
        // unknown id.
        dateEntryError.error = getString(openHouseDisplayModel.dateErrorRes)
        startTimeEntryError.error = getString(openHouseDisplayModel.startErrorRes)
        endTimeEntryError.error = getString(openHouseDisplayModel.endErrorRes)
        linkEntryError.error = getString(openHouseDisplayModel.linkErrorRes)

        clearTimesButton.visibility =
            if (openHouseDisplayModel.displayClearTimes) View.VISIBLE else View.GONE
        startTimeOptionalLabel.visibility =
            if (openHouseDisplayModel.displayOptionalTimes) View.VISIBLE else View.GONE
        endTimeOptionalLabel.visibility =
            if (openHouseDisplayModel.displayOptionalTimes) View.VISIBLE else View.GONE
    }

    // Calendar months are zero-based, as DatePickerDialog expects, and the listener passes that
    // zero-based month straight to setDate.
    private fun showDatePicker(date: Calendar) {
        DatePickerDialog(
            requireContext(),
            { _, year, month, day -> viewModel.setDate(year, month, day) },
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Sets the minimum to the current instant, so earlier days cannot be chosen.
            datePicker.minDate = System.currentTimeMillis()
            show()
        }
    }

    // The listener gets a 24-hour hour and a minute from TimePickerDialog and stores them as the
    // end time.
    private fun showEndTimePicker(date: Calendar) {
        TimePickerDialog(
            requireContext(),
            getString(R.string.end_time),
            date
        ) { h, m ->
            viewModel.setEndTime(h, m)
        }.show()
    }

    private fun showOverlapErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.overlap_error)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // Same as the end picker, but the result is stored as the start time.
    private fun showStartTimePicker(date: Calendar) {
        TimePickerDialog(
            requireContext(),
            getString(R.string.start_time),
            date
        ) { h, m ->
            viewModel.setStartTime(h, m)
        }.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        customTab = ChromeCustomTab(context)
    }

    override fun onDetach() {
        super.onDetach()
        customTab?.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Any listing context other than RENTAL is tracked under the sale path.
        Analytics.trackScreen(
            if (args.listingContext == ListingContext.RENTAL) {
                "/my_listings/rental/add_open_house"
            } else {
                "/my_listings/sale/add_open_house"
            },
            OpenHouseFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // args.title is a string resource id.
        toolbar.title = getString(args.title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            Navigation.findNavController(toolbar).navigateUp()
        }

        toolbar.inflateMenu(R.menu.actions_open_house)
        // Returns true for every item, consuming it, but only actionApply triggers
        // viewModel.apply().
        toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.actionApply) {
                viewModel.apply()
            }

            true
        }

        dateEntry.setOnClickListener { viewModel.showDatePicker() }
        startTimeEntry.setOnClickListener { viewModel.showStartTimePicker() }
        endTimeEntry.setOnClickListener { viewModel.showEndTimePicker() }
        byAppointmentYesToggle.setOnClickListener { viewModel.setByAppointmentOnly(true) }
        byAppointmentNoToggle.setOnClickListener { viewModel.setByAppointmentOnly(false) }
        clearTimesButton.setOnClickListener { viewModel.clearTimes() }
        deleteButton.setOnClickListener { viewModel.delete() }

        inPerson.setOnClickListener { viewModel.inPersonChecked() }
        virtual.setOnClickListener { viewModel.virtualChecked() }
        // Only afterTextChanged is used, so the view model gets the whole text after every edit.
        linkEntry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setZoomLink(s.toString())
            }
        })

        // Observers are tied to viewLifecycleOwner and stop when the view is destroyed; the picker
        // events carry the Calendar to start from.
        viewModel.displayModel.observe(viewLifecycleOwner) {
            handleOpenHouseDisplayModel(it)
        }
        viewModel.hideVirtualVariantEvent.observe(viewLifecycleOwner) { hideVirtualVariant() }
        viewModel.showBestPracticesEvent.observe(viewLifecycleOwner) {
            customTab?.launchUrl(it)
        }
        viewModel.closeEvent.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        viewModel.showOverlapErrorEvent.observe(viewLifecycleOwner) { showOverlapErrorDialog() }
        viewModel.showDatePickerEvent.observe(viewLifecycleOwner) { showDatePicker(it) }
        viewModel.showStartTimePickerEvent.observe(viewLifecycleOwner) { showStartTimePicker(it) }
        viewModel.showEndTimePickerEvent.observe(viewLifecycleOwner) { showEndTimePicker(it) }
    }

    // AlertDialog built from three NumberPickers: hour index 0–11, quarter-hour index 0–3, and
    // AM/PM index 0–1. OK reports the combined values to the listener.
    class TimePickerDialog(
        context: Context,
        title: String,
        calendar: Calendar,
        l: OnTimeSetListener
    ) : AlertDialog(context) {

        private val dialogView = View.inflate(context, R.layout.time_picker, null)

        fun interface OnTimeSetListener {
            fun onTimeSet(hour: Int, minute: Int)
        }

        /**
         * Converts to 24-hour time: shown "3" with PM is 3 + 1·12 = 15. Shown "12" is index 0, so
         * 12 AM gives 0 and 12 PM gives 12.
         */
        private fun getHour() =
            dialogView.hourPicker.value + dialogView.amPmPicker.value * 12

        /**
         * Index times 15: index 2 gives minute 30.
         */
        private fun getMinute() =
            dialogView.minutePicker.value * 15

        init {
            // Hour Picker
            dialogView.hourPicker.apply {
                // Turns off wrapping, so scrolling stops at the first and last values.
                wrapSelectorWheel = false
                minValue = 0
                maxValue = 11
                // Index 0 is labelled "12" because Calendar.HOUR reports 12 o'clock as 0.
                val i = (minValue..maxValue).toList().map {
                    if (it == 0) {
                        12
                    } else {
                        it
                    }
                }.map { it.toString() }.toTypedArray()
                displayedValues = i
                // Calendar.HOUR runs from 0 to 11, matching the picker range.
                value = calendar.get(Calendar.HOUR)
            }

            // Minute Picker
            dialogView.minutePicker.apply {
                // Turns off wrapping, so scrolling stops at 00 and 45.
                wrapSelectorWheel = false
                minValue = 0
                maxValue = 3
                // Labels the four quarter-hours, with index 0 shown as "00" rather than "0".
                displayedValues = (minValue..maxValue).toList().map {
                    if (it == 0) {
                        "00"
                    } else {
                        (it * 15).toString()
                    }
                }.toTypedArray()
                // Rounds to the nearest quarter-hour: 7 min → 0.47 → 0, 22 → 1.47 → 1, 53 → 3.53 →
                // 4, and % 4 turns 4 into 0, shown as 00.
                value = (calendar.get(Calendar.MINUTE) / 15.0).roundToInt() % 4
            }

            // AM/PM
            dialogView.amPmPicker.apply {
                // Turns off wrapping for the two-value AM/PM picker.
                wrapSelectorWheel = false
                minValue = 0
                maxValue = 1
                displayedValues = arrayOf("AM", "PM")
                // Calendar.AM_PM is 0 for AM and 1 for PM, matching the order of the labels.
                value = calendar.get(Calendar.AM_PM)
            }

            // Set Up Dialog
            setView(dialogView)
            // The title text is supplied by the calling fragment.
            setTitle(title)
            // Reads the pickers when OK is clicked, so scrolling after the dialog opens is
            // included.
            setButton(BUTTON_POSITIVE, context.getString(R.string.ok)) { _, _ ->
                l.onTimeSet(getHour(), getMinute())
            }
            // Cancel only dismisses the dialog; the listener is not called.
            setButton(
                BUTTON_NEGATIVE,
                context.getString(R.string.cancel)
            ) { dialog, _ ->
                dialog?.dismiss()
            }
        }
    }
}
