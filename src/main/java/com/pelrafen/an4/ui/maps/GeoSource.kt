package com.pelrafen.an4.ui.maps

/**
 * The map sources, in the order of the setting's list (R.array.map_sources): the saved
 * Prefs.mapSourceIndex is an ordinal of this enum.
 */
enum class GeoSource {
    GoogleNormal,
    GoogleSatellite,
    OSM,
}
