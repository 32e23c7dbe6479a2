package com.pelrafen.an4.ui.utils.theme

import androidx.compose.material.icons.Icons

/**
 * Every use of iconz gets rounded icons, so changing this restyles them together.
 */
val iconz = Icons.Rounded
