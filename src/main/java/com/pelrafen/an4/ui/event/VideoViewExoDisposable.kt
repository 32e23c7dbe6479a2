/*
 * When the effect is disposed, releases the ExoPlayer first and then cancels its coroutine job.
 */
package com.pelrafen.an4.ui.event

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Job

class VideoViewExoDisposable(
    private val player: ExoPlayer,
    private val job: Job,
) : DisposableEffectResult {
    override fun dispose() {
        player.release()
        job.cancel()
    }
}
