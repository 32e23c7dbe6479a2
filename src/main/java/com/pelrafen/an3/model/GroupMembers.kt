package com.pelrafen.an3.model

import com.google.gson.annotations.SerializedName

/** Reply of "group/{id}": the video sources of a group. */
class GroupMembers {
    @SerializedName("members")
    val members: List<String> = listOf()
}
