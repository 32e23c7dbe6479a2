/*
 * Adapts the Intellect client's archive requests to the common archive interface and turns the raw
 * responses into TimeInterval values. calendar and intervals share one intervals request that
 * always starts at offset 0 and takes the granularity from ThresholdLevel.seconds. calendar spans
 * DistantPast to DistantFuture with a cap of 10,000 entries. depth uses a separate request.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.common.ThresholdLevel
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import com.pelrafen.an3.model.intellect.IntellectDateTime

internal class IntellectArchiveApi(private val client: IntellectClient) : ClientApi.Archive {

    // Requests the whole archive at day granularity and expands every interval into its days
    override suspend fun calendar(
        cameraId: String,
        archiveId: String,
    ) = client.archiveApi.intervals(
        cameraId,
        IntellectDateTime.DistantPast,
        IntellectDateTime.DistantFuture,
        10_000,
        0,
        ThresholdLevel.Day.seconds,
    )
        .intervalsAsTimeIntervals()
        .map { it.days() }
        .flatten()

    /**
     * Only the first record is read. A count of zero, or a null or empty record list, gives
     * TimeInterval.empty() rather than an error.
     */
    override suspend fun depth(
        cameraId: String,
        archiveId: String,
    ): TimeInterval {
        val depth = client.archiveApi.depth(cameraId)
        return if (depth.count != 0 && depth.record?.isNotEmpty() == true) {
            // The from and to values of the record are parsed through IntellectDateTime and taken
            // as UTC dates for the interval bounds.
            val min = IntellectDateTime(depth.record[0].from).dateUtc
            val max = IntellectDateTime(depth.record[0].to).dateUtc
            TimeInterval.create(min, max)
        }
        else {
            TimeInterval.empty()
        }
    }

    override suspend fun intervals(
        cameraId: String,
        interval: TimeInterval,
        limit: Int,
        level: ThresholdLevel,
        archiveId: String,
    ): TimeIntervalList {
        // The requested interval is passed to TimeIntervalList unchanged, together with the
        // converted intervals and the response's isComplete() flag.
        return client.archiveApi.intervals(
            cameraId,
            IntellectDateTime(interval.begin),
            IntellectDateTime(interval.end),
            limit,
            0,
            level.seconds,
        ).let { response ->
            TimeIntervalList.create(
                interval,
                response.intervalsAsTimeIntervals(),
                response.isComplete(),
            )
        }
    }
}
