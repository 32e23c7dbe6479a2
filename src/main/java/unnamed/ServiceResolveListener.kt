package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.pelrafen.an4.utils.NSDmanager
import timber.log.Timber

/**
 * Hands a resolved service (host, port and attributes known) to the discovery's caller; a failed
 * resolution is only logged.
 */
class ServiceResolveListener(
    val manager: NSDmanager,
    val onResult: (NsdServiceInfo) -> Unit,
) : NsdManager.ResolveListener {

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        Timber.e("Resolve failed: $errorCode")
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        Timber.i("Resolve Succeeded. $serviceInfo")
        onResult(serviceInfo)
    }
}
