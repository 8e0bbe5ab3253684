/*
 * Reports whether the active network is connected; false until connectivityManager is assigned or
 * with no active network.
 */
package com.galvedex.android.streeteasy.util

import android.net.ConnectivityManager

object ConnectivityUtils {

    var connectivityManager: ConnectivityManager? = null

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected == true
}
