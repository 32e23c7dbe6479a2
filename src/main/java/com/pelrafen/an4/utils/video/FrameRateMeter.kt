package com.pelrafen.an4.utils.video

/**
 * Estimates frames per second from the timestamps of the last HISTORY_SIZE frames, excluding time
 * spent paused.
 */
class FrameRateMeter {
    var frameCount: Long = 0
        private set
    private val frameTimestamps: LongArray = LongArray(HISTORY_SIZE)
    private var framesPerSecond = 0.0
    private var rateStale = true
    private var pauseStartMillis: Long = 0
    private var paused = false

    init {
        // Start reference for the early estimate. The first frame is stored at index 1, and index
        // 0 is overwritten only at frame 32.
        frameTimestamps[0] = System.currentTimeMillis()
    }

    /**
     * Increment the number of frames processed.
     */
    fun incrementFrameCount() {
        frameCount++
        val pos = (frameCount % HISTORY_SIZE).toInt()
        val now = System.currentTimeMillis()
        frameTimestamps[pos] = now
        rateStale = true
    }

    /**
     * Get the current frame rate (FPS) as an integer value computed over the set of
     * [.HISTORY_SIZE] most recent video frames.
     *
     * @return the current frame rate
     */
    val frameRate: Int
        get() {
            // The rate is cached until the next frame arrives, so it does not fall while frames
            // stop coming.
            if (rateStale) {
                // current time
                val now = System.currentTimeMillis()

                // number of frames processed
                val numFrames = frameCount

                // last position
                val pos = (numFrames % HISTORY_SIZE).toInt()
                if (numFrames < HISTORY_SIZE) {
                    // early stages - compute using the age of the first frame
                    val deltaMillis =
                        (now - frameTimestamps[0]).toDouble()
                    // Frames over the time since construction, so 10 frames in 500 ms give 20 fps.
                    framesPerSecond = if (deltaMillis != 0.0) pos * 1000.0 / deltaMillis else 0.0
                } else {
                    // Compute using the age of the historyTail element.
                    // By construction this points to the next element to be set, i.e. it is also
                    // the oldest element.

                    // next position
                    val posOldest = ((pos + 1) % HISTORY_SIZE)
                    val deltaMillis =
                        (now - frameTimestamps[posOldest]).toDouble()
                    framesPerSecond = HISTORY_SIZE * 1000.0 / deltaMillis
                }

                // no longer stale
                rateStale = false
            }
            // Math.round returns a Long, which is narrowed to Int.
            return Math.round(framesPerSecond).toInt()
        }

    /**
     * Starts the count again from now.
     */
    fun clear() {
        frameCount = 0
        frameTimestamps[0] = System.currentTimeMillis()
        rateStale = true
    }

    /**
     * Set or reset [.paused] state.
     *
     * @param paused if `true` then set to paused state; if `false` set to
     * not-paused state
     */
    fun setPaused(paused: Boolean) {
        // Repeated calls with the same state are ignored, so a second pause does not restart the
        // pause clock. Pause time is added only on resume.
        if (paused != this.paused) {
            if (paused) {
                // activating paused state
                pauseStartMillis = System.currentTimeMillis()
            } else {
                // deactivating paused state
                val pausedMillis = System.currentTimeMillis() - pauseStartMillis
                // Shift the stored timestamps so the pause is excluded from the window span.
                for (i in frameTimestamps.indices) frameTimestamps[i] += pausedMillis
            }
            this.paused = paused
        }
    }

    companion object {
        // the size of the history window used to compute the current frame processing rate
        private const val HISTORY_SIZE = 32
    }
}
