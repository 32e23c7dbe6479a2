package com.pelrafen.an3.model

import com.google.gson.annotations.SerializedName

/** Reply of "group/contains/{id}": the groups holding a video source. */
class GroupContains {
    @SerializedName("groups")
    val groups: List<String> = listOf()
}
