/*
 * Renders a horizontally centred no-connection label and a retry button that calls the callback
 * passed to the constructor.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class NoConnectionContent(private val onRetry: () -> Unit) {
    /**
     * Invoking it inside a Column's scope emits both buttons; align is available only within
     * ColumnScope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Button(onClick = {}, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text("No connection") }
        Button(onClick = onRetry, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text("Retry") }
    }
}
