/*
 * Gson holder of one result flag, false until a value is set.
 */
package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.SerializedName

/** Reply of "archive/media/stop/{id}". */
class MediaStopResponse {
    @SerializedName("result")
    val result: Boolean = false
}
