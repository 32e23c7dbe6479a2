/*
 * Names a macro by guid and friendly name, both defaulting to empty.
 */
package com.pelrafen.an3.model.axxonnext.alerts

import com.google.gson.annotations.SerializedName

data class MacroRef(
    @SerializedName("guid") val guid: String = "",
    @SerializedName("friendly_name") val friendly_name: String = "")
