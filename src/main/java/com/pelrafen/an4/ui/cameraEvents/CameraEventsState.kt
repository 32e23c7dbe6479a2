/*
 * Holds the screen's chosen search type and offered types, starting at none and empty.
 */
package com.pelrafen.an4.ui.cameraEvents

import com.pelrafen.an3.model.SearchType

data class CameraEventsState(
    val searchType: SearchType = SearchType.none,
    val availableTypes: Set<SearchType> = setOf()
)
