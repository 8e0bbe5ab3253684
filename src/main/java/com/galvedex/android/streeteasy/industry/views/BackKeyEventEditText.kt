/*
 * Lets a listener learn when the back key is released while this field has focus, before the input
 * method handles the key, and passes along the current text.
 */
package com.galvedex.android.streeteasy.industry.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

/**
 * Extend EditText so that when the keyboard back button is pressed, the keyboard has not
 * yet dismissed.
 */
class BackKeyEventEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {
    interface OnBackKeyEventListener {
        fun onImeBack(editText: BackKeyEventEditText, text: String)
    }

    var onBackKeyEventListener: OnBackKeyEventListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                if (onBackKeyEventListener != null) {
                    // Fires only on ACTION_UP, so one press reports once. The event is then still
                    // dispatched below, whether or not a listener is set.
                    onBackKeyEventListener!!.onImeBack(this, text.toString())
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }
}
