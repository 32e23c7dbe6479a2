package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.material3.ClockDialNode
import androidx.compose.material3.SliderState
import androidx.compose.ui.geometry.Offset

// Kind 0 records the press position on a clock dial; any other kind hands the press to a slider.
public class ClockDialTapPressLambda(val target: Any, val kind: Int) : suspend (PressGestureScope, Offset) -> Unit {
  /**
   * target must match kind, or the cast throws ClassCastException.
   */
  public override suspend operator fun invoke(scope: PressGestureScope, offset: Offset) {
    when (kind) {
      0 -> {
        val node = target as ClockDialNode
        // The press offset is stored unchanged, x in B and y in C.
        node.B = offset.x
        node.C = offset.y
      }
      else -> (target as SliderState).onPress(offset)
    }
  }
}
