/*
 * Adapts a two-argument suspend block to a pipeline interceptor. Mode 0 passes a new
 * OnResponseContext with the pipeline subject; any other mode passes the pipeline context with the
 * subject cast to OutgoingContent.
 */
package unnamed

import io.ktor.client.plugins.api.OnResponseContext
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext

class ResponseHandlerLambda(
    private val block: suspend (Any, Any) -> Unit,
    private val mode: Int
) : suspend (PipelineContext<*, *>, Any) -> Unit {

    override suspend fun invoke(pipeContext: PipelineContext<*, *>, payload: Any) {
        when (mode) {
            0 -> {
                block(OnResponseContext(), pipeContext.subject)
            }

            else -> {
                val response = pipeContext.subject as OutgoingContent
                block(pipeContext.context, response)
            }
        }
    }
}
