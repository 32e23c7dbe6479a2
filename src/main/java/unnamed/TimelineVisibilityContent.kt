/*
 * Shows the camera timeline inside an animated-visibility block, combining the captured visibility
 * state and the hidden flag into the visibility passed to TimelineView.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.camera.views.TimelineView

class TimelineVisibilityContent(
    @JvmField val timelineState: TimelineState?,
    @JvmField val cameraModel: CameraModel,
    @JvmField val hidden: Boolean,
    @JvmField val visibleState: MutableState<Boolean>,
    @JvmField val expandedState: MutableState<Boolean>,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // A null timeline state throws here, so this content must only be shown once a state
        // exists.
        val state = timelineState!!
        val timelineInteraction = cameraModel.timelineInteraction
        // For example, a visible state of true with hidden set to true gives false.
        val isVisible = visibleState.value && !hidden
        // The expansion callback is remembered, so it is created again only when the camera model
        // changes.
        val onExpanded = remember(cameraModel) {
            DispatchingFunction(2, cameraModel, expandedState)
        }
        TimelineView(
            timelineState = state,
            isVisible = isVisible,
            timelineInteraction = timelineInteraction,
            onExpanded = onExpanded,
        )
    }
}
