/*
 * Decodes a binary websocket message into a Packet. The message holds an optional subtitles flag
 * byte, a two-byte stream id length, the UTF-8 stream id, an eight-byte timestamp and then the
 * payload. The timestamp counts from 1900, so subtracting epoch leaves Unix milliseconds.
 */
package com.pelrafen.an3.model.axxonnext.ws

import com.pelrafen.an3.api.util.toInt
import com.pelrafen.an3.api.util.toLong
import java.nio.charset.Charset
import java.util.Date
import okio.ByteString

data class Packet(val streamId: String, val time: Long, val payload: UByteArray, val isSubtitles: Boolean = false) {
    override fun toString() = "Packet: streamId=$streamId, time=${Date(time)}, payload size: ${payload.size}, isSubtitles=$isSubtitles"

    companion object {
        private val utf8: Charset = Charset.forName("utf8")
        private const val epoch = 2208988800000L // millis from 1 Jan 1900 to 1 Jan 1970

        /**
         * |1b Subtitles| 2b stream_id.length| @stream_id | 8b timestamp| payload|
         *   or
         * | 2b stream_id.length| @stream_id | 8b timestamp| payload|
         */
        fun parse(message: ByteString): Packet {
            // If message[1] is above 1 it is read as part of the length and no flag byte is
            // assumed; a value of 0 or 1 means a flag byte comes first.
            val subtitlesFlagLength = if (message[1] > 1) 0 else 1
            val streamIdLengthOffset = subtitlesFlagLength + 2
            val isSubtitles = message[0] == 1.toByte()
            val streamIdOffset = streamIdLengthOffset + (
                    message.substring(subtitlesFlagLength, streamIdLengthOffset).toByteArray().toInt()
            )
            val streamId = message.substring(
                    streamIdLengthOffset, streamIdOffset).string(utf8
            )
            val timeOffset = streamIdOffset + 8
            val time = (message.substring(
                    streamIdOffset, timeOffset).toByteArray().toLong())
            val payload = message.toByteArray().copyOfRange(timeOffset, message.size).toUByteArray()
            // Subtracting epoch turns a raw 2208988800000 into 0, which is 1 Jan 1970.
            return Packet(streamId, time - epoch, payload, isSubtitles)
        }
    }
}
