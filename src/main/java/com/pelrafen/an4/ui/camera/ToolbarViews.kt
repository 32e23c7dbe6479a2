/*
 * Builds the camera screen's top bar, its action icons, and the dialogs opened from it: camera
 * settings, resolution choice, and an editor for an export time interval. TopBars and
 * ToolbarActions read CameraModel's LiveData streams through observeAsState, seeding each with a
 * fresh default state so the first frame draws before any value arrives. User actions go back to
 * the model through methods such as editMode, changeStream and setPlayMethodAndSave. Whether a
 * dialog or picker is open is held in local remembered booleans that the menu sets and the
 * dialog's dismiss or confirm callbacks clear. Every bar goes through TopBar, which sets the
 * default content color for everything inside it.
 */
package com.pelrafen.an4.ui.camera

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ControlCamera
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.MaterialDateTimePicker
import com.pelrafen.an4.ui.utils.MenuItem
import com.pelrafen.an4.ui.utils.MenuRadioItem
import com.pelrafen.an4.ui.camera.VideoState.Companion.isPlay
import com.pelrafen.an4.ui.utils.OverflowMenuIcon
import com.pelrafen.an4.ui.utils.PlayMethodChooser
import com.pelrafen.an4.ui.utils.PulseOnGrow
import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Iconz
import unnamed.CameraSettingsContent
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.StringUtils
import com.pelrafen.an4.utils.video.vlc.RotationAngle
import org.apache.commons.lang3.time.FastDateFormat

/**
 * Top bar that cross-fades between two layouts, keyed on the edit state's isEvents flag. In events
 * mode it shows the filter title with a search-type chooser, and its trailing action calls
 * model.editMode(null). Otherwise it shows the live or archive stream chooser while video plays,
 * plus the regular ToolbarActions. All four model states are observed here, so a change in any of
 * them recomposes the bar.
 */
@Composable
fun TopBars(
    model: CameraModel,
    cameraIndex: Int,
    expanded: Boolean = true,
    searchType: SearchType,
    searchTypes: Set<SearchType>,
    onClickAlerts: () -> Unit,
    onPipCalled: () -> Unit,
    onFilter: () -> Unit,
    onEventSearchType: (SearchType) -> Unit
) {
    val viewState = model.state.observeAsState(CameraViewState()).value
    val timeline = model.stateTimeline.observeAsState(TimelineState()).value
    val state = model.stateEdit.observeAsState(CameraEditState()).value
    val settingsState = model.stateSettings.observeAsState(CameraSettingsState2()).value

    // The lambda receives the target isEvents value rather than reading state directly, so each
    // side of the fade keeps drawing the layout it started with.
    AnimatedContent(
        targetState = state.isEvents,
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { isEvents ->
        if (isEvents) {
            CameraTitleEvents(
                stringResource(R.string.filter),
                searchType,
                searchTypes,
                onEventSearchType,
                onFilter
            ) {
                model.editMode(null)
            }
        } else {
            TopBar(
                content = {
                    // While the camera plays: in a player view, or as frames (MJPEG).
                    if (viewState.video.isPlay() || timeline.isPlaying) {
                        CameraTitleStreamChooser(
                            stringResource(R.string.live),
                            timeline.isArchive,
                            settingsState
                        ) { item ->
                            model.changeStream(item)
                        }
                    }
                },
                actions = {
                    ToolbarActions(
                        model,
                        cameraIndex,
                        onClickAlerts,
                        onPipCalled,
                        onFilter,
                        expanded
                    )
                }
            )
        }
    }
}

/**
 * Dialog that edits rotation angle and the download-previews flag, with changes passed out through
 * onApply. Both values are seeded once from cameraState by remember without keys. Later changes to
 * cameraState do not reset them while the dialog stays in composition, so edits in progress are
 * kept across recompositions.
 */
@Composable
fun CameraSettingsDialog(
    cameraState: CameraViewState,
    onApply: (RotationAngle, Boolean) -> Unit,
    onCancel: () -> Unit
) {
    // The preferences object is looked up once per composition of the dialog and handed to the
    // content as is.
    val prefs = remember { App.component.prefs() }
    val selectedRotationAngle = remember { mutableStateOf(cameraState.rotationAngle) }
    val downloadPreview = remember { mutableStateOf(cameraState.downloadPreviews) }
    Dialog1(
        onDismiss = onCancel,
        title = stringResource(id = R.string.video_parameters),
        content = {
            CameraSettingsContent(
                cameraState,
                prefs,
                onCancel,
                onApply,
                selectedRotationAngle,
                downloadPreview
            )
        }
    )
}

// Replaces the name placeholders with localized text; an empty archive name falls back by archive kind.
@Composable
private fun phrasedName(item: StreamItem): String {
    var name = item.name
        .replace("{default}", stringResource(R.string.default_value))
        .replace("{embedded}", stringResource(R.string.embedded))
        .replace("{noname}", stringResource(R.string.no_name))
    // The fallback runs only when the name is empty after placeholder replacement, and only for
    // archive items. An empty live stream name is returned empty.
    if (name.isEmpty() && item is StreamItem.Archive) {
        // The embedded flag is checked before the default flag, so an archive marked as both is
        // labelled embedded.
        name = if (item.archive.isEmbedded) {
            stringResource(R.string.embedded)
        } else if (item.archive.isDefault) {
            stringResource(R.string.default_value)
        } else {
            stringResource(R.string.no_name)
        }
    }
    return name
}

/**
 * Events-mode bar: the title with a search-type selector on the left, and the filter and alerts
 * actions on the right. Both are wrapped in TopBar, so they pick up its content color.
 */
@Composable
fun CameraTitleEvents(
    title: String,
    searchType: SearchType,
    searchTypes: Set<SearchType>,
    onSelected: (SearchType) -> Unit,
    onFilter: () -> Unit,
    onClickAlerts: () -> Unit,
) {
    TopBar(
        content = {
            TopBarTitle(
                text = title,
                searchType = searchType,
                searchTypes = searchTypes,
                onSelected = onSelected
            )
        },
        actions = { CameraTitleActions(onFilter, onClickAlerts) }
    )
}

/**
 * Title plus current stream name, opening a menu of the streams for the current mode. The archive
 * flag chooses both the list and the current item, so archive and live selections never mix. For
 * example, with archive true and two archive streams, the menu lists those two and the subtitle
 * shows currentArchive.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraTitleStreamChooser(
    title: String,
    archive: Boolean,
    settingsState: CameraSettingsState2,
    onSelected: (StreamItem) -> Unit
) {
    val streams =
        if (archive) settingsState.archiveStreams
        else settingsState.liveStreams

    val currentStream =
        if (archive) settingsState.currentArchive
        else settingsState.currentLive

    // With one stream or none there is nothing to switch to, so the title is not clickable and the
    // menu cannot open.
    val enabled = streams.size > 1

    val expanded = remember { mutableStateOf(false) }

    // onExpandedChange is ignored. The menu opens only through the clickable anchor below and
    // closes only on dismiss or selection, so the enabled check cannot be bypassed.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {}
    ) {
        Column(
            modifier = Modifier
                .menuAnchor()
                .clickable(enabled = enabled) { expanded.value = true }
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium
            )
            // When no current stream is set, only the title line is drawn.
            currentStream?.let {
                Text(
                    text = phrasedName(it),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            streams.forEach { stream ->
                DropdownMenuItem(
                    text = { Text(text = phrasedName(stream)) },
                    onClick = {
                        expanded.value = false
                        onSelected(stream)
                    }
                )
            }
        }
    }
}

/**
 * Shows the export interval's begin and end as tappable time/date pairs, its total length, and a
 * warning when it is too long. Tapping either side opens a date-time picker bounded by the archive
 * interval and the allowed days. A confirmed value is reported through onBeginChanged or
 * onEndChanged. The interval itself is not changed here, so the display updates only when the
 * caller passes a new state.
 */
@Composable
fun ExportIntervalView(
    state: TimelineState,
    onBeginChanged: (beginTime: Long) -> Unit = {},
    onEndChanged: (endTime: Long) -> Unit = {}
) {
    // The formatters are remembered, so they are built once per composition rather than on every
    // recomposition.
    val dateFormat = remember { FastDateFormat.getDateInstance(FastDateFormat.LONG) }
    val timeFormat = remember { FastDateFormat.getTimeInstance(FastDateFormat.MEDIUM) }
    val showBeginPicker = remember { mutableStateOf(false) }
    val showEndPicker = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.75F))
            .fillMaxWidth()
            .padding(
                start = Margin.L,
                end = Margin.L,
                bottom = Margin.S
            ),
        verticalArrangement = Arrangement.spacedBy(Margin.S),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Margin.S)
        ) {
            ExportIntervalViewText(
                date = dateFormat.format(state.exportInterval.begin),
                time = timeFormat.format(state.exportInterval.begin),
                onClick = { showBeginPicker.value = true }
            )
            Icon(
                imageVector = Iconz.Remove,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.contentColorFor(MaterialTheme.colorScheme.background)
            )
            ExportIntervalViewText(
                date = dateFormat.format(state.exportInterval.end),
                time = timeFormat.format(state.exportInterval.end),
                onClick = { showEndPicker.value = true }
            )
        }
        val context = LocalContext.current
        // Lengths are in milliseconds, so the limit is 600 seconds. For example, 615_000 ms gives
        // 615 s, which is shown in the error color with the warning. Exactly 600_000 ms is not
        // over the limit.
        val isOverLength = state.exportInterval.length > 600_000L
        val color = if (isOverLength) MaterialTheme.colorScheme.error
        else Color.Unspecified
        // The length is divided by 1000 because the formatter expects whole seconds, and integer
        // division drops any leftover milliseconds.
        Text(
            text = StringUtils.formatSecondsToHHMMSS(context, state.exportInterval.length / 1000),
            color = color,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge
        )
        if (isOverLength) Text(
            text = stringResource(R.string.export_length_warning),
            color = MaterialTheme.colorScheme.error,
            fontSize = Font.M,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

    }

    // The pickers sit outside the Column, so opening one does not change the interval layout. Only
    // one flag is set per tap, but both flags could be true at the same time.
    if (showBeginPicker.value)
        MaterialDateTimePicker(
            timeMillis = state.exportInterval.begin,
            interval = state.archiveInterval,
            list = state.allowedPickerDays,
            onDismiss = { showBeginPicker.value = false },
            onConfirm = { showBeginPicker.value = false; onBeginChanged(it) }
        )
    if (showEndPicker.value)
        MaterialDateTimePicker(
            timeMillis = state.exportInterval.end,
            interval = state.archiveInterval,
            list = state.allowedPickerDays,
            onDismiss = { showEndPicker.value = false },
            onConfirm = { showEndPicker.value = false; onEndChanged(it) }
        )
}

/**
 * One side of the interval: time above date, both tinted to contrast with the theme background,
 * with the whole column clickable.
 */
@Composable
fun ExportIntervalViewText(
    date: String,
    time: String,
    onClick: () -> Unit
) {
    // The wrapper is re-created only when onClick changes, so the clickable modifier sees the same
    // lambda across recompositions.
    val onClickRemembered = remember(onClick) { { onClick() } }
    val contentColor = MaterialTheme.colorScheme.contentColorFor(MaterialTheme.colorScheme.background)
    Column(
        modifier = Modifier
            .clickable(onClick = onClickRemembered),
        verticalArrangement = Arrangement.spacedBy(Margin.S),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = time,
            color = contentColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = date,
            color = contentColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Radio list of resolutions read from two resource arrays that are paired by position. Choosing an
 * entry reports its value and then dismisses the dialog.
 */
@Composable
fun ResolutionChooserDialog(
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // Each array is read from resources once per composition. The names array must have at least
    // as many entries as the values array, or names[index] throws.
    val values = remember { context.resources.getIntArray(R.array.resolution_values) }.asList()
    val names = remember { context.resources.getStringArray(R.array.resolution_names) }.asList()
    Dialog1(
        onDismiss = onDismiss,
        title = stringResource(id = R.string.quality_resolution),
        content = {
            LazyColumn {
                itemsIndexed(values) { index, value ->
                    val text: String = names[index]
                    // selectedIndex is compared with the resolution value, not with the row index,
                    // so the caller must pass the currently selected value.
                    val isCurrent = selectedIndex == value
                    // The click lambda is remembered per row and rebuilt only if onSelect, the
                    // value or onDismiss changes.
                    val click = remember(onSelect, value, onDismiss) {
                        {
                            onSelect(value)
                            onDismiss()
                        }
                    }

                    MenuRadioItem(
                        label = text,
                        selected = isCurrent,
                        onClick = click
                    )
                }
            }
        }
    )
}

/**
 * Right-side actions of the normal top bar. When an edit mode is active, only close and, in events
 * mode, search are shown. Otherwise the search, alerts, dewarp, PTZ and overflow menu entries
 * appear according to TV mode, the alert count and the camera's features. The settings and
 * play-method dialogs can only be opened through the overflow menu, which sets their flags.
 */
@Composable
fun ToolbarActions(
    model: CameraModel,
    alertsCount: Int,
    onAlertsClick: () -> Unit,
    onPictureInPicture: () -> Unit,
    onSearch: () -> Unit,
    searchEnabled: Boolean
) {
    val viewState = model.state.observeAsState(CameraViewState()).value
    val state = model.stateEdit.observeAsState(CameraEditState()).value
    val timeline = model.stateTimeline.observeAsState(TimelineState()).value
    val settingsState = model.stateSettings.observeAsState(CameraSettingsState2()).value


    // In an active edit mode the close icon leaves it by passing null to editMode. The search icon
    // appears only in events mode.
    if (state.isActivated) {
        if (state.isEvents) {
            MenuItem(
                imageVector = Iconz.Search,
                tint = MaterialTheme.colorScheme.primary,
                onClick = onSearch,
            )
        }
        MenuItem(
            imageVector = Iconz.Close,
            onClick = remember(model) { { model.editMode(null) } },
        )
    } else {
        // TV mode is read from preferences once and remembered, so a change to the setting takes
        // effect only after this composable leaves composition and returns.
        val tvMode = remember { App.component.prefs().tvMode }
        val actionSettings = remember { mutableStateOf(false) }
        val actionPlayMethod = remember { mutableStateOf(false) }
        // In TV mode both the search icon and the overflow menu are hidden. That leaves only the
        // alerts, dewarp and PTZ actions.
        if (!tvMode && searchEnabled) {
            MenuItem(
                modifier = Modifier.testTag("events"),
                imageVector = Iconz.Search,
                tint = MaterialTheme.colorScheme.primary,
                onClick = onSearch,
            )
        }
        // The alerts icon appears only for a positive count and pulses to 1.2 scale as the value
        // grows.
        if (alertsCount > 0) {
            PulseOnGrow(
                value = alertsCount,
                scale = 1.2f,
                content = { PulseAlertsContent(alertsCount, onAlertsClick) }
            )
        }
        // The feature map may have no entry for a feature, so comparing with true treats a missing
        // entry the same as false.
        if (viewState.features[Feature.Dewarp] == true) {
            MenuItem(
                modifier = Modifier.testTag("dewarp"),
                painter = painterResource(id = R.drawable.ic_dewarp2),
                onClick = remember(model) { { model.editMode(Feature.Dewarp) } },
            )
        }
        // PTZ control is offered only for live video, not for the archive. The click leaves PTZ
        // mode when it is already active and enters it otherwise.
        if (viewState.features[Feature.Telemetry] == true && !timeline.isArchive) {
            MenuItem(
                modifier = Modifier.testTag("ptz"),
                painter = rememberVectorPainter(Iconz.ControlCamera),
                onClick = remember(model) { { model.editMode(if (state.isPtz) null else Feature.Telemetry) } },
            )
        }
        if (!tvMode) OverflowMenuIcon(
            imageVector = Iconz.MoreVert,
            content = {
                ToolbarMenuContent(
                    viewState,
                    timeline,
                    onPictureInPicture,
                    settingsState,
                    model,
                    actionPlayMethod,
                    actionSettings
                )
            }
        )
        if (actionSettings.value) {
            CameraSettingsDialog(
                viewState,
                remember(model) { { rotationAngle, downloadPreview -> model.onRotationAngleChanged(rotationAngle); model.onDownloadPreviewsChanged(downloadPreview) } },
                onCancel = remember { { actionSettings.value = false } }
            )
        }
        // The chooser gets the current method, keyframe setting and available methods. Its confirm
        // saves both through the model, and its dismiss clears the flag that opened it.
        if (actionPlayMethod.value)
            PlayMethodChooser(
                viewState.playMethod,
                viewState.keyframes,
                viewState.playMethods,
                remember(model) { { playMethod, keyframes -> model.setPlayMethodAndSave(playMethod, keyframes) } },
                remember { { actionPlayMethod.value = false } }
            )
    }

}

/**
 * Shared bar wrapper. It sets the default content color to contrast with the theme background, so
 * nested Text and Icon calls without an explicit color use it. It then passes the modifier,
 * navigation, actions and content on to TopBarContent.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    navigation: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    CompositionLocalProvider(
        LocalContentColor provides contentColorFor(MaterialTheme.colorScheme.background)
    ) {
        TopBarContent(modifier, navigation, actions, content)
    }
}
