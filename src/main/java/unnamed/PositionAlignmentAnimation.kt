/*
 * Animates the mutable state's position alignment to the target's value with a new spring that
 * copies only damping ratio and stiffness from springSpec, so its visibility threshold is not
 * carried over.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import com.fendetor.appyx.components.spotlight.ui.sliderscale.MutableUiState
import com.fendetor.appyx.components.spotlight.ui.sliderscale.TargetUiState
import com.fendetor.appyx.interactions.ui.property.MotionProperty

suspend fun PositionAlignmentAnimation(alignmentState: MutableUiState, targetState: TargetUiState, springSpec: SpringSpec<Float>) = alignmentState.positionAlignment.animateTo(
    targetValue = targetState.positionAlignment.value,
    animationSpec = spring(
    dampingRatio = springSpec.dampingRatio,
    stiffness = springSpec.stiffness,
    )
)
