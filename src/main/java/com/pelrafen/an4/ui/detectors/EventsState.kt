/*
 * Holds one immutable-by-default snapshot of a screen's loading, display, filter, sort and paging
 * settings, with defaults for a first render before any data arrives.
 */
package com.pelrafen.an4.ui.detectors

import com.pelrafen.an3.model.Camera
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.utils.FilterInterval

/**
 * Most fields change only through copy, but loading, isSortingAvailable and isFilterAvailable are
 * var and can be set in place.
 */
data class EventsState(
    var loading: Loading = Loading.Idle,
    val appearance: Appearance = Appearance.LIST,
    val hasChanges: Boolean = false,
    val cameras: List<Camera> = emptyList(),
    val types: List<Pair<Int, String>> = emptyList(),
    val detectors: List<Pair<String, String>> = emptyList(),
    val currentInterval: FilterInterval = FilterInterval.default,
    val currentIntervalName: Int = FilterInterval.nameOf(FilterInterval.default),
    val currentCameraName: String = "",
    val currentEventTypeName: String = "",
    val currentDetectorName: String = "",
    val sortDirection: SortDirection = SortDirection.DSC,
    var isSortingAvailable: Boolean = false,
    var isFilterAvailable: Boolean = true,
    val cropImages: Boolean = false,
    val canPaginate: Boolean = true,
    val aheadEvents: Int = 0,
    val selectedPage: Int = 0,
    val isSortByArrived: Boolean = false,
) {
    /**
     * Computed from isSortByArrived on every read, so the two never disagree; being outside the
     * constructor, copy and equals ignore it.
     */
    val isSortByOccurred: Boolean get() = !isSortByArrived
}
