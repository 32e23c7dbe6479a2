/*
 * Suspend block that logs the current fullscreen flag, then hides the status bar when the flag is
 * true and shows it when false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class FullscreenToggleLambda(
    private val controller: SystemUiController,
    private val fullscreenState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("fullscreen=${fullscreen}")
        controller.isStatusBarVisible = !fullscreen
    }

    /**
     * Delegated read, so each invoke sees the state's latest value rather than one captured at
     * construction.
     */
    private val fullscreen by fullscreenState
}
