package com.pelrafen.an4.ui.utils.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

/**
 * Defines the shapes used in the application.
 *
 * The shapes are defined in terms of corner size, with different sizes used for different types of elements.
 *
 * The following shapes are defined:
 * - [Shapes.extraSmall]: A rounded corner shape with a radius defined by [Margin.corner].
 * - [Shapes.small]: A rounded corner shape with a radius defined by [Margin.ms].
 * - [Shapes.medium]: A rounded corner shape with a radius defined by [Margin.corner].
 * - [Shapes.large]: A rounded corner shape with a radius defined by [Margin.lx].
 */
val axxonShapes: Shapes = Shapes(
    extraSmall = RoundedCornerShape(Margin.corner),
    small = RoundedCornerShape(Margin.ms),
    medium = RoundedCornerShape(Margin.corner),
    large = RoundedCornerShape(Margin.lx),
)
