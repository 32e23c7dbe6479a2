/*
 * Measures the throughput of a media3 data source. As a TransferListener it restarts counting when
 * a transfer starts and adds each transferred chunk, and kbps reports the rate of the last
 * completed window of over one second.
 */
package com.pelrafen.an4.utils.video

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

import kotlin.math.roundToInt

@UnstableApi
class BandwidthMeter : TransferListener {
    private var bytesSinceSample: Int = 0
    private var bytesPerSecond: Float = 0f
    private var sampleStartMillis: Long = System.currentTimeMillis()

    /**
     * Restarts the current window but keeps bytesPerSecond, so kbps still reports the previous
     * rate.
     */
    fun clear() {
        bytesSinceSample = 0
        sampleStartMillis = System.currentTimeMillis()
    }

    /**
     * Converts bytes per second to kilobits per second, rounded to one decimal: 12_800 B/s gives
     * 100.0.
     */
    val kbps: Float
        get() = (bytesPerSecond * 8 / 1024f / 0.1f).roundToInt() * .1f

    // TransferListener implementation.
    override fun onTransferInitializing(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {
    }

    override fun onTransferStart(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {
        clear()
    }

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        put(bytesTransferred)
    }

    /**
     * The rate is recomputed only once more than a second has passed, and the bytes of this call
     * then open the new window.
     */
    fun put(size: Int) {
        val now = System.currentTimeMillis()
        val deltaSeconds: Float = (now - sampleStartMillis) / 1000f
        if (deltaSeconds > 1) {
            bytesPerSecond = bytesSinceSample / deltaSeconds
            bytesSinceSample = 0
            sampleStartMillis = now
        }

        bytesSinceSample += size
    }

    override fun onTransferEnd(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {
    }
}
