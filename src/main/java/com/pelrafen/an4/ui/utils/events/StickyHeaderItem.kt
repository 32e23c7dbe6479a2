package com.pelrafen.an4.ui.utils.events

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Content of a sticky list header showing the header's name.
 */
fun StickyHeaderItem(header: ListItem.Header<*>): @Composable LazyItemScope.() -> Unit = {
    StickyHeaderView(header.name)
}
