package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.SerializedName

/** Reply of "archive/contents/frames": the times of the frames found, in server time text. */
class Frames {
    @SerializedName("frames")
    val frames: List<Frame> = listOf()

    class Frame {
        @SerializedName("timestamp")
        val timestamp: String = ""
    }
}
