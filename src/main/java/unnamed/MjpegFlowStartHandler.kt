package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * onStart step of the MJPEG frame flow: logs the start.
 */
class MjpegFlowStartHandler : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        Timber.d("mjpeg flow start")
    }
}
