/*
 * Wraps a response body so that a suspend call hands it to processMultipartResponse.
 */
package unnamed

import com.pelrafen.an3.api.util.processMultipartResponse
import okhttp3.ResponseBody

class MultipartResponseContinuation(val body: ResponseBody) {

    suspend operator fun invoke(): Any? {
        return processMultipartResponse(body)
    }
}
