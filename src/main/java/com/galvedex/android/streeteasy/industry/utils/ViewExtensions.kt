/*
 * Adds click handlers that ignore repeat taps. Each handler keeps its own last launched job, and
 * while that job is active the view is disabled and new clicks are dropped.
 */
package com.galvedex.android.streeteasy.industry.utils

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.debounceClick(coroutineScope: CoroutineScope, onClick: () -> Unit) {
  var debounceJob: Job? = null
  setOnClickListener {
    if (debounceJob?.isActive != true) {
      debounceJob = coroutineScope.launch {
        isEnabled = false
        onClick()
        // The view stays disabled for DEBOUNCE_TIMEOUT, 1500 ms, after onClick returns, and only
        // then accepts clicks again.
        delay(DEBOUNCE_TIMEOUT)
        isEnabled = true
      }
    }
  }
}

fun Toolbar.debounceOnMenuItemClickListener(coroutineScope: CoroutineScope, onItemClick: (MenuItem) -> Boolean) {
  var debounceJob: Job? = null
  setOnMenuItemClickListener {
    var result = false
    if (debounceJob?.isActive != true) {
      debounceJob = coroutineScope.launch {
        isEnabled = false
        result = onItemClick(it)
        delay(DEBOUNCE_TIMEOUT)
        isEnabled = true
      }
    }
    result
  }
}

const val DEBOUNCE_TIMEOUT = 1500L
