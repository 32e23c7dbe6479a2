package unnamed

import io.ktor.client.engine.okhttp.OkHttpEngine
import kotlinx.coroutines.Job
import okhttp3.OkHttpClient

// Releases the cached OkHttp clients once the engine's job has finished
suspend fun ShutdownEngineCoroutine(
    engine: OkHttpEngine
) {
    try {
        // If no Job is present, this throws, but the finally block still releases the clients.
        val job = engine.p[Job]!!
        job.join()
    } finally {
        engine.r.forEach { (_, client: OkHttpClient) ->
            client.connectionPool.evictAll()
            client.dispatcher.executorService.shutdown()
        }
    }
}
