package com.pelrafen.an4.ui.utils

import com.pelrafen.an4.R
import kotlinx.parcelize.Parcelize

/**
 * Dividers of the menu list in edit mode, in this order: items after Visible go to the navigation
 * bar, after Cut to the menu only, after Hidden nowhere.
 */
sealed class Header(name: Int) : NavTarget(name, route = "") {
    @Parcelize data object Visible : Header(R.string.header_visible)
    @Parcelize data object Cut : Header(R.string.header_cut)
    @Parcelize data object Hidden : Header(R.string.header_hidden)
}
