/*
 * Draws an event as a tile in three layers. The snapshot image fills the box, a half-transparent
 * caption strip along the bottom shows the time (and the source on wide tiles), and an alert badge
 * sits in the top-end corner. The invoke is an extension on BoxWithConstraintsScope, so it can
 * only run inside such a box, which supplies maxWidth and align. The badge's icon and colour come
 * from AlertSeverityPresentation for the alert's state and severity.
 */
package com.pelrafen.an4.ui.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an3.model.axxonnext.alerts.State
import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

internal class EventTileContent(private val state: EventItemState) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        ImageViewWithLoading(
            modifier = Modifier.fillMaxSize(),
            bitmap = state.image,
            loading = state.loadingSnapshot,
            watermarkText = state.watermarkText,
        )
        // The width threshold is the same Size.lx used as the row's minimum height; tiles narrower
        // than it show only the time.
        val isExtended = maxWidth >= Size.lx
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.5f))
                .fillMaxWidth()
                .padding(Margin.s)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The time is held to a single line, and longer text is cut off.
            Text(
                text = state.time,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            if (isExtended) {
                //TODO: Source Id vs Source Name.
                if (state.source.isNotEmpty()) {
                    Text(
                        text = state.source,
                        fontSize = Font.s,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
        // The badge is drawn only when the alert state is anything other than State.none.
        if (state.alertState.state != State.none) {
            val alertTileInfo = AlertSeverityPresentation.of(
                state.alertState.state,
                state.alertState.severity,
            )
            // Modifier order matters here: size fixes the badge square at Size.t, then padding
            // shrinks the area that background paints. The white disc is therefore inset by
            // Margin.t inside that square.
            Box(
                modifier = Modifier.size(Size.t).align(Alignment.TopEnd).padding(Margin.t).background(
                    color = Color.White.copy(alpha = 0.5f),
                    shape = CircleShape,
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    modifier = Modifier
                        .padding(Margin.t)
                        .size(Margin.s + Margin.l)
                        .align(Alignment.Center),
                    imageVector = alertTileInfo.image,
                    contentDescription = null,
                    tint = colorResource(id = alertTileInfo.colorResId),
                )
            }
        }
    }
}
