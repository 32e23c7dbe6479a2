/*
 * Receiver scope that lets overflow menu content close its own menu.
 */
package com.pelrafen.an4.ui.utils

interface OverflowMenuScope {
    fun hideOverflowMenu()
}
