/*
 * The keyframes are held as a TransitionModel.Output and narrowed back on each call before their
 * progress goes to snapTo on pivot.e.
 */
package unnamed

import com.fendetor.appyx.interactions.model.progress.AnimatedProgressController
import com.fendetor.appyx.interactions.model.transition.Keyframes
import com.fendetor.appyx.interactions.model.transition.TransitionModel
import kotlinx.coroutines.CoroutineScope

/** Snaps the controller's animation to the progress of the given keyframes. */
class KeyframeSnapLambda(
	val pivot: AnimatedProgressController,
	keyframes: Keyframes,
) : suspend (CoroutineScope) -> Unit {
	val output: TransitionModel.Output = keyframes

	override suspend fun invoke(p1: CoroutineScope) {
		// Cannot fail: output is a val set only from a Keyframes argument.
		val float = output as Keyframes
		pivot.e.snapTo(
			float.progress
		)
	}
}
