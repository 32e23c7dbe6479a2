package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.SerializedName

/**
 * Export progress: state 1 while preparing, 2 when done, 3 or 4 on error; progress is a fraction;
 * files are the names to download when done.
 */
class MediaExportStatus {
    @SerializedName("id")
    val id: String = ""

    @SerializedName("state")
    val state: Int = 0

    @SerializedName("progress")
    val progress: Float = 0f

    @SerializedName("error")
    val error: String = ""

    @SerializedName("files")
    val files: List<String> = listOf()
}
