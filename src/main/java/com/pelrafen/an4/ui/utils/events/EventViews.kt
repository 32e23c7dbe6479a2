/*
 * Compose building blocks for event filter panels: a menu that switches how events are laid out,
 * rows that show a filter's current value and open a dialog to change it, and a few small
 * overlays. Most filters share one shape: FilterRowBase draws a tinted row with an icon, a label,
 * a value, an optional chevron and an optional reset button. Each public filter keeps a remembered
 * open flag that the row's click sets and the dialog's dismiss clears. The rows, sliders,
 * checkboxes and counters read the current value from their parameters and report changes through
 * callbacks, so a control only moves once the caller passes the new value back. EventsFilterView
 * stacks the time, source, type and detector filters from an EventsState and lets callers append
 * further rows.
 */
package com.pelrafen.an4.ui.utils.events

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.DesktopWindows
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material.icons.rounded.TableRows
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material.icons.rounded.ViewList
import androidx.compose.material.icons.rounded.ViewModule
import androidx.compose.material.icons.rounded.ViewStream
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.axxonnext.search.VmdaSearchRequestBody
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.detectors.EventsState
import com.pelrafen.an4.ui.search.vmda.Direction
import com.pelrafen.an4.ui.search.vmda.Interval
import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.DialogDateTimePicker
import com.pelrafen.an4.ui.utils.MenuRadioItem
import com.pelrafen.an4.ui.utils.OverflowMenuIcon
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.FilterInterval
import java.text.DateFormat
import java.util.Date
import kotlin.math.roundToInt
import timber.log.Timber
import unnamed.FilterColorsDialogContent
import unnamed.UserIntervalAdapter

/**
 * Overflow menu button whose icon reflects the current appearance and whose content is
 * AppearanceMenuContent. A choice is reported through onAppearanceChanged, and the menu is closed
 * through hideOverflowMenu.
 */
@Composable
fun EventsAppearanceMenu(
    appearance: Appearance,
    canShowList: Boolean,
    onAppearanceChanged: (newAppearance: Appearance) -> Unit,
    onOpen: ((Boolean) -> Unit)? = null,
) {
    // Remembered with no keys, so the map is built once for this call site and reused across
    // recompositions.
    val menuIcons = remember {
        mapOf(
            Appearance.LIST to Iconz.ViewList,
            Appearance.TILE to Iconz.ViewModule,
            Appearance.TABLE to Iconz.TableRows,
            Appearance.FEED to Iconz.ViewStream,
        )
    }
    // Only the four appearances above have an icon; any other value falls back to DesktopWindows.
    val appearanceMenuIcon = menuIcons[appearance] ?: Iconz.DesktopWindows
    OverflowMenuIcon(appearanceMenuIcon, R.string.appearance) {
        AppearanceMenuContent(
            appearance = appearance,
            canShowList = canShowList,
            onAppearanceChanged = onAppearanceChanged,
            closeMenu = ::hideOverflowMenu
        )
    }
}

/**
 * One radio item per appearance, the list one only where the screen can show a list; a choice
 * closes the menu.
 */
@Composable
private fun AppearanceMenuContent(
    appearance: Appearance,
    canShowList: Boolean,
    onAppearanceChanged: (newAppearance: Appearance) -> Unit,
    closeMenu: () -> Unit,
) {
    listOf(
        Appearance.LIST to R.string.list,
        Appearance.TILE to R.string.tile,
        Appearance.TABLE to R.string.table,
        Appearance.FEED to R.string.tape,
    ).forEach { (item, label) ->
        if (item != Appearance.LIST || canShowList) {
            // onAppearanceChanged runs before closeMenu. The radio mark comes from the appearance
            // parameter, not from local state, so it moves only when the caller passes the new
            // appearance.
            MenuRadioItem(labelResId = label, selected = appearance == item, onClick = {
                onAppearanceChanged(item)
                closeMenu()
            })
        }
    }
}

/**
 * Vertical stack of the event filters driven by an EventsState: the time interval row, then source
 * camera, event type and detector rows, then the caller's content. The time, type and detector
 * rows need their callback to be non-null. The camera row instead needs isTopLevel to be false and
 * a non-empty camera list; it is drawn even when onCameraUpdated is null, and then picks do
 * nothing. Each list row maps the picked dialog index back to the same position in the state list.
 * This works because the labels are built with map and keep that order.
 */
@Composable
fun EventsFilterView(
    modifier: Modifier = Modifier,
    state: EventsState,
    onIntervalUpdated: ((FilterInterval) -> Unit)? = null,
    onCameraUpdated: ((newCamera: String) -> Unit)? = {},
    selectedTypeChanged: ((newTypeIndex: Int) -> Unit)? = null,
    onDetectorUpdated: ((detectorName: String) -> Unit)? = null,
    isTopLevel: Boolean = false,
    content: @Composable ColumnScope.() -> Unit = {},
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Margin.m),
    ) {

        // Leading gap above the first filter, added on top of the column's own spacing between
        // children.
        Spacer(Modifier.size(Margin.s))

        // The arrows and a direct pick all report through onIntervalUpdated; the row itself keeps
        // no interval.
        onIntervalUpdated?.let { onIntervalUpdated ->
            FilterTimeInterval(
                filterInterval = state.currentInterval,
                onSelect = onIntervalUpdated,
                onPrev = {
                    onIntervalUpdated(state.currentInterval.shifted(-1))
                },
                onNext = {
                    onIntervalUpdated(state.currentInterval.shifted(+1))
                }
            )
        }

        if (!isTopLevel && state.cameras.isNotEmpty()) {
            // An empty currentCameraName means no camera filter, and the row then shows the
            // localized "all" text.
            val current = state.currentCameraName.ifEmpty {
                stringResource(R.string.all)
            }
            // Inactive cameras get the not_active text appended for display only; a pick still
            // sends the bare name from state.cameras.
            val cameras = state.cameras.map {
                if (it.active) it.name else "${it.name} (${stringResource(R.string.not_active)})"
            }

            // The reset button appears only while a camera is chosen, and it clears the filter by
            // sending an empty name.
            FilterDialogList(
                image = Iconz.Videocam,
                name = R.string.event_filter_source,
                currentValue = current,
                values = cameras,
                onSelect = {
                    onCameraUpdated?.invoke(state.cameras[it].name)
                },
                showButton = state.currentCameraName.isNotEmpty(),
                onButtonClicked = {
                    onCameraUpdated?.invoke("")
                },
            )
        }

        if (selectedTypeChanged != null && state.types.isNotEmpty()) {
            // An empty type name shows the prompt to choose a type in place of a value.
            val current = state.currentEventTypeName.let {
                if (it.isEmpty()) {
                    stringResource(R.string.events_promt_choose_type)
                } else {
                    it
                }
            }
            // state.types pairs an Int with its label. The Int of the picked entry is what
            // selectedTypeChanged receives, and -1 is sent on reset.
            val typeLabels = state.types.map { it.second }

            // Reset is offered only when a type is chosen and more than one type exists.
            // FilterDialogList also opens its dialog only for two or more values, so with a single
            // type the row can neither change nor clear it.
            FilterDialogList(
                image = Iconz.Notifications,
                name = R.string.event_filter_type,
                currentValue = current,
                values = typeLabels,
                onSelect = { index ->
                    selectedTypeChanged.invoke(state.types[index].first)
                },
                showButton = state.currentEventTypeName.isNotEmpty() && state.types.size > 1,
                onButtonClicked = { selectedTypeChanged.invoke(-1) },
            )
        }

        // Same pattern as the camera row, keyed by state.detectors pairs: the String first element
        // is sent on a pick and an empty string on reset.
        if (onDetectorUpdated != null && state.detectors.isNotEmpty()) {
            val current = state.currentDetectorName.let {
                it.ifEmpty { stringResource(R.string.all) }
            }
            val detectorLabels = state.detectors.map { it.second }

            FilterDialogList(
                image = Iconz.Notifications,
                name = R.string.detector,
                currentValue = current,
                values = detectorLabels,
                onSelect = { index ->
                    onDetectorUpdated.invoke(state.detectors[index].first)
                },
                showButton = state.currentDetectorName.isNotEmpty(),
                onButtonClicked = {
                    onDetectorUpdated.invoke("")
                },
            )
        }

        // Extra filter rows from the caller are laid out in the same column with the same spacing.
        content()

    }
}


/**
 * Takes only the first and last entries of the array, so middle values are ignored. For example,
 * [0.2, 0.5, 0.9] gives Interval(0.2, 0.9), a single [0.3] gives Interval(0.3, 0.3), and an empty
 * array gives Interval(0, 1).
 */
internal fun asInterval(interval: FloatArray) =
    Interval(interval.firstOrNull() ?: 0f, interval.lastOrNull() ?: 1f)

/**
 * Shows a title, the two ends as rounded percentages, and a RangeSlider. The slider uses its
 * default 0..1 range, so interval values are expected on that scale, which matches toPercent. It
 * holds no state: every drag step is forwarded to onIntervalChanged, and the thumbs move only when
 * the caller recomposes with the new interval.
 */
@Composable
private fun RangeSliderWithName(
    @StringRes name: Int = 0,
    interval: Interval,
    onIntervalChanged: (newInterval: Interval) -> Unit
) {
    Column {
        // 0 is the default and means no title, since 0 is never a valid Android resource id.
        if (name != 0) {
            Text(text = stringResource(name), style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.size(Margin.m))
        }

        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "${interval.a.toPercent()}%",
                modifier = Modifier.align(Alignment.CenterStart),
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                text = "${interval.b.toPercent()}%",
                modifier = Modifier.align(Alignment.CenterEnd),
                style = MaterialTheme.typography.titleSmall
            )
        }
        RangeSlider(
            value = interval.asRange(),
            onValueChange = {
                onIntervalChanged(Interval(it.start, it.endInclusive))
            },
        )
    }
}

/**
 * Scales a 0..1 fraction to a whole percent, with ties rounding up. For example, 0.256 becomes
 * 25.6 and then 26, and 0.125 becomes 12.5 and then 13.
 */
private fun Float.toPercent() = (100 * this).roundToInt()

/**
 * A single filter row: an icon, a one-line label that takes the free width, a value area, then a
 * chevron when the row is clickable and a close button when reset is allowed. isEnabled drives
 * both the click handler and the chevron, so a row that cannot open anything shows no arrow.
 */
@Composable
private fun FilterRow(
    image: ImageVector,
    @StringRes name: Int,
    value: String? = null,
    valueContent: @Composable () -> Unit = {},
    isEnabled: Boolean = false,
    onClick: () -> Unit = {},
    canReset: Boolean = false,
    onReset: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .clickable(enabled = isEnabled) {
                onClick()
            }
            .focusable()
            .padding(horizontal = Margin.m, vertical = Margin.s)
            .heightIn(min = Size.s),
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            imageVector = image,
            contentDescription = null,
            modifier = Modifier
                .size(Margin.l)
                .align(Alignment.CenterVertically),
        )

        // weight(1f) gives the label whatever width the value area and icons leave, so a long
        // label is cut with an ellipsis rather than pushing the value off the row.
        Text(
            text = stringResource(name),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = Margin.t)
                .fillMaxWidth()
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
        )

        Box(
            modifier = Modifier.align(Alignment.CenterVertically),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // value and valueContent are drawn in the same end-aligned Box. When both are given,
            // they stack in the same spot rather than sit side by side.
            ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
                if (value != null) {
                    Text(
                        text = value,
                        modifier = Modifier.align(Alignment.CenterEnd),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                valueContent()
            }
        }

        AnimatedVisibility(visible = isEnabled) {
            Icon(
                imageVector = Iconz.ChevronRight,
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }

        // The close button only calls onReset. The value and isEnabled stay whatever the caller
        // passes next.
        AnimatedVisibility(visible = canReset) {
            IconButton(
                onClick = onReset,
                modifier = Modifier.align(Alignment.CenterVertically),
            ) {
                Icon(imageVector = Iconz.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Wraps FilterRow in a medium-shaped, shadowless surfaceVariant surface. Unlike FilterRow, it
 * defaults to a clickable row (isEnabled true) and to an empty value string. That empty string
 * still draws an empty Text beside valueContent; pass null to leave it out.
 */
@Composable
private fun FilterRowBase(
    image: ImageVector,
    @StringRes name: Int,
    value: String? = "",
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    canReset: Boolean,
    onReset: () -> Unit,
    valueContent: @Composable () -> Unit = {},
) {
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
        shadowElevation = 0.dp,
    ) {
        FilterRow(
            image = image,
            name = name,
            value = value,
            valueContent = valueContent,
            isEnabled = isEnabled,
            onClick = onClick,
            canReset = canReset,
            onReset = onReset,
        )
    }

}

/**
 * Single-choice filter. The row shows currentValue, or the no_values text when the list is empty,
 * and can open a dialog with one clickable line per value. The row is clickable only when isDialog
 * is true and there are at least two values, since one value leaves nothing to choose. A pick
 * calls onSelect with the position in values, and the caller maps that index back to its own data.
 */
@Composable
fun FilterDialogList(
    image: ImageVector,
    @StringRes name: Int,
    currentValue: String,
    values: List<String>,
    onSelect: (index: Int) -> Unit,
    isDialog: Boolean = true,
    showButton: Boolean = false,
    onButtonClicked: () -> Unit = {},
) {
    // Open flag for this call site. The row's click sets it, and both a pick and the dialog's
    // dismiss clear it.
    var open by remember {
        mutableStateOf(false)
    }
    val value = if (values.isNotEmpty()) currentValue else stringResource(R.string.no_values)
    FilterRowBase(
        image = image,
        name = name,
        value = value,
        isEnabled = isDialog && values.size > 1,
        onClick = { open = true },
        canReset = showButton,
        onReset = onButtonClicked
    )
    if (open) {
        Dialog1({ open = false }, stringResource(name)) {
            values.forEachIndexed { index, item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // onSelect runs before the flag is cleared. The row's text changes
                            // only when the caller passes a new currentValue.
                            onSelect(index)
                            open = false
                        }
                        .padding(Margin.m)
                )
            }
        }
    }

}

/**
 * Multi-choice filter: a checkbox per value in a dialog, with the row's value text supplied by the
 * caller as subtitle. Check marks are read from isSelected on each recomposition, so a tap changes
 * the mark only after onSelect leads the caller to new state. Each tap is reported at once. The
 * lambda given to Dialog1 is the only thing that clears the open flag.
 */
@Composable
fun FilterDialogMutliselectList(
    image: ImageVector,
    @StringRes name: Int,
    subtitle: String,
    values: List<String>,
    isSelected: (index: Int) -> Boolean,
    onSelect: (index: Int, newChecked: Boolean) -> Unit,
    isDialog: Boolean = true,
    showButton: Boolean = false,
    onButtonClicked: () -> Unit = {},
) {
    var open by remember { mutableStateOf(false) }
    // With no values the row is not drawn at all, unlike FilterDialogList, which shows the
    // no_values text. Here the row is clickable whenever isDialog is true, whatever the count.
    if (values.isNotEmpty()) FilterRowBase(
        image = image,
        name = name,
        value = subtitle,
        isEnabled = isDialog,
        onClick = { open = true },
        canReset = showButton,
        onReset = onButtonClicked
    )
    if (open) {
        Dialog1({ open = false }, stringResource(name)) {
            values.forEachIndexed { i, item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = isSelected(i),
                        onCheckedChange = { checked ->
                            onSelect(i, checked)
                        }
                    )
                    Text(text = item)
                }
            }
        }
    }
}

/**
 * Color filter row whose value area shows the current color's toString, or the vmda_any text when
 * it is null. The whole MutableState, not just its value, is handed to FilterColorsDialogContent,
 * so the row's click and the dialog content work on one state object through the local delegate.
 */
@Composable
fun FilterColors(
    image: ImageVector,
    @StringRes name: Int,
    currentColor: VmdaSearchRequestBody.ObjectProperties.Color?,
    onSubmit: (color: VmdaSearchRequestBody.ObjectProperties.Color) -> Unit,
    onButtonLongClick: () -> Unit = {},
    canReset: Boolean = false,
) {
    val colorSelectorState = remember { mutableStateOf(false) }
    var showColorSelector by colorSelectorState
    FilterRowBase(
        image = image,
        name = name,
        onClick = { showColorSelector = true },
        canReset = canReset,
        onReset = onButtonLongClick,
        valueContent = {
            Text(text = currentColor?.toString() ?: stringResource(R.string.vmda_any))
        },
    )
    if (showColorSelector) {
        Dialog1({ showColorSelector = false }, stringResource(name)) {
            // The hue, brightness and saturation ranges; OK submits them and closes the dialog.
            FilterColorsDialogContent(currentColor, colorSelectorState, onSubmit)
        }
    }
}

/**
 * Time range bar. Arrows on both sides call onPrev and onNext, and the middle shows the date and
 * time of the interval's begin and end. Tapping the middle opens a dialog with a last-hour preset.
 * Tapping a date or time text opens its own picker instead, because the inner clickable receives
 * the tap before the column's. Choosing the preset reports LAST_1_HOUR through onSelect and closes
 * the dialog.
 */
@Composable
fun FilterTimeInterval(
    modifier: Modifier = Modifier,
    filterInterval: FilterInterval,
    onSelect: ((interval: FilterInterval) -> Unit),
    onPrev: () -> Unit,
    onNext: () -> Unit,
) {
    var open by remember { mutableStateOf(false) }

    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
        shadowElevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(Margin.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onPrev) {
                Icon(imageVector = Iconz.ChevronLeft, contentDescription = null)
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { open = true },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(Margin.s),
            ) {
                // Each indicator changes only its own end, giving a user-defined interval, and the
                // other end is kept as is. No ordering check between start and end happens here.
                val interval = filterInterval.timeInterval()
                // 0 goes with the begin timestamp and 1 with the end. Both adapters get the same
                // filterInterval and onSelect, so edits go through the same callback as the
                // preset.
                TimeIndicators(interval.begin, UserIntervalAdapter(filterInterval, onSelect, 0) as (Long) -> Unit)
                TimeIndicators(interval.end, UserIntervalAdapter(filterInterval, onSelect, 1) as (Long) -> Unit)
            }
            IconButton(onClick = onNext) {
                Icon(imageVector = Iconz.ChevronRight, contentDescription = null)
            }
        }
    }

    if (open) {
        Dialog1({ open = false }, stringResource(R.string.event_filter_time_interval)) {
            TextButton(onClick = {
                onSelect(FilterInterval.LAST_1_HOUR)
                open = false
            }) {
                Text(text = stringResource(R.string.archive_motion_filter_last_hour))
            }
        }
    }

}

/**
 * Timestamp filter row, indented from the start, whose tap opens DialogDateTimePicker at current.
 * Confirming closes the picker first and then sends the picked value's timeInMillis to onSelect;
 * dismissing only closes it.
 */
@Composable
fun FilterTimePicker(
    image: ImageVector,
    @StringRes name: Int,
    current: Long,
    onClear: () -> Unit,
    canReset: Boolean = false,
    onSelect: (timestamp: Long) -> Unit,
) {
    var showPicker by remember { mutableStateOf(false) }
    // current is taken as epoch milliseconds and formatted with the device's default locale and
    // time zone.
    val value = DateFormat.getDateTimeInstance().format(Date(current))
    Box(
        modifier = Modifier.padding(
            start = Margin.l,
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        FilterRowBase(
            image = image,
            name = name,
            value = value,
            onClick = { showPicker = true },
            canReset = canReset,
            onReset = onClear
        )
    }
    if (showPicker) {
        DialogDateTimePicker(
            current,
            onDismiss = { showPicker = false },
            onConfirm = {
                showPicker = false
                onSelect(it.timeInMillis)
            }
        )
    }
}


/**
 * Starting at interval.a, adds a fully saturated, full-brightness color and steps the hue by
 * width()/steps while the hue stays below interval.b. Color.hsv requires each hue to lie in
 * 0..360, so the interval passed here must be on that scale.
 */
internal fun makeRainbow(interval: Interval, steps: Int): List<Color> {
    val dh = interval.width() / steps
    val colors = mutableListOf<Color>()
    var hue = interval.a
    while (hue < interval.b) {
        colors += Color.hsv(hue, 1f, 1f)
        hue += dh
    }
    // Fewer than two colors are logged and replaced by two transparent ones, so callers always get
    // at least two entries. This happens, for example, when interval.a is not below interval.b and
    // the loop adds nothing.
    if (colors.size < 2) {
        Timber.e("Error: colors must have length of at least 2. interval=$interval, steps=$steps")
        colors.clear()
        colors += Color.Transparent
        colors += Color.Transparent
    }
    return colors
}

/**
 * Direction filter. The dialog lists every Direction value with a checkbox, labelled by its enum
 * name rather than a localized string. As in the multi-choice list, marks come from isSelected and
 * each tap goes straight to onSelect. The row passes no value, so FilterRowBase's empty default
 * leaves only the label and chevron.
 */
@Composable
fun FilterDirections(
    image: ImageVector,
    @StringRes name: Int,
    isSelected: (direction: Direction) -> Boolean,
    onSelect: (direction: Direction, newChecked: Boolean) -> Unit,
    canReset: Boolean = false,
    onButtonLongClick: () -> Unit = {}
) {
    var showList by remember { mutableStateOf(false) }
    FilterRowBase(
        image = image,
        name = name,
        onClick = { showList = true },
        canReset = canReset,
        onReset = onButtonLongClick
    )
    if (showList) {
        Dialog1({ showList = false }, stringResource(name)) {
            Direction.values().forEach { direction ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = isSelected(direction),
                        onCheckedChange = { checked ->
                            onSelect(direction, checked)
                        }
                    )
                    Text(text = direction.name)
                }
            }
        }
    }
}

/**
 * Single-range filter. The row reads vmda_any when interval.isFull(), and otherwise shows both
 * ends as percentages, so 0.25 and 0.8 give "25% .. 80%". The dialog holds one titled slider whose
 * drags go straight to onChange, with no confirm step.
 */
@Composable
fun FilterRange(
    image: ImageVector,
    @StringRes name: Int,
    @StringRes name2: Int,
    interval: Interval,
    onChange: (newInterval: Interval) -> Unit,
    canReset: Boolean = false,
    onButtonLongClick: () -> Unit = {},
) {
    var showDialog by remember { mutableStateOf(false) }
    val intervalText = if (interval.isFull()) stringResource(
        R.string.vmda_any
    ) else "${(interval.a.toPercent())}% .. ${interval.b.toPercent()}%"
    FilterRowBase(
        image = image,
        name = name,
        value = intervalText,
        onClick = { showDialog = true },
        canReset = canReset,
        onReset = onButtonLongClick
    )
    if (showDialog) {
        Dialog1({ showDialog = false }, stringResource(name)) {
            RangeSliderWithName(name2, interval, onChange)
        }
    }
}

/**
 * Width and height ranges in one row. Each is written either as vmda_any or as a percent range,
 * and the two are joined on separate lines after the vmda_width and vmda_height labels. The dialog
 * shows two sliders, both titled with name2, feeding onChangeWidth and onChangeHeight.
 */
@Composable
fun FilterSize(
    image: ImageVector,
    @StringRes name: Int,
    @StringRes name2: Int,
    intervalWidth: Interval,
    onChangeWidth: (newInterval: Interval) -> Unit,
    intervalHeight: Interval,
    onChangeHeight: (newInterval: Interval) -> Unit,
    canReset: Boolean = false,
    onButtonLongClick: () -> Unit = {},
) {
    var showDialog by remember { mutableStateOf(false) }
    val widthText = if (intervalWidth.isFull()) stringResource(
        R.string.vmda_any
    ) else "${(intervalWidth.a.toPercent())}% .. ${intervalWidth.b.toPercent()}%"
    val heightText = if (intervalHeight.isFull()) stringResource(
        R.string.vmda_any
    ) else "${(intervalHeight.a.toPercent())}% .. ${intervalHeight.b.toPercent()}%"
    val sizeText = "${stringResource(R.string.vmda_width)}: $widthText\n${stringResource(R.string.vmda_height)}: $heightText"
    FilterRowBase(
        image = image,
        name = name,
        value = sizeText,
        onClick = { showDialog = true },
        canReset = canReset,
        onReset = onButtonLongClick
    )
    if (showDialog) {
        Dialog1({ showDialog = false }, stringResource(name)) {
            RangeSliderWithName(name2, intervalWidth, onChangeWidth)
            RangeSliderWithName(name2, intervalHeight, onChangeHeight)
        }
    }
}

/**
 * Counter filter. The row and the dialog both show formatter(count), and the minus and plus
 * buttons send count - 1 and count + 1 with no bound applied here, so any limit is up to the
 * caller's onChange. For example, with count 3, minus sends 2, but the dialog keeps showing
 * formatter(3) until the caller passes 2 back. OK only closes the dialog.
 */
@Composable
fun FilterCount(
    image: ImageVector,
    @StringRes name: Int,
    count: Int,
    formatter: (count: Int) -> String,
    onChange: (newCount: Int) -> Unit,
    canReset: Boolean = false,
    onButtonLongClick: () -> Unit = {},
) {
    var showNumberPicker by remember { mutableStateOf(false) }

    val value = formatter(count)

    FilterRowBase(
        image = image,
        name = name,
        value = value,
        onClick = { showNumberPicker = true },
        canReset = canReset,
        onReset = onButtonLongClick
    )
    if (showNumberPicker) {
        Dialog1({ showNumberPicker = false }, stringResource(name)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Margin.m),
            ) {
                IconButton(onClick = { onChange(count - 1) }) {
                    Icon(imageVector = Iconz.Remove, contentDescription = null)
                }
                Text(text = value, style = MaterialTheme.typography.titleMedium)
                IconButton(onClick = { onChange(count + 1) }) {
                    Icon(imageVector = Iconz.Add, contentDescription = null)
                }
            }
            TextButton(onClick = { showNumberPicker = false }) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

/**
 * Inline text filter with no dialog: an icon, a single-line TextField labelled with name, and a
 * close button while canReset is true. The field shows whatever value the caller passes, so
 * onValueChange must feed edits back or typing has no visible effect. A null placeholder shows as
 * empty text, and contentAfter fills the field's trailing icon slot.
 */
@Composable
fun FilterTextField(
    image: ImageVector,
    @StringRes name: Int,
    value: String,
    valuePlaceHolder: String? = "",
    onValueChange: (newValue: String) -> Unit,
    canReset: Boolean = false,
    onButtonLongClick: () -> Unit = {},
    contentAfter: @Composable () -> Unit = {}
) {
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surfaceVariant,
        shadowElevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Margin.m),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = image,
                contentDescription = null,
            )
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                label = {
                    Text(text = stringResource(name))
                },
                placeholder = {
                    Text(text = valuePlaceHolder.orEmpty())
                },
                singleLine = true,
                trailingIcon = contentAfter
            )
            AnimatedVisibility(visible = canReset) {
                IconButton(onClick = onButtonLongClick) {
                    Icon(imageVector = Iconz.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Shows the date and the time of one timestamp as two tappable texts. Either opens
 * DialogDateTimePicker on the same timestamp, with editTime saying which part was tapped. The
 * range passed runs from epoch 0 to System.currentTimeMillis() taken when the picker is composed.
 * Confirming closes the picker and sends the picked milliseconds to onChanged. The texts keep
 * showing initialTimestamp until the caller updates it.
 */
@Composable
private fun TimeIndicators(
    initialTimestamp: Long,
    onChanged: (changedValue: Long) -> Unit
) {
    // which part the picker edits: the time (true) or the date (false)
    var editTime by remember { mutableStateOf(false) }
    var showPicker by remember { mutableStateOf(false) }
    Row(
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.Top,
    ) {
        TimeIndicator(name = DateFormat.getDateInstance().format(Date(initialTimestamp)), onClick = {
            editTime = false
            showPicker = true
        })
        TimeIndicator(name = DateFormat.getTimeInstance().format(Date(initialTimestamp)), onClick = {
            editTime = true
            showPicker = true
        })
    }
    if (showPicker) {
        DialogDateTimePicker(
            initialTimestamp,
            editTime,
            TimeInterval(0L, System.currentTimeMillis()),
            { showPicker = false },
            {
                showPicker = false
                onChanged(it.timeInMillis)
            }
        )
    }
}

/**
 * Only the Text is clickable, so the tap target is the text's own bounds rather than the whole
 * surface.
 */
@Composable
private fun TimeIndicator(modifier: Modifier = Modifier, name: String, onClick: () -> Unit) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Text(
            text = name,
            modifier = Modifier
                .clickable { onClick() }
        )
    }
}

/**
 * Fills its parent and places a round, tertiary-colored badge with itemCount at the bottom center;
 * tapping the badge calls onRefresh.
 */
@Composable
internal fun NewItemsView(itemCount: Int, onRefresh: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Surface(
            onClick = onRefresh,
            modifier = Modifier.align(Alignment.BottomCenter),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.tertiary,
            shadowElevation = Margin.m,
        ) {
            Text(
                text = itemCount.toString(),
                modifier = Modifier.padding(horizontal = Margin.m, vertical = Margin.s),
            )
        }
    }
}

/**
 * Full-width header with the name centered on a medium-shaped surface tinted with onBackground at
 * half alpha.
 */
@Composable
fun StickyHeaderView(
    name: String
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Surface(
            modifier = Modifier.align(Alignment.Center),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f)
        ) {
            Text(
                text = name,
            )
        }
    }
}

/** A type filter chip, selected or not; written from its caller, the audit filter. */
@Composable
fun FilterTypeComponent(text: String, isSelect: Boolean, onClick: () -> Unit) {
    FilterChip(selected = isSelect, onClick = onClick, label = { Text(text) })
}
