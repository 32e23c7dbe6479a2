/*
 * Base for map cluster items, adding the id and angle each carries.
 */
package com.pelrafen.an4.ui.utils.map_utils

import com.google.maps.android.clustering.ClusterItem

abstract class BaseClusterItem: ClusterItem {
    abstract val id: String
    abstract val angle: Double
}
