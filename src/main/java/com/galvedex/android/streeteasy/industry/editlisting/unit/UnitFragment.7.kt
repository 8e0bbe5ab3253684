package com.galvedex.android.streeteasy.industry.editlisting.unit

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.repositories.UnitAPI
import java.text.NumberFormat
import java.util.Locale

class UnitFragment : EntryFlowFragment() {
    private lateinit var viewModel: UnitViewModel

    override val title: String
        get() = context?.getString(R.string.title_unit) ?: ""
    override val prevButtonListener: View.() -> Unit = {}
    override val nextButtonListener: View.() -> Unit = {}
    override val fragmentId: Int = FRAGMENT_UNIT

    override fun onPreSaveListing() {
        activity?.currentFocus?.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        viewModel.presenter.refreshAmenities()
        // The screen path is split by rental versus sale listings.
        val baseUrl =
            if (listingContext == ListingContext.RENTAL) {
                "/my_listings/rental"
            } else {
                "/my_listings/sale"
            }
        val screenUrl = "$baseUrl/unit"
        Analytics.trackScreen(screenUrl, UnitFragment::class.java.simpleName)
    }

    companion object

    class UnitSpinnerAdapter(
        context: Context,
        val resource: Int
    ) : ArrayAdapter<UnitAPI.UnitTypeInfo>(context, resource) {

        inner class SpinnerTextViewHolder(val itemView: View) {
            init {
                // The tag lets a recycled convertView hand back its holder instead of inflating
                // again.
                itemView.tag = this
            }

            fun bind(type: UnitAPI.UnitTypeInfo) {
                (itemView as? TextView)?.let {
                    it.text = type.title
                }
            }
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            (convertView?.tag as? SpinnerTextViewHolder ?: SpinnerTextViewHolder(
                inflater.inflate(
                    resource,
                    parent,
                    false
                )
            )).run {
                bind(list[position])
                return itemView
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            (convertView?.tag as? SpinnerTextViewHolder ?: SpinnerTextViewHolder(
                inflater.inflate(
                    resource,
                    parent,
                    false
                )
            )).run {
                bind(list[position])
                return itemView
            }
        }

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItem(position: Int): UnitAPI.UnitTypeInfo = list[position]
        override fun getCount(): Int = list.size
        /**
         * Matches on unitType rather than identity; gives -1 when no entry matches.
         */
        override fun getPosition(item: UnitAPI.UnitTypeInfo?): Int =
            list.indexOfFirst { it.unitType == item?.unitType }

        /**
         * getItem and getCount read this list, not ArrayAdapter's own storage, so the setter must
         * notify.
         */
        var list = listOf<UnitAPI.UnitTypeInfo>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }
    }

    class PriceTextWatcher(private val editText: EditText) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            // Detached while rewriting the text, or setText would re-enter this method; it is
            // re-attached after.
            editText.removeTextChangedListener(this)
            // A lone "$" is cleared so an emptied field holds no stray symbol.
            if (editable.isEmpty() || editable.toString() == "$") {
                editText.setText("")
            } else {
				// Ensures cursor does not move when editing.
                val atEnd = editText.selectionEnd == editText.text.length ||
					editText.selectionEnd==0
				val cursor = editText.selectionEnd
                // Keeps digits and dots only, so "$1,2005" parses as 12005. With a dot left in, or
                // a value past Int range, n is null and the text stays as typed.
                val n = "[^\\d.]".toRegex().replace(editable, "").toIntOrNull()
				if (n != null) {
                    // Locale.US groups with commas whatever the device locale: 12005 becomes
                    // "$12,005".
                    val str = NumberFormat.getNumberInstance(Locale.US).format(n)
					editText.setText("$" + str)
				}
				editText.setSelection(
					if (atEnd) {
						editText.text.length
					} else {
						// Clamped because reformatting can shorten the text, such as when commas
						// are dropped.
						Math.min(cursor, editText.text.length)
					}
				)
            }
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    class PercentageTextWatcher(private val editText: EditText) : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            editText.removeTextChangedListener(this)
            if (editable.isEmpty() || editable.toString() == "%") {
                editText.setText("")
            } else {
				// Ensures cursor does not move when editing; stays before the trailing '%'.
				val atEnd = editText.selectionEnd >= (editText.text.length - 1) ||
					editText.selectionEnd==0
				val cursor = editText.selectionEnd
                val n = "[^\\d.]".toRegex().replace(editable, "").toIntOrNull()
				if (n != null) {
					editText.setText("$n%")
				}
				editText.setSelection(
					if (atEnd) {
						// Places the cursor before the '%': "12%" gets selection 2.
						editText.text.length - 1
					} else {
						Math.min(cursor, editText.text.length)
					}
				)
            }
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

}
