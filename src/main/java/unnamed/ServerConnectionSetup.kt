/*
 * Builds a local Server from a stored connection, sets up authentication on the shared client
 * builder according to the kind of server, then connects. Cloud servers always get database-backed
 * token storage and the cloud authenticator. Direct servers get token auth only when both the
 * preference and the server allow it. Every builder setting must be made before connect is called.
 */
package unnamed

import com.pelrafen.an3.api.util.oauth2.AxxonNextAuthenticator
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.model.Server
import com.pelrafen.an4.db.ConnectionEntity
import com.pelrafen.an4.db.DBTokenStorageCloud
import com.pelrafen.an4.db.DBTokenStorageDirect
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.DomainsUpdatingInterceptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

suspend fun ServerConnectionSetup(
    connection: ConnectionEntity,
    connectionId: Long,
    clientProvider: ClientProvider
): Flow<Client> {
    val server = Server.createLocal(connection.id, connection.url, connection.name)
    // An empty stored version leaves the server's version as createLocal set it.
    if (connection.version.isNotEmpty()) {
        server.version = connection.version
    }

    if (server.isCloud()) {
        // The same storage object goes to both cloudClient and the builder, so tokens saved by one
        // are visible to the other.
        val tokenStorage = DBTokenStorageCloud(clientProvider.db.accounts(), connection.cloudAccountId)
        clientProvider.cloudClient.tokenStorage = tokenStorage

        clientProvider.clientBuilder.withTokenStorage(tokenStorage)
        clientProvider.clientBuilder.withAuthenticator(clientProvider.cloudClient.authenticator)
        clientProvider.clientBuilder.withDomainUpdatingInterceptor(
            DomainsUpdatingInterceptor(
                clientProvider.clientBuilder,
                clientProvider.cloudClient,
                clientProvider.db,
                connection
            )
        )
    } else {
        // When either condition is false, nothing about auth is set on the builder in this call.
        if (clientProvider.prefs.useTokenAuthForDirectConnection && server.canUseTokenAuth()) {
            val tokenStorage = DBTokenStorageDirect(clientProvider.db.servers(), connection.id)
            // The authenticator's client is looked up by connectionId, while its token storage is
            // keyed by connection.id.
            val authenticator = AxxonNextAuthenticator(clientProvider.get(connectionId), tokenStorage)

            clientProvider.clientBuilder.withTokenStorage(tokenStorage)
            clientProvider.clientBuilder.withAuthenticator(authenticator)
        }
    }

    // ConnectionFlowAction sees every emitted value, nulls included, because filterNotNull comes
    // after onEach.
    return clientProvider.clientBuilder.connect(server)
        .onEach(ConnectionFlowAction(connection, clientProvider))
        .filterNotNull()
}
