/*
 * Composable invoke that discards its list item and yields an empty list.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable

internal object ModalListEmptyItemThird {
    @Composable
    operator fun invoke(
        item: MainState.ListItem
    ) = emptyList<Any>()
}
