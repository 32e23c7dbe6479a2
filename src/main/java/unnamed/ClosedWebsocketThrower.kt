/*
 * A no-argument function that never returns: invoking it throws ClosedWebsocket with the stored
 * status, whatever variant holds.
 */
package unnamed

import org.http4k.testing.ClosedWebsocket
import org.http4k.websocket.WsStatus

class ClosedWebsocketThrower(
	private val status: WsStatus,
	private val variant: Int
) : Function0<Nothing> {
	override fun invoke(): Nothing {
	    when (variant) {
	        0 -> throw ClosedWebsocket(status)
	        else -> throw ClosedWebsocket(status)
	    }
	}
	}
