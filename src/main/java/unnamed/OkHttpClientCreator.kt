package unnamed

import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpTimeout
import okhttp3.OkHttpClient

/**
 * Class to create OkHttpClient with the specified configuration
 *
 */
private class OkHttpClientCreator(
    private val receiver: OkHttpEngine,
): (HttpTimeout.HttpTimeoutCapabilityConfiguration?) -> OkHttpClient {

    /**
     * Creates OkHttp client with required configuration
     *
     * @param configuration creates OkHttp client based on specified configuration
     * @return an instance of [OkHttpClient]
     *
     */
    override fun invoke(
        configuration: HttpTimeout.HttpTimeoutCapabilityConfiguration?,
    ): OkHttpClient = receiver.createOkHttpClient(configuration)
}
