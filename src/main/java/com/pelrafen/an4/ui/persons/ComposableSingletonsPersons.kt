/*
 * Holds one shared composable lambda, used as the persons scaffold body, that ignores its padding.
 */
package com.pelrafen.an4.ui.persons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object ComposableSingletonsPersons {
    // The screen's content is empty.
    val lambda1: @Composable (PaddingValues) -> Unit = { }
}
