package com.pelrafen.an4.ui.camera.views

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * composed is used so that MaterialTheme can be read inside the modifier at composition time.
 */
fun Modifier.timelineButtonBackground(): Modifier = composed {
    background(
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
        shape = CircleShape,
    )
}
