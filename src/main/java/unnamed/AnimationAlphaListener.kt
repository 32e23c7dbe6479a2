/*
 * Listener given an animatable float; it copies the animatable's current value into a graphics
 * layer's alpha and then calls the function held in the lazy item animation's c field.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.ui.graphics.layer.GraphicsLayer

class AnimationAlphaListener(
    private val layer: GraphicsLayer,
    private val animation: LazyLayoutItemAnimation,
    private val alphaTarget: Int,
): Function1<Animatable<Float, *>, Unit> {
    /**
     * The value is read when the listener runs, so the layer gets whatever value the animation has
     * reached at that moment.
     */
    override fun invoke(animatable: Animatable<Float, *>) {
        when(alphaTarget) {
            0 -> {
                val floatValue = animatable.value
                layer.alpha = floatValue
                animation.c.invoke()
            }
            else -> {
                val floatValue = animatable.value
                layer.alpha = floatValue
                animation.c.invoke()
            }
        }
    }
}
