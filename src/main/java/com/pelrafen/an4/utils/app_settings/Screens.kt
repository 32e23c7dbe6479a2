/*
 * Gson-mapped pair of screen-name lists, each empty when its JSON key is missing.
 */
package com.pelrafen.an4.utils.app_settings

import com.google.gson.annotations.SerializedName

data class Screens(
    @SerializedName("active")
    val visible: List<String> = emptyList(),
    @SerializedName("other")
    val cut: List<String> = emptyList(),
){

    /**
     * Visible names come first, then cut ones, and duplicates are kept.
     */
    fun asList(): List<String> {
        val list = ArrayList<String>()
        list += this.visible
        list += this.cut
        return list
    }
}
