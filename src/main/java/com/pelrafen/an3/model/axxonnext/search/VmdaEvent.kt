/*
 * Immutable Gson model of an event, where the JSON key positions is read into areas.
 */
package com.pelrafen.an3.model.axxonnext.search

import com.pelrafen.an3.model.Bounds
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and keys missing from
 * the JSON stay empty.
 */
data class VmdaEvent(
    @SerializedName("origin")
    val origin: String = "",

    @SerializedName("positions")
    val areas: List<Bounds> = emptyList(),

    @SerializedName("startTime")
    val startTime: String = "",

    @SerializedName("endTime")
    val endTime: String = ""
)
