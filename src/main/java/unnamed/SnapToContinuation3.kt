/*
 * Passes the target UI state to the mutable state's snapTo and suspends until it returns.
 */
package unnamed

import com.fendetor.appyx.components.spotlight.ui.stack3d.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.stack3d.TargetUiState

suspend fun SnapToContinuation3(uiState: MutableUiState, target: TargetUiState) =
    uiState.snapTo(target)
