/*
 * Invoking this composable ignores the given item and returns an empty list.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable

internal object ModalListEmptyItemFirst {
    @Composable
    operator fun invoke(
        item: MainState.ListItem
    ) = emptyList<Any>()
}
