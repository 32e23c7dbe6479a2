/*
 * Receives Wear OS messages and decodes each payload as UTF-8 text. Non-empty payloads go,
 * together with their path, to the subclass's two-argument onMessageReceived. Empty payloads are
 * logged as errors and dropped.
 */
package com.pelrafen.an3.utils.wear

import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import timber.log.Timber

abstract class WearSyncRxBase : WearableListenerService() {

    override fun onMessageReceived(messageEvent: MessageEvent) {
        val path = messageEvent.path
        val data = String(messageEvent.data, Charsets.UTF_8)
        Timber.d("received message. path=%s, data size=%d", path, data.length)

        if (data.isEmpty()) {
            Timber.e("cant handle message: content is empty")
            return
        }

        onMessageReceived(path, data)
    }

    /**
     * The name parameter receives the message path.
     */
    abstract fun onMessageReceived(name: String, data: String)
}
