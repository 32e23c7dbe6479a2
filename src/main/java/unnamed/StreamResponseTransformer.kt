/*
 * A response pipeline step that turns a raw ByteReadChannel body into an InputStream when
 * InputStream was the requested type. The stream is wrapped in ktor's platform default-transformer
 * response class and forwarded with the original type info.
 */
package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.`DefaultTransformersJvmKt$platformResponseDefaultTransformers$1$response$1`
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.InputStream
import kotlinx.coroutines.Job

class StreamResponseTransformer {
    suspend operator fun invoke(pipeline: PipelineContext<Any, Any>, container: HttpResponseContainer) {
        val (info, response) = container
        // For bodies that are not channels, it returns without calling proceedWith, so the
        // original container stays in the pipeline.
        if (response !is ByteReadChannel) return
        if (info.type == InputStream::class) {
            // The call's Job becomes the stream's parent job.
            val stream = response.toInputStream((pipeline.context as HttpClientCall).coroutineContext[Job])
            val transformedResponse =
                `DefaultTransformersJvmKt$platformResponseDefaultTransformers$1$response$1`(stream, pipeline)
            val responseContainer = HttpResponseContainer(info, transformedResponse)
            pipeline.proceedWith(responseContainer)
        }
    }
}
