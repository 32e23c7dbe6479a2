/*
 * Suspending call to events.detectors with zero and null arguments; events must be non-null.
 */
package unnamed

import com.pelrafen.an3.api.intellect.IntellectClientEvents

suspend fun  EventsContinuation(events: IntellectClientEvents?): Any? =
    events!!.detectors(0L, 0L, 0, 0, null,
        null, null)
