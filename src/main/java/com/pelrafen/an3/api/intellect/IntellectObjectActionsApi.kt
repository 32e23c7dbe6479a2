/*
 * Forwards action execution and action listing for an object to the client's actions API. It
 * reduces execution to a success flag and filters the list of actions before returning it.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.intellect.IntellectAction

internal class IntellectObjectActionsApi(
    private val client: IntellectClient,
): ClientApi.ObjectActions {

    override suspend fun executeAction(
        objectId: String,
        actionId: String
    ): Boolean {
        val response = client.actionsApi.executeAction(objectId, actionId, "")
        // Any 2xx status counts as success, so 204 gives true while 302 or 404 give false.
        return response.code() in 200..299
    }

    // SIP and MUX actions as well as hidden ones are not offered to the user
    override suspend fun getActions(
        objectId: String
    ): List<IntellectAction> {
        // The prefix checks are case-sensitive, so an id such as "sip1" is kept.
        return client.actionsApi.objectActions(objectId)
            .filterNot { it.id.startsWith("SIP") }
            .filterNot { it.id.startsWith("MUX") }
            .filterNot { it.hidden }
    }
}
