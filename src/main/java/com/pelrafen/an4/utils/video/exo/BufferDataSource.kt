/*
 * Feeds bytes pushed from elsewhere into a media3 player as a stream of unknown length. Producers
 * call add, which appends to a byte array and grows it when the tail has no room. The player
 * thread calls read, which waits until bytes are present, copies them out and compacts the array
 * once the read index passes three quarters. readPos and writePos are shared by both sides and
 * guarded by the object's monitor. open and close reset both indices, so bytes added before open
 * are dropped, and each change is published as Bounds for updates.
 */
package com.pelrafen.an4.utils.video.exo

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.sample

import timber.log.Timber

import java.nio.BufferOverflowException

@UnstableApi
class BufferDataSource(
    bufferSizeBytes: Int = 1024 * 1024,
    transferListener: TransferListener = SimpleTransferListener()
) : BaseDataSource(false) {

    private var buffer: ByteArray = ByteArray(bufferSizeBytes) { 0 }
    private var readPos = 0
    private var writePos = 0
    /**
     * With one extra slot, tryEmit never suspends and may drop a Bounds while a collector lags.
     */
    private val boundsFlow = MutableSharedFlow<Bounds>(extraBufferCapacity = 1)

    init {
        addTransferListener(transferListener)
    }

    private fun availableBytes(): Int = (writePos - readPos).coerceAtLeast(0)

    @Synchronized
    fun add(input: ByteArray) {
        // The chunk fits only when the tail after writePos has room, and space already read before
        // readPos is reclaimed only in the growth branch or by read.
        if (input.size <= (buffer.size - writePos)) {
            System.arraycopy(input, 0, buffer, writePos, input.size)
            writePos += input.size
        } else {
            val maxBufferSize = 10_000_000
            // Doubles the capacity plus the input size, capped at 10_000_000. A 1_048_576-byte
            // buffer taking 100_000 bytes grows to 2_197_152. Input that does not fit even then is
            // refused with BufferOverflowException, which PlayerWS.handleVideoData handles.
            val newCapacity = (buffer.size * 2 + input.size).coerceAtMost(maxBufferSize)
            if (availableBytes() + input.size > newCapacity) throw BufferOverflowException()
            val newBuffer = ByteArray(newCapacity) { 0 }
            // Only the unread bytes are copied, to the start of the new array, which compacts it
            // at the same time.
            System.arraycopy(buffer, readPos, newBuffer, 0, availableBytes())
            System.arraycopy(input, 0, newBuffer, availableBytes(), input.size)
            writePos = availableBytes() + input.size
            readPos = 0
            Timber.w("Increase capacity from ${buffer.size} to $newCapacity bytes, put ${input.size}")
            buffer = newBuffer
        }
        boundsFlow.tryEmit(Bounds(readPos, writePos, buffer.size))
    }

    private var uri: Uri? = null
    private var opened = false

    override fun close() {
        if (opened) {
            opened = false
            transferEnded()
        }
        readPos = 0
        writePos = 0
        boundsFlow.tryEmit(Bounds())
        uri = null
    }

    override fun getUri(): Uri? {
        return uri
    }

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        readPos = 0
        writePos = 0
        opened = true
        transferStarted(dataSpec)
        return C.LENGTH_UNSET.toLong()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun ByteArray.print() {
        println("size=${buffer.size}, range=$readPos..$writePos content=${buffer.toHexString()}")
    }

    override fun read(output: ByteArray, offset: Int, requiredLength: Int): Int {
        if (requiredLength == 0) {
            return 0
        }
        // Polls every 50 ms without holding the lock so add can append meanwhile, and it blocks
        // the calling thread until data arrives.
        while (synchronized(this) { availableBytes() } <= 0) {
            Thread.sleep(50)
        }
        synchronized(this) {
            if (availableBytes() > 0) {
                val bytesToRead = requiredLength.coerceAtMost(availableBytes())
                System.arraycopy(buffer, readPos, output, offset, bytesToRead)
                readPos += bytesToRead
                // Once more than 75% of the array lies behind readPos, the unread bytes move to
                // the front; with 1_048_576 bytes this happens past 786_432.
                if (readPos > buffer.size * 0.75) {
                    System.arraycopy(buffer, readPos, buffer, 0, availableBytes())
                    writePos = availableBytes()
                    readPos = 0
                }
                bytesTransferred(bytesToRead)
                boundsFlow.tryEmit(Bounds(readPos, writePos, buffer.size))
                return bytesToRead
            }
        }
        return 0
    }

    data class Bounds(val start: Int = 0, val end: Int = 0, val cap: Int = 0)

    /**
     * Emits at most one Bounds per 50 ms and skips repeated values.
     */
    fun updates(): Flow<Bounds> {
        return boundsFlow.asSharedFlow()
            .sample(50L)
            .distinctUntilChanged()
    }

    fun print() {
        buffer.print()
    }
}
