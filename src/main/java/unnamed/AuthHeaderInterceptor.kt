/*
 * Adds JSON content headers, a User-Agent and a Bearer Authorization header to each outgoing
 * OkHttp request, then passes the rebuilt request down the chain. The constructor flag picks the
 * token: the refresh token from the factory's tokenStorage, or the factory's accessToken. The same
 * userAgent value is also appended to the URL as an encoded bundle query parameter.
 */
package unnamed

import com.pelrafen.an3.api.util.ApiServiceFactory
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val useRefreshToken: Boolean,
    private val serviceFactory: ApiServiceFactory,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val companion = ApiServiceFactory.Companion
        val token: String? = if (useRefreshToken) {
            // Null when tokenStorage is absent.
            serviceFactory.tokenStorage?.refreshToken
        } else {
            serviceFactory.accessToken
        }
        val request = chain.request()
        val urlBuilder = request.url.newBuilder()
        val requestBuilder = request.newBuilder()
        // Throws NullPointerException if the factory has no userAgent, before the request
        // proceeds.
        val userAgent = serviceFactory.userAgent!!
        val headerBuilder = requestBuilder.addHeader("User-Agent", userAgent)
            .addHeader("Content-Type", "application/json;charset=utf-8")
            .addHeader("Accept", "application/json, text/plain, */*")
            .addHeader(
                "Authorization",
                "Bearer %s".format(token)
            )
        val bundle = serviceFactory.userAgent
        if (bundle != null) {
            urlBuilder.addEncodedQueryParameter("bundle", bundle)
        }
        headerBuilder.url(urlBuilder.build())
        return chain.proceed(headerBuilder.build())
    }
}
