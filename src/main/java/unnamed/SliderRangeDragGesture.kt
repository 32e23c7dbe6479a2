/*
 * Runs one drag on a range slider. It waits for a pointer down, picks which thumb (start or end)
 * the drag will move, snaps that thumb to the pointer, then streams further horizontal moves
 * through DragCallback. The thumb choice is kept in a shared BooleanRef, so the slop check and the
 * callback see the same value. Drag interactions are sent on the given scope at the start and at
 * the end, and gestureEndAction runs once the drag stops.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.awaitSlop
import androidx.compose.material3.internal.pointerSlop
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal suspend fun AwaitPointerEventScope.sliderRangeDragGesture(
  sliderState: RangeSliderState,
  holder: InteractionSourceHolder,
  scope: CoroutineScope,
) {
  val down = awaitFirstDown(requireUnconsumed = false)
  val interaction = DragInteraction.Start()
  // In RTL the x position is mirrored against totalWidth, so it compares with the raw offsets:
  // with width 300, x = 50 becomes 250.
  val start = (if (sliderState.isRtl) sliderState.totalWidth - down.position.x else down.position.x)
  var offset = start
  val holderState = holder.sliderState
  // Picks the start thumb when the pointer is closer to it. On a tie, start wins only if the
  // pointer lies below sliderState.rawOffsetStart.
  val isStart =
    (abs(holderState.rawOffsetStart - offset) compareTo abs(holderState.rawOffsetEnd - offset))
      .let { cmp ->
        if (cmp != 0) cmp < 0 else sliderState.rawOffsetStart > offset
      }
      .let { Ref.BooleanRef().apply { element = it } }

  val pointerId = down.id
  val kind = down.type
  awaitSlop(pointerId, kind)?.also { (change, slop) ->
    // With both thumbs under the pointer, the drag direction picks the thumb
    if (viewConfiguration.pointerSlop(kind).let { slopVal ->
        (abs(sliderState.rawOffsetEnd - offset)) < slopVal &&
          abs(sliderState.rawOffsetStart - offset) < slopVal
      }) {
      // With the thumbs overlapping, a leftward first move (negative slop) picks start in LTR. In
      // RTL the sign test is reversed.
      isStart.element = if (sliderState.isRtl)slop>=0f else slop<0f
      // Adds the first movement, so the initial onDrag includes it.
      offset += change.positionChange().x
    }
  }

  with(holderState) {
    // The delta is the pointer minus the chosen thumb: with rawOffsetEnd 200 and offset 230, this
    // calls onDrag(false, 30).
    onDrag(isStart.element, offset - if (isStart.element) rawOffsetStart else rawOffsetEnd)
    scope.launch {
      DragInteractionEmitter3(
        holder = holder,
        isStart = isStart.element,
        dragStart = interaction
      )
    }
  }

  // Normal completion gives Stop, an interrupted drag gives Cancel, and coroutine cancellation
  // also gives Cancel, so the end steps below still run.
  val finishInteraction = try {
    val success = horizontalDrag(down.id, DragCallback(sliderState, isStart))
    if (success)
      DragInteraction.Stop(interaction)
    else
      DragInteraction.Cancel(interaction)
  } catch (c: CancellationException) {
    DragInteraction.Cancel(interaction)
  }

  sliderState.gestureEndAction(isStart.element)
  scope.launch {
    DragInteractionEmitter(
      holder = holder,
      isStart=isStart,
      interaction = finishInteraction
    )
  }
}
