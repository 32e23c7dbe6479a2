/*
 * Holds one fixed crossfade animation spec and hands it out for transitions.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable

internal class CrossfadeSpecProvider(
    private val spec: FiniteAnimationSpec<Float>
) {

    /**
     * The segment argument is ignored, so every transition segment gets the same spec.
     */
    @Composable
    operator fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Float> {
        return spec
    }
}
