/*
 * Maps any transition bounds to a new GestureFactory.Noop, ignoring the bounds; one shared
 * instance is exposed as noop so callers can reuse it.
 */
package unnamed

import com.fendetor.appyx.interactions.gesture.GestureFactory
import com.fendetor.appyx.interactions.ui.context.TransitionBounds

internal class NoopGestureFactoryLambda : (TransitionBounds) -> GestureFactory<*, *> {
    override operator fun invoke(
        bounds: TransitionBounds
    ): GestureFactory<*, *> =
        GestureFactory.Noop()

    public companion object {
        @JvmField
        public val noop: NoopGestureFactoryLambda = NoopGestureFactoryLambda()
    }
}
