/*
 * Mirrors the app backstack into two Compose states: whether the TV button is visible and which
 * WindowType should be targeted. invoke() maps the backstack elements through MainViewTVMapFlow
 * and writes both states for each distinct emission. It starts collection in the given scope with
 * launchIn and returns without waiting for the flow.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.main.MainViewTVMapFlow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class BackstackFlowLauncher(
    private val isTvButtonVisible: MutableState<Boolean>,
    private val targetEvent: MutableState<WindowType>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If App.backstack is null, the safe-call chain ends here and nothing is launched.
        App.backstack
            ?.elements
            ?.let { MainViewTVMapFlow(it) }
            ?.distinctUntilChangedBy {
                it.first
            }
            ?.onEach {
                // The button is shown when either the TV or the videowall flag is set.
                isTvButtonVisible.value = it.second.isTV || it.second.isVideowall
                // TV is checked first, so a pair flagged as both TV and videowall gives
                // WindowType.TV, and a pair with neither flag gives ARCHIVE.
                targetEvent.value = when {
                    it.second.isTV -> WindowType.TV
                    it.second.isVideowall -> WindowType.VW
                    else -> WindowType.ARCHIVE
                }
            }
            ?.launchIn(scope)
    }
}
