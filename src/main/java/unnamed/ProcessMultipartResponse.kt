package unnamed

import okhttp3.ResponseBody

/**
 * Forwards the body unchanged to the com.pelrafen.an3.api.util implementation.
 */
suspend fun processMultipartResponse(responseBody: ResponseBody) =
    com.pelrafen.an3.api.util.processMultipartResponse(responseBody)
