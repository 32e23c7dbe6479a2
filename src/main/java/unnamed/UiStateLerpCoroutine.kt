/*
 * Suspending step that moves a mutable UI state between two targets by the given progress. It
 * interpolates position alignment first and then alpha, using each property's lerpTo.
 */
package unnamed

import com.fendetor.appyx.components.backstack.ui.slider.MutableUiState
import com.fendetor.appyx.components.backstack.ui.slider.TargetUiState

@Suppress("FunctionName")
private suspend fun UiStateLerpCoroutine(
    uiState: MutableUiState,
    startTarget: TargetUiState,
    endTarget: TargetUiState,
    progress: Float,
) {
    uiState.positionAlignment.lerpTo(
        startTarget.positionAlignment,
        endTarget.positionAlignment,
        progress,
    )
    uiState.alpha.lerpTo(
        startTarget.alpha,
        endTarget.alpha,
        progress,
    )
}
