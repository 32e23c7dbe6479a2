/*
 * Holds an archive viewing depth in hours as text, empty by default.
 */
package com.pelrafen.an3.model.axxonnext.permissions

data class ArchiveViewRestrictions(
    val depth_hours: String = ""
)
