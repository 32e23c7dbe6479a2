package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Network interceptor that lets the HTTP cache keep each reply for maxAgeSeconds. */
class CacheControlInterceptor(private val maxAgeSeconds: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, max-age=$maxAgeSeconds")
            .build()
}
