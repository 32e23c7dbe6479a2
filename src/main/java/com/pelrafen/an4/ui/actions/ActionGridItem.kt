/*
 * Renders one action of a lazy grid as a list row, chosen by the grid's item index. The class is
 * itself the composable item function, so the grid can call it with its item scope and the index.
 */
package com.pelrafen.an4.ui.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an4.ui.utils.ListItemPro
import unnamed.ActionItemContent
import unnamed.MacroActionTask

/**
 * Holds the action list, model and state that each row reads, so one instance can serve every
 * index of the grid.
 */
class ActionGridItem(
    private val actions: List<MacroAction>,
    private val model: ActionsModel,
    private val state: ActionsState
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within actions, or the list lookup throws.
        val action = actions[index]
        // The click handler is remembered with model and action as keys, so recomposition reuses
        // it until either key changes. The title is capped at two lines.
        ListItemPro(
            modifier = Modifier.fillMaxWidth(),
            title = action.name,
            maxLines = 2,
            leadingContent = { ActionItemContent(model, action, state)() },
            onClick = remember(model, action) { MacroActionTask(model, action, 1) }
        )
    }
}
