/*
 * Cold flow: each collection calls buildNcheck on the server and emits its single result.
 */
package unnamed

import com.pelrafen.an3.model.Server
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import kotlinx.coroutines.flow.flow

fun serverBuildFlow(model: EditConnectionModel, server: Server) = flow {

    emit(
        model.clientBuilder.buildNcheck(
            server,
        )
    )
}
