/*
 * Finishes the IME animation controller when its dynamic animation ends and reports the final
 * velocity to an optional callback.
 */
package unnamed

import androidx.dynamicanimation.animation.DynamicAnimation
import com.google.accompanist.insets.SimpleImeAnimationController

internal class ImeAnimationEndListener(
    private val controller: SimpleImeAnimationController,
    private val onFinished: ((velocity: Float) -> Unit)?
) : DynamicAnimation.OnAnimationEndListener {

    override fun onAnimationEnd(
        animation: DynamicAnimation<out DynamicAnimation<*>>?,
        canceled: Boolean,
        value: Float,
        velocity: Float
    ) {
        // Clears the controller's animation reference only if it is the one that ended. finish
        // then runs whether the animation was cancelled or not.
        if (animation == controller.f) {
            controller.f = null
        }
        controller.finish()
        onFinished?.invoke(velocity)
    }
}
