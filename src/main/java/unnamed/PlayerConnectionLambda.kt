/*
 * Returns the player media channel's connection, or null when there is no media channel; ignores
 * the Int argument.
 */
package unnamed

import com.pelrafen.an4.utils.players.PlayerWS

class PlayerConnectionLambda(
    private val player: PlayerWS
) : suspend (Int) -> Any? {
    override suspend fun invoke(p1: Int): Any? {
        return player.mediaChannel?.connection()
    }
}
