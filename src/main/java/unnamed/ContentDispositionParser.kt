/*
 * Parses a multipart part's Content-Disposition header with Ktor when asked, and returns null if
 * the part has no such header.
 */
package unnamed

import io.ktor.http.ContentDisposition
import io.ktor.http.HttpHeaders
import io.ktor.http.content.PartData

internal class ContentDispositionParser(private val part: PartData) : Function0<ContentDisposition?> {

    override fun invoke(): ContentDisposition? {
        val headerValue = this.part.headers[HttpHeaders.ContentDisposition]
        return if (headerValue != null) ContentDisposition.parse(headerValue) else null
    }

}
