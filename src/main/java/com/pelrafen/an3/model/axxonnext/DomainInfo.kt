/*
 * Domain name and its friendly name, read from JSON fields of the same names.
 */
package com.pelrafen.an3.model.axxonnext

import com.google.gson.annotations.SerializedName

data class DomainInfo(
    @SerializedName("domainName")
    val domainName: String,
    @SerializedName("domainFriendlyName")
    val domainFriendlyName: String
)
