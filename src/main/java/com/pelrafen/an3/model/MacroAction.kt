package com.pelrafen.an3.model

import java.io.Serializable

/** A macro (action) the user can run on a server. */
interface MacroAction : Serializable {
    val name: String
    fun id(): String
}
