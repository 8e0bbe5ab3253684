/*
 * Shared Android log tag that every ZLog call writes under.
 */
package com.galvedex.android.streeteasy.util

const val LOG_PREFIX = "ZSE"
