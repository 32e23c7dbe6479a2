/*
 * Wraps one of several composable calls into a single no-argument composable object. Each public
 * constructor packs its arguments into eight shared untyped slots plus a kind code. invoke
 * switches on that code, casts the slots back and makes the call. Kinds 0 and 1 are
 * AnimatedVisibility in a row or column scope, 2 and 3 a date or date-range picker, 4 a Material
 * ListItem, 5 a pull-to-refresh box, 6 and 7 the two ReorderableItem forms, and any other code a
 * Slider. The slot layout a constructor writes must match what its branch in invoke reads.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableState

/**
 * The slots s, d, e, f and p carry different values per kind. visible holds the one Boolean of
 * each call: visibility, mode toggle, single-line flag, refreshing, orientation lock or enabled.
 * modifier is always the Modifier handed to the composable. Nothing checks slot types at
 * construction, so a mismatch only shows up as a ClassCastException in invoke.
 */
class ComposableWrapperLambda private constructor(
    private val kind: Int,
    private val s: Any?,
    private val d: Any?,
    private val e: Any?,
    private val modifier: Modifier,
    private val f: Any?,
    private val visible: Boolean,
    private val p: Any?
) : @Composable () -> Unit {

    /**
     * LazyItemScope form of ReorderableItem, kind 6: scope goes in s, state in d, id in e and
     * index in f.
     */
    constructor(
        scope: LazyItemScope,
        state: ReorderableState<*>,
        id: Any?,
        modifier: Modifier,
        index: Int?,
        orientationLocked: Boolean,
        content: @Composable BoxScope.(Boolean) -> Unit
    ) : this(
        6, scope, state, id, modifier, index, orientationLocked, content
    )

    /**
     * Slider is stored as kind 8 but reached through the final else in invoke. thumb lands in p
     * and track in f, and invoke passes p before f, so Slider receives thumb then track as given.
     */
    constructor(
        state: SliderState,
        modifier: Modifier,
        enabledFlag: Boolean,
        colors: SliderColors,
        interactionSource: MutableInteractionSource,
        thumb: @Composable (SliderState) -> Unit,
        track: @Composable (SliderState) -> Unit
    ) : this(
        8,
        state,
        colors,
        interactionSource,
        modifier,
        track,
        enabledFlag,
        thumb
    )

    /**
     * Material ListItem, kind 4: icon, secondaryText, overlineText and trailing fill s, d, e and
     * f, and the text content fills p.
     */
    constructor(
        modifier: Modifier,
        icon: (@Composable () -> Unit)?,
        secondaryText: (@Composable () -> Unit)?,
        singleLineSecondaryText: Boolean,
        overlineText: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
        text: @Composable () -> Unit
    ) : this(
        4,
        icon,
        secondaryText,
        overlineText,
        modifier,
        trailing,
        singleLineSecondaryText,
        text
    )

    /**
     * Shared by both pickers, with title in e and headline in f. kind must be 2 with a
     * DatePickerState or 3 with a DateRangePickerState, since invoke casts state by kind. Any
     * other kind sends these slots into the Slider branch.
     */
    constructor(
        state: Any,
        modifier: Modifier,
        dateFormatter: DatePickerFormatter,
        title: (@Composable () -> Unit)?,
        headline: (@Composable () -> Unit)?,
        showModeToggle: Boolean,
        colors: DatePickerColors,
        kind: Int
    ) : this(
        kind,
        state,
        dateFormatter,
        title,
        modifier,
        headline,
        showModeToggle,
        colors
    )

    /**
     * Shared by both AnimatedVisibility forms: kind 0 needs a RowScope and kind 1 a ColumnScope as
     * scope, and label travels in f.
     */
    constructor(
        scope: Any,
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: @Composable AnimatedVisibilityScope.() -> Unit,
        kind: Int
    ) : this(
        kind,
        scope,
        enter,
        exit,
        modifier,
        label,
        visible,
        content
    )

    /**
     * Plain ReorderableItem, kind 7: defaultDraggingModifier is kept in e and read back as the
     * argument after modifier.
     */
    constructor(
        state: ReorderableState<*>,
        id: Any?,
        modifier: Modifier,
        defaultDraggingModifier: Modifier,
        orientationLocked: Boolean,
        index: Int?,
        content: @Composable BoxScope.(Boolean) -> Unit
    ) : this(
        7,
        state,
        id,
        defaultDraggingModifier,
        modifier,
        index,
        orientationLocked,
        content
    )

    /**
     * Kind 5: onRefresh goes in s, content in f and contentIndicator in p. invoke passes p before
     * f to match the indicator-then-content order.
     */
    constructor(
        refreshing: Boolean,
        onRefresh: () -> Unit,
        modifier: Modifier,
        state: PullToRefreshState,
        contentAlignment: Alignment,
        contentIndicator: @Composable BoxScope.() -> Unit,
        content: @Composable BoxScope.() -> Unit
    ) : this(
        5,
        onRefresh,
        state,
        contentAlignment,
        modifier,
        content,
        refreshing,
        contentIndicator
    )

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Codes are checked from 0 to 7; any code not matched, including 8, renders the Slider.
        if (kind == 0)
            (s as RowScope).AnimatedVisibility(
                visible,
                modifier,
                d as EnterTransition,
                e as ExitTransition,
                f as String,
                p as @Composable AnimatedVisibilityScope.() -> Unit
            )
        else if (kind == 1)
            (s as ColumnScope).AnimatedVisibility(
                visible,
                modifier,
                d as EnterTransition,
                e as ExitTransition,
                f as String,
                p as @Composable AnimatedVisibilityScope.() -> Unit
            )
        else if (kind == 2)
            DatePicker(
                s as DatePickerState,
                modifier,
                d as DatePickerFormatter,
                e as (@Composable () -> Unit)?,
                f as (@Composable () -> Unit)?,
                visible,
                p as DatePickerColors
            )
        else if (kind == 3)
            DateRangePicker(
                s as DateRangePickerState,
                modifier,
                d as DatePickerFormatter,
                e as (@Composable () -> Unit)?,
                f as (@Composable () -> Unit)?,
                visible,
                p as DatePickerColors
            )
        else if (kind == 4)
            ListItem(
                modifier,
                s as (@Composable () -> Unit)?,
                d as (@Composable () -> Unit)?,
                visible,
                e as (@Composable () -> Unit)?,
                f as (@Composable () -> Unit)?,
                p as @Composable () -> Unit
            )
        else if (kind == 5)
            PullToRefreshBox(
                visible,
                s as Function0<Unit>,
                modifier,
                d as PullToRefreshState,
                e as Alignment,
                p as @Composable BoxScope.() -> Unit,
                f as @Composable BoxScope.() -> Unit
            )
        else if (kind == 6)
            (s as LazyItemScope).ReorderableItem(
                d as ReorderableState<*>,
                e,
                modifier,
                f as Int?,
                visible,
                p as @Composable BoxScope.(Boolean) -> Unit
            )
        else if (kind == 7)
            ReorderableItem(
                s as ReorderableState<*>,
                d,
                modifier,
                e as Modifier,
                visible,
                f as Int?,
                p as @Composable BoxScope.(Boolean) -> Unit
            )
        else
            Slider(
                s as SliderState,
                modifier,
                visible,
                d as SliderColors,
                e as MutableInteractionSource,
                p as @Composable (SliderState) -> Unit,
                f as @Composable (SliderState) -> Unit
            )
    }
}
