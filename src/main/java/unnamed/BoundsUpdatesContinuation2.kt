package unnamed

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager

/**
 * Holds nothing but the owning manager reference and delegates every call.
 */
class BoundsUpdatesContinuation2(
	private val owner: AndroidContentCaptureManager
) {
	// Re-enters the bounds-updates event loop of the owning manager.
	suspend fun invokeSuspend() = owner.boundsUpdatesEventLoop()
	}
