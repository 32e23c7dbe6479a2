/*
 * Packet builder block that copies a prepared packet into the builder it is applied to.
 */
package unnamed

import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.ByteReadPacket

class SendPacketLambda(private val packet: ByteReadPacket, private val kind: Int) : BytePacketBuilder.() -> Unit {
    override fun invoke(input: BytePacketBuilder) {
        input.writePacket(packet)
    }
}
