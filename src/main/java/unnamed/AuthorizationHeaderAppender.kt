/*
 * Wraps a parameterized auth header as a headers-builder callback that appends its rendered form
 * under Authorization.
 */
package unnamed

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HttpAuthHeader

class AuthorizationHeaderAppender(private val header: HttpAuthHeader.Parameterized) :
    (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, header.render())
    }
}
