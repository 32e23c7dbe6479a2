/*
 * Builds dialog pieces: Dialog1 shows a surface-backed dialog window with an optional title above
 * the caller's content, and DialogButtons draws optional cancel and OK text buttons at the end of
 * a padded full-width box, with optional content drawn first from the top-left. Each button
 * appears only when its callback is given, so callers can show one, both or neither.
 */
package com.pelrafen.an4.ui.utils

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun Dialog1(
    onDismiss: () -> Unit,
    title: String? = "",
    content: @Composable ColumnScope.() -> Unit,
) {
    // Turning off the platform default width lets the dialog take its width from its content
    // instead of the system's preset width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column {
                // Both null and the default empty string leave out the title.
                if (!title.isNullOrEmpty()) {
                    Text(text = title)
                }
                content()
            }
        }
    }
}

@Composable
fun DialogButtons(
    @StringRes cancelText: Int = R.string.cancel,
    @StringRes okText: Int = R.string.ok,
    onCancel: (() -> Unit)? = null,
    onOk: (() -> Unit)? = null,
    content: @Composable () -> Unit = {}
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Margin.m,
                vertical = 0.dp
            )
    ) {
        // Content and the button row share one Box, so wide content drawn from the top start can
        // sit under the buttons.
        content()
        Row(
            modifier = Modifier.align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            onCancel?.let { dismiss ->
                TextButton(onClick = { dismiss() }) {
                    Text(text = stringResource(id = cancelText))
                }
            }
            onOk?.let { ok ->
                Spacer(modifier = Modifier.size(Margin.m))
                TextButton(onClick = { ok() }) {
                    Text(text = stringResource(id = okText))
                }
            }
        }
    }
}
