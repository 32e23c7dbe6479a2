/*
 * Advertises and discovers network services of one fixed DNS-SD type through Android's NsdManager.
 * It keeps at most one registration listener and one discovery listener at a time. discover and
 * serve each stop their previous operation before starting a new one, so repeated calls replace
 * listeners rather than stacking them. stopAll, stopService and stopDiscovery release these
 * listeners and clear the stored references.
 */
package com.pelrafen.an4.utils

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import com.pelrafen.an4.R

import timber.log.Timber

import unnamed.NsdDiscoveryListener
import unnamed.NsdRegistrationListener

class NSDmanager(
    val context: Context
) {
    val serviceType: String = "_vms_client_auth._tcp."
    val serviceName: String = StringUtils.getDeviceName()
    val nsdManager = (context.getSystemService(Context.NSD_SERVICE) as NsdManager)
    private var registrationListener: NsdRegistrationListener? = null
    private var discoveryListener: NsdDiscoveryListener? = null

    fun discover(onResult: (NsdServiceInfo) -> Unit) {
        Timber.i("discoverServices.. nsdManager=$nsdManager")
        // Stopping first means only one discovery runs; the old listener is released before a new
        // one is created for this call.
        stopDiscovery()
        nsdManager.run {
            val listener = NsdDiscoveryListener(this@NSDmanager, onResult)
            discoveryListener = listener
            discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, listener)
        }
    }

    fun serve(port: Int) {
        stopService()
        Timber.i("registerService..")
        // These TXT attributes are advertised together with the service name, the type and the
        // port passed to serve.
        NsdServiceInfo().apply {
            this.serviceName = this@NSDmanager.serviceName
            this.serviceType = this@NSDmanager.serviceType
            this.port = port
            setAttribute("buildNumber", "612")
            setAttribute("displayName", context.getString(R.string.app_name))
            setAttribute("versionNumber", "4.6.0(12)")
            setAttribute("bundleIdentifier", "com.pelrafen.an3")
        }.also { info ->
            val listener = NsdRegistrationListener()
            registrationListener = listener
            nsdManager.registerService(
                info, NsdManager.PROTOCOL_DNS_SD, listener
            )
        }
    }

    fun stopAll() {
        stopService()
        stopDiscovery()
    }

    /**
     * Any exception from stopping discovery is swallowed, and the reference is cleared in either
     * case. A second call, or a call before discover, therefore does nothing.
     */
    fun stopDiscovery() {
        discoveryListener?.let { listener ->
            try {
                nsdManager.stopServiceDiscovery(listener)
            } catch (e: Exception) {
            }
        }
        discoveryListener = null
    }

    /**
     * The listener reference is cleared after unregistering, so a later call finds null and does
     * nothing.
     */
    fun stopService() {
        registrationListener?.let { listener ->
            nsdManager.unregisterService(listener)
        }
        registrationListener = null
    }

}
