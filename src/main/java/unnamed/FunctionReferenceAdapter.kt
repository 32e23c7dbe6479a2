/*
 * Wraps three bound two-argument method references in one class. At construction, kind selects the
 * owner class, name and JVM signature handed to FunctionReferenceImpl. The same kind selects which
 * access function invoke calls on the bound receiver. The companion lookups and invoke map kinds
 * 0, 1 and 2 to the same target each.
 */
package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Two-argument bound function reference; [kind] selects the target:
 * 0 - AndroidComposeView.onRequestFocusForOwner, 1 - JsonElementMarker.readIfAbsent,
 * 2 - LazyStaggeredGridState.fillNearestIndices.
 */
class FunctionReferenceAdapter(
    boundReceiver: Any?,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(
    /* arity = */ 2,
    /* receiver = */ boundReceiver,
    /* owner = */ ownerOf(kind),
    /* name = */ nameOf(kind),
    /* signature = */ signatureOf(kind),
    /* flags = */ 0,
), Function2<Any?, Any?, Any?> {

    /**
     * The receiver and both arguments are cast to the chosen target's types. If the receiver does
     * not match the kind, a ClassCastException is thrown. Per the signatures, kinds 0 and 1 return
     * a Boolean and kind 2 returns an int array.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Both casts are nullable, so a null direction or rect is passed through unchanged.
            val direction = p1 as FocusDirection?
            val rect = p2 as Rect?
            AndroidComposeView.`_access$onRequestFocusForOwner_7o62pno`(
                receiver as AndroidComposeView,
                direction,
                rect,
            )
        }
        1 -> {
            val descriptor = p1 as SerialDescriptor
            // The index arrives boxed and is unboxed through Number before the call.
            val index = (p2 as Number).toInt()
            JsonElementMarker.`_access$readIfAbsent`(receiver as JsonElementMarker, descriptor, index)
        }
        else -> {
            val first = (p1 as Number).toInt()
            val second = (p2 as Number).toInt()
            LazyStaggeredGridState.`_access$fillNearestIndices`(receiver as LazyStaggeredGridState, first, second)
        }
    }

    /**
     * These lookups are evaluated inside the superclass constructor call, where instance members
     * cannot yet be used, so they live in the companion.
     */
    private companion object {
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            1 -> JsonElementMarker::class.java
            2 -> LazyStaggeredGridState::class.java
            else -> AndroidComposeView::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            1 -> "readIfAbsent"
            2 -> "fillNearestIndices"
            else -> "onRequestFocusForOwner"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            1 -> "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z"
            2 -> "fillNearestIndices(II)[I"
            else -> "onRequestFocusForOwner-7o62pno(Landroidx/compose/ui/focus/FocusDirection;Landroidx/compose/ui/geometry/Rect;)Z"
        }
    }
}
