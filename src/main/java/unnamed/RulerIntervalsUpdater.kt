package unnamed

import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.Ruler

/** Передаёт интервалы записей из состояния таймлайна в линейку. */
internal class RulerIntervalsUpdater(
    private val ruler: Ruler,
    private val timelineState: TimelineState,
) {
  /**
   * Declared suspend, yet the body makes no suspending call.
   */
  suspend operator fun invoke() {
    ruler.intervals = timelineState.intervals
  }
}
