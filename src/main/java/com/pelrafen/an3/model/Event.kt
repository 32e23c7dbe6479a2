package com.pelrafen.an3.model

import java.io.Serializable

/** An event of any server kind, as the event lists show it. */
interface Event : Serializable {
    fun id(): String
    fun cameraId(): String
    fun time(): Long
    val type: String
    fun description(): String
}
