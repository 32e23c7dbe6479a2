/*
 * Draws small, half-transparent pill-shaped grips in the onBackground colour. The horizontal grip
 * is a narrow vertical bar centred in a full-height box. The vertical grip is the same bar turned
 * sideways and centred in a full-width box. Each Surface is only a filled shape and has no
 * content.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun HorisontalDrugHandle(modifier: Modifier = Modifier) {
    // The caller's modifier is chained after the default sizing, so it can add to or override that
    // sizing.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .fillMaxHeight()
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The start padding comes before width, so the bar takes Margin.s of width plus a Margin.s
        // gap before it. Align Center overrides the box's TopStart alignment for this child.
        Surface(
            modifier = Modifier
                .padding(start = Margin.s)
                .width(Margin.s)
                .height(Size.s)
                .align(Alignment.Center)
                .alpha(.5f),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.onBackground,
            shadowElevation = 0.dp,
        ) {

        }
    }
}

@Composable
fun VerticalDrugHandle(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // This mirrors the horizontal grip: the padding moves to the top, and width and height
        // swap.
        Surface(
            modifier = Modifier
                .padding(top = Margin.s)
                .width(Size.s)
                .height(Margin.s)
                .align(Alignment.Center)
                .alpha(.5f),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.onBackground,
            shadowElevation = 0.dp,
        ) {

        }
    }
}
