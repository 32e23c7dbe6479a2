/*
 * Same as the first variant: the item is unused and an empty list is returned.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable

internal object ModalListEmptyItemSecond {
    @Composable
    operator fun invoke(
        item: MainState.ListItem
    ) = emptyList<Any>()
}
