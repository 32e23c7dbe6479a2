package com.pelrafen.an4.ui.detectors

/**
 * How an events list is shown. Written from this project's callers: the ordinal is what the
 * preferences store, in the order of the appearance menu.
 */
enum class Appearance { LIST, TILE, TABLE, FEED }
