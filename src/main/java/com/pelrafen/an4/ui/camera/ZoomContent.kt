/*
 * Composes the zoomable video area for the current VideoState. It embeds the existing URL or data
 * VideoView, or draws the snapshot bitmap, and each branch writes its laid-out pixel size into
 * sizeState. When there is no playable state, it keeps that last size as an empty box, and it
 * holds the screen on while any video state exists.
 */
package com.pelrafen.an4.ui.camera

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.pelrafen.an4.ui.utils.KeepScreenOn
import com.pelrafen.an4.utils.video.VideoView

@Composable
fun BoxScope.ZoomContent(
    cameraViewState: CameraViewState,
    urlVideoView: VideoView,
    dataVideoView: VideoView,
    sizeState: MutableState<IntSize>,
    scaleFactor: Float
) {
    // Example: if sizeState holds 1080x720 and scaleFactor is 2, the placeholder box is 540x360
    // dp.
    when (val video = cameraViewState.video) {

        is VideoState.PlayUrl -> {
            // factory returns the supplied view instance instead of creating one, and the cast
            // throws if it is not a View. update is empty, so playback is driven elsewhere, by
            // VideoPlaybackEffect.
            AndroidView(
                factory = { urlVideoView as View },
                modifier = Modifier.onGloballyPositioned { sizeState.value = it.size },
                update = {}
            )
        }

        is VideoState.PlayData -> {
            AndroidView(
                factory = { dataVideoView as View },
                modifier = Modifier.onGloballyPositioned { sizeState.value = it.size },
                update = {}
            )
        }

        is VideoState.Snapshot -> {
            // The bitmap is wrapped on each recomposition of this branch; Fit keeps its aspect
            // ratio inside the measured area.
            Image(
                bitmap = video.bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.onGloballyPositioned { sizeState.value = it.size },
                contentScale = ContentScale.Fit
            )
        }

        else -> {
            // Empty placeholder keeping the last measured video size
            Box(
                modifier = Modifier.size(
                    width = (sizeState.value.width / scaleFactor).dp,
                    height = (sizeState.value.height / scaleFactor).dp
                ),
            )
        }

    }

    // Any non-null state keeps the screen on, including Snapshot. When video becomes null,
    // KeepScreenOn leaves composition.
    if (cameraViewState.video != null) {
        KeepScreenOn()
    }
}
