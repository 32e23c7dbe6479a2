package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

/**
 * Sets the pulse value only while the tracked state equals 1.0.
 */
internal class PulseOnChangeEffect(
  private val pulse: Float,
  private val isChanged: State<Float>,
  private val pulseValue: MutableFloatState,
) {
  operator fun invoke() {
    // This is an exact float comparison. Any value other than 1.0 leaves the pulse unchanged.
    if (isChanged.value == 1.0f) {
      pulseValue.floatValue = pulse
    }
  }
}
