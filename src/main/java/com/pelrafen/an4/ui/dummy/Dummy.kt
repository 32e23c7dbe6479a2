/*
 * Renders a Material 3 scaffold whose top bar and content are both empty.
 */
package com.pelrafen.an4.ui.dummy

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

@Composable
fun DummyView() {
    Scaffold(
        topBar = { },
        content = { },
    )
}
