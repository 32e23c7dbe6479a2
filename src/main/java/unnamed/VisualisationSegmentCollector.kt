/*
 * Collects the given flow into a MotionStateCollector built for the visualisation and segment,
 * suspending until the flow completes or the coroutine is cancelled.
 */
package unnamed

import com.fendetor.appyx.interactions.model.transition.Segment
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class VisualisationSegmentCollector(
    private val flow: Flow<*>,
    private val visualisation: BaseVisualisation<*, *, *, *>,
    private val segment: Segment<*>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        flow.collect(MotionStateCollector(1, visualisation, segment))
    }
}
