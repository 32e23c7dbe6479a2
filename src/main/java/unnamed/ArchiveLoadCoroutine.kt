/*
 * Applies a loaded archive response to a camera model: it clears the loading flag, replaces or
 * merges the held intervals and loaded range, widens the full range's end, then republishes the
 * timeline state.
 */
package unnamed

import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.archive.TimeIntervalList
import com.pelrafen.an4.ui.camera.CameraModel
import java.util.Date
import timber.log.Timber

internal suspend inline fun CameraModel.handleArchiveLoad(
    archiveList: TimeIntervalList,
    cleanup: Boolean,
    requestedInterval: TimeInterval,
    requestStartMillis: Long
) {
    val intervals = archiveList.intervals
    Timber.d("Archive Loaded: ${intervals.size} intervals in request: ${archiveList.request}, loadedIntervals=${intervals.size}, cleanup=$cleanup")
    loadingArchive = false
    // A cleanup load discards earlier intervals; otherwise the new list is merged into those
    // already held.
    if (cleanup) {
        loadedArchives = intervals
        loadedInterval.set(requestedInterval)
        Timber.i("Loaded interval SET to $loadedInterval")
    } else {
        loadedArchives = mergeIntervalsList(loadedArchives, intervals)
        loadedInterval.mergeWith(requestedInterval)
        Timber.i("Loaded interval EXTENDED to $loadedInterval")
    }
    // Only the end can grow: end 500 with requested end 800 gives 800, while a requested end of
    // 300 keeps 500.
    fullInterval.end = fullInterval.end.coerceAtLeast(requestedInterval.end)
    val loadTime = Date().time - requestStartMillis
    if (loadTime > 1000) Timber.w("intervals request was too long: $loadTime ms")
    // A null timeline state stays null through the safe call.
    stateTimeline.value = stateTimeline.value?.copy(
        intervals = loadedArchives,
        archiveInterval = TimeInterval.empty(),
        allowedPickerRange = fullInterval.moved(1)
    )
}
