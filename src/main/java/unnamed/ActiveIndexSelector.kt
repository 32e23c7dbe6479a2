/*
 * Maps a spotlight state to its active index, typed as Any, through one shared instance.
 */
package unnamed

import com.fendetor.appyx.components.spotlight.SpotlightModel

class ActiveIndexSelector : (SpotlightModel.State) -> Any {
    override fun invoke(state: SpotlightModel.State): Any {
        return state.activeIndex
    }

    companion object {
        val instance = ActiveIndexSelector()
    }

}
