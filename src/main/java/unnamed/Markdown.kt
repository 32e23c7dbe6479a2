/*
 * Renders a dashboard widget's attachment as a YouTube or MP4 video or a zoomable image, and
 * otherwise renders its description as markdown. Both video composables build a muted,
 * auto-playing ExoPlayer through createExoPlayer and attach it to a PlayerView with no controller.
 * They stop and release that player when it leaves composition or its key changes. The YouTube
 * path first resolves a stream URL asynchronously, and its player appears only after the extractor
 * callback writes that URL into remembered state and triggers recomposition.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import at.huber.youtubeExtractor.VideoMeta
import at.huber.youtubeExtractor.YouTubeExtractor
import at.huber.youtubeExtractor.YtFile
import coil.compose.AsyncImage
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.utils.ZoomView
import com.pelrafen.an4.ui.utils.theme.Margin
import dev.jeziellago.compose.markdowntext.MarkdownText
import timber.log.Timber

@Composable
fun VideoPlayer(videoUrl: String) {
    val context = LocalContext.current
    // Keyed on context and videoUrl, so recomposing with another videoUrl builds a new player.
    val player = remember(context, videoUrl) {
        createExoPlayer(context, videoUrl)
    }

    // Keyed on player, so a new player from a changed URL releases the previous one before its own
    // effect starts, and leaving composition releases the current one.
    DisposableEffect(player) {
        onDispose {
            player.stop()
            player.release()
        }
    }

    // factory builds the view once, and update runs on recomposition, pointing the same view at
    // whichever player is current.
    AndroidView(
        factory = {
            PlayerView(it).apply {
                hideController()
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }, update = {
            it.player = player
        })
}

@Composable
fun VideoPlayerYt(videoId: String) {
    Timber.i("init VideoPlayerYt")
    val context = LocalContext.current
    // Empty means no stream URL yet, and the non-empty check below decides whether a player is
    // shown at all.
    val playbackUrl = remember(videoId) { mutableStateOf("") }
    val extracting = remember(videoId) { mutableStateOf(false) }
    if (playbackUrl.value.isNotEmpty()) {
        val player = remember(context, playbackUrl.value) {
            createExoPlayer(context, playbackUrl.value)
        }

        DisposableEffect(player) {
            onDispose {
                player.stop()
                player.release()
            }
        }

        AndroidView(
            factory = {
                PlayerView(it).apply {
                    hideController()
                    useController = false
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
            }, update = {
                it.player = player
            })
    }
    // This remembered flag starts extraction only once per video id, even though this block runs
    // on every recomposition.
    if (!extracting.value) {
        extracting.value = true
        val ytExtractor = object : YouTubeExtractor(context) {
            // Runs after extraction finishes. A null map or no entry under itag 244 leaves
            // playbackUrl empty, so nothing is ever shown for that video.
            public override fun onExtractionComplete(
                ytFiles: SparseArray<YtFile>?,
                vMeta: VideoMeta?,
            ) {
                if (ytFiles != null) {
                    val iTag = 244
                    val ytFile: YtFile? = ytFiles[iTag]
                    if (ytFile != null) {
                        Timber.i("ready VideoPlayerYt")
                        // Writing this state recomposes VideoPlayerYt, which then builds the
                        // player for this URL.
                        playbackUrl.value = ytFile.url
                    }
                }
            }
        }

        // The result arrives later through onExtractionComplete, not as a return value, so this
        // call only starts the work.
        ytExtractor.extract("http://youtube.com/watch?v=$videoId", false, false)
    }
}

@Composable
fun WidgetMarkdown(widget: Widget) {

    // Any attachType other than the three listed falls back to the widget's description rendered
    // as markdown.
    when(widget.visualization.attachType) {
        "youtube" -> {
            VideoPlayerYt(videoId = widget.visualization.attach)
        }
        "mp4" -> VideoPlayer(widget.visualization.attach)
        "image" -> ZoomableImage(widget.visualization.attach)
        else -> {
            MarkdownBlock(markdown = widget.description)
        }

    }




}

@Composable
fun ZoomableImage(url: String) {
    // A reset of the view sets the scale back to 1.
    var scale by remember { mutableStateOf(1f) }
    // The scale is held here, not in ZoomView: ZoomView reports changes through onScale, and this
    // composable feeds the value back in.
    ZoomView(modifier = Modifier
        .fillMaxSize()
        .zIndex(0f),
        scale = scale,
        onReset = { scale = 1f },
        onScale = { scale = it },
        content =  {
            AsyncImage(
                model = url,
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
            )
        }
    )
}

@Composable
private fun MarkdownBlock(markdown: String) {
    MarkdownText(markdown = markdown,
        modifier = Modifier.fillMaxWidth().padding(Margin.spacing),
        color = LocalContentColor.current)
}

// Create ExoPlayer
private fun createExoPlayer(context: Context, url: String): ExoPlayer {
    // Each call makes a new player that the caller owns, and both composables release it from a
    // DisposableEffect.
    val player = ExoPlayer.Builder(context).build()
    val dataSourceFactory = DefaultDataSource.Factory(context)

    val mediaItem = MediaItem.fromUri(Uri.parse(url))
    val source =
        ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

    // Volume 0 and playWhenReady mean playback starts muted as soon as prepare has buffered
    // enough.
    player.setMediaSource(source)
    player.playWhenReady = true
    player.volume = 0f
    player.prepare()
    return player
}
