/*
 * Suspend callback that passes the captured state to the view's renderer, if there is one, and
 * then calls requestRender in either case. The Unit argument is ignored.
 */
package unnamed

import com.pelrafen.an3.model.DewarpState
import com.pelrafen.an4.utils.dewarper.DewarpView

class DewarpStateUpdater(
    private val view: DewarpView,
    private val state: DewarpState
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(unit: Unit) {
        view.renderer?.setState(state)
        view.requestRender()
    }

}
