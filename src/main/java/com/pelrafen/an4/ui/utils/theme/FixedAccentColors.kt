/*
 * Holds nine immutable colors: for each of primary, secondary and tertiary, a fixed color, the
 * color drawn on it, and a dimmer fixed variant.
 */
package com.pelrafen.an4.ui.utils.theme

import android.annotation.SuppressLint
import androidx.compose.ui.graphics.Color

@SuppressLint("ConflictingOnColor")
data class FixedAccentColors(
   val primaryFixed: Color,
   val onPrimaryFixed: Color,
   val secondaryFixed: Color,
   val onSecondaryFixed: Color,
   val tertiaryFixed: Color,
   val onTertiaryFixed: Color,
   val primaryFixedDim: Color,
   val secondaryFixedDim: Color,
   val tertiaryFixedDim: Color,
)
