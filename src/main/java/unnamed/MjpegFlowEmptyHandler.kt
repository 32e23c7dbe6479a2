package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * onEmpty step of the MJPEG frame flow: a stream that ended with no frame is logged.
 */
class MjpegFlowEmptyHandler : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        Timber.w("mjpeg flow ended without frames")
    }
}
