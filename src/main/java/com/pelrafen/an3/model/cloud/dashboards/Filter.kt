/*
 * Groups clauses with a period and a version number, and is Java-serializable.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Filter(
    @SerializedName("clauses") var clauses: Collection<Clause> = mutableListOf(),
    @SerializedName("period")
    var period: Period = Period(),
    @SerializedName("version") val version: Int = 0,
) : Serializable
