/*
 * Supplies gesture factories that never handle gestures, whatever the bounds.
 */
package unnamed

import com.fendetor.appyx.interactions.gesture.GestureFactory
import com.fendetor.appyx.interactions.ui.context.TransitionBounds

class NoopGestureFactoryLambda2 : (TransitionBounds) -> GestureFactory<*, *> {

    override fun invoke(it: TransitionBounds): GestureFactory<*, *> =
        GestureFactory.Noop<Any, Any>()

    companion object {
        // Shared instance, so callers need not allocate. Each call still builds a new factory.
        @JvmField
        val NOOP = NoopGestureFactoryLambda2()
    }
}
