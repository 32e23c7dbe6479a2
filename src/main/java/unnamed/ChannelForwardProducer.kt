package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Sends every element received from the channel on to this producer.
val ChannelForwardProducer = SuspendProducerLambda { channel ->
    for (item in channel) {
        // The loop ends when the source channel closes; each send suspends while this producer
        // cannot accept more.
        send(item)
    }
}

fun interface SuspendProducerLambda {

    suspend fun ProducerScope<Any?>.invoke(channel: ReceiveChannel<Any?>)
}
