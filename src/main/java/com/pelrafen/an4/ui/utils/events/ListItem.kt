package com.pelrafen.an4.ui.utils.events

import com.pelrafen.an3.model.axxonnext.alerts.State

/**
 * Item of a lazy list: a single element, a row of elements or a header.
 *
 * @param I data type of one column element
 */
sealed class ListItem<out I> {

    data class Single<out I : Any>(
        val item: I,
    ) : ListItem<I>()

    /**
     * Unlike Single, a row may hold null elements, so its element type is not bounded to Any.
     */
    data class Row<out I>(
        val items: List<I>,
    ) : ListItem<I>()

    data class Header<out I>(
        val name: String,
    ) : ListItem<I>()

    data class HeaderCollapsible<out I>(
        val name: String,
        val state: State
    ) : ListItem<I>()
}
