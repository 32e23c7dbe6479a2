/*
 * Returns true only when the active network both uses Wi-Fi and declares the internet capability.
 * A Wi-Fi link without that capability gives false, and no active network gives null capabilities
 * and so false.
 */
package com.pelrafen.an3.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

// Written from App's call: whether the active network is online over Wi-Fi
object NetworkUtils {
    fun isOnlineOverWifi(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
