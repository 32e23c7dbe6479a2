/*
 * Selector that returns the active index from a SpotlightModel state.
 */
package unnamed

import com.fendetor.appyx.components.spotlight.SpotlightModel

object SpotlightActiveIndexSelector : (SpotlightModel.State) -> Int {
    override fun invoke(state: SpotlightModel.State): Int {
        return state.activeIndex
    }
}
