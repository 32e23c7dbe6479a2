package com.pelrafen.an3.model

/** A named set of cameras: a group or a layout. */
interface CamerasContainer {
    val name: String
    val count: Int
    fun id(): String
}
