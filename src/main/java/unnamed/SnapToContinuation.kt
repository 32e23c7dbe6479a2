package unnamed

import com.fendetor.appyx.components.backstack.ui.slider.MutableUiState

/**
 * Continuation that resumes snapTo on the captured UI state.
 *
 * @param uiState The MutableUiState whose snapTo is resumed
 */
class SnapToContinuation(
    val uiState: MutableUiState,
) {
    /**
     * Calls snapTo with null on the captured state and suspends until it returns.
     */
    suspend fun snapTo() = uiState.snapTo(null)
}
