/*
 * Forwards each Ktor client log message to the owning channel's logger at info level.
 */
package com.pelrafen.an3.api.util.websockets

import io.ktor.client.plugins.logging.Logger

class ChannelClientLogger(private val base: WSChannelBase) : Logger {
    override fun log(message: String) {
        base.logger.info(message)
    }
}
