/*
 * Keeps an EditText formatted as a US currency amount while the user types. The entered digits are
 * treated as cents, and each formatted result is passed to listener. The field is capped by
 * length, and an empty field or a lone dollar sign is reset to just the dollar sign.
 */
package com.galvedex.android.streeteasy.industry.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.galvedex.android.streeteasy.industry.R
import java.text.NumberFormat
import java.util.Locale

class PriceTextWatcher (
        private val editText: EditText,
        private val prefix: String,
        private val listener: (String) -> Unit
) : TextWatcher {
    companion object {
        private const val MAX_PRICE_CHARACTERS = 14
    }

    init {
        // This assignment replaces any filters already on the EditText.
        editText.filters = arrayOf(InputFilter.LengthFilter(MAX_PRICE_CHARACTERS))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // The watcher is detached while the text is rewritten, because setText would otherwise
        // call afterTextChanged again. It is added back on both exit paths.
        editText.removeTextChangedListener(this)

        var strVal = s.toString()
        if (s.isEmpty() || strVal == editText.context.getString(R.string.dollar_sign)) {
            editText.setText(editText.context.getString(R.string.dollar_sign))
            editText.setSelection(1)
            editText.addTextChangedListener(this)
            listener(s.toString())
            return
        }

        val curPosition = editText.selectionEnd
        val positionFromEnd = if (curPosition == editText.text.length || curPosition == 0) true else false

        // strip the currency symbol and separators, then treat the digits as cents
        strVal = strVal.replace("[$,.]".toRegex(), "")
        val temp = strVal.toDoubleOrNull() ?: 0.0
        // For example, "$1.234" strips to 1234, which formats as $12.34, and then the dollar sign
        // is replaced by prefix.
        strVal = NumberFormat.getCurrencyInstance(Locale.US).format((temp/100)).replace("$", prefix)

        editText.setText(strVal)
        // A caret at the start or end moves to the new end. Any other caret position is kept,
        // clamped to the new length.
        editText.setSelection(if (positionFromEnd) { editText.text.length } else { minOf(curPosition, editText.text.length) } )

        editText.addTextChangedListener(this)
        listener(strVal)
    }
}
