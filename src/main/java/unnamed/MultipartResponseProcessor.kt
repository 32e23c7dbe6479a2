/*
 * Exposes processMultipartResponse as a suspending function value that takes a ResponseBody.
 */
package unnamed

import com.pelrafen.an3.api.util.processMultipartResponse

import okhttp3.ResponseBody

private val MultipartResponseProcessor: suspend (ResponseBody) -> Any? = { body ->
    processMultipartResponse(body)
}
