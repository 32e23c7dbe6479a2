/*
 * Gson fills list from the response's intervals array of VmdaEvent entries.
 */
package com.pelrafen.an3.model.axxonnext.search

import com.google.gson.annotations.SerializedName

data class VmdaSearchResponse(
    @SerializedName("intervals")
    val list: List<VmdaEvent> = emptyList()
)
