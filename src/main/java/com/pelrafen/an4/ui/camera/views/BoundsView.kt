/*
 * Draws a 10dp-tall bar that shows where a range from BufferDataSource.Bounds falls within its
 * cap. The start and end are divided by the cap to get width fractions, which become two vertical
 * guidelines in a ConstraintLayout. A green segment fills the space between the guidelines, and a
 * faint blue segment fills from the left edge to the start guideline. The cap, formatted by
 * StringUtils, sits at the right end. The caller's modifier is chained after the bar's own border,
 * background and clip.
 */
package com.pelrafen.an4.ui.camera.views

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.common.util.UnstableApi

import com.pelrafen.an4.ui.utils.MaterialColors
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.StringUtils
import com.pelrafen.an4.utils.video.exo.BufferDataSource

@OptIn(markerClass = [UnstableApi::class])
@Composable
fun BoundsView(
    modifier: Modifier = Modifier,
    bounds: BufferDataSource.Bounds
) {
    // Border, background and clip all use this one shape, so the outline, the fill and the clipped
    // children share the same rounded corners.
    val cornerShape = RoundedCornerShape(Margin.s)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 10.dp)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.5f),
                shape = cornerShape
            )
            .background(
                color = MaterialTheme.colorScheme.background.copy(alpha = 0.5f),
                shape = cornerShape
            )
            .clip(cornerShape)
            .then(other = modifier)
    ) {
        val (blueBox, greenBox, textCount) = createRefs()
        // For example, start 200, end 600 and cap 1000 give bStart 0.2 and bEnd 0.6; if start and
        // end are both 300, bEnd is raised to 0.31.
        val bStart = bounds.start.toFloat() / bounds.cap
        // keep the end guideline at least 1% past the start one
        val bEnd = (bounds.end.toFloat() / bounds.cap)
            .coerceIn(minimumValue = bStart + 0.01f, maximumValue = bounds.cap.toFloat())

        // Each fraction is measured from the bar's left edge as a share of its width, so the
        // segments scale with the bar.
        val startRef = createGuidelineFromStart(fraction = bStart)
        val endRef = createGuidelineFromStart(fraction = bEnd)
        Box(
            modifier = Modifier
                .constrainAs(ref = greenBox) {
                    start.linkTo(startRef)
                    end.linkTo(endRef)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .background(color = MaterialColors.green_A400)
        )
        // Covers the part before the range; its height comes from fillMaxHeight rather than from
        // top and bottom links.
        Box(
            modifier = Modifier
                .constrainAs(ref = blueBox) {
                    start.linkTo(parent.start)
                    end.linkTo(startRef)
                    width = Dimension.fillToConstraints
                }
                .fillMaxHeight()
                .background(color = MaterialColors.light_blue_600.copy(alpha = 0.25f))
        )
        // Declared last, so it is drawn above the boxes at the right end.
        Text(
            text = StringUtils.formatLargeCount(bounds.cap),
            modifier = Modifier.constrainAs(textCount) {
                centerVerticallyTo(parent)
                end.linkTo(parent.end)
            },
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 6.sp,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
