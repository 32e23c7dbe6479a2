/*
 * Lazily parses a multipart part's Content-Type header, returning null when the header is absent.
 */
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.content.PartData

internal class PartContentTypeGetter(
    private val part: PartData
) : () -> ContentType? {
    override fun invoke(): ContentType? {
        return part.headers[HttpHeaders.ContentType]?.let { ContentType.parse(it) }
    }
}
