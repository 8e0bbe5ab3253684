/*
 * Holds two Int values, title and drawableEnd, compared by value.
 */
package com.galvedex.android.streeteasy.industry.experts.campaigns

data class PauseResumeState(val title: Int, val drawableEnd: Int)
