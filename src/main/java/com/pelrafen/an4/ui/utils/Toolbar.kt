package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

/**
 * The screens' top bar: one-line title, an optional one-line subtitle under it, actions at the
 * end and an optional navigation icon at the start.
 */
@Composable
fun Toolbar(
    title: String,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    navigationIcon: (@Composable () -> Unit)? = null,
) {
    TopAppBar(
        title = {
            Column {
                Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (!subtitle.isNullOrEmpty()) {
                    Text(text = subtitle, maxLines = 1, style = MaterialTheme.typography.labelSmall)
                }
            }
        },
        navigationIcon = { navigationIcon?.invoke() },
        actions = actions,
    )
}
