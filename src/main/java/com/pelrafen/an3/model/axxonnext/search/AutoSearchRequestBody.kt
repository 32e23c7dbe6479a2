/*
 * Request body that Gson writes as one plate field, set to "*" unless reassigned.
 */
package com.pelrafen.an3.model.axxonnext.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AutoSearchRequestBody {
    @SerializedName("plate")
    @Expose
    var plate: String = "*"
}
