/*
 * Defers processMultipartResponse on the held ResponseBody until it is invoked from a coroutine.
 */
package unnamed

import com.pelrafen.an3.api.util.processMultipartResponse

import okhttp3.ResponseBody

class MultipartResponseLambda2(private val body: ResponseBody) {

    suspend operator fun invoke() = processMultipartResponse(body)
}
