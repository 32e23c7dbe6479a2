/*
 * Runs one of five composable bodies, chosen by kind, each using up to four untyped captured
 * values that it casts to the types it needs. Every body first checks whether the composer may
 * skip the group. If not, it opens a trace section only while tracing is active and then emits its
 * content. The content is one of: animation handling for a visualisation, date picker or date
 * range picker entry content, a theme with default fallbacks, or a selection container that
 * provides a registrar. Any kind other than 0 to 3 takes the last branch.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.selection.LocalSelectionRegistrar
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.SwitchableDateEntryContent
import androidx.compose.material3.Typography
import androidx.compose.material3.expressiveLightColorScheme
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import com.fendetor.appyx.interactions.model.transition.Update
import com.fendetor.appyx.interactions.ui.state.BaseMutableUiState
import com.fendetor.appyx.interactions.ui.state.MatchedTargetUiState
import com.fendetor.appyx.transitionmodel.BaseVisualisation

/**
 * The captured values carry no types and each branch casts them, so a value of the wrong type for
 * the chosen kind fails with a ClassCastException when that branch runs.
 */
@Suppress("ktlint", "detekt")
class ComposableContentLambda2(
    val kind: Int,
    val target: Any?,
    val host: Any?,
    val helper: Any?,
    val extra: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * The int argument is the changed-flag mask passed by the caller, and its low bits decide
     * whether this group may be skipped.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                // Skips only when the masked bits equal 2 and the composer reports skipping. For
                // example, intValue 6 gives 6 and 0xb = 2, so it skips, while intValue 1 gives 1
                // and recomposes. This branch masks with 0xb, the others with 3.
                if ((intValue and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Start and end are each guarded by the same tracing check, so a section is
                    // opened and closed only while tracing runs.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            842344782,
                            intValue,
                            -1,
                            "com.fendetor.appyx.transitionmodel.BaseVisualisation.mapUpdate.<anonymous>.<anonymous> (BaseVisualisation.kt:117)"
                        )
                    }
                    // The UI state's visibility modifier is applied to an empty Box. The
                    // visualisation then observes element animation changes and manages animations
                    // for the matched target and the update, in that order.
                    val uiState = target as BaseMutableUiState
                    @Suppress("ktlint", "detekt")
                    Box(uiState.visibilityModifier, composer, 0)
                    val base = host as BaseVisualisation
                    val matchedDestination = helper as MatchedTargetUiState
                    @Suppress("ktlint", "detekt")
                    base.ObserveElementAnimationChanges(uiState, matchedDestination, composer, 512)
                    val base2 = host as BaseVisualisation
                    val matchedDestination2 = helper as MatchedTargetUiState
                    val update = extra as Update
                    @Suppress("ktlint", "detekt")
                    base2.ManageAnimations(uiState, matchedDestination2, update, composer, 4096)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            1 -> {
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1840727866,
                            intValue,
                            -1,
                            "androidx.compose.material3.DatePicker.<anonymous> (DatePicker.kt:211)"
                        )
                    }
                    val datePickerState = target as DatePickerState
                    // Callbacks are remembered and recreated only when the state instance changes
                    val selectionChanged = composer.changed(datePickerState)
                    // Remembered values are read by slot position, so the two remember blocks must
                    // keep this order on every composition; swapping them would give each slot the
                    // other callback.
                    var selectionHandler = composer.rememberedValue()
                    if (selectionChanged || selectionHandler === Composer.Empty) {
                        // This callback is passed below as the (Long?) -> Unit selection argument,
                        // and the next one as the (Long) -> Unit displayed-month argument.
                        selectionHandler = DatePickerCallback(datePickerState, 1)
                        composer.updateRememberedValue(selectionHandler)
                    }
                    val monthChanged = composer.changed(datePickerState)
                    var monthHandler = composer.rememberedValue()
                    if (monthChanged || monthHandler === Composer.Empty) {
                        monthHandler = DatePickerCallback(datePickerState, 2)
                        composer.updateRememberedValue(monthHandler)
                    }
                    // Dates, display mode, year range and selectable dates come from the state.
                    // Calendar model, formatter and colors come from host, helper and extra, and
                    // the last two may be null.
                    @Suppress("ktlint", "detekt", "UNCHECKED_CAST")
                    SwitchableDateEntryContent(
                        datePickerState.selectedDateMillis,
                        datePickerState.displayedMonthMillis,
                        datePickerState.displayMode,
                        selectionHandler as (Long?) -> Unit,
                        monthHandler as (Long) -> Unit,
                        host as CalendarModel,
                        datePickerState.yearRange,
                        helper as DatePickerFormatter?,
                        datePickerState.selectableDates,
                        extra as DatePickerColors?,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            2 -> {
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -57534331,
                            intValue,
                            -1,
                            "androidx.compose.material3.DateRangePicker.<anonymous> (DateRangePicker.kt:137)"
                        )
                    }
                    val dateRangePickerState = target as DateRangePickerState
                    // Uses the same positional remember pattern as the date picker: the range
                    // callback becomes the two-argument selection handler and the setter becomes
                    // the month handler.
                    val rangeChanged = composer.changed(dateRangePickerState)
                    var rangeHandler = composer.rememberedValue()
                    if (rangeChanged || rangeHandler === Composer.Empty) {
                        rangeHandler = DateRangePickerCallback(dateRangePickerState, 5)
                        composer.updateRememberedValue(rangeHandler)
                    }
                    val monthChanged = composer.changed(dateRangePickerState)
                    var monthHandler = composer.rememberedValue()
                    if (monthChanged || monthHandler === Composer.Empty) {
                        monthHandler = DateRangePickerStateSetter(dateRangePickerState, 1)
                        composer.updateRememberedValue(monthHandler)
                    }
                    @Suppress("ktlint", "detekt", "UNCHECKED_CAST")
                    SwitchableDateEntryContent(
                        dateRangePickerState.selectedStartDateMillis,
                        dateRangePickerState.selectedEndDateMillis,
                        dateRangePickerState.displayedMonthMillis,
                        dateRangePickerState.displayMode,
                        rangeHandler as (Long?, Long?) -> Unit,
                        monthHandler as (Long) -> Unit,
                        host as CalendarModel,
                        dateRangePickerState.yearRange,
                        helper as DatePickerFormatter?,
                        dateRangePickerState.selectableDates,
                        extra as DatePickerColors?,
                        composer,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            3 -> {
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2050809758,
                            intValue,
                            -1,
                            "androidx.compose.material3.MaterialExpressiveTheme.<anonymous> (MaterialTheme.kt:143)"
                        )
                    }
                    // Each null theme value falls back to a default: a null target gives
                    // expressiveLightColorScheme(), a null host gives Shapes() and a null helper
                    // gives Typography(). Extra is cast to a non-null content lambda, so a null
                    // extra throws.
                    @Suppress("ktlint", "detekt")
                    val expressiveLightColorScheme = (target as ColorScheme?)
                        ?: expressiveLightColorScheme()
                    @Suppress("ktlint", "detekt")
                    val shapes = (host as Shapes?) ?: Shapes()
                    @Suppress("ktlint", "detekt")
                    val typography = (helper as Typography?) ?: Typography()
                    @Suppress("UNCHECKED_CAST")
                    MaterialTheme(
                        expressiveLightColorScheme,
                        shapes,
                        typography,
                        extra as Function2<Composer, Int, Unit>,
                        composer,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -123806316,
                            intValue,
                            -1,
                            "androidx.compose.foundation.text.selection.SelectionContainer.<anonymous> (SelectionContainer.kt:104)"
                        )
                    }
                    // The registrar held in target becomes the LocalSelectionRegistrar value for
                    // all content composed inside the provider.
                    val providedValue = LocalSelectionRegistrar.provides(target as SelectionRegistrarImpl)
                    // The inner content is a remembered composable lambda built from the modifier,
                    // selection manager and content in host, helper and extra, so the same lambda
                    // instance is kept across recompositions.
                    @Suppress("UNCHECKED_CAST")
                    CompositionLocalProvider(
                        providedValue,
                        rememberComposableLambda(
                            935424596,
                            true,
                            SelectionContainerContent(
                                host as Modifier,
                                helper as SelectionManager,
                                extra as Function2<Composer, Int, Unit>,
                                6
                            ),
                            composer,
                            54
                        ) as Function2<Composer, Int, Unit>,
                        composer,
                        ProvidedValue.`$stable` or 0x30
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
