/*
 * Suspending helper that stores the given interval as the updater's timeOffset.
 */
package unnamed

import com.pelrafen.an4.utils.periodic_updater.EventsUpdaterHttp

@Suppress("FunctionName")
internal suspend fun EventsUpdaterIntervalLambda(
    interval: Long,
    updater: EventsUpdaterHttp,
) {
    updater.timeOffset = interval
}
