/*
 * Suspending callback that sends the captured camera state request through the given channel
 * events.
 */
package unnamed

import com.pelrafen.an3.api.util.websockets.ChannelEvents
import com.pelrafen.an3.model.axxonnext.CameraState

class SendCameraStateLambda(val requestState: CameraState.Request) :
	suspend (ChannelEvents) -> Unit {

	override suspend fun invoke(p1: ChannelEvents) {
		p1.send(requestState)
	}
}
