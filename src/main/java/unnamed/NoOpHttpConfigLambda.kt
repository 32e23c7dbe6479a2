package unnamed

import io.ktor.client.HttpClientConfig

/**
 * Stateless singleton config block, so the client keeps its default settings.
 */
object NoOpHttpConfigLambda : Function1<HttpClientConfig<*>, Unit> {
    override fun invoke(config: HttpClientConfig<*>) {
        // Leaves the client configuration unchanged.
    }
}
