package unnamed

import com.pelrafen.an3.api.common.Client
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.utils.network.ClientProvider

/**
 * The step run on each client a stored connection yields: a version the server now reports that
 * differs from the stored one is written back to the connection's row.
 */
fun ConnectionFlowAction(connection: ConnectionEntity, clientProvider: ClientProvider): suspend (Client?) -> Unit = { client ->
    val version = client?.server?.version
    if (!version.isNullOrEmpty() && version != connection.version) {
        clientProvider.db.servers().put(connection.copy(version = version))
    }
}
