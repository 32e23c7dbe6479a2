package com.pelrafen.an4.ui.widget_config

import com.pelrafen.an3.model.MacroAction

class MacroActionsCollector(private val model: WidgetConfigModel) : suspend (List<MacroAction>) -> Unit
{
    override suspend fun invoke(items: List<MacroAction>)
    {
        // The first action is preselected; an empty list leaves currentMacro null.
        model._state.value = model.state.value?.copy(
            isLoading = false, currentMacro = items.firstOrNull(), macroses = items
        )
    }
}
