package unnamed

import android.view.WindowInsetsAnimationController
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the insets from [fromValue] to [targetValue] starting with [initialVelocity],
 * then finishes [controller] with [shown] and clears the holder's controller.
 */
class InsetsAnimationCoroutine(
    private val initialVelocity: Float,
    private val fromValue: Int,
    private val targetValue: Int,
    private val holder: InsetsNestedScrollConnection,
    private val controller: WindowInsetsAnimationController,
    private val shown: Boolean,
) : suspend CoroutineScope.() -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = Animatable(fromValue.toFloat())
        // animateTo calls the block on every frame. If the coroutine is cancelled during it, the
        // two lines below never run.
        animatable.animateTo(
            targetValue = targetValue.toFloat(),
            initialVelocity = initialVelocity,
            block = WindowInsetsAnimationLambda(holder, 1),
        )
        // The controller is finished only after the animation reaches targetValue.
        controller.finish(this.shown)
        // The holder drops its reference to the finished controller.
        holder.controller = null
    }
}
