/*
 * Suspending block that pushes the stored update into the visualisation's viewpoint, with or
 * without animation as the flag says.
 */
package unnamed

import com.fendetor.appyx.interactions.model.transition.Update
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import kotlinx.coroutines.CoroutineScope

private class UpdateViewpoint<ModelState>(
    private val visualisation: BaseVisualisation<*, ModelState, *, *>,
    private val update: Update<ModelState>,
    private val animate: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused, and only the captured fields decide the call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        visualisation.updateViewpoint(update, animate)
    }
}
