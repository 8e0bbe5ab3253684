/*
 * Formats floats as short US-style strings. A decimal pattern is picked by magnitude, and the
 * value is divided by a thousand or a million with a K or M suffix. abbreviatePrice only puts a
 * dollar sign in front of that result.
 */
package com.galvedex.android.streeteasy.industry.utils

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object NumberUtils {
    private const val MILLION_ABBR = "M"
    private const val THOUSAND_ABBR = "K"
    private const val ONE_THOUSAND = 1000
    private const val TEN_THOUSAND = ONE_THOUSAND * 10
    /**
     * This threshold sits just below a million so that values which would round to 1000K switch to
     * M. For example, 999499 gives 999.499 under "0", which prints as 999K. 999999 gives 0.999999
     * under "0.##", which prints as 1M.
     */
    private const val ONE_MILLION = 999500
    private const val TEN_MILLION = 1000000 * 10

    /*
     * Return rounded number up to 2 decimal places with a K or M suffix
     * where abbreviated. E.g.:
     *  999 -> 999 (< 1000, so no abbreviation)
     *  1500 -> 1.5K
     *  999999 -> 1M
     */
    fun abbreviateNumber(number: Float): String {
        val format = when {
            number < ONE_THOUSAND -> "0"
            number < TEN_THOUSAND -> "0.#"
            number < ONE_MILLION -> "0"
            number < TEN_MILLION -> "0.##"
            else -> "0.#"
        }
        val (valueToFormat, suffix) = when {
            number >= ONE_MILLION -> Pair(number / 1000000, MILLION_ABBR)
            number < ONE_THOUSAND -> Pair(number, "")
            else -> Pair(number / ONE_THOUSAND, THOUSAND_ABBR)
        }
        return (DecimalFormat.getNumberInstance(Locale.US) as DecimalFormat)
                .apply { applyPattern(format) }
                .format(valueToFormat) + suffix
    }

    fun abbreviatePrice(price: Float) = "$${NumberUtils.abbreviateNumber(price)}"
}
