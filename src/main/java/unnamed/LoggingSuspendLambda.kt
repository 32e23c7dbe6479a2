/*
 * Handles two suspending jobs: mode 1 turns a flow failure into an emitted value, while other
 * modes log an HTTP response's headers inside a Ktor response pipeline. For logging, headers are
 * captured before the pipeline proceeds, and the captured text is written to the call's logger
 * afterwards even when proceeding throws.
 */
package unnamed

import com.pelrafen.an3.api.common.ClientBuilder
import com.pelrafen.an3.model.Server
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.a_2
import io.ktor.client.plugins.logging.b
import io.ktor.client.plugins.logging.logResponseHeader
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend handlers in one class, chosen by mode (mode 0's body stands in ClientBuilder.connect's
 * catch). Owner and handler are cast differently in each mode, so a wrong pairing throws
 * ClassCastException.
 */
class LoggingSuspendLambda(
    private val owner: Any?,
    private val handler: Any?,
    private val mode: Int
) : suspend (Any?, Any?) -> Any? {

    /**
     * Builds the response-logging handler, where mode 2 reaches the else branch and owner stays
     * null.
     */
    constructor(logging: Logging) : this(null, logging, 2)

    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            1 -> {
                val collector = first as FlowCollector<Any?>
                val error = second as Throwable
                val predicate = owner as (Throwable) -> Boolean
                // A failure the predicate rejects is rethrown unchanged, while an accepted one is
                // swallowed and handler is emitted in place of further values.
                if (!predicate.invoke(error)) throw error
                collector.emit(handler)
            }
            else -> {
                val logging = handler as Logging
                val context = first as PipelineContext<Any, Any>
                val response = second as HttpResponse
                // When logging is off or the attributes already contain b, it returns before
                // proceeding the pipeline and logs nothing.
                if (logging.level == LogLevel.NONE || response.call.attributes.contains(b)) {
                    return Unit
                }
                val logger = response.call.attributes[a_2]
                val header = StringBuilder()
                var failed = false
                try {
                    logResponseHeader(header, response.call.response, logging.level, logging.d)
                    context.proceedWith(context.subject)
                } catch (cause: Throwable) {
                    logging.logResponseException(header, response.call.request, cause)
                    // Marking failure here lets the finally block close the log at once, since no
                    // body will follow.
                    failed = true
                    throw cause
                } finally {
                    logger.logResponseHeader(header.toString())
                    // the log stays open while the body is still to be logged
                    if (failed || !logging.level.body) {
                        logger.closeResponseLog()
                    }
                }
            }
        }
        return Unit
    }
}
