/*
 * Applies a given typeface to a span of text. It sets the typeface on both the measuring paint and
 * the drawing paint, so layout widths match what is drawn.
 */
package com.galvedex.android.streeteasy.industry.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
  private val newType: Typeface
) : MetricAffectingSpan() {
  private fun applyCustomTypeface(paint: Paint, tf: Typeface) {
    paint.typeface = tf
  }
  
  override fun updateDrawState(ds: TextPaint) {
    applyCustomTypeface(ds, newType)
  }
  
  override fun updateMeasureState(paint: TextPaint) {
    applyCustomTypeface(paint, newType)
  }
}
