/*
 * Builds SpotlightSlider Gestures for the given transition bounds, leaving the other parameters at
 * their defaults; the companion holds one shared instance with no state.
 */
package unnamed

import com.fendetor.appyx.components.spotlight.ui.slider.SpotlightSlider.Gestures
import com.fendetor.appyx.interactions.ui.context.TransitionBounds

class GesturesFactory : (TransitionBounds) -> Gestures<Any> {
    override fun invoke(bounds: TransitionBounds): Gestures<Any> {
        return Gestures(
            transitionBounds = bounds,
        )
    }

    companion object {
        val instance = GesturesFactory()
    }
}
