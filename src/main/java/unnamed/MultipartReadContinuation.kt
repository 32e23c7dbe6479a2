/*
 * Suspends while reading every part of the multipart data, returning them as a list.
 */
package unnamed

import io.ktor.http.content.MultiPartData
import io.ktor.http.content.PartData
import io.ktor.http.content.readAllParts

private suspend fun MultiPartData.readMultiPartParts(): List<PartData> {
    return readAllParts()
}
