/*
 * Stores a message in the main state, then resets the menu items.
 */
package com.pelrafen.an4.ui.main

class ShowMessageJob(
    private val model: MainModel,
    private val message: String,
) {

    operator fun invoke() {
        model._state.value = model.state.value?.copy(
            message = message
        )
        model.resetMenuItems()
    }
}
