/*
 * Moves an elevation Animatable to targetElevation when its current target differs, either by
 * snapping or by animating. The animated path passes both the previously stored interaction and
 * the new one to animateElevation. After either path, the new interaction is saved in
 * elevationState and becomes the previous interaction for the next call.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.internal.animateElevation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

class ElevationAnimator2(
    val animatable: Animatable<Dp, *>,
    val targetElevation: Float,
    val animated: Boolean,
    val interaction: Interaction,
    val elevationState: MutableState<Interaction?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the target already matches, nothing runs and elevationState keeps its old
        // interaction.
        if (animatable.targetValue != targetElevation.dp) {
            if (!animated) {
                animatable.snapTo(
                    targetValue = targetElevation.dp,
                )
            } else {
                val lastInteraction = elevationState.value
                animatable.animateElevation(
                    targetElevation.dp,
                    lastInteraction,
                    interaction,
                )
            }
            elevationState.value = interaction
        }
    }
}
