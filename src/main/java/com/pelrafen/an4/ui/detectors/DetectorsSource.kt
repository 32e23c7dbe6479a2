/*
 * Loads detector alarm events for one camera in pages from the client, using one of two paging
 * schemes chosen by server kind. refresh starts from the beginning and paginate continues from
 * nextKey, which both loaders overwrite after each call. For AxxonNext, nextKey is a page number
 * used as an offset. For Intellect, it is a time cursor just below the last event returned.
 */
package com.pelrafen.an4.ui.detectors

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.AlarmEvent
import com.pelrafen.an3.model.ServerKind
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.axxonnext.AxxonNextEventType
import com.pelrafen.an4.utils.AxxonNextEventSmartType
import timber.log.Timber
import java.util.Date
import kotlin.math.max
import kotlin.math.min

class DetectorsSource(
   private val client: Client,
   private val timeInterval: TimeInterval,
   private val loadSize: Int = 20,
   private val cameraId: String,
   private val eventTypeId: Int,
   private val detectorId: String?,
   private val sortDirection: SortDirection,
   private val smartEventType: AxxonNextEventSmartType?,
) {

   var nextKey = 0L
      private set

   /**
    * This is the first event type name in the container whose id equals eventTypeId. It is an
    * empty string when there is no smart type or no container matches.
    */
   private val firstEventTypeName = smartEventType
      ?.containers
      ?.firstOrNull { it.id == eventTypeId }
      ?.eventTypes
      ?.map { it.name }
      ?.firstOrNull() ?: ""

   suspend fun loadPortion(page: Long): List<AlarmEvent> {
      // For example, loadSize 20 and page 3 give offset 60.
      val offset = (loadSize * page).toInt()
      Timber.i("load portion: loadSize=$loadSize, offset=$offset, sort=${sortDirection.name}")
      val data = client.events().detectors(
         beginTime = timeInterval.begin.let {
            // Begin and end are reordered to follow the sort: ASC sends the earlier time as
            // beginTime, DSC sends the later one. For example, begin 100 and end 50 under ASC
            // become 50 to 100.
            when (sortDirection) {
               SortDirection.ASC -> min(it, timeInterval.end)
               SortDirection.DSC -> max(it, timeInterval.end)
            }
         },
         endTime = timeInterval.end.let {
            when (sortDirection) {
               SortDirection.ASC -> max(it, timeInterval.begin)
               SortDirection.DSC -> min(it, timeInterval.begin)
            }
         },
         offset = offset,
         count = loadSize,
         videoSourceId = cameraId,
         eventType = firstEventTypeName,
         detectorId = detectorId
      ).map { event ->
         event.typeName = AxxonNextEventType.entries
            .firstOrNull { it.name == event.type }
            .let { type -> smartEventType?.containers?.firstOrNull { it.eventTypes.contains(type) } }?.name
            ?: event.type
         // typeName becomes the name of the smart container holding the matching
         // AxxonNextEventType, or the raw type when none matches.
         event
      }
      nextKey = page + 1
      Timber.i("loaded portion: data=${data.size}pcs, nextKey=${nextKey}")
      return data
   }

   suspend fun loadUntil(until: Long): List<AlarmEvent> {
      val data = client.events().detectors(
         beginTime = timeInterval.begin,
         endTime = until,
         offset = -1,
         count = loadSize,
         videoSourceId = cameraId,
         eventType = firstEventTypeName,
         detectorId = null
      ).map { event ->
         event.typeName = event.type
         event
      }.toList()
      // The cursor moves one below the last event's dateUtc so that event is not fetched again. An
      // empty result resets the cursor to 0.
      nextKey = if (data.isEmpty()) 0L else data.last().dateUtc - 1
      Timber.i("fei loaded portion: data=${data.size}pcs, nextKey=${Date(nextKey)}")
      return data
   }

   suspend fun paginate(): List<AlarmEvent> {
      return when (client.server.kind) {
         ServerKind.AxxonNext -> loadPortion(nextKey)
         ServerKind.Intellect -> loadUntil(nextKey)
         else -> throw RuntimeException("unknown server kind")
      }
   }

   suspend fun refresh(): List<AlarmEvent> {
      return when (client.server.kind) {
         ServerKind.AxxonNext -> loadPortion(0)
         // Intellect paging starts its time cursor at the interval end.
         ServerKind.Intellect -> loadUntil(timeInterval.end)
         else -> throw RuntimeException("unknown server kind")
      }.onEach {
         // serverId is set only here, not on events returned by paginate.
         it.serverId = client.server.id
      }
   }

}
