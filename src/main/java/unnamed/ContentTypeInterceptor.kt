package unnamed

import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.api.util.ConnectionError
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the Accept type, the user agent and the factory's authorization header to each request.
 * Redirects are not followed: a 3xx reply becomes ConnectionError REDIRECT with its target.
 */
class ContentTypeInterceptor(
    private val factory: ApiServiceFactory,
    private val accept: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("Accept", accept)
        factory.userAgent?.let { builder.header("User-Agent", it) }
        val auth = factory.authHeader
        if (auth.isNotEmpty() && chain.request().header("Authorization") == null) {
            builder.header("Authorization", auth)
        }
        val response = chain.proceed(builder.build())
        val location = response.header("Location")
        if (response.isRedirect && location != null) {
            response.close()
            throw ConnectionError(ConnectionError.Reason.REDIRECT, response.request.url.resolve(location)?.toString())
        }
        return response
    }
}
