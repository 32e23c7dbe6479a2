package unnamed

import dev.chrisbanes.snapper.SnapperFlingBehavior

class SnapperFlingContinuation2(private val behavior: SnapperFlingBehavior) {
  // Re-enters the behavior's suspending fling step.
  suspend operator fun invoke() {
    behavior.d(null, null, 0, 0.0f)
  }
}
