package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.WindowInfo

/**
 * Collects a snapshot flow derived from the window info into a collector holding the state, and
 * suspends until cancelled.
 */
suspend fun WindowFocusCollectLambda(windowInfo: WindowInfo, state: State<Boolean>) {
    snapshotFlow(WindowFocusFlowLambda(windowInfo, 19)).collect(CursorAnchorCollector(state, 13))
}
