/*
 * Implements many small, unrelated callbacks in one Function1 class, picking the behaviour by the
 * integer kind given at construction. Each branch casts the two captured values and the call
 * argument to the types it expects, so a kind paired with the wrong values fails with a
 * ClassCastException inside invoke. The result depends on the kind: a Boolean, a created object, a
 * value from a captured function, null or Unit. The class keeps no state of its own; any locking
 * or mutation acts on the captured objects.
 */
package unnamed

import android.content.Context
import android.view.Choreographer
import android.view.SurfaceView

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.cancelsTextSelection
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.SheetState
import androidx.compose.material3.drawRangeBackground
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainImageVectorCache$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainImageVectorCache$callbacks$1$1`
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainResourceIdCache$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainResourceIdCache$callbacks$1$1`
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.compose.Visibility
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram

import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.`CameraPositionState$animate$2$1$animateOnMapAvailable$1`

import io.ktor.client.plugins.cookies.matches
import io.ktor.http.Cookie
import io.ktor.http.Url
import io.ktor.network.tls.certificates.writeDerGeneralizedTime
import io.ktor.network.tls.certificates.writeDerUTCTime
import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.BytePacketBuilder

import java.lang.ref.WeakReference
import java.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.http4k.core.HttpMessage
import org.http4k.lens.BiDiBodyLensSpec
import org.http4k.lens.BodyLensSpec
import org.http4k.lens.LensFailure
import org.http4k.lens.Missing

/** Shared callback whose behaviour is chosen by [kind]; [first] and [second] are the values it captured. */
class CallbackFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 28 each have their own branch; every other value, negatives included, falls to
     * the draw-context branch at the end.
     */
    override fun invoke(it: Any?): Any? = when (kind) {
        // Matches a cookie only when its name equals the captured cookie's name and it also
        // matches the captured URL; the same name alone is not enough.
        0 -> {
            val c = it as Cookie
            c.name == (first as Cookie).name && c.matches(second as Url)
        }
        // Registers the callback on the application context rather than the given context, then
        // returns an onDispose object built from the same context and callback.
        1 -> {
            val context = first as Context
            val callback = second as `AndroidCompositionLocals_androidKt$obtainImageVectorCache$callbacks$1$1`
            context.applicationContext.registerComponentCallbacks(callback)
            `AndroidCompositionLocals_androidKt$obtainImageVectorCache$1$1$invoke$$inlined$onDispose$1`(context, callback)
        }
        // Same registration as kind 1, paired with the resource-id cache's callback and dispose
        // types.
        2 -> {
            val context = first as Context
            val callback = second as `AndroidCompositionLocals_androidKt$obtainResourceIdCache$callbacks$1$1`
            context.applicationContext.registerComponentCallbacks(callback)
            `AndroidCompositionLocals_androidKt$obtainResourceIdCache$1$1$invoke$$inlined$onDispose$1`(context, callback)
        }
        // The captured function receives the size callback before the callback is added to the new
        // view's holder.
        3 -> {
            val context = it as Context
            SurfaceView(context).apply {
                val callback = second as SurfaceSizeCallback
                (first as (SurfaceSizeCallback) -> Unit)(callback)
                holder.addCallback(callback)
            }
        }
        // Returns a holder that pairs the request with a callback built from the session and the
        // constant 4.
        4 -> {
            val callback = InputSessionCallback(second as AndroidPlatformTextInputSession, 4)
            WeakListenerHolder(
                first as PlatformTextInputMethodRequest,
                callback,
            )
        }
        // The disposed flag is set and the wrappers are cleared under the holder's lock; any weak
        // reference already cleared yields null and is skipped, and stopInput runs after the lock
        // is released.
        5 -> {
            val holder = first as WeakListenerHolder
            synchronized(holder.lock) {
                holder.disposed = true
                if (holder.wrappers.isNotEmpty()) {
                    holder.wrappers.forEach { ref ->
                        ((ref as WeakReference<*>).get() as NullableInputConnectionWrapper?)?.disposeDelegate()
                    }
                }
                holder.wrappers.clear()
            }
            (second as AndroidPlatformTextInputSession).b.stopInput()
            Unit
        }
        // The position is recomputed right after the provider is replaced, so the popup does not
        // keep a position from the old provider.
        6 -> {
            (first as PopupLayout).apply {
                positionProvider = second as PopupPositionProvider
                updatePosition()
            }
            `AndroidPopup_androidKt$Popup$4$1$invoke$$inlined$onDispose$1`()
        }
        // Removes the captured frame callback through the dispatcher and returns Unit.
        7 -> {
            (first as AndroidUiDispatcher).removeFrameCallback(second as Choreographer.FrameCallback)
            Unit
        }
        // Removes the callback directly from the clock's Choreographer.
        8 -> {
            (first as AndroidUiFrameClock).choreographer.removeFrameCallback(second as Choreographer.FrameCallback)
            Unit
        }
        // Modifier.then keeps order, so the argument's elements come before the captured
        // modifier's elements.
        9 -> {
            (first as LayoutNode).modifier = (it as Modifier).then(second as Modifier)
            Unit
        }
        // Binds each argument at its list index plus one, because SQLite parameters are numbered
        // from 1; for example args [5L, "x"] give bindLong(1, 5) and bindString(2, "x"). Only
        // null, Long, Double, String and ByteArray take a branch; the captured function receives
        // the compiled program, and its result is returned.
        10 -> {
            val db = it as SupportSQLiteDatabase
            val b = first as SqlBindings
            val program = db.compileStatement(b.sql)
            b.args.forEachIndexed { i, a ->
                when (a) {
                    null -> program.bindNull(i + 1)
                    is Long -> program.bindLong(i + 1, a)
                    is Double -> program.bindDouble(i + 1, a)
                    is String -> program.bindString(i + 1, a)
                    is ByteArray -> program.bindBlob(i + 1, a)
                }
            }
            (second as (SupportSQLiteProgram) -> Any?)(program)
        }
        // A concealed backdrop gets a collapse action of mode 0; otherwise it gets an expand
        // action of mode 1, both launched in the captured scope.
        11 -> {
            val receiver = it as SemanticsPropertyReceiver
            val b = first as BackdropScaffoldState
            val concealed = b.isConcealed
            val scope = second as CoroutineScope
            if (concealed) {
                receiver.collapse(action = BackdropSemanticsAction(b, scope, 0))
            } else {
                receiver.expand(action = BackdropSemanticsAction(b, scope, 1))
            }
            Unit
        }
        // Forwards the new value only when it differs from the last one; a null last value always
        // differs, so the first value is always forwarded.
        12 -> {
            if (first as TextFieldValue? != it as TextFieldValue) {
                (second as (TextFieldValue) -> Unit)(it)
            }
            Unit
        }
        // An empty list throws a LensFailure that lists one Missing for each meta of the spec;
        // otherwise the first element is returned even if that element is null.
        13 -> {
            val list = (second as (HttpMessage) -> List<Any?>)(it as HttpMessage)
            if (list.isEmpty()) {
                throw LensFailure(
                    (first as BiDiBodyLensSpec<Any?>).metas.map { m -> Missing(m) }
                )
            } else {
                list.first()
            }
        }
        // Unlike kind 13, a null first element also throws, because firstOrNull cannot tell an
        // empty list from a null head.
        14 -> {
            (first as (HttpMessage) -> List<Any?>)(it as HttpMessage).firstOrNull()
                ?: throw LensFailure(
                    (second as BodyLensSpec<Any?>).metas.map { m -> Missing(m) }
                )
        }
        // Anchors are rebuilt for the new size, and the target is kept where possible: Collapsed
        // stays Collapsed, and Expanded stays only if the new anchors still contain Expanded; if
        // content shrinks so that Expanded has no anchor, the sheet targets Collapsed.
        15 -> {
            val newAnchors = (first as (IntSize) -> DraggableAnchors<BottomSheetValue>)(it as IntSize)
            val s = second as BottomSheetState
            val newTarget = when (s.anchoredDraggableState.targetValue) {
                BottomSheetValue.Collapsed -> BottomSheetValue.Collapsed
                BottomSheetValue.Expanded -> if (newAnchors.hasAnchorFor(BottomSheetValue.Expanded)) {
                    BottomSheetValue.Expanded
                } else {
                    BottomSheetValue.Collapsed
                }
            }
            s.anchoredDraggableState.updateAnchors(newAnchors, newTarget)
            Unit
        }
        // With one anchor or none there is no second position to move to, so no expand or collapse
        // action is added.
        16 -> {
            val receiver = it as SemanticsPropertyReceiver
            val b = first as BottomSheetState
            if (b.anchoredDraggableState.anchors.size > 1) {
                val collapsed = b.isCollapsed
                val scope = second as CoroutineScope
                // A collapsed sheet gets an expand action of mode 0; any other state gets a
                // collapse action of mode 1.
                if (collapsed) {
                    receiver.expand(action = BottomSheetSemanticsAction(b, scope, 0))
                } else {
                    receiver.collapse(action = BottomSheetSemanticsAction(b, scope, 1))
                }
            }
            Unit
        }
        // Converts the number to a Float and launches the sheet work in the captured scope without
        // waiting, then returns Unit.
        17 -> {
            val value = (it as Number).toFloat()
            (first as CoroutineScope).launch(block = StateSheetState(second as SheetState, value, null))
            Unit
        }
        18 -> {
            val clock = first as BroadcastFrameClock
            val c = second as ContinuationHolder
            // Under the clock's monitor, the holder is removed from d, and f is reset to 0 only
            // when that leaves d empty.
            synchronized(clock.b) {
                clock.d.remove(c)
                if (clock.d.isEmpty()) {
                    clock.f.set(0)
                }
            }
            Unit
        }
        // completed() runs in finally, so it runs even when the captured function throws.
        19 -> {
            val c = second as ByteBufferChannel
            try {
                (first as (Any?) -> Unit)(c.f)
            } finally {
                c.f.completed()
            }
            Unit
        }
        // A null cause does nothing; a non-null one closes both channels with the same Throwable,
        // the captured first channel before the second.
        20 -> {
            if (it != null) {
                (first as ByteWriteChannel).close(it as Throwable)
                (second as ByteWriteChannel).close(it)
            }
            Unit
        }
        // As with kind 20, both channels are cancelled with the same cause, and a null argument is
        // ignored.
        21 -> {
            if (it != null) {
                (first as ByteChannel).cancel(it as Throwable)
                (second as ByteChannel).cancel(it)
            }
            Unit
        }
        22 -> {
            val clock = first as CameraPositionState
            val c = second as `CameraPositionState$animate$2$1$animateOnMapAvailable$1`
            // The identity check clears f only while it still holds this callback, so a different
            // value stored there is left in place.
            synchronized(clock.d) {
                if (clock.f === c) {
                    clock.f = null
                }
            }
            Unit
        }
        // The UTC time from the first Instant is written before the generalized time from the
        // second, and this order fixes their order in the packet.
        23 -> {
            val builder = it as BytePacketBuilder
            builder.writeDerUTCTime(first as Instant)
            builder.writeDerGeneralizedTime(second as Instant)
            Unit
        }
        24 -> {
            val state = it as State
            // Looks up the reference by the captured scope's id and applies the captured function
            // to it.
            val reference = state.constraints((second as ConstrainScope).id)
            (first as (ConstraintReference) -> Unit)(reference)
            Unit
        }
        25 -> {
            val state = it as State
            val reference = state.constraints((first as ConstrainScope).id)
            val visibility = second as Visibility
            // Invisible also sets alpha 0, while other visibilities only set the solver value.
            reference.visibility(visibility.solverValue)
            if (visibility == Visibility.Invisible) {
                reference.alpha(0f)
            }
            Unit
        }
        26 -> {
            val event = it as KeyEvent
            val b = first as LegacyTextFieldState
            // Returns true, so the key is consumed, only while selection handles are shown and the
            // key cancels selection; otherwise it returns false.
            if (b.handleState == HandleState.Selection && event.cancelsTextSelection()) {
                (second as TextFieldSelectionManager).deselect()
                true
            } else {
                false
            }
        }
        27 -> {
            val scope = it as ContentDrawScope
            val containerColor = (second as DatePickerColors)
                .dayInSelectionRangeContainerColor
            // The range background is drawn before drawContent, so the day content is painted
            // above it.
            scope.drawRangeBackground(first as SelectedRangeInfo, containerColor)
            scope.drawContent()
            Unit
        }
        28 -> {
            // Returns the target only if the captured predicate accepts the event; the target
            // itself may also be null.
            if ((first as (DragAndDropEvent) -> Boolean)(it as DragAndDropEvent)) {
                second as DragAndDropTarget?
            } else {
                null
            }
        }
        else -> {
            // Draws with the target scope while it temporarily uses this scope's draw context.
            val scope = it as DrawScope
            // Reads this scope's density, direction, canvas, size and layer so they can be lent to
            // the target scope.
            val density = scope.drawContext.density
            val layoutDirection = scope.drawContext.layoutDirection
            val canvas = scope.drawContext.canvas
            val size = scope.drawContext.size
            val graphicsLayer = scope.drawContext.graphicsLayer
            val block = second as DrawScope.() -> Unit
            val target = first as DrawScope
            // Saves the target's own values so they can be put back after the block.
            val previousDensity = target.drawContext.density
            val previousLayoutDirection = target.drawContext.layoutDirection
            val previousCanvas = target.drawContext.canvas
            val previousSize = target.drawContext.size
            val previousGraphicsLayer = target.drawContext.graphicsLayer
            val drawContext = target.drawContext
            drawContext.density = density
            drawContext.layoutDirection = layoutDirection
            drawContext.canvas = canvas
            drawContext.size = size
            drawContext.graphicsLayer = graphicsLayer
            // The canvas is saved before the block and restored in finally, so transforms made by
            // the block do not leak even when it throws.
            canvas.save()
            try {
                target.block()
            } finally {
                canvas.restore()
                // The target's original values are restored after the canvas, so later drawing on
                // the target uses its own context again.
                val restoredContext = target.drawContext
                restoredContext.density = previousDensity
                restoredContext.layoutDirection = previousLayoutDirection
                restoredContext.canvas = previousCanvas
                restoredContext.size = previousSize
                restoredContext.graphicsLayer = previousGraphicsLayer
            }
            Unit
        }
    }
}
