/*
 * Lays previous and next icon buttons over a full-size box, centered vertically on its start and
 * end edges. Each button reports a step through onDelta, so the caller applies the step to its own
 * position.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PrevNextButtons(
    hasPrev: Boolean = true,
    hasNext: Boolean = true,
    onDelta: (Int) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // With hasPrev false, no previous button is composed at all, not just disabled; the same
        // holds for hasNext.
        if (hasPrev) IconButton(
            onClick = { onDelta(-1) },
            modifier = Modifier.align(Alignment.CenterStart),
        ) {
        }

        if (hasNext) IconButton(
            onClick = { onDelta(1) },
            modifier = Modifier.align(Alignment.CenterEnd),
        ) {
        }
    }
}
