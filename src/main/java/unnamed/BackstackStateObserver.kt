/*
 * Applies the same button-visibility and WindowType rules as BackstackFlowLauncher, but it maps
 * through MainViewMapFlow and collects directly. Because of that, invoke() suspends until the flow
 * completes or the calling coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.main.MainViewMapFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class BackstackStateObserver(
    private val isTvButtonVisible: MutableState<Boolean>,
    private val targetEvent: MutableState<WindowType>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        App.backstack
            ?.elements
            ?.let { MainViewMapFlow(it) }
            ?.distinctUntilChangedBy {
                it.first
            }
            ?.collect {
                isTvButtonVisible.value = it.second.isTV || it.second.isVideowall
                targetEvent.value = when {
                    it.second.isTV -> WindowType.TV
                    it.second.isVideowall -> WindowType.VW
                    else -> WindowType.ARCHIVE
                }
            }
    }
}
