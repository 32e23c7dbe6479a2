/*
 * Base for websocket channels: each instance owns an OkHttp-backed Ktor client that opens the
 * socket at the address mediaUrl builds from path, sending authHeader as the Authorization header.
 * Nothing connects until a caller collects connection(); that flow reconnects after failures and,
 * when it ends, calls close() to drop the session, the pending queue and lastData. send()
 * serializes its argument with Gson and writes it as a text frame when the session is active, and
 * otherwise parks the original object in queue. Subclasses supply received() and listen().
 */
package com.pelrafen.an3.api.util.websockets

import com.pelrafen.an3.api.common.ClientApi
import com.google.gson.Gson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import java.util.logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.isActive
import okhttp3.HttpUrl
import unnamed.EngineConfigOrDashboardFunction
import unnamed.WebSocketConnectionLoop

abstract class WSChannelBase(
    url: HttpUrl,
    val path: String,
    protected val mediaUrl: ClientApi.MediaUrl,
    protected val authHeader: String
) : Channel {
    /**
     * Both null and an inactive session count as disconnected in send() and checkSession(), and
     * close() resets this to null.
     */
    var session: DefaultWebSocketSession? = null
    val logger: Logger = Logger.getLogger(javaClass.simpleName)
    protected val httpClient = HttpClient(OkHttp) {
        engine { EngineConfigOrDashboardFunction(0)(this) }
        install(WebSockets)
        install(Logging) {
            logger = ChannelClientLogger(this@WSChannelBase)
        }
    }
    /**
     * The last object send() wrote while connected; close() clears it.
     */
    internal var lastData: Any? = null

    /**
     * Holds what send() got while disconnected, as the original objects rather than JSON; close()
     * empties it.
     */
    val queue = mutableListOf<Any>()

    /**
     * Only logs a warning; callers of listen() still get their flow even with no live session.
     */
    fun checkSession() {
        if (session == null || session?.isActive != true) {
            logger.warning("Listen disconnected websocket!")
        }
    }

    internal suspend fun close() {
        logger.info("Close websocket")
        queue.clear()
        lastData = null
        session?.close()
        session = null
    }

    override fun connection(): Flow<Unit> =
        mediaUrl.wsChannel(path).let { channelUrl ->
            flow {
                // The socket stays open only while this block runs: the loop receives until the
                // socket closes or the collector is cancelled. ws or wss as the server URL says; the loop hands incoming frames to received().
                httpClient.webSocket(
                    urlString = channelUrl,
                    request = { headers["Authorization"] = authHeader },
                    block = { WebSocketConnectionLoop(this@WSChannelBase, channelUrl, this@flow)(this) }
                )
            }.retryWhen { cause, _ ->
                logger.warning("onFailure: $cause")
                logger.info("reconnect: $path")
                delay(timeMillis = 3000)
                // Returning true for every cause means any upstream failure leads to another
                // connect attempt after a 3000 ms pause, with no limit on attempts.
                true
            }.catch {
                logger.warning("onFailure: $it")
            }.onCompletion {
                logger.info("complete $channelUrl")
                // Runs when the flow ends normally, fails or is cancelled, so stopping collection
                // also discards any queued sends.
                close()
            }
        }

    override suspend fun send(data: Any) {
        // Serialization happens before the connectivity check, so a Gson failure throws even for
        // data that would only have been queued.
        Gson().toJson(data).let { json ->
            if (session?.isActive != true) {
                logger.warning("Send to disconnected websocket. Add data to queue.")
                queue.add(element = data)
            } else {
                logger.info("send: $json")
                lastData = data
                session?.send(frame = Frame.Text(json))
            }
        }
    }
}
