/*
 * Tracks whether the device has a network connection and exposes it as a boolean state flow. The
 * init block registers a ConnectivityManager callback, then seeds the state from the active
 * network info. API 24 and up use the default-network callback; older versions request networks
 * with internet capability. The state becomes true when a network appears. When one is lost it
 * becomes false, except that older devices stay true while other tracked networks remain.
 */
package com.pelrafen.an4.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import kotlinx.coroutines.flow.MutableStateFlow

class Connectivity(val context: Context) {

    private val connectionState = MutableStateFlow(false)
    val flow: MutableStateFlow<Boolean> = connectionState

    init {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            // Networks currently reported as available; used to judge the state on older devices.
            private val availableNetworks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                availableNetworks.add(network)
                connectionState.tryEmit(true)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                availableNetworks.remove(network)
                // API 24 and up report only the default network, so losing it means offline. Below
                // 24, with two tracked networks, losing one leaves one, so true is emitted.
                connectionState.tryEmit(Build.VERSION.SDK_INT < Build.VERSION_CODES.N && availableNetworks.isNotEmpty())
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.registerDefaultNetworkCallback(networkCallback)
        } else {
            manager.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkCallback
            )
        }

        val activeNetworkInfo = manager.activeNetworkInfo
        // A null active network info counts as disconnected.
        flow.tryEmit(activeNetworkInfo != null && activeNetworkInfo.isAvailable)
    }
}
