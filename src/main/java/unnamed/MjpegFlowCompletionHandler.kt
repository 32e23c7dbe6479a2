package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * onCompletion step of the MJPEG frame flow: logs the end and its cause, if any.
 */
class MjpegFlowCompletionHandler : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        Timber.d("mjpeg flow complete, cause=$cause")
    }
}
