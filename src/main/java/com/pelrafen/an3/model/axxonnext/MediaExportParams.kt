package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.SerializedName

/** Body of an export start: the file format ("mp4", "jpg"...) and a comment. */
class MediaExportParams {
    @SerializedName("format")
    var format: String = ""

    @SerializedName("comment")
    var comment: String = ""
}
