/*
 * Snaps an animatable straight to each float the shared flow emits.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

private class AnimatableCollector(
    private val flow: MutableSharedFlow<Float>,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun collect() {
        // collectLatest drops an unfinished snap once a newer offset arrives.
        flow.collectLatest { offset -> animatable.snapTo(offset) }
    }
}
