/*
 * Streams bytes into an okio FileHandle at a tracked position that advances by each write's
 * byteCount. On close it decrements the handle's counter c under the handle's lock, and closes the
 * handle only when c reaches zero and b is true.
 */
package unnamed

import kotlin.concurrent.withLock
import okio.Buffer
import okio.FileHandle
import okio.Sink
import okio.Timeout

class FileHandleSink(@JvmField val fileHandle: FileHandle, @JvmField var position: Long) : Sink {
    @JvmField
    var closed = false

    override fun close() {
        // Repeated close calls return here, so each sink decrements c only once.
        if (closed) return
        closed = true
        if (fileHandle.lock.withLock { fileHandle.c -= 1; fileHandle.c != 0 || !fileHandle.b }){
            return
        }
        fileHandle.protectedClose()
    }

    override fun flush() {
        check(!closed) { "closed" }
        fileHandle.protectedFlush()
    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun write(sourceBuffer: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        fileHandle.b(position, sourceBuffer, byteCount)
        position += byteCount
    }
}
