/*
 * Releases a camera screen's resources when its Compose effect is disposed by stopping both video
 * views, cancelling the camera model, then detaching the lifecycle observer.
 */
package com.pelrafen.an4.ui.camera

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an4.utils.video.VideoView
import timber.log.Timber

class CameraViewDisposer(
    private val label: String,
    private val urlVideoView: VideoView,
    private val dataVideoView: VideoView,
    private val cameraModel: CameraModel,
    private val observer: LifecycleEventObserver,
    private val state: State<LifecycleOwner>
) : DisposableEffectResult {
    override fun dispose() {
        Timber.d("feix onDispose $label")
        urlVideoView.stop()
        dataVideoView.stop()

        cameraModel.cancel()

        // The owner is read from state at dispose time, so the observer is removed from whichever
        // lifecycle owner is current then.
        state.value
            .lifecycle
            .removeObserver(observer)
    }
}
