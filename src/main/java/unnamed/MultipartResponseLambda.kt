/*
 * Passes a ResponseBody straight to processMultipartResponse and returns its result.
 */
package unnamed

import com.pelrafen.an3.api.util.processMultipartResponse
import okhttp3.ResponseBody

fun MultipartResponseLambda(responseBody: ResponseBody) =
    processMultipartResponse(responseBody)
