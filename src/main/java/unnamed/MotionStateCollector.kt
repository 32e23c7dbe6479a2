/*
 * A single flow collector routes each emitted value by kind, casting owner, target and the value
 * to the types that branch expects, so a mismatched combination fails with ClassCastException
 * inside emit. The branches handle motion start and finish bookkeeping on a BaseVisualisation,
 * viewpoint and navigation-target updates, back-gesture progress, ripple interactions, offset
 * animation, appending to a lock-guarded list and re-emitting it, swipe anchors, and WorkManager
 * constraint changes. Kinds 0 and 6 delegate to the two helper methods below.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.material.SwipeableState
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import com.pelrafen.an4.ui.utils.NavTarget
import com.fendetor.appyx.CompareValues
import com.fendetor.appyx.interactions.model.Element
import com.fendetor.appyx.interactions.model.transition.Segment
import com.fendetor.appyx.interactions.ui.state.MatchedTargetUiState
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import com.fendetor.appyx.utils.multiplatform.AppyxLogger
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// One collector for several flows; [kind] selects what an emitted value is handed to.
class MotionStateCollector(
    val kind: Int,
    val owner: Any,
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onMotionStateChanged(value as CompareValues<Boolean>)
            // Any boxed Number is accepted and converted to Float.
            1 -> (owner as BaseVisualisation<Any, *>).updateViewpoint(target as Segment<Any>, (value as Number).toFloat())
            2 -> {
                val widgetId = (value as Element).interactionTarget as NavTarget
                val filter = owner as MutableState<NavTarget>
                filter.value = widgetId
                // Reads back the value just stored, and target receives its negation: a fullscreen
                // target sets target to false.
                val isFullscreen = filter.value.isFullscreen
                (target as MutableState<Boolean>).value = !isFullscreen
            }
            3 -> {
                // Every back event sets owner's flag to true and copies the event's progress into
                // target.
                val event = value as BackEventCompat
                (owner as MutableState<Boolean>).value = true
                (target as MutableFloatState).floatValue = event.progress
            }
            4 -> {
                val interaction = value as Interaction
                // A press goes through the E check; any other interaction updates the state layer
                // using target as the coroutine scope.
                if (interaction is PressInteraction) {
                    if ((owner as RippleNode).E) owner.a(interaction) else owner.F.add(interaction)
                } else (owner as RippleNode).updateStateLayer(interaction, target as CoroutineScope)
            }
            5 -> {
                val visible = value as Offset
                val position = owner as Animatable<Offset, *>
                // Animates only when both offsets are specified and the y coordinate differs;
                // moving from (0,10) to (5,10) snaps, while moving to (0,20) animates. The
                // animation is launched so emit does not wait for it, whereas snapTo is awaited.
                if (position.value.isSpecified && visible.isSpecified && position.value.y != visible.y) {
                    (target as CoroutineScope).launch { position.animateTo(visible) }
                } else position.snapTo(visible)
            }
            6 -> animateToAnchor(value as Map<Float, Any>)
            7 -> {
                val visible = value as Offset
                val position = owner as TextFieldMagnifierNodeImpl28
                // Same snap-or-animate rule as kind 5, applied to D.
                if (position.D.value.isSpecified && visible.isSpecified && position.D.value.y != visible.y) {
                    (target as CoroutineScope).launch { position.D.animateTo(visible) }
                } else position.D.snapTo(visible)
            }
            8 -> {
                val holder = owner as InteractionSourceHolder
                val lock = holder.lock as ReentrantLock
                // The append and the read both happen under the holder's lock, and the emit
                // follows the unlock, so the downstream collector runs without the lock held.
                lock.lock()
                val state = try {
                    (holder.items as MutableList<Any?>).add(value)
                    holder.items as List<*>
                } finally {
                    lock.unlock()
                }
                (target as FlowCollector<Any?>).emit(state)
            }
            else -> (owner as OnConstraintsStateChangedListener).onConstraintsStateChanged(target as WorkSpec, value as ConstraintsState)
        }
    }

    /**
     * With no previous value it returns at once, so the first emission only sets a baseline. Only
     * a false-to-true change counts as a start; true-to-true, false-to-false and true-to-false all
     * take the finish path.
     */
    suspend fun onMotionStateChanged(values: CompareValues<Boolean>) {
        val isActivePrevious = values.previous ?: return
        val isActiveCurrent = values.current
        val element = target as MatchedTargetUiState<*>

        val baseVisualization = owner as BaseVisualisation

        if (isActiveCurrent && !isActivePrevious) {
            baseVisualization.animations[element.element.id] = true
            var prev: Boolean
            // compareAndSet retry loop: it repeats until g is switched to true without a
            // concurrent change in between.
            do {
                prev = baseVisualization.g.value
            } while (!baseVisualization.g.compareAndSet(prev, true))
            AppyxLogger.d("BaseMotionController", "animation for element ${element.element.id} is started")

        } else {
            baseVisualization.i.emit(element.element)
            baseVisualization.animations[element.element.id] = false
            var prev: Boolean
            var cur: Boolean
            do {
                prev = baseVisualization.g.value
                // Recomputed on each retry, so g ends up true if any element is still marked as
                // animating, e.g. false once the last one finishes.
                cur = baseVisualization.animations.values.any { it }
            } while (!baseVisualization.g.compareAndSet(prev, cur))
            AppyxLogger.d("BaseMotionController", "animation for element ${element.element.id} is finished")
        }
    }

    suspend fun animateToAnchor(anchors: Map<Float, Any>) {
        // A null result fails with IllegalArgumentException carrying the message below.
        val anchor = anchors.getOffset(owner)
        requireNotNull(anchor) {
            "The target value must have an associated anchor."
        }
        val swipeable = this.target as SwipeableState<Any>

        swipeable.a(anchor)
        // Set after a(anchor) has returned, so currentValue changes only once that suspend call
        // completes.
        swipeable.currentValue = owner
    }
}
