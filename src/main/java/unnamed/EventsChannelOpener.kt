/*
 * Open logs an info message that the events channel is opening; it does nothing else.
 */
package unnamed

import timber.log.Timber

class EventsChannelOpener {
    suspend fun open() {
        Timber.i("Open events channel")
    }
}
