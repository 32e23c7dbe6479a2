/*
 * Decides whether another stream may be played under the count and bitrate limits. Callers ask
 * canPlay first, then report started and stopped so the map of stream bitrates stays current.
 * canPlay also publishes its verdict on limitReachedFlow, and every change to the map logs current
 * usage.
 */
package com.pelrafen.an4.utils.players

import com.pelrafen.an3.model.axxonnext.Statistic
import com.pelrafen.an4.utils.StringUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Tracks the streams being played and their bitrates against count and bitrate limits.
 */
class PlaybackManager(
    var countLimit: Int,
    var bitrateLimit: Int
) {
    /**
     * Maps stream id to the bitrate recorded at start, in insertion order; a missing statistic
     * counts as 1.
     */
    private val streamBitrates = LinkedHashMap<String, Long>()
    /**
     * The single extra buffer slot lets tryEmit in canPlay return without suspending; if a slow
     * subscriber leaves the slot full, the value is dropped.
     */
    private val mutableLimitReachedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /**
     * The flow to notify subscribers if it is impossible to start a new stream for playback.
     */
    var limitReachedFlow: SharedFlow<Boolean> = mutableLimitReachedFlow.asSharedFlow()


    private fun logStatus() {
        // Example: tracked bitrates summing to 3000 against a limit of 4000 give 75%.
        val bitratePercent = ((streamBitrates.values.sum().toFloat() / bitrateLimit) * 100).roundToInt()
        Timber.i("count ${streamBitrates.size}/$countLimit, volume $bitratePercent% of ${StringUtils.readableFileSize(bitrateLimit.toLong())}it/s")
    }

    fun canPlay(streamId: String, statistic: Statistic?): Boolean {
        // Because || binds looser than &&, an empty map always allows playback. Otherwise the id
        // must be new, the count below the limit, and sum plus new bitrate strictly below the
        // limit: tracked 6000, new 5000, limit 10000 gives 11000, refused.
        val canBePlayed = !streamBitrates.containsKey(streamId) &&
            streamBitrates.size < countLimit && streamBitrates.values.sum() + (statistic?.bitrate ?: 1L) < bitrateLimit ||
            streamBitrates.isEmpty()

        val isLimitReached = !canBePlayed
        // Emits true when the stream is refused, false when it is allowed.
        mutableLimitReachedFlow.tryEmit(isLimitReached)

        return canBePlayed
    }

    fun started(streamId: String, statistic: Statistic?) {
        // Overwrites the entry if the id is already tracked.
        streamBitrates[streamId] = statistic?.bitrate ?: 1L
        logStatus()
    }

    fun stopped(streamId: String) {
        streamBitrates.remove(streamId)
        logStatus()
    }

    fun clear() {
        streamBitrates.clear()
        logStatus()
    }
}
