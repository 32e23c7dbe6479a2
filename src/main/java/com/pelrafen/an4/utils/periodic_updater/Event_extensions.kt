/*
 * Extension functions that turn detector and Intellect events into the common AlarmEvent model.
 */
package com.pelrafen.an4.utils.periodic_updater

import com.pelrafen.an3.api.intellect.IntellectClient
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.axxonnext.AxxonNextDetectorEvent
import com.pelrafen.an3.model.intellect.IntellectEvent

/**
 * Copies camera, detector, type and time fields into a new AlarmEvent.
 */
fun AxxonNextDetectorEvent.toAlarmEvent(): AlarmEvent {
    return AlarmEvent().apply {
        entityId = cameraId()
        detector = detectorId
        type = this@toAlarmEvent.type
        dateUtc = time()
    }
}

/**
 * Conversion is delegated entirely to the given client.
 */
fun IntellectEvent.toAlarmEvent(
    client: IntellectClient
): AlarmEvent = client.toAlarmEvent(this)
