/*
 * Suspends while the client executes the action named actionName.
 */
package unnamed

import com.pelrafen.an3.api.common.Client

internal class RunMacroAction(private val actionName: String) {

    suspend operator fun invoke(client: Client) {
        client.actions().executeAction(actionName)
    }

}
