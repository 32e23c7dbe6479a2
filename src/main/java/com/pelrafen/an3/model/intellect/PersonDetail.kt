package com.pelrafen.an3.model.intellect

import com.google.gson.annotations.SerializedName

/** A person of the server's person catalogue (next servers return none). */
class PersonDetail {
    @SerializedName("id")
    val id: String = ""

    @SerializedName("name")
    val name: String = ""
}
