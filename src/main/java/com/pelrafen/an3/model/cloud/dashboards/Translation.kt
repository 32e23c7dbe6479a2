/*
 * Serializable record pairing a name, its translation and a Descriptor with two extra flags.
 */
package com.pelrafen.an3.model.cloud.dashboards

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Translation(
    @SerializedName("descriptor") var descriptor: Descriptor = Descriptor(),
    @SerializedName("name") var name: String = "",
    @SerializedName("translation") var translation: String = "",
    var isHeader : Boolean = false,
    var valuesSount : String = "",
): Serializable
