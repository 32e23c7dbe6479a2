/*
 * Holds an archive's start and end as unparsed strings.
 */
package com.pelrafen.an3.model.axxonnext

data class ArchiveDepth(
    val start : String,
    val end : String
) {
    override fun toString(): String {
        return "ArchiveDepth(start=$start, end=$end)"
    }
}
