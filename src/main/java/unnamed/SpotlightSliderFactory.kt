/*
 * Factory that builds a new slider for each UI context, reading the model's current state at the
 * moment it is invoked.
 */
package unnamed

import com.fendetor.appyx.components.spotlight.SpotlightModel
import com.fendetor.appyx.components.spotlight.ui.slider.SpotlightSlider
import com.fendetor.appyx.interactions.ui.context.UiContext

class SpotlightSliderFactory<T : Any>(
    private val model: SpotlightModel<T>
) : (UiContext) -> SpotlightSlider<T> {

    override fun invoke(uiContext: UiContext): SpotlightSlider<T> =
        SpotlightSlider(uiContext, model.currentState)
}
