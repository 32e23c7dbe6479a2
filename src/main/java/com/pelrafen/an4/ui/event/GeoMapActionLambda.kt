package com.pelrafen.an4.ui.event

internal class GeoMapActionLambda(private val model: EventItemModel) {
    suspend operator fun invoke(isExists: Boolean) {
        val updatedActions = model.state.value?.actions?.toMutableList() ?: mutableListOf()
        // GeoMap is appended on every call where it exists, so repeated calls add it again.
        if (isExists) updatedActions.add(Action.GeoMap)
        model._state.value = model.state.value?.copy(actions = updatedActions)
    }
}
