/*
 * Checks that playMethodByName grants MP4_WS only when the server version names the alias set up
 * first, and otherwise gives the default. It also checks that byName gives the default for an
 * unknown name.
 */
package com.pelrafen.an4.utils.players

import com.pelrafen.an3.model.Server
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerMethodTest {
    private fun server(version: String) = Server.createLocal(1, "127.0.0.1").apply { this.version = version }

    @Test
    fun websocketPlaybackIsOfferedByNextServersOnly() {
        Server.setServerNameAliases(listOf("NextServer"), listOf("Intellect"))
        assertEquals(Player.Method.MP4_WS, Player.Method.playMethodByName(server("NextServer 4.12.0.0"), "MP4_WS"))
        assertEquals(Player.Method.default, Player.Method.playMethodByName(server("Intellect 4.11"), "MP4_WS"))
        assertEquals(Player.Method.default, Player.Method.byName("no such method"))
    }
}
