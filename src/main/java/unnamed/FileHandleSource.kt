/*
 * Exposes a FileHandle as an okio Source. It reads from the given offset onward and keeps its own
 * position, which each successful read advances by the number of bytes read.
 */
package unnamed

import kotlin.concurrent.withLock

import okio.Buffer
import okio.FileHandle
import okio.Source
import okio.Timeout

class FileHandleSource(
        private val fileHandle: FileHandle,
        fileOffset: Long
) : Source {
    private var position = fileOffset
    private var closed: Boolean = false

    override fun close() {
        if (closed) return
        closed = true

        // c is decremented under the handle's lock. protectedClose then runs only if c reached
        // zero and b is true, and it runs after the lock is released.
        fileHandle.lock.withLock {
            fileHandle.c--
            if (fileHandle.c != 0) return

            if (!fileHandle.b) return
        }
        fileHandle.protectedClose()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        check(!closed) { "closed" }

        val result = fileHandle.a(position, sink, byteCount)
        // A result of -1 ends the data and leaves position unchanged.
        if (result != -1L) position += result
        return result
    }

    override fun timeout(): Timeout = Timeout.NONE
}
