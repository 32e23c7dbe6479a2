/*
 * Renders one video tile of a lazy grid. The tile's index picks an Int item, and the tile hosts an
 * Android VideoView through AndroidView. A listener writes playback status and player info into
 * remembered state, which the overlays display. A reference to the view is shared by the view
 * factory, the release handler and syncPlayback. Playback syncing restarts whenever the shared
 * enabled flag changes or grid scrolling starts or stops.
 */
package com.pelrafen.an4.ui.debug

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.pelrafen.an4.ui.camera.views.FpsView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.players.PlayerBase
import com.pelrafen.an4.utils.video.DefaultVideoViewListener
import com.pelrafen.an4.utils.video.VideoView
import unnamed.ExoVideoUpdateLogger
import unnamed.ExoVideoViewFactory
import unnamed.VideoReleaseHandler

/**
 * items, gridState and enabledState are shared by every tile, so toggling enabledState re-keys the
 * sync effect in all tiles at once.
 */
private class GridItemContent(
    private val items: List<Any>,
    private val gridState: LazyGridState,
    private val context: Context,
    private val enabledState: MutableState<Boolean>
) {
    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // Every item must be an Int; any other type throws ClassCastException here.
        val idApp = ((items[index])as Int).toInt()

        val additionInfo = remember { mutableStateOf("") }
        val value = remember { mutableStateOf<PlayerBase.Info?>(null) }
        // The listener is remembered so the same instance that was handed to the factory keeps
        // writing into this tile's state across recompositions.
        val listener = remember {
            object : DefaultVideoViewListener() {
                override fun onPlaybackError(error: Int) {
                    additionInfo.value = "err $error"
                }

                override fun onPlaybackStart() {
                    additionInfo.value = "started"
                }

                override fun onPreparing() {
                    additionInfo.value = "preparing"
                }

                override fun onPlaybackStop() {
                    additionInfo.value = "stopped"
                }

                override fun onInfo(info: PlayerBase.Info) {
                    value.value = info
                }
            }
        }
        // Filled through the factory and read by the release handler and syncPlayback, so all
        // three act on the same view.
        val ref = remember { mutableStateOf<VideoView?>(null) }
        Box(
            modifier = Modifier.background(
                Color.DarkGray,
                MaterialTheme.shapes.small
            )
        ) {

            // The factory is keyed on context only, while the release and update callbacks below
            // are rebuilt when the tile's index changes.
            val factory = remember(context) {
                ExoVideoViewFactory(context, listener, ref)
            }
            val onRelease = remember(index) {
                VideoReleaseHandler(ref, index)
            }
            val onUpdate = remember(index) {
                ExoVideoUpdateLogger(index)
            }

            AndroidView(
                factory = factory,
                modifier = Modifier
                    .fillMaxSize(),
                onRelease = onRelease,
                update = onUpdate,
            )

            // FpsView shows the latest player info, or an empty string before any info arrives.
            FpsView(text = value.value?.toString() ?: "")
            Text(
                index.toString(),
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(0.5f),
                style = MaterialTheme.typography.headlineMedium,
            )
            Text(
                additionInfo.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        Color.DarkGray.copy(alpha = 0.5f),
                        MaterialTheme.shapes.small
                    )
                    .padding(Margin.s),
                color = Color.White,
                style = MaterialTheme.typography.titleMedium
            )
        }
        // Reading isScrollInProgress here makes each scroll start and stop a key change for the
        // effect below.
        val scroll = gridState.isScrollInProgress

        val coroutineScope = rememberCoroutineScope()

        // A change to either key cancels the running block and launches syncPlayback again with
        // the current values.
        LaunchedEffect(key1 = enabledState.value, key2 = scroll) {
            syncPlayback(
                gridState,
                index,
                coroutineScope,
                enabledState,
                idApp,
                ref
            )
        }
    }
}
