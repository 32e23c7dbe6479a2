/*
 * Implements the event side of the client API for an Axxon Next server. The channel events object
 * is handed back unchanged, and the automatic stream emits nothing. detectors asks the archive for
 * detector events in a time window, either for all sources or for one video source, and drops
 * ignored event types. It turns each remaining event into an AlarmEvent, looking up the camera
 * name and the detector display name in the mutable configuration.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.api.util.websockets.ChannelEvents
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.Event
import com.pelrafen.an3.model.ignoredEventTypes
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.axxonnext.AxxonNextDetectorEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AxxonNextEvents(
    val server: Server,
    var configuration: AxxonNextConfiguration,
    val archive: AxxonNextApi.Archive,
    val channelEvents: ChannelEvents
) : ClientApi.Events {
    override fun eventsChannel(): ChannelEvents {
        return channelEvents
    }

    override fun autoStream(): Flow<Event> = flow { }

    override suspend fun detectors(
        beginTime: Long,
        endTime: Long,
        offset: Int,
        count: Int,
        videoSourceId: String,
        eventType: String,
        detectorId: String?
    ): List<AlarmEvent> {
        // The begin and end times are wrapped together with the server, and the archive calls use
        // its from and to values.
        val time = AxxonNextClient.TimeHolder(server, beginTime, endTime)
        val eventsCount: AxxonNextDetectorEvent.List =
            if (videoSourceId.isEmpty())
                archive.eventsDetectorsAll(
                    time.from, time.to,
                    count, offset, eventType, detector = detectorId
                )
            else
                archive.eventsDetectors(
                    videoSourceId, time.from, time.to,
                    count, offset, eventType, detector = detectorId
                )



        return eventsCount.events
            .filterNot { ignoredEventTypes.contains(it.type) }
            .map {
                AlarmEvent().apply {
                    entityId = StringUtils.trimHosts(it.origin)
                    sourceId = StringUtils.trimHosts(it.source)
                    val cameras = configuration.cameras()
                    // Swap entity and source whenever the source is a known camera other than the entity
                    for (camera in cameras) {
                        // Example: origin "camA", source "camB", and camB is a configured camera,
                        // so the event ends with entityId camB and sourceId camA; an equal pair or
                        // an unknown source leaves the order as it was.
                        if (camera.id == sourceId && camera.id != entityId) {
                            val oldSourceId = sourceId
                            sourceId = entityId
                            entityId = oldSourceId
                            break
                        }
                    }

                    // The name is matched against the entityId after any swap, ignoring case; with
                    // no match it falls back to the raw source, not the trimmed one.
                    val sourceName = cameras.filter { camera ->
                        camera.id.equals(entityId, ignoreCase = true)
                    }.map { it.name }.firstOrNull() ?: it.source
                    entityName = sourceName
                    // All detector lists are searched as one list, matched against the untrimmed
                    // origin, and an empty string is used when nothing matches.
                    val sourceDetector = configuration.detectors.values.flatMap { it }
                        .filter { detector ->
                            detector.id == it.origin
                        }.map {
                            it.displayName
                        }.firstOrNull() ?: ""

                    detector = sourceDetector

                    type = it.type
                    description = it.description()
                    duration = StringUtils.parseEventDuration(it.duration)
                    dateUtc = it.time()
                    setRectangles(it.rectangles)
                    faceInfo = it.faceInfo
                    listedInfo = it.listedInfo
                }
            }
    }
}
