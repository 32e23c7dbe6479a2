package com.pelrafen.an4.ui.dashboards.widgets.evens_cards

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.utils.color

// The parts of an event card (Card in WidgetEventCards), written from that caller: each style is
// a colour text of the dashboard style ("" for the theme's colour).

/** The card's title. */
@Composable
fun Header(title: String, style: String) {
    Text(
        text = title,
        color = style.color(),
        style = MaterialTheme.typography.titleMedium,
    )
}

/** The event's picture, loaded from its address; nothing when there is none. */
@Composable
fun ImageLoaderImpl(url: String, style: String) {
    if (url.isEmpty()) return
    AsyncImage(
        model = url,
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = Modifier.fillMaxWidth().height(160.dp).padding(vertical = Margin.m),
    )
}

/** The card's text, after the icons of the event and its type when they have addresses. */
@Composable
fun BottomPanel(text: String, iconUrl: String?, urlEventType: String?, style: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        listOfNotNull(iconUrl, urlEventType).filter { it.isNotEmpty() }.forEach { icon ->
            AsyncImage(model = icon, contentDescription = null, modifier = Modifier.size(16.dp))
        }
        Text(
            text = text,
            color = style.color(),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
