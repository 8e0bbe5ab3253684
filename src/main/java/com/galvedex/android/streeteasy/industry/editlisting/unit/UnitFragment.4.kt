package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.view.View
import android.widget.EditText
import android.widget.ToggleButton
import androidx.constraintlayout.widget.Group
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.views.ErrorToggleGroup
import java.text.DecimalFormat

class UnitFragment : EntryFlowFragment() {
    /**
     * Shows at most one fractional digit and drops a trailing zero, so 2.5 shows as "2.5" and 3.0
     * as "3".
     */
    private val noTrailingZeroDecimalFormat = DecimalFormat("0.#")

    private fun bindLockedFields(attributes: UnitContracts.RoomsAndDescLockedAttributes) {
        with(attributes) {
            // view!! throws if this runs before the fragment's view exists or after it is
            // destroyed.
            with(view!!) {
                // bedrooms
                val bedroomsLockedMsg = findViewById<View>(R.id.bedroomsLockedMsg)
                val bedroomsFields = listOf(
                    findViewById<View>(R.id.studioToggle),
                    findViewById(R.id.oneBedToggle),
                    findViewById(R.id.twoBedsToggle),
                    findViewById(R.id.threeBedsToggle),
                    findViewById(R.id.fourOrMoreBeds),
                    findViewById(R.id.bedsFieldEntry),
                    findViewById(R.id.bedsFieldClear)
                )
                // The spread operator passes the list as the vararg, so every bedroom toggle and
                // the free-entry field share one lock state with beds.
                checkAndLockFields(bedroomsLockedMsg, beds, *bedroomsFields.toTypedArray())

                // bathrooms
                val bathroomsLockMsg = findViewById<View>(R.id.bathroomsLockMsg)
                val bathFields = listOf(
                    findViewById<View>(R.id.oneBathToggle),
                    findViewById(R.id.twoBathsToggle),
                    findViewById(R.id.threeBathsToggle),
                    findViewById(R.id.fourBathsToggle),
                    findViewById(R.id.fiveOrMoreBaths)
                )
                checkAndLockFields(bathroomsLockMsg, baths, *bathFields.toTypedArray())

                // rooms
                val totalRoomsLockedMsg = findViewById<View>(R.id.totalRoomsLockedMsg)
                val roomsFields = listOf(
                    findViewById<View>(R.id.oneRoomToggle),
                    findViewById(R.id.twoRoomsToggle),
                    findViewById(R.id.threeRoomsToggle),
                    findViewById(R.id.fourRoomsToggle),
                    findViewById(R.id.fiveOrMoreRooms)
                )
                checkAndLockFields(totalRoomsLockedMsg, rooms, *roomsFields.toTypedArray())

                // half baths
                val halfBathsLockMsg = findViewById<View>(R.id.halfBathsLockMsg)
                val halfBathsFields = listOf(
                    findViewById<View>(R.id.halfBathsFieldEntry)
                )
                checkAndLockFields(halfBathsLockMsg, halfBaths, *halfBathsFields.toTypedArray())

                // size
                val sizeLockMsg = findViewById<View>(R.id.sizeLockMsg)
                val sizeFields = listOf(
                    findViewById<View>(R.id.sizeFieldEntry)
                )
                checkAndLockFields(sizeLockMsg, sqft, *sizeFields.toTypedArray())

                // description field
                val descriptionLockMsg = findViewById<View>(R.id.descriptionLockMsg)
                val descriptionFields = listOf(
                    findViewById<View>(R.id.unitDescEntry)
                )
                checkAndLockFields(
                    descriptionLockMsg,
                    description,
                    *descriptionFields.toTypedArray()
                )
            }
        }
    }

    /**
     * A null model changes nothing, and the fields keep whatever they last showed.
     */
    private fun bindPresentationModel(model: UnitContracts.UnitRoomsAndDescPresentationModel?) {
        if (model != null) {
            with(view!!) {
                // beds
                (findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup)).let {
                    // All toggles are unchecked first so that at most one stays checked after the
                    // when below. Children that are not ToggleButtons are skipped.
                    for (i in 0 until it.childCount) {
                        (it.getChildAt(i) as? ToggleButton)?.setChecked(false)
                    }
                }

                // -1 means no value, so the entry field is cleared and no toggle is checked. 0 is
                // a studio. Any other value, including 4 and up, hides the toggles and shows the
                // free-entry field instead.
                when (model.bedsCount) {
                    -1 -> findViewById<EditText>(R.id.bedsFieldEntry).setText("")
                    0 -> findViewById<ToggleButton>(R.id.studioToggle).setChecked(true)
                    1 -> findViewById<ToggleButton>(R.id.oneBedToggle).setChecked(true)
                    2 -> findViewById<ToggleButton>(R.id.twoBedsToggle).setChecked(true)
                    3 -> findViewById<ToggleButton>(R.id.threeBedsToggle).setChecked(true)
                    else -> {
                        findViewById<ErrorToggleGroup>(R.id.bedsToggleGroup)
                            .setVisibility(View.INVISIBLE)
                        findViewById<Group>(R.id.bedsFieldEntryGroup)
                            .setVisibility(View.VISIBLE)

                        // Text is only rewritten when it differs, because setText moves the cursor
                        // and fires the field's text listeners again.
                        if (findViewById<EditText>(R.id.bedsFieldEntry).text.toString() != model.bedsCount.toString()) {
                            findViewById<EditText>(R.id.bedsFieldEntry)
                                .setText(model.bedsCount.toString())
                        }
                    }
                }

                // baths
                (findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup)).let {
                    for (i in 0 until it.childCount) {
                        (it.getChildAt(i) as? ToggleButton)?.setChecked(false)
                    }
                }

                // Unlike beds, a count of 0 is treated as no value here.
                when (model.bathsCount) {
                    -1, 0 -> findViewById<EditText>(R.id.bathsFieldEntry).setText("")
                    1 -> findViewById<ToggleButton>(R.id.oneBathToggle).setChecked(true)
                    2 -> findViewById<ToggleButton>(R.id.twoBathsToggle).setChecked(true)
                    3 -> findViewById<ToggleButton>(R.id.threeBathsToggle).setChecked(true)
                    4 -> findViewById<ToggleButton>(R.id.fourBathsToggle).setChecked(true)
                    else -> {
                        findViewById<ErrorToggleGroup>(R.id.bathsToggleGroup)
                            .setVisibility(View.INVISIBLE)
                        findViewById<Group>(R.id.bathsFieldEntryGroup)
                            .setVisibility(View.VISIBLE)

                        // Only rewrites the field when the text differs, so the cursor and
                        // listeners are left alone for an unchanged value.
                        if (findViewById<EditText>(R.id.bathsFieldEntry).text.toString() != model.bathsCount.toString()) {
                            findViewById<EditText>(R.id.bathsFieldEntry)
                                .setText(model.bathsCount.toString())
                        }
                    }
                }

                // rooms
                (findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup)).let {
                    for (i in 0 until it.childCount) {
                        (it.getChildAt(i) as? ToggleButton)?.setChecked(false)
                    }
                }

                // These branches match whole numbers exactly. A value such as 2.5 falls through to
                // the free-entry field.
                when (model.roomsCount) {
                    -1.0, 0.0 -> findViewById<EditText>(R.id.roomsFieldEntry).setText("")
                    1.0 -> findViewById<ToggleButton>(R.id.oneRoomToggle).setChecked(true)
                    2.0 -> findViewById<ToggleButton>(R.id.twoRoomsToggle).setChecked(true)
                    3.0 -> findViewById<ToggleButton>(R.id.threeRoomsToggle).setChecked(true)
                    4.0 -> findViewById<ToggleButton>(R.id.fourRoomsToggle).setChecked(true)
                    else -> {
                        findViewById<ErrorToggleGroup>(R.id.roomsToggleGroup)
                            .setVisibility(View.INVISIBLE)
                        findViewById<Group>(R.id.roomsFieldEntryGroup)
                            .setVisibility(View.VISIBLE)

                        if (findViewById<EditText>(R.id.roomsFieldEntry).text.toString() != model.roomsCount.toString()) {
                            // Formatting here turns 6.0 into "6" and keeps 5.5 as "5.5".
                            findViewById<EditText>(R.id.roomsFieldEntry)
                                .setText(
                                    noTrailingZeroDecimalFormat.format(model.roomsCount)
                                )
                        }
                    }
                }

                // A null half-bath count shows as an empty field, and the text is only replaced
                // when it differs.
                if (findViewById<EditText>(R.id.halfBathsFieldEntry).text.toString() != (model.halfBathsCount?.toString()
                        ?: "")
                ) {
                    findViewById<EditText>(R.id.halfBathsFieldEntry)
                        .setText(model.halfBathsCount?.toString() ?: "")
                }

                // A null size shows as an empty field, and the text is only replaced when it
                // differs.
                if (findViewById<EditText>(R.id.sizeFieldEntry).text.toString() != (model.sqft?.toString()
                        ?: "")
                ) {
                    findViewById<EditText>(R.id.sizeFieldEntry)
                        .setText(model.sqft?.toString() ?: "")
                }
                // The description is only replaced when it differs, so the cursor stays put while
                // typing.
                if (findViewById<EditText>(R.id.unitDescEntry).text.toString() != model.description) {
                    findViewById<EditText>(R.id.unitDescEntry)
                        .setText(model.description)
                }
            }
        }
    }

}
