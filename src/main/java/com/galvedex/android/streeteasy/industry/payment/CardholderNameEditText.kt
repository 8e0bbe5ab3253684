/*
 * Cardholder-name field built on the card form's ErrorEditText: it sets the person-name input
 * variation, caps entry at 128 characters, and reports itself valid whenever any text is present.
 */
package com.galvedex.android.streeteasy.industry.payment

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import com.braintreepayments.cardform.view.ErrorEditText
import com.galvedex.android.streeteasy.industry.R

/**
 * EditText for entering the cardholder's name; valid when it is not empty.
 */
class CardholderNameEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : ErrorEditText(context, attrs, defStyle) {
    init {
        inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME

        filters = arrayOf(InputFilter.LengthFilter(128))
    }

    /**
     * Only emptiness is checked, so a single space counts as valid.
     */
    override fun isValid() = !text.isNullOrEmpty()
}
