/*
 * Exposes a buffered channel's select receive-or-null result handling as a three-argument
 * function, shared through one singleton.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel

class BufferedChannelSelectRef : Function3<BufferedChannel<*>, Any?, Any?, Any?> {

    companion object {
        val instance = BufferedChannelSelectRef()
    }

    override fun invoke(p1: BufferedChannel<*>, p2: Any?, p3: Any?): Any? {
        return p1.processResultSelectReceiveOrNull(p2, p3)
    }
}
