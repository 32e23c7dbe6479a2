/*
 * Suspending shortcut that forwards to the cloud client's favicon call.
 */
package unnamed

import com.pelrafen.an3.api.cloud.AxxonCloudClient

suspend inline fun AxxonCloudClient.faviconContinuation2() = favicon()
