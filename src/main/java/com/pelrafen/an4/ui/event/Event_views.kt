/*
 * Compose views for event and alert details: icon-and-text rows, priority and severity badges,
 * action buttons, image and video previews, plus a helper that shares an event's media. Most of
 * the small views route through IconText, which draws nothing when its text is empty, so callers
 * can hide a row by passing an empty string. ImageViewWithLoading picks what to draw from a
 * Loading state. VideoViewExo owns an ExoPlayer whose lifetime is tied to the composition and
 * polls it for progress. shareContent prefers a finished video download over the event bitmap and
 * writes the bitmap to the cache directory before sharing it.
 */
package com.pelrafen.an4.ui.event

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.rounded.AccessTime
import androidx.compose.material.icons.rounded.Android
import androidx.compose.material.icons.rounded.BrokenImage
import androidx.compose.material.icons.rounded.DirectionsCar
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowDown
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowRight
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowUp
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material.icons.rounded.Notes
import androidx.compose.material.icons.rounded.NotificationsNone
import androidx.compose.material.icons.rounded.PersonSearch
import androidx.compose.material.icons.rounded.RateReview
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.Timer
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material.icons.rounded.Voicemail
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.pelrafen.an3.api.util.EmptyResultException
import com.pelrafen.an3.model.axxonnext.alerts.AlertState
import com.pelrafen.an3.model.axxonnext.alerts.EAlertPriority
import com.pelrafen.an3.model.axxonnext.alerts.ReviewerType
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.camera.views.WatermarkView
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.MaterialColors
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.makeShareUriIntent
import com.pelrafen.an4.utils.StringUtils
import com.valentinilk.shimmer.shimmer
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.MessageInputDialogContent

@Composable
fun AlertPriorityView(
    priority: EAlertPriority,
    style: TextStyle = LocalTextStyle.current,
    weight: FontWeight? = null
) {
    // Maps each priority to an icon, a label resource and a color. UNSPECIFIED returns from the
    // composable, so no row is drawn for it. The label is the priority name, a space, then the
    // word for priority, e.g. the high label followed by the priority label.
    val (icon, name, color) = when (priority) {
        EAlertPriority.ALERT_PRIORITY_UNSPECIFIED -> return
        EAlertPriority.AP_MAXIMUM -> Triple(
            iconz.KeyboardDoubleArrowUp, R.string.priority_maximum, MaterialColors.red_500
        )

        EAlertPriority.AP_HIGH -> Triple(
            iconz.KeyboardArrowUp, R.string.priority_high, MaterialColors.red_500
        )

        EAlertPriority.AP_MEDIUM -> Triple(
            iconz.KeyboardDoubleArrowRight,
            R.string.priority_medium,
            MaterialColors.blue_500
        )

        EAlertPriority.AP_LOW -> Triple(
            iconz.KeyboardArrowDown, R.string.priority_low, MaterialColors.green_500
        )

        EAlertPriority.AP_MINIMUM -> Triple(
            iconz.KeyboardDoubleArrowDown,
            R.string.priority_minimum,
            MaterialColors.green_500
        )
    }
    IconText(
        vector = icon,
        text = "${stringResource(name)} ${stringResource(R.string.priority)}",
        style = style,
        weight = weight,
        color = color
    )
}

@Composable
fun AlertSeverityView(
    modifier: Modifier = Modifier, state: AlertState, onClick: (() -> Unit)? = null
) {
    // Folds the alert state and severity into the icon, name resource and color resource used by
    // the first row below.
    val severity = AlertSeverityPresentation.of(state.state, state.severity)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            IconText(
                vector = severity.image,
                text = stringResource(severity.nameResId),
                color = colorResource(severity.colorResId)
            )
            // This when has no else branch, so it must cover every State value. none and reaction
            // both show the initiator label, processing shows the on-review label and closed shows
            // the marked-by label.
            val actor: String = when (state.state) {
                State.none -> stringResource(R.string.initiator)
                State.reaction -> stringResource(R.string.initiator)
                State.processing -> stringResource(R.string.event_on_review)
                State.closed -> stringResource(R.string.alert_marked_by)
            }
            // A system reviewer shows the localized "system" word after the actor label, and a
            // user reviewer shows the reviewer string. Any other type yields an empty string,
            // which skips the reviewer row below.
            val reviewerModel: String = when (state.reviewerType) {
                ReviewerType.system -> "$actor: ${stringResource(R.string.system)}"
                ReviewerType.user -> "$actor: ${state.reviewer}"
                else -> ""
            }
            if (reviewerModel.isNotEmpty()) {
                IconText(
                    vector = iconz.RateReview, text = reviewerModel
                )
            }
        }
        // The Begin button needs both a callback and an alert still in the reaction state. In any
        // other state, or without onClick, the row holds only the text column.
        if (onClick != null && state.state == State.reaction) {
            OutlinedButton(
                onClick = onClick
            ) {
                AutoSizeText(
                    text = stringResource(R.string.begin), textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun DialogAlertMessageInput(
    message: String,
    onMessageEdit: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit
) {
    Dialog1(onDismiss) {
        MessageInputDialogContent(
            onDismiss = onDismiss,
            onConfirm = onSubmit,
            text = message,
            onTextChange = onMessageEdit
        )
    }
}

@Composable
fun ColumnScope.EventActionButtons(
    state: EventItemState,
    action: (Action) -> Boolean = { false }
) {
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.Top
    ) {
        // distinct() drops repeated actions by equality, so each action gets one button even if
        // the list holds it twice.
        state.actions.distinct().forEach {
            EventActionButton(
                action = it, onClick = action
            )
        }
    }
}

@Composable
fun EventDescription(text: String, style: TextStyle = LocalTextStyle.current, weight: FontWeight? = null) {
    val ctx = LocalContext.current
    // Keyed on text, so the translation runs again only when the text changes, not on every
    // recomposition. It uses the resources of the current context.
    val description = remember(text) {
        StringUtils.translateAlarmEventDecryption(text, 0, 0, ctx.resources)
    }
    IconText(
        vector = iconz.Notes,
        text = description,
        style = style,
        weight = weight,
    )
}

@Composable
fun EventDetectorName(text: String, style: TextStyle = LocalTextStyle.current, weight: FontWeight? = null, maxLines: Int = 1) {
    IconText(
        vector = iconz.NotificationsNone,
        text = text,
        style = style,
        weight = weight,
        maxLines = maxLines
    )
}

@Composable
fun EventDuration(seconds: Long, style: TextStyle = LocalTextStyle.current) {
    val ctx = LocalContext.current
    // Not remembered, so the seconds are formatted again on each recomposition.
    val text = StringUtils.formatSecondsToHHMMSS(ctx, seconds)
    IconText(
        vector = iconz.Timer,
        text = text,
        style = style
    )
}

@Composable
fun EventEventType(text: String, style: TextStyle = LocalTextStyle.current, weight: FontWeight? = null, maxLines: Int = 1) {
    IconText(
        vector = iconz.KeyboardDoubleArrowRight,
        text = text,
        style = style,
        weight = weight,
        maxLines = maxLines
    )
}

@Composable
fun EventSource(text: String, style: TextStyle = LocalTextStyle.current) {
    IconText(
        vector = iconz.Videocam,
        text = text,
        style = style
    )
}

@Composable
fun EventTime(text: String, style: TextStyle = LocalTextStyle.current, weight: FontWeight? = FontWeight.SemiBold, maxLines: Int = 1) {
    IconText(
        vector = iconz.AccessTime,
        text = text,
        style = style,
        weight = weight,
        maxLines = maxLines
    )
}

@Composable
fun ImageViewWithLoading(
    modifier: Modifier = Modifier,
    bitmap: Bitmap?,
    loading: Loading,
    watermarkText: String = ""
) {
    val color = MaterialTheme.colorScheme
    Box(
        modifier = Modifier
            .background(color.onSurfaceVariant)
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The whole box keeps the onSurfaceVariant background, so every branch draws on top of it,
        // and a branch that draws nothing leaves just the background.
        when (loading) {
            is Loading.Progress -> {
                // While loading, a shimmer runs over a primaryContainer fill at 20% alpha that
                // covers the whole box.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .shimmer(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color.primaryContainer.copy(alpha = 0.2f)),
                    )
                }
            }

            is Loading.Success -> {
                // A Success with no bitmap leaves only the background, because this returns from
                // the Box content.
                bitmap ?: return@Box
                Image(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center),
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop
                )
                // Drawn after the image, so the watermark sits on top of it.
                if (watermarkText.isNotEmpty()) WatermarkView(text = watermarkText, fontSize = 10.sp)
            }

            is Loading.Error -> {
                // An EmptyResultException shows a broken-image icon. Any other error shows the
                // generic error outline icon.
                if (loading.error is EmptyResultException) {
                    Icon(
                        modifier = Modifier.align(Alignment.Center),
                        imageVector = iconz.BrokenImage,
                        contentDescription = null,
                        tint = color.inverseOnSurface
                    )
                } else {
                    Icon(
                        modifier = Modifier.align(Alignment.Center),
                        imageVector = iconz.ErrorOutline,
                        contentDescription = null,
                        tint = color.inverseOnSurface
                    )
                }
            }

            else -> {
                // nop
            }
        }
    }
}

@OptIn(UnstableApi::class)
@Composable
fun VideoViewExo(
    videoUri: Uri,
    watermarkText: String = "",
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // remember has no key, so the player is built, given its media item, set to play and prepared
    // once on the first composition, and then kept across recompositions.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build().apply {
                setMediaItem(MediaItem.fromUri(videoUri))
                // REPEAT_MODE_ONE loops the single media item. With no controller shown, the clip
                // plays in a loop without stopping.
                repeatMode = Player.REPEAT_MODE_ONE
                playWhenReady = true
                prepare()
                play()
            }
    }
    val progress = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, so this effect runs once per composition lifetime. It starts a loop that
    // samples the player every 500 ms.
    DisposableEffect(Unit) {
        val job = scope.launch {
            while (true) {
                val currentPosition = exoPlayer.contentPosition
                val duration = exoPlayer.duration
                // Progress is the fraction of the clip played. For example, 15000 ms into a 60000
                // ms clip gives 0.25 for the bar below.
                progress.floatValue = currentPosition.toFloat() / duration
                delay(500)
            }
        }

        // When the view leaves the composition, the player is released and the polling loop is
        // cancelled.
        onDispose {
            exoPlayer.release()
            job.cancel()
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        // The factory runs once to wrap the shared player in a PlayerView with its built-in
        // controls turned off. The bar below is the only sign of playback position.
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    player = exoPlayer
                    useController = false
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
        if (watermarkText.isNotEmpty()) WatermarkView(text = watermarkText, fontSize = 10.sp)
        // Reading progress.floatValue here makes the bar recompose each time the polling loop
        // writes a new value.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .height(Margin.t)
                .align(Alignment.BottomCenter),
            progress = progress.floatValue,
            color = MaterialTheme.colorScheme.onBackground,
        )
    }
}

@Composable
fun EventActionButton(action: Action, onClick: (Action) -> Boolean) {
    // Click, and any other action not listed, gets the generic Android icon.
    val icon = when (action) {
        is Action.Archive -> iconz.Voicemail
        is Action.BeginAlert -> iconz.RateReview
        is Action.Face -> iconz.PersonSearch
        is Action.GeoMap -> iconz.LocationOn
        is Action.LPR -> iconz.DirectionsCar
        is Action.Live -> iconz.Videocam
        is Action.Plan -> iconz.Map
        is Action.Share -> iconz.Share
        else -> iconz.Android
    }
    // The width stays between Size.m and Size.l. Clicks are disabled for actions that are not
    // enabled, and the Boolean returned by onClick is not used.
    Column(
        modifier = Modifier
            .widthIn(Size.m, Size.l)
            .clickable(
                onClick = { onClick(action) },
                enabled = action.enabled
            ),
        verticalArrangement = Arrangement.spacedBy(Margin.t),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            // A disabled action's icon is drawn at 30% alpha. The lock icon below then overlays it
            // at full alpha in the primary color.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onBackground,
                modifier = Modifier
                    .size(Size.t)
                    .alpha(alpha = if (action.enabled) 1f else 0.3f)
            )
            if (!action.enabled) {
                Icon(
                    imageVector = iconz.Lock,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier
                        .size(Margin.l)
                        .alpha(alpha = 1f)
                )
            }
        }
        // Passes this Column's scope, so the label can center itself with ColumnScope.align.
        EventActionButtonLabel(this, action = action)
    }

}

@Composable
fun EventActionButtonLabel(scope: ColumnScope, action: Action) {
    // Unlike the icon mapping, Click has its own label here. Any action not listed falls back to
    // its class simple name.
    val text = when (action) {
        is Action.Archive -> stringResource(id = R.string.to_archive)
        is Action.BeginAlert -> stringResource(id = R.string.begin)
        is Action.Click -> stringResource(id = R.string.open_content)
        is Action.Face -> stringResource(id = R.string.searching_face)
        is Action.GeoMap -> stringResource(id = R.string.show_on_map)
        is Action.LPR -> stringResource(id = R.string.lpr)
        is Action.Live -> stringResource(id = R.string.to_live)
        is Action.Plan -> stringResource(id = R.string.goto_plan)
        is Action.Share -> stringResource(id = R.string.share)
        else -> action::class.java.simpleName
    }
    // scope.run reaches ColumnScope.align from outside the Column lambda. The label is dimmed to
    // match the icon when the action is disabled.
    Text(
        modifier = scope.run { Modifier.align(Alignment.CenterHorizontally) }
            .alpha(alpha = if (action.enabled) 1f else 0.3f),
        text = text,
        color = MaterialTheme.colorScheme.onBackground,
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Composable
fun IconText(
    modifier: Modifier = Modifier,
    vector: ImageVector,
    text: String,
    style: TextStyle = LocalTextStyle.current,
    weight: FontWeight? = null,
    maxLines: Int = 1,
    color: Color = MaterialTheme.colorScheme.onBackground,
) {
    // An empty text draws nothing at all, not even the icon. Many callers here depend on this to
    // hide optional rows.
    if (text.isNotEmpty()) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Margin.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                tint = color,
                modifier = Modifier.size(Margin.l),
            )
            // The color parameter tints only the icon. The text always uses onBackground.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onBackground,
                fontWeight = weight,
                maxLines = maxLines,
                style = style
            )
        }
    }
}

fun shareContent(
    context: Context,
    state: EventItemState
) {
    val bitmap = state.image
    // The video is used only once its download has reached Success, and the Success message is
    // parsed as the file's URI.
    val uri = state.videoDownloading.let { if (it is Loading.Success) Uri.parse(it.message) else null }
    val intent = try {
        // A finished video takes priority over the bitmap. If neither exists, the function returns
        // without opening a share sheet.
        val contentUri = if (uri != null) {
            // toFile() requires a file-scheme URI. The FileProvider authority string has to match
            // a provider declared for the app.
            FileProvider.getUriForFile(context, "com.pelrafen.an3.media_provider", uri.toFile())
        } else if (bitmap != null) {
            // The bitmap goes to a fixed cache file name, so each share overwrites the image from
            // the previous one.
            val file = File(context.cacheDir, "event image.jpg")
            val fos = FileOutputStream(file)
            // Compresses to JPEG at quality 90, and the stream is closed before the file is handed
            // to FileProvider.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.close()
            FileProvider.getUriForFile(context, "com.pelrafen.an3.media_provider", file)
        } else return
        // The share text has three lines: source, type and dateNtime from the event state.
        context.makeShareUriIntent(
            contentUri,
            state.run { "$source\n$type\n$dateNtime" }
        )
    } catch (e: Exception) {
        Timber.e(e)
        return
    }
    // Wraps the share intent in a system chooser titled with the share string.
    context.startActivity(
        Intent.createChooser(
            intent, context.getString(R.string.share)
        )
    )
}
