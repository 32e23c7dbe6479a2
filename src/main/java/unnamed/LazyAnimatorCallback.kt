/*
 * Runs one of 30 small actions on an untyped target, chosen by an integer kind, so one callable
 * class can serve many unrelated objects. Each branch casts target to the type it expects, then
 * returns a derived value or performs a side effect and returns Unit. Kinds 0 to 28 each have
 * their own branch, and every other kind falls through to the NavController branch.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.b
import androidx.compose.material.c_2
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DrawerState
import androidx.compose.material3.a
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireView
import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.State
import androidx.fragment.app.Fragment
import androidx.lifecycle.CoroutineLiveData
import androidx.navigation.NavController
import androidx.navigation.NavInflater

import com.fendetor.appyx.interactions.state.MutableSavedStateMapImpl
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import com.google.accompanist.insets.MutableWindowInsetsType
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState

import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo

import io.ktor.client.engine.HttpClientEngineBase
import io.ktor.util.SilentSupervisor

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

import org.http4k.core.MemoryBody

class LazyAnimatorCallback(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * The kind must match the runtime type of target, because a mismatched pair fails at the cast
     * with ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val c = target as CoroutineLiveData<*>
                // Clears field m and returns Unit rather than a value.
                c.m = null
                Unit
            }
            1 -> (target as CursorAnchorInfoController).a()
            2 -> (target as DatePickerColors).dateTextFieldColors
            3 -> (target as LazyListState).firstVisibleItemIndex
            // True when the node does not start dragging immediately.
            4 -> !(target as DragGestureNode).startDragImmediately()
            5 -> `DrawablePainter$callback$2$1`(target as DrawablePainter)
            // Kinds 6, 7 and 25 convert a stored Dp to pixels using the density held by each state
            // object.
            6 -> with((target as DrawerState).requireDensity()) { a.toPx() }
            7 -> with((target as androidx.compose.material.DrawerState).requireDensity()) { c_2.toPx() }
            8 -> (target as FocusableNode).requestFocus()
            9 -> (target as Fragment).getDefaultViewModelProviderFactory()
            10 -> {
                val node = target as FocusLaunchNode
                node.requireView().let { view ->
                    ComposeInputMethodManager(view)
                }
            }
            11 -> {
                val engine = target as HttpClientEngineBase
                // Builds the engine's coroutine context from a SilentSupervisor job, the engine
                // dispatcher and a name made of engine.a followed by the suffix -context.
                SilentSupervisor()
                    .plus(engine.dispatcher)
                    .plus(CoroutineName(engine.a + "-context"))
            }
            12 -> (target as CoroutineScope).coroutineContext.durationScale
            // Kinds 13 and 14 do the same lookup for two different InputMethodManagerImpl classes;
            // input_method is the platform's input method service name.
            13 -> ((target as androidx.compose.ui.text.input.InputMethodManagerImpl).a.getContext().getSystemService("input_method") as InputMethodManager)
            14 -> ((target as androidx.compose.foundation.text.input.internal.InputMethodManagerImpl).a.getContext().getSystemService("input_method") as InputMethodManager)
            // Example: "ab" gives true, while "" and "  " give false.
            15 -> !(target as String).isBlank()
            // Measures outerCoordinator with t only for its side effect, so the branch yields
            // Unit.
            16 -> kotlin.Unit.also { (target as LayoutNodeLayoutDelegate).outerCoordinator.measure((target as LayoutNodeLayoutDelegate).t) }
            17 -> {
                val node = (target as LazyLayoutItemAnimator<*>).j
                // A null j skips the invalidation, but Unit is returned either way.
                kotlin.Unit.also { if (node != null) node.invalidateDraw() }
            }
            // Returns the target unchanged; the cast only checks its type.
            18 -> target as LazyLayoutItemProvider
            19 -> {
                // Yields null when visibleItems is empty or no item passes the offset test;
                // lastOrNull scans from the end and stops at the first match, invoking b once per
                // item it checks.
                val layoutInfo = target as LazyListSnapperLayoutInfo
                // last visible item that starts at or before its snap offset
                layoutInfo.visibleItems.lastOrNull { it.offset <= layoutInfo.b.invoke(layoutInfo, it) }
            }
            20 -> RegistryStateHolder(target as SaveableStateRegistry, emptyMap())
            21 -> BaseInputConnection((target as LegacyTextInputMethodRequest).view, false)
            22 -> MarkerState(target as LatLng)
            23 -> State((target as Measurer).density)
            // Reports the length of the payload's backing array as a Long.
            24 -> (target as MemoryBody).payload.array().size.toLong()
            25 -> with((target as ModalBottomSheetState).requireDensity()) { b.toPx() }
            26 -> kotlin.Unit.also { (target as ModifierLocalManager).triggerUpdates() }
            27 -> {
                val map = target as MutableSavedStateMapImpl
                // Sets c before returning a, so the flag is already true when the caller receives
                // the value.
                map.c = true
                map.a
            }
            // True while at least one animation is in progress.
            28 -> (target as MutableWindowInsetsType).ongoingAnimationsCount > 0
            else -> {
                val c = target as NavController
                // Any kind outside 0 to 28 lands here; the existing inflater is reused, and a new
                // NavInflater is built from the context and x only when it is null.
                c.inflater ?: NavInflater(c.context, c.x)
            }
        }
    }
}
