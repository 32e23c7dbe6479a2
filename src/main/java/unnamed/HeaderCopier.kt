/*
 * Copies header pairs onto an OkHttp request builder, skipping Content-Length.
 */
package unnamed

import io.ktor.http.HttpHeaders
import okhttp3.Request

class HeaderCopier(private val headersBuilder: Request.Builder) :
    (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        when (key) {
            // addHeader appends rather than replaces, so a repeated key keeps all of its values.
            HttpHeaders.ContentLength -> return
            else -> this.headersBuilder.addHeader(key, value)
        }
    }
}
