/*
 * Predicate over back-stack transition output that is true when the current target state has at
 * least one stashed entry; the constructor is private, so use INSTANCE.
 */
package unnamed

import com.fendetor.appyx.components.backstack.BackStackModel
import com.fendetor.appyx.interactions.model.transition.TransitionModel

internal class HasStashedBackStackPredicate private constructor() : Function1<TransitionModel.Output<BackStackModel.State<*>>, Boolean> {

  override fun invoke(newOutput: TransitionModel.Output<BackStackModel.State<*>>): Boolean {
    return !newOutput.currentTargetState.stashed.isEmpty();
  }

  companion object {

    val INSTANCE: HasStashedBackStackPredicate = HasStashedBackStackPredicate()
  }
}
