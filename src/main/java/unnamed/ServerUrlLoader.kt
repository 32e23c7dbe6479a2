/*
 * Fetches the server list through the cloud client and returns, as a string, the URL of the server
 * whose id matches the interceptor's entity.
 */
package unnamed

import com.pelrafen.an4.utils.network.DomainsUpdatingInterceptor
import timber.log.Timber

internal class ServerUrlLoader(
    private val interceptor: DomainsUpdatingInterceptor
) {
    internal suspend fun load(): String? {
        return try {
            val domains = interceptor.cloudClient.domains().servers()

            // A missing list, no matching server or no URL throws here and is caught, so every
            // failure is logged and returns null.
            try {
                (domains?.find { it.id == interceptor.entity.id })?.url?.toString()
                    ?: throw RuntimeException("wtf")
            } catch (e: Exception) {
                Timber.e(e, "Error update domain url")
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Error update domain url")
            null
        }
    }
}
