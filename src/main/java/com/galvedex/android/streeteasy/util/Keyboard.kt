/*
 * Shows and hides the soft keyboard through the InputMethodManager system service. The JvmName
 * top-level forms take a nullable Context and do nothing without one. Showing requests focus on
 * the view first.
 */
package com.galvedex.android.streeteasy.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.hideKeyboard(view: View?) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(view?.windowToken, 0)
}

@JvmName("hideKeyboardIn")
fun hideKeyboard(context: Context?, view: View?) {
    context?.hideKeyboard(view)
}

fun Context.showKeyboard(view: View?) {
    view?.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardIn")
fun showKeyboard(context: Context?, view: View?) {
    context?.showKeyboard(view)
}
