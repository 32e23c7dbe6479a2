/*
 * Logs each discovery lifecycle event and resolves only those found services whose type matches
 * the manager's and whose name differs from the manager's own. Each accepted service gets a new
 * ServiceResolveListener that forwards the result to onResult.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.pelrafen.an4.utils.NSDmanager
import timber.log.Timber

class NsdDiscoveryListener(
    val manager: NSDmanager,
    val onResult: (NsdServiceInfo) -> Unit,
) : NsdManager.DiscoveryListener {

    override fun onDiscoveryStarted(regType: String) {
        Timber.d("Service discovery started")
    }

    override fun onDiscoveryStopped(serviceType: String) {
        Timber.i("Discovery stopped: $serviceType")
    }

    override fun onServiceFound(service: NsdServiceInfo) {
        Timber.d("Service discovery success: $service")
        // Type is checked before name, so a foreign-type service with the manager's name is logged
        // as an unknown type.
        when {
            service.serviceType != manager.serviceType -> Timber.d("\tunknown Service Type: ${service.serviceType}")
            service.serviceName == manager.serviceName -> Timber.d("\tsame machine: ${manager.serviceName}")
            else -> manager.nsdManager.resolveService(service, ServiceResolveListener(manager,onResult))
        }
    }

    override fun onServiceLost(service: NsdServiceInfo) {
        Timber.e("service lost: $service")
    }

    /**
     * Start and stop failures are only logged and nothing is retried.
     */
    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        Timber.e("Discovery failed: Error code:$errorCode")
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        Timber.e("Discovery failed: Error code:$errorCode")
    }
}
