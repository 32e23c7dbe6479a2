/*
 * Immutable holder of the plate string used by plate search.
 */
package com.pelrafen.an4.ui.search

data class PlateSearchState(
    val plate: String = ""
)
