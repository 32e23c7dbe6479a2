/*
 * Keeps pushed bytes in a ByteBuffer for a media3 player and serves them as a stream of unknown
 * length. add or add1 write after dataEnd, which is readPos plus usedBytes, and grow the buffer
 * when space runs out. read waits for usedBytes to become positive, copies from readPos and
 * compacts once past half the capacity. open keeps the stored bytes and moves readPos to the
 * requested position, and the buffer's own position is saved and restored around writes.
 */
package com.pelrafen.an4.utils.video.exo

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

import java.nio.BufferOverflowException
import java.nio.ByteBuffer

import timber.log.Timber

@UnstableApi
class BufferDataSourceOld(
    bufferSizeBytes: Int = 1024 * 1024,
    transferListener: TransferListener = SimpleTransferListener()
) : BaseDataSource(false) {

    private var buffer: ByteBuffer = ByteBuffer.allocate(bufferSizeBytes)
    private var readPos: Int = 0
    /**
     * Volatile because read polls it outside the lock.
     */
    @Volatile
    private var usedBytes: Int = 0

    init {
        addTransferListener(transferListener)
    }

    private fun dataEnd(): Int {
        return readPos + usedBytes
    }

    @Synchronized
    fun add(data: ByteArray) {
        val prevPosition = buffer.position()
        buffer.position(dataEnd())
        try {
            // Chunks over 200_000 bytes only trigger a warning and are still stored.
            if (data.size > 200_000) {
                Timber.w("Put huge data: ${data.size} bytes")
            }
            buffer.put(data)
            buffer.position(prevPosition)
        } catch (e: BufferOverflowException) {
            // Doubles the capacity, capped at 20 MiB, so 1 MiB becomes 2 MiB.
            // Grows past the cap only when the unread bytes plus the new chunk need it.
            val newSize = (buffer.capacity() * 2).coerceAtMost(20 * 1024 * 1024)
                .coerceAtLeast(dataEnd() + data.size)
            val newBuffer: ByteBuffer = ByteBuffer.allocate(newSize)
            buffer.position(0)
            try {
                // Copies from index 0 up to the old buffer's limit, then writes the chunk at
                // dataEnd, so stored bytes keep their offsets.
                newBuffer.put(buffer)
                newBuffer.position(dataEnd())
                newBuffer.put(data)
            } catch (e: Exception) {
                Timber.e(e, "Buffer overflow! buffer: ${buffer.capacity()}, newBuffer: ${newBuffer.capacity()}, used: ${dataEnd()}")

            }
            newBuffer.position(prevPosition)
            Timber.w("Buffer overflow! Increase from ${buffer.capacity()} to ${newBuffer.capacity()}, used: ${dataEnd()}")
            buffer = newBuffer
        }
        usedBytes += data.size
    }


    @Synchronized
    fun add1(data: ByteArray) {
        // Shortfall of free space after dataEnd; a positive value means the buffer must grow.
        val missingSize = data.size - (buffer.capacity() - dataEnd())
        val prevPosition = buffer.position()
        if (missingSize > 0) {
            // Grows to 1.5 times the capacity plus the shortfall: a 1_048_576-byte buffer with
            // dataEnd 1_000_000 taking 100_000 bytes lacks 51_424 and becomes 1_624_288.
            val newBuffer: ByteBuffer = ByteBuffer.allocate(
                (buffer.capacity() * 1.5f + missingSize).toInt()
            )
            try {
                buffer.position(0)
                // Copies bytes 0 to dataEnd from the backing array, so bytes already read before
                // readPos are kept as well.
                newBuffer.put(buffer.array(), 0, dataEnd())
                newBuffer.put(data)
                newBuffer.position(prevPosition)
                Timber.w("Buffer overflow! Increase capacity from ${buffer.capacity()} to ${newBuffer.capacity()} bytes")
                buffer = newBuffer
                newBuffer.clear()
            } catch (e: BufferOverflowException) {
                Timber.e(e, "Buffer overflow! buffer: ${buffer.capacity()}, newBuffer: ${newBuffer.capacity()},lack: $missingSize ")
            }
        } else {
            buffer.position(dataEnd())
            buffer.put(data)
            buffer.position(prevPosition)
        }
        usedBytes += data.size
    }

    private var opened = false

    /**
     * Share of the capacity holding unread bytes: 262_144 of 1_048_576 gives 0.25.
     */
    fun bufferInfill(): Float = usedBytes.toFloat() / buffer.capacity()

    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
        }
        uri = null
    }

    private var uri: Uri? = null

    override fun getUri(): Uri? {
        return uri
    }

    @Synchronized
    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        // Resets position and limit only. The bytes and dataEnd stay as they are.
        buffer.clear()
        val end = dataEnd()
        // Seeks within the stored bytes: with dataEnd 5000 and position 1000, readPos becomes 1000
        // and usedBytes 4000.
        readPos = dataSpec.position.toInt()
        usedBytes = end - readPos
        opened = true
        transferStarted(dataSpec)
        return C.LENGTH_UNSET.toLong()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun print() {
        val size = buffer.capacity()
        val data = buffer.array()
        val message = "buffer size=${size}, content=${data.toHexString()}"
        println(message)
    }

    override fun read(output: ByteArray, offset: Int, requiredLength: Int): Int {
        if (requiredLength == 0) {
            return 0
        }
        // Waits without the lock and relies on usedBytes being volatile, so add can make progress
        // meanwhile.
        val hasUnreadBytes = { usedBytes > 0 }
        while (!(hasUnreadBytes())) {
            Thread.sleep(50)
        }

        synchronized(this) {
        val toRead = requiredLength.coerceAtMost(usedBytes)

        System.arraycopy(buffer.array(), readPos, output, offset, toRead)
        readPos += toRead
        usedBytes -= toRead

        // Past half the capacity, compact moves the unread range between readPos and dataEnd to
        // index 0, after which dataEnd equals usedBytes.
        if (readPos > buffer.capacity() / 2) {
            buffer.position(readPos)
            buffer.limit(dataEnd())
            buffer.compact()
            readPos = 0
            Timber.v("compact buffer. used: ${dataEnd()} of ${buffer.capacity()}")
        }
        bytesTransferred(toRead)
        return toRead
        }
    }
}
