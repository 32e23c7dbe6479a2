/*
 * Asks the system ConnectivityManager for the active network's capabilities and reports whether
 * they include Wi-Fi transport. With no active network the capabilities are null, so the result is
 * false.
 */
package com.pelrafen.an3.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Connectivity {
    /**
     * True when the active network goes over Wi-Fi.
     */
    fun isConnectedWifi(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
