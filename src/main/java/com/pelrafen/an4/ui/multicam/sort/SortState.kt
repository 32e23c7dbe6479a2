/*
 * Screen state for the sort dialog, holding only the loading flag.
 */
package com.pelrafen.an4.ui.multicam.sort

data class SortState(var isLoading: Boolean = false)
