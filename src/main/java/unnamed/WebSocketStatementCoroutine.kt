/*
 * Drives a web socket connection in its own coroutine: the caller waits on deferred while this
 * coroutine holds the HTTP response open, then releases the response once the session ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.client.plugins.websocket.ClientWebSocketSession
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.util.reflect.typeInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Executes the statement, hands the resulting web socket session to [deferred] and keeps the
 * response open until the session's outgoing channel is closed. Failures complete [deferred]
 * exceptionally.
 */
internal class WebSocketStatementCoroutine(
    private val statement: HttpStatement,
    private val deferred: CompletableDeferred<ClientWebSocketSession>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = statement.executeUnsafe()
            try {
                val session = response.call.bodyNullable(typeInfo<ClientWebSocketSession>()) as ClientWebSocketSession
                val completion = CompletableDeferred<Unit>()
                // Completed before the wait, so the caller gets the session while the response is
                // still held open here.
                deferred.complete(session)
                session.outgoing.invokeOnClose { completion.complete(Unit) }
                completion.await()
            } finally {
                // Runs on normal end, failure or cancellation alike, so the response is released
                // however the wait ends.
                statement.cleanup(response)
            }
        } catch (cause: CancellationException) {
            // Unwraps the cancellation so the caller sees its underlying cause instead.
            deferred.completeExceptionally(cause.unwrapCancellationException())
        } catch (cause: Throwable) {
            deferred.completeExceptionally(cause)
        }
    }
}
