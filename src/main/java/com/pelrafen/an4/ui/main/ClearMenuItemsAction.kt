/*
 * Empties the profile and navbar menu item lists and marks the menu as not loaded.
 */
package com.pelrafen.an4.ui.main

class ClearMenuItemsAction(val model: MainModel) {
    suspend fun run() {
        model.menuItemsInProfile.clear()
        model.menuItemsInNavbar.clear()
        model._state.value = model.state.value?.copy(isMenuLoaded = false)
    }
}
