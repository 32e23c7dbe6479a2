package com.pelrafen.an4.ui.search.vmda

import androidx.compose.material.icons.rounded.East
import androidx.compose.material.icons.rounded.North
import androidx.compose.material.icons.rounded.NorthEast
import androidx.compose.material.icons.rounded.NorthWest
import androidx.compose.material.icons.rounded.South
import androidx.compose.material.icons.rounded.SouthEast
import androidx.compose.material.icons.rounded.SouthWest
import androidx.compose.material.icons.rounded.West
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrafen.an4.ui.utils.theme.iconz

/**
 * Directions of motion a VMDA search can be limited to: each is a range of angles in degrees,
 * clockwise from north (the request's conditions.directions), with its arrow icon.
 */
enum class Direction(val interval: Interval, val vector: ImageVector) {
    North(Interval(-22.5f, 22.5f), iconz.North),
    NorthEast(Interval(22.5f, 67.5f), iconz.NorthEast),
    East(Interval(67.5f, 112.5f), iconz.East),
    SouthEast(Interval(112.5f, 157.5f), iconz.SouthEast),
    South(Interval(157.5f, 202.5f), iconz.South),
    SouthWest(Interval(202.5f, 247.5f), iconz.SouthWest),
    West(Interval(247.5f, 292.5f), iconz.West),
    NorthWest(Interval(292.5f, 337.5f), iconz.NorthWest),
}
