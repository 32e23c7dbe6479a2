package unnamed

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

// Logs a failure of the periodic archive loading flow.
class ArchLoadErrorLogger : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    /**
     * The error is only logged. It is not rethrown and nothing is emitted to the collector.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        Timber.e(error, "periodicArchLoading failed")
    }
}
