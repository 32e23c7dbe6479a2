/*
 * Renders the lower panel of a sliding pair as a BoxScope extension, so callers invoke an instance
 * from inside a Box they own. A centered label, lifted by zIndex, writes Collapsed into the
 * MutableState shared with whatever drives the slide. Beneath it, a full-width column stacks a
 * fixed-height header and a hundred tappable rows.
 */
package com.pelrafen.an4.ui.utils.sliders

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

/**
 * Drawn inside a Box. Tapping the centered label sets the shared position to Collapsed.
 */
internal class BottomViewContent(
    private val expanded: MutableState<SlidingPosition>,
) {
    /**
     * As an operator extension on BoxScope, it is called as instance() within a Box content
     * lambda, which is what lets the label use align.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // Modifier order matters here: background comes before alpha, so only the text fades to
        // half, and padding comes before clickable, so taps on the padded margin miss the handler.
        Text(
            text = "BOTTOM VIEW",
            modifier = Modifier
                .align(Alignment.Center)
                .zIndex(1f)
                .background(Color(0x20808080))
                .alpha(0.5f)
                .padding(Margin.L)
                .clickable(
                    onClick = {
                        expanded.value = SlidingPosition.Collapsed
                    },
                ),
        )
        // Declared after the label, but the label's zIndex keeps it above and first to get taps where they overlap.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "BOTTOM VIEW HEADER",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Size.M),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0x40808080)),
            ) {
                // Rows are labelled Item 0 through Item 99, and each sits in a clickable Box whose
                // handler is empty, so a tap on a row does not change the position.
                repeat(100) { index ->
                    Box(
                        modifier = Modifier.clickable(
                            onClick = {},
                        ),
                    ) {
                        Text(
                            text = "Item $index",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                        )
                    }
                }
            }
        }
    }
}
