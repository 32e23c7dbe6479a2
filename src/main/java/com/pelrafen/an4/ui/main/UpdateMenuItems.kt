/*
 * Replaces the model's profile and navbar menu lists with the given items, then sets isMenuLoaded.
 * The flag is written last, so it becomes true only after both lists are filled.
 */
package com.pelrafen.an4.ui.main

import com.pelrafen.an4.ui.utils.NavTarget

import kotlinx.coroutines.CoroutineScope

class UpdateMenuItems(
    private val model: MainModel,
    private val profileItems: ArrayList<NavTarget>,
    private val navbarItems: List<NavTarget>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.menuItemsInProfile.clear()
        model.menuItemsInProfile.addAll(profileItems)
        model.menuItemsInNavbar.clear()
        model.menuItemsInNavbar.addAll(navbarItems)
        model._state.value = model.state.value?.copy(isMenuLoaded = true)
    }
}
