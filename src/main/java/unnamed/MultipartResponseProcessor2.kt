/*
 * Prints a trace line, then returns processMultipartResponse applied to this body.
 */
package unnamed

import com.pelrafen.an3.api.util.processMultipartResponse
import okhttp3.ResponseBody

suspend fun ResponseBody.processMultipartResponse2() = run {
    println("jdoe processMultipartResponse...")
    processMultipartResponse(this)
}
