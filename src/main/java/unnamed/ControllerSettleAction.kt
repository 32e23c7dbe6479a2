/*
 * Each time it is invoked as a plain function, it reports a COMPLETE settle direction to
 * controller.a and passes controller.d.
 */
package unnamed

import com.fendetor.appyx.interactions.model.progress.AnimatedProgressController
import com.fendetor.appyx.interactions.model.transition.TransitionModel

internal class ControllerSettleAction(
    private val controller: AnimatedProgressController
) : () -> Unit {
    override fun invoke() {
        controller.a.onSettled(TransitionModel.SettleDirection.COMPLETE, controller.d)
    }
}
