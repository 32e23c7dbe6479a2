/*
 * Snapshot of an event cards widget: its cards and loading status.
 */
package com.pelrafen.an4.ui.dashboards.widgets.evens_cards

import com.pelrafen.an4.ui.utils.Loading

data class EventCardState(
    var cards: List<Card> = listOf(),
    var loading: Loading = Loading.Idle,
)
