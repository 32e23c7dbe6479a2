/*
 * Implements the four registration callbacks of NsdManager by logging each outcome through Timber,
 * the service name on success and the error code on failure, with nothing retried or stored.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import timber.log.Timber

/**
 * Listener of NSDmanager.serve: the service's registration is only logged.
 */
class NsdRegistrationListener : NsdManager.RegistrationListener {
    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        Timber.i("service registered: ${serviceInfo.serviceName}")
    }

    /**
     * Failures log at warning level with the code only.
     */
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Timber.w("service registration failed: $errorCode")
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
        Timber.i("service unregistered: ${serviceInfo.serviceName}")
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Timber.w("service unregistration failed: $errorCode")
    }
}
