/*
 * Starts three coroutines on the given scope for one ripple animation; they run concurrently, and
 * only the Job of the third is returned to the caller.
 */
package unnamed

import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RippleAnimationLauncher(private val animation: RippleAnimation) : suspend (CoroutineScope) -> Job {
    override suspend fun invoke(scope: CoroutineScope): Job {
        scope.launch(block = RippleFadeInLambda(animation))
        scope.launch(block = RippleFadeInAnimation(animation))
        return scope.launch(block = RippleFadeInAnimation2(animation))
    }
}
