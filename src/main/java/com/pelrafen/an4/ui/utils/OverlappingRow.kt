/*
 * Lays out a row of circular items that overlap horizontally, cutting each item's right edge so
 * the next item appears to sit in a notch. OverlappingRow builds one square, circle-clipped
 * modifier per item and passes it to the caller's itemContent, which must apply it for the cut and
 * shape to appear. Each item except the last also gets a cut-out matched to where the following
 * item is placed. PreviewOverlappingRow shows the row with a set of icons and painters.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.ControlCamera
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.VideocamOff
import androidx.compose.material.icons.rounded.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
fun <T> OverlappingRow(
    modifier: Modifier = Modifier,
    items: Collection<T>,
    slideOffset: Dp = 0.dp,
    overlap: Dp = 0.dp,
    itemContent: @Composable RowScope.(Modifier, T) -> Unit,
) {
    // A negative spacing of -overlap pulls each item left onto the previous one by that amount.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(-overlap),
        verticalAlignment = Alignment.Top,
    ) {
        items.forEachIndexed { i, item ->
            val itemModifier = Modifier
                .clip(CircleShape)
                .aspectRatio(1f, matchHeightConstraintsFirst = false)
            // The cut-out lambda reads overlap and slideOffset, so it is rebuilt only when either
            // of them changes.
            val slide = remember(overlap, slideOffset) {
                { target: Modifier ->
                    target
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithContent {
                            // Content is drawn first, and the Clear circle then erases pixels from
                            // it. Offscreen compositing keeps the erase inside this item's own
                            // layer, so the row background still shows through the gap. Because
                            // the next item starts at width - overlap and is square, its centre is
                            // at width + height/2 - overlap. For example, with a 40px item and
                            // overlap = slideOffset = 8px, the centre is at x = 52 and the radius
                            // is 28. This clears x from 24 to 40, which leaves an 8px ring of
                            // background around the next item.
                            drawContent()
                            // cut out the area covered by the next, overlapping item
                            drawCircle(
                                color = Color.Black,
                                radius = size.height / 2 + slideOffset.toPx(),
                                center = Offset(
                                    size.width + size.height / 2 - overlap.toPx(),
                                    size.height / 2,
                                ),
                                blendMode = BlendMode.Clear,
                            )
                        }
                }
            }
            // The last item gets no cut-out because no item overlaps it. An empty collection
            // produces an empty Row.
            itemContent(
                if (i != items.size - 1) slide(itemModifier) else itemModifier,
                item,
            )
        }
    }
}

/**
 * Uses Margin.s for both overlap and slideOffset, so the gap ring is as wide as the overlap.
 */
@Preview
@Composable
fun PreviewOverlappingRow() {
    OverlappingRow(
        modifier = Modifier
            .background(Color.DarkGray)
            .padding(Margin.m),
        items = listOf<Painter>(
            painterResource(id = R.drawable.ic_no_archive),
            rememberVectorPainter(image = iconz.ControlCamera),
            rememberVectorPainter(image = iconz.VolumeUp),
            rememberVectorPainter(image = iconz.Mic),
            rememberVectorPainter(image = iconz.LocationOn),
            painterResource(id = R.drawable.ic_dewarp),
            rememberVectorPainter(image = iconz.Map),
            rememberVectorPainter(image = iconz.VideocamOff),
        ),
        slideOffset = Margin.s,
        overlap = Margin.s,
        itemContent = { modifier, item ->
            Image(
                modifier = modifier,
                colorFilter = ColorFilter.tint(Color.LightGray),
                contentScale = ContentScale.Inside,
                painter = item,
                contentDescription = ""
            )
            if (modifier.hashCode() % 2 == 0) {
                // The Cancel badge is added only when the modifier's hash code is even, so which
                // items show it depends on that hash. It is not clipped by the row's cut-out
                // because it uses its own modifier.
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape),
                    imageVector = iconz.Cancel,
                    contentDescription = "",
                )
            }
        }
    )
}
