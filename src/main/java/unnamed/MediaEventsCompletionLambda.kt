/*
 * Completion handler that logs a warning whenever the media events flow ends, whether normally or
 * with an error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MediaEventsCompletionLambda : suspend (FlowCollector<MediaEventHolder>, Throwable?) -> Unit {
    override suspend fun invoke(
        flowCollector: FlowCollector<MediaEventHolder>,
        throwable: Throwable?,
    ) = Timber.w("Media events closed")
}
