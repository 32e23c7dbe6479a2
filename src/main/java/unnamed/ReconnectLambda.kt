package unnamed

import com.pelrafen.an3.api.util.websockets.WSChannelBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ReconnectLambda<T>(
	private val channel: WSChannelBase
) : suspend (FlowCollector<T>, Throwable, Long) -> Boolean {
	override suspend fun invoke(collector: FlowCollector<T>, exception: Throwable, attempt: Long): Boolean {
		exception.printStackTrace()
		// wait one second per attempt, between 1 and 120 seconds
		val delaySec: Int = attempt.toInt().coerceIn(1, 120)
		channel.logger.warning("Reconnect.. attempt=${attempt}, delay=${delaySec}sec")
		delay(delaySec.toDuration(DurationUnit.SECONDS))

		// requeue the pending message so it is sent after reconnecting
		channel.lastData?.let {
			channel.queue.add(it)
			channel.lastData = null
		}
		// Returning false stops retrying, so retries end once attempt reaches 1000.
		return attempt < 1000L
	}
	}
