/*
 * Provides a focus-driven zoom modifier for composables, with a default factor of 1.1.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged

// Scales the element up while it has focus.
fun Modifier.zoomOnFocus(scale: Float = 1.1f): Modifier = composed {
    // Through composed, each element gets its own remembered flag, and setting the flag on a focus
    // change recomposes with the new scale.
    var focused by remember { mutableStateOf(false) }
    onFocusChanged { focused = it.isFocused }.scale(if (focused) scale else 1f)
}
