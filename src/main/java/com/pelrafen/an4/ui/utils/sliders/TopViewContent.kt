/*
 * Renders the upper panel of a sliding pair as a BoxScope extension invoked inside a caller's Box,
 * filling it with a translucent blue layer and a centered label whose tap writes Collapsed into
 * the shared MutableState.
 */
package com.pelrafen.an4.ui.utils.sliders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * Tapping the label sets the shared position to Collapsed.
 */
internal class TopViewContent(
    private val expanded: MutableState<SlidingPosition>,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // fillMaxSize makes this inner Box cover the whole parent, so the label is centered in the
        // full panel.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x400000FF)),
        ) {
            // Background precedes alpha and padding precedes clickable, so the tint stays unfaded
            // and only the inner text area responds to taps.
            Text(
                text = "TOP VIEW",
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(Color(0x20808080))
                    .alpha(0.5f)
                    .padding(Margin.L)
                    .clickable(
                        onClick = {
                            expanded.value = SlidingPosition.Collapsed
                        },
                    ),
            )
        }
    }
}
