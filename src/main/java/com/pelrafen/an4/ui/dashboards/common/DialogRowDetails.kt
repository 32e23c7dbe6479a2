/*
 * Shows a dialog that lists key/value pairs, one row per entry, each with its key as a bold label.
 * DialogDetails turns the map into a list and feeds it to a LazyColumn. Each value that begins
 * with "http" is rendered by ImageItem as a remotely loaded image, and every other value is
 * rendered by TextItem as plain text.
 */
package com.pelrafen.an4.ui.dashboards.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight

import coil.compose.AsyncImage

import com.pelrafen.an4.ui.utils.Dialog1
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

import timber.log.Timber

@Composable
fun DialogDetails(values: Map<String, String>, onDismiss: () -> Unit) {
    Dialog1(onDismiss) {
        // Rows appear in the map's own iteration order; an empty map gives a dialog with no rows.
        val entries = values.entries.toList()
        LazyColumn {
            items(entries) { entry ->
                val key = entry.key
                val value = entry.value

                // Values that look like links are shown as images
                if (value.startsWith("http")) {
                    Timber.i("feii url $value")
                    ImageItem(key, value)
                } else {
                    TextItem(key, value)
                }
            }
        }
    }
}

@Composable
fun ImageItem(key: String, value: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = key,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        // Coil treats the string as the image source. It shows the placeholder icon while loading
        // and the error icon on failure. The height is capped at Size.lx, and Fit keeps the aspect
        // ratio.
        AsyncImage(
            model = value,
            contentDescription = null,
            modifier = Modifier.sizeIn(maxHeight = Size.lx),
            placeholder = rememberVectorPainter(iconz.MoreHoriz),
            error =  rememberVectorPainter(iconz.ErrorOutline),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun TextItem(key: String, value: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = key,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
        )

        // The value is drawn larger than its label, which uses a smaller bold style.
        Text(
            text = value,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
