/*
 * Suspends while the URI is passed to registerTrigger on the receiver's manager.
 */
package unnamed

import android.net.Uri

suspend fun runRegisterTrigger(
    receiver: FlowEventSources,
    uri: Uri
) {
    receiver.manager.registerTrigger(uri)
}
