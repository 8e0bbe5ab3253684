package com.galvedex.android.streeteasy.industry.utils

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.galvedex.android.streeteasy.industry.R

/**
 * Holds a string resource id and its format arguments so the text can be resolved later through a
 * Context or View. A null id resolves to an empty string.
 */
class StringResource(@StringRes val id: Int?, vararg val formatArgs: Any?) {
  constructor(string: String) : this(R.string.string_format, string)
  
  fun resolve(context: Context): String = id?.let { context.getString(it, *formatArgs) } ?: ""
  
  fun resolve(view: View): String = view.context.let { context -> resolve(context) }
}
