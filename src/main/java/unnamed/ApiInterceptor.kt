/*
 * Adds credentials to outgoing requests or tracks download progress, chosen by type: type 0 treats
 * any as an ApiServiceFactory and appends its server's login and password as query parameters,
 * while any other type proceeds first and wraps the response body together with any as a
 * DownloadingProgressListener. An any of the wrong class fails with ClassCastException.
 */
package unnamed

import com.pelrafen.an3.api.util.ApiServiceFactory
import com.pelrafen.an3.api.util.DownloadingProgressListener
import com.pelrafen.an3.api.util.ProgressResponseBody

import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

class ApiInterceptor(
    val any: Any?,
    val type: Int
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return when (type) {
            0 -> {
                val requestBuilder = chain.request().newBuilder()
                val urlBuilder = chain.request().url.newBuilder()
                val server = (any as ApiServiceFactory).server
                // A null server and a null userInfo both take the else branch, which sends the URL
                // unchanged.
                if (server?.userInfo() != null) {
                    requestBuilder.url(
                        urlBuilder.addQueryParameter("login", any.server!!.username)
                            .addQueryParameter("password", any.server!!.password).build()
                    )
                } else {
                    requestBuilder.url(urlBuilder.build())
                }
                chain.proceed(requestBuilder.build())
            }
            else -> {
                val original = chain.proceed(chain.request())
                val newBuilder = original.newBuilder()
                // body!! throws if the response has no body.
                newBuilder.body(
                    ProgressResponseBody(
                        original.body!!,
                        any as DownloadingProgressListener
                    )
                )
                newBuilder.build()
            }
        }
    }
}
