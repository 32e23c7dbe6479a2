/*
 * Replaces the message in the current state; a null state stays unchanged.
 */
package com.pelrafen.an4.ui.main

class SetMessageAction(val model: MainModel, private val message: String) {
    suspend fun run() {
        model._state.value = model.state.value?.copy(message = message)
    }
}
