/*
 * Renders one camera tile for a multi-camera grid. The tile is a rounded surface that shows either
 * a snapshot bitmap or a live ExoVideoView, with the camera name, active feature icons, an alert
 * badge and frame info optionally laid over it. CameraTileView gets a CameraModel for this server
 * and camera, observes its three LiveData states and drives the shared video view from the video
 * state through effects. The model follows the host LifecycleOwner through an observer that starts
 * it on ON_CREATE and forwards start, stop and destroy. The smaller composables only take plain
 * values, and only AlertsItem keeps its own remembered state.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.rounded.VideocamOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.alerts.AlertsState
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.CameraViewState
import com.pelrafen.an4.ui.camera.Feature
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.VideoState
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.OverlappingRow
import com.pelrafen.an4.ui.camera.VideoState.Companion.isPlay
import unnamed.FeatureIconItem
import com.pelrafen.an4.ui.utils.TextAutoSize
import com.pelrafen.an4.ui.utils.zoomOnFocus
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.players.Player
import com.pelrafen.an4.utils.video.exo.ExoVideoView

/**
 * A null state falls back to Player.State.Live, and a null method skips the play-method call. The
 * active flag is sent to the model twice: as keyframes when it starts, and with each play-method
 * change.
 */
@OptIn(UnstableApi::class)
@Composable
fun CameraTileView(
    modifier: Modifier = Modifier,
    serverId: Long = -1L,
    cameraId: String,
    state: Player.State? = Player.State.Live,
    method: Player.Method? = Player.Method.MP4_WS,
    active: Boolean? = false,
    showContent: Boolean = false,
    onClick: () -> Unit,
) {
    // The key gives each server and camera pair its own model instance, so server 3 and camera
    // "ab" use the key "3abmulticam". The factory ignores modelClass and casts whatever the app
    // component returns.
    val model: CameraModel = viewModel(
        key = "$serverId" + cameraId + "multicam",
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.cameraViewModel() as T
            }
        },
    )
    // The defaults give the first composition usable values before each LiveData has emitted.
    val cameraState = model.state.observeAsState(CameraViewState()).value
    val timelineState = model.stateTimeline.observeAsState(TimelineState()).value
    val alertsState = model.stateAlerts.observeAsState(AlertsState()).value
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // The view is remembered, so one player instance lives through recompositions. Its listener
    // passes player events back to the model.
    val videoView = remember {
        ExoVideoView(context).apply {
            listener = model.videoViewListener
            fitWidth = true
        }
    }
    // last video handed to the player, so the same video is not started twice
    var lastVideo by remember { mutableStateOf<VideoState?>(null) }
    // PlayData plays a data source and PlayUrl plays a URL with its auth header. Any other value,
    // such as a snapshot or null, stops the player.
    LaunchedEffect(cameraState.video) {
        val video = cameraState.video
        if (video != lastVideo) {
            lastVideo = video
            when (video) {
                is VideoState.PlayData -> videoView.play(video.dataSource)
                is VideoState.PlayUrl -> videoView.play(video.url, video.authHeader)
                else -> videoView.stop()
            }
        }
    }
    // Pushes the angle into the view on every change, because the view is created once and is not
    // rebuilt from state.
    LaunchedEffect(cameraState.rotationAngle) {
        videoView.rotationAngle = cameraState.rotationAngle
    }
    // Keyed only on cameraId, so a new camera removes the old observer and registers a fresh one.
    // The serverId, state and active values are captured when the effect runs, so changing them
    // alone does not restart the model.
    DisposableEffect(cameraId) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Starts loading this camera in multicam mode. It uses the requested target state,
                // or Live when that is null.
                Lifecycle.Event.ON_CREATE -> model.start(
                    serverId = serverId,
                    cameraId = cameraId,
                    targetState = state ?: Player.State.Live,
                    keyframes = active,
                    multicam = true,
                )
                Lifecycle.Event.ON_START -> model.onLifecycleStart()
                Lifecycle.Event.ON_STOP -> model.onLifecycleStop()
                Lifecycle.Event.ON_DESTROY -> model.onLifecycleDestroy()
                else -> {}
            }
        }
        // Adding an observer replays the events up to the owner's current state. A tile composed
        // inside an already resumed screen therefore still receives ON_CREATE and ON_START and
        // starts its model.
        owner.lifecycle.addObserver(observer)
        // When the tile leaves composition, the model is shut down as on ON_DESTROY and the
        // observer is unregistered, so the old lifecycle no longer reaches it.
        onDispose {
            model.onLifecycleDestroy()
            owner.lifecycle.removeObserver(observer)
        }
    }
    // Later changes to the requested state reach the model here without a restart; null again
    // means Live.
    LaunchedEffect(state) {
        model.setTargetState(state ?: Player.State.Live)
    }
    // Runs again whenever method or active changes.
    LaunchedEffect(method, active) {
        method?.let { model.setPlayMethodOneTime(it, active) }
    }
    Surface (
        modifier = Modifier.zoomOnFocus().then(modifier),
        shape = RoundedCornerShape(10.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        // The whole tile is the click target. Every overlay is anchored to the edges of the media
        // reference rather than to the parent.
        ConstraintLayout(modifier = Modifier.clickable(onClick = onClick)) {
            val (media, name, features, info, notActive, extra) = createRefs()
            // An aspect ratio of 1.77777778 is 16:9, so a tile 320 dp wide gets media 180 dp tall,
            // centred in the layout.
            MediaView(
                modifier = Modifier
                    .aspectRatio(1.77777778f)
                    .constrainAs(media) {
                        centerTo(parent)
                    }
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surface),
                state = cameraState,
                timelineState = timelineState!!,
                videoView = videoView,
            )
            cameraState.buffer.cap
            // Name, inactive notice, features and info are drawn only when showContent is true;
            // otherwise the tile shows bare media.
            if (showContent) {
                CameraName(
                    modifier = Modifier
                        .constrainAs(name) {
                            top.linkTo(media.top)
                            start.linkTo(media.start)
                            end.linkTo(media.end)
                        }
                        .height(Size.T),
                    state = cameraState,
                )
                if (!cameraState.active) {
                    CameraState(
                        modifier = Modifier.constrainAs(notActive) {
                            centerTo(media)
                        }
                    )
                }
                FeaturesRow(
                    modifier = Modifier.constrainAs(features) {
                        bottom.linkTo(media.bottom)
                        start.linkTo(media.start)
                    },
                    features = cameraState.features.filter { it.value }.map { it.key },
                )
                Column(
                    modifier = Modifier.constrainAs(info) {
                        bottom.linkTo(media.bottom)
                        end.linkTo(media.end)
                    },
                    verticalArrangement = Arrangement.spacedBy(Margin.T),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The badge shows the number of alert items, and the info text is whatever the
                    // model's info object renders as a string.
                    AlertsItem(count = alertsState.items.size)
                    FpsView(text = cameraState.info.toString())
                }
            }
        }
    }
}

@Composable
fun FeaturesRow(
    modifier: Modifier = Modifier,
    features: Collection<Feature>,
) {
    // Feature icons are drawn in a row of height Size.T. Each one overlaps its neighbour by
    // Margin.S and slides in over Margin.T.
    OverlappingRow(
        modifier = Modifier.height(Size.T).padding(Margin.T).then(modifier),
        items = features,
        slideOffset = Margin.T,
        overlap = Margin.S,
    ) { itemModifier, feature ->
        FeatureIconItem(itemModifier, feature)
    }
}

@Composable
fun AlertsItem(
    modifier: Modifier = Modifier,
    count: Int,
) {
    // The badge animates in only when count is above zero, so zero or a negative count hides it.
    AnimatedVisibility(
        count > 0,
        modifier = Modifier.height(Size.T).then(modifier),
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The Animatable is remembered and used as the effect key, so the pulse starts once
            // per appearance. The pulse runs the red circle's alpha from 0.7 to 1 and back,
            // without end, on the default tween.
            val alpha = remember { Animatable(0.7f) }
            LaunchedEffect(alpha) {
                alpha.animateTo(1f, infiniteRepeatable(
                    tween(),
                    RepeatMode.Reverse
                ))
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.error.copy(alpha = alpha.value))
            )
            Text(
                text = if (count >= 10) "9+" else "$count",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onError
            )
        }
    }
}

@Composable
fun CameraName(
    modifier: Modifier = Modifier,
    state: CameraViewState,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Adds a marker before the name while the video state counts as playing under isPlay.
            val prefix = if (state.video.isPlay()) "\u25B6 " else ""
            // The weight gives the text the row's remaining width. Its size then shrinks from
            // bodyLarge down to no less than 9 sp to fit.
            TextAutoSize(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = Margin.T)
                    .wrapContentSize(),
                text = prefix + state.name,
                minSize = 9.sp,
                maxSize = MaterialTheme.typography.bodyLarge.fontSize,
            )
        }
    }
}

@Composable
fun CameraState(modifier: Modifier = Modifier) {
    // Padding comes before the caller's modifier, so constraints applied by the caller place the
    // padded row as a whole.
    Row(
        modifier = Modifier.padding(Margin.M).then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Iconz.VideocamOff, contentDescription = null)
        Spacer(modifier = Modifier.size(Margin.M))
        Text(
            text = stringResource(R.string.not_active),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun MediaView(modifier: Modifier = Modifier, state: CameraViewState, timelineState: TimelineState, videoView: ExoVideoView) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // A snapshot is cropped to fill the box. Both play states host the one remembered video
        // view, and any other state draws nothing underneath the overlays.
        when (val video = state.video) {
            is VideoState.Snapshot -> androidx.compose.foundation.Image(
                modifier = Modifier.fillMaxSize(),
                bitmap = video.bitmap.asImageBitmap(), contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            is VideoState.PlayUrl,
            is VideoState.PlayData -> AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = { videoView },
                onRelease = {},
            )
            else -> {}
        }
        // Only a non-empty watermark text is drawn over the media.
        if (state.watermarkText.isNotEmpty()) {
            WatermarkView(text = state.watermarkText, fontSize = 10.sp)
        }
        AnimatedVisibility(
            false,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CameraState()
        }
        // The spinner appears only when the player progress is a Loading.Progress that is
        // indeterminate. A determinate progress or any other loading value hides it.
        AnimatedVisibility(
            visible = timelineState.playerProgress is Loading.Progress &&
                (timelineState.playerProgress as Loading.Progress).isIndeterminate,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            CircularProgressIndicator(
                strokeWidth = 3.dp,
            )
        }
    }
}
