/*
 * Packs several unrelated three-argument callbacks into one class, choosing the body by kind and
 * casting the untyped block, extra and call arguments to what that body expects. Kinds 0, 1, 3 and
 * 5 are composable bodies where p2 is the Composer and p3 the changed flags, each bracketed by
 * trace markers. Kind 2 maps a list before passing it on, kind 4 appends a route argument, and
 * kind 6 and every other value forward a measure call with the current tab positions. A mismatched
 * cast fails with ClassCastException only when invoked, not at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package unnamed

import android.view.MotionEvent
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition
import androidx.compose.material3.`TabRowKt$ScrollableTabRowImpl$1$scope$1$1`
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import org.http4k.lens.LensSet

/**
 * Stores block and extra untyped; their real types depend on kind, so the caller must pair them
 * correctly.
 */
class ComposeSwitchLambda(private val kind: Int, block: Any?, extra: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Alternative argument order for callers holding a one-argument function; it only reorders
     * into the primary constructor.
     */
    constructor(block: (Any?) -> Any?, kind: Int, extra: Any?) : this(kind, block, extra)

    private val block: Any? = block
    private val extra: Any? = extra

    /**
     * Returns Unit for kinds 0 and 4, the built object for 1, 3 and 5, and the delegate's result
     * otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // When the change bits allow it and the composer is skipping, the whole body is
            // skipped and the previous output stands.
            if ((changed and 17) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1156688164,
                        changed,
                        -1,
                        "androidx.compose.foundation.contextmenu.ContextMenuPopup.<anonymous>.<anonymous> (ContextMenuUi.android.kt:128)"
                    )
                }
                // The ContextMenuScope is created once per composition slot and reused on later
                // recompositions.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = ContextMenuScope()
                    composer.updateRememberedValue(remembered)
                }
                val contextMenuScope = remembered as ContextMenuScope
                // The reused scope is cleared and then refilled by block on each pass, and Content
                // then renders it with the ContextMenuColors held in extra.
                contextMenuScope.clear()
                (block as (ContextMenuScope) -> Unit).invoke(contextMenuScope)
                contextMenuScope.Content(extra as ContextMenuColors, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }
        1 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            composer.startReplaceGroup(-353972293)
            if (isTraceInProgress()) {
                traceEventStart(
                    -353972293,
                    changed,
                    -1,
                    "androidx.compose.foundation.indication.<anonymous> (Indication.kt:182)"
                )
            }
            // The indication supplies an instance tied to the interaction source in extra, and the
            // draw modifier below is rebuilt whenever the composer reports that instance changed
            // or nothing is remembered yet.
            val instance: IndicationInstance = (block as Indication).rememberUpdatedInstance(extra as InteractionSource, composer, 0)
            val invalid = composer.changed(instance)
            var value = composer.rememberedValue()
            if (invalid || value === Composer.Empty) {
                value = IndicationDrawModifier(instance)
                composer.updateRememberedValue(value)
            }
            val drawModifier = value as IndicationDrawModifier
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            drawModifier
        }
        2 -> {
            val name = p1 as String
            val args = p2 as List<*>
            // The member a of the LensSet in extra is cast to a three-argument function and called
            // with the name, the args each mapped through block, and p3 unchanged; for args [x, y]
            // it receives [block(x), block(y)].
            val function = (extra as LensSet<*, *>).a as Function3<Any?, Any?, Any?, Any?>
            function.invoke(name, args.map { (block as (Any?) -> Any?).invoke(it) }, p3)
        }
        3 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            composer.startReplaceGroup(374375707)
            if (isTraceInProgress()) {
                traceEventStart(
                    374375707,
                    changed,
                    -1,
                    "androidx.compose.ui.input.pointer.pointerInteropFilter.<anonymous> (PointerInteropFilter.android.kt:78)"
                )
            }
            // One PointerInteropFilter is remembered per slot, and its touch handler and
            // disallow-intercept object are overwritten each time this body runs so it holds the
            // latest block and extra.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = PointerInteropFilter()
                composer.updateRememberedValue(remembered)
            }
            val next = remembered as PointerInteropFilter
            next.onTouchEvent = block as (MotionEvent) -> Boolean
            next.requestDisallowInterceptTouchEvent = extra as RequestDisallowInterceptTouchEvent
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            next
        }
        4 -> {
            val index = (p1 as Number).toInt()
            val argument = p2 as String
            val type = p3 as NavType<Any?>
            // block maps argument names to string lists; a missing name makes the !! throw
            // NullPointerException before anything is appended.
            val values = (block as Map<*, *>)[argument]!! as List<String>
            (extra as RouteBuilder<*>).appendArg(index, argument, type, values)
            Unit
        }
        5 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            composer.startReplaceGroup(759876635)
            if (isTraceInProgress()) {
                traceEventStart(
                    759876635,
                    changed,
                    -1,
                    "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:65)"
                )
            }
            // The position lambda from extra becomes animated state, and the remembered
            // MagnifierPositionLambda is replaced when that state object changes or none exists
            // yet.
            val animatedSelectionMagnifier: State<Offset> = rememberAnimatedMagnifierPosition(extra as () -> Offset, composer, 0)
            val halfAnimatedSelectionMagnifier = composer.changed(animatedSelectionMagnifier)
            var value = composer.rememberedValue()
            if (halfAnimatedSelectionMagnifier || value === Composer.Empty) {
                value = MagnifierPositionLambda(10, animatedSelectionMagnifier)
                composer.updateRememberedValue(value)
            }
            val position = value as Function0<Offset>
            // block turns the position function into the Modifier this branch returns.
            val modifier = (block as (Function0<Offset>) -> Any?).invoke(position) as Modifier
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            modifier
        }
        6 -> {
            val measureScope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            // Reads the current tab positions from the scrollable tab row scope at measure time
            // and passes them as block's fourth argument; the result must be a MeasureResult.
            val tabPositions = (extra as `TabRowKt$ScrollableTabRowImpl$1$scope$1$1`).tabPositions.value
            (block as (MeasureScope, Measurable, Constraints, Any?) -> Any?).invoke(measureScope, measurable, constraints, tabPositions) as MeasureResult
        }
        else -> {
            val measureScope = p1 as MeasureScope
            val measurable = p2 as Measurable
            val constraints = p3 as Constraints
            // Same as kind 6 but for the fixed tab row scope, reached for every kind outside 0 to
            // 6.
            val tabPositions = (extra as `TabRowKt$TabRowImpl$1$scope$1$1`).tabPositions.value
            (block as (MeasureScope, Measurable, Constraints, Any?) -> Any?).invoke(measureScope, measurable, constraints, tabPositions) as MeasureResult
        }
    }
}
