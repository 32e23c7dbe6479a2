/*
 * Callback that calls onSettled on c.a with the given settle direction and c.d, so the settle can
 * be run later as a plain function.
 */
package unnamed

import com.fendetor.appyx.interactions.model.progress.AnimatedProgressController
import com.fendetor.appyx.interactions.model.transition.TransitionModel

internal class SettleAction(
    private val c: AnimatedProgressController,
    private val direction: TransitionModel.SettleDirection
) : () -> Unit {

    override fun invoke() {
        c.a.onSettled(direction, c.d)
    }
}
