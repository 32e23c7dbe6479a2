package unnamed

import androidx.compose.foundation.gestures.ScrollScope

/** Runs the block while the holder is marked as scrolling. */
class ScrollMutexLambda(
	val receiver: ScrollStateHolder,
	val block: suspend ScrollScope.() -> Unit,
) : suspend (ScrollScope) -> Unit {
	override suspend fun invoke(p1: ScrollScope) {
		receiver.isScrolling.value = true

		// finally clears the flag even when the block throws or is cancelled.
		try {
			this.block(p1)
		} finally {
			receiver.isScrolling.value = false
		}
	}
}
