package com.pelrafen.an4.ui.utils.theme

import androidx.compose.material.icons.Icons

/**
 * Every use of iconz gets rounded icons, so changing this restyles them together.
 */
val iconz = Icons.Rounded

/**
 * The same rounded set under a type name, for callers that write Iconz.Add.
 */
typealias Iconz = Icons.Rounded
