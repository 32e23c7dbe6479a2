/*
 * Runs and lists macros on an AxxonNext server through its actions API. Running reports success as
 * a Boolean. Listing picks its endpoint by server version: 4.4.1.9131 and later use a newer list
 * with per-macro mode flags.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.MacroAction
import com.pelrafen.an3.model.Server

class AxxonNextActions(
    actionsApi: AxxonNextApi.Actions,
    private val server: Server,
) : ClientApi.MacroActions {


    private val actions = actionsApi

    /**
     * Any exception becomes false, so callers cannot tell failure causes apart.
     */
    override suspend fun executeAction(macroId: String): Boolean = try {
        actions.executeMacro(macroId)
        true
    } catch (e: Exception) {
        false
    }

    override suspend fun sendBarcode(
        code: String,
        image: String?,
        tag: String?
    ) {

    }

    override suspend fun objectActions(): ClientApi.ObjectActions? {
        return null
    }

    override suspend fun getActions(
        onlyUserDefined: Boolean,
        onlyAddedToMenu: Boolean
    ): List<MacroAction> {
        // On older servers onlyAddedToMenu is ignored, and a null macroCommands list throws.
        return if (!server.isVersionGreaterOrEqualTo("4.4.1.9131")) {
            if (onlyUserDefined) {
                actions.macroActionsUserDefined().macroCommands!!
            } else {
                actions.macroActionsAll().macroCommands!!
            }
        } else {
            // Newer servers keep enabled macros only, dropping ones missing from the menu or
            // having an autorule when those flags ask for it.
            return actions.macroActionsAll2().items
                .filter { it.mode.enabled }
                .filterNot { onlyAddedToMenu && !it.mode.is_add_to_menu }
                .filterNot { onlyUserDefined && it.mode.autorule != null }
                .map { it.toAxxonNextAction() }
                .toList()
        }
    }
}
