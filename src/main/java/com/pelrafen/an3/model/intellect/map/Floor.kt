/*
 * Holds one floor layer of a map as plain data: its points, size, zoom settings and optional
 * latitude and longitude values.
 */
package com.pelrafen.an3.model.intellect.map

/**
 * Only points is required; every other field has a default, so a floor can be built from points
 * alone.
 */
data class Floor(
    val id: String = "",
    val name: String = "",
    val mapId: String = "",
    val points: List<Point>,
    val width: Int = 0,
    val height: Int = 0,
    val zoomDef: Float = 0F,
    val zoomMax: Float = 0F,
    val zoomMin: Float = 0F,
    val zoomStep: Float = 0F,
    val lat_bl: Float? = null,
    val lat_br: Float? = null,
    val lat_c: Float? = null,
    val lat_tl: Float? = null,
    val lat_tr: Float? = null,
    val lon_bl: Float? = null,
    val lon_br: Float? = null,
    val lon_c: Float? = null,
    val lon_tl: Float? = null,
    val lon_tr: Float? = null,
    val geo_h: Float = 0F,
)
