/*
 * Adapts several unrelated sinks to the OutputStream API. Each call branches on the mode fixed at
 * construction and casts target to the type that mode expects. Whole-array writes in modes 1 and 2
 * fall through to the ranged overload.
 */
package unnamed

import com.burgstaller.okhttp.digest.fromhttpclient.HttpEntityDigester
import com.google.common.base.Preconditions
import com.google.common.hash.PrimitiveSink
import org.eclipse.jetty.client.util.OutputStreamContentProvider
import java.io.Closeable
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * OutputStream that forwards to a PrimitiveSink (mode 0), a buffered digester (mode 1),
 * a content provider (mode 2) or a file stream (mode 3).
 */
class DelegatingOutputStream private constructor(
    val mode: Int,
    val target: Any,
) : OutputStream() {

    /**
     * The caller picks the mode, and target must match it. Each method casts target, so a wrong
     * pairing throws ClassCastException on first use.
     */
    constructor(closeable: Closeable, mode: Int) : this(mode, closeable as Any)

    /**
     * Preconditions.checkNotNull rejects a null sink with NullPointerException before any mode is
     * set.
     */
    constructor(sink: PrimitiveSink) : this(0, Preconditions.checkNotNull(sink))

    constructor(fileOutputStream: FileOutputStream) : this(3, fileOutputStream as Any)

    /**
     * Mode 0 falls through to OutputStream.close, which does nothing, so the sink stays usable.
     */
    override fun close() {
        when (mode) {
            1 -> (target as HttpEntityDigester).close()
            2 -> (target as OutputStreamContentProvider).close()
            // The file stream is not closed here.
            3 -> {}
            else -> super.close()
        }
    }

    override fun flush() {
        when (mode) {
            1 -> {
                val digester = target as HttpEntityDigester
                // While the digester's b flag is set, flush is skipped silently, whereas the write
                // methods throw in that state.
                if (!digester.b) {
                    digester.flush()
                }
            }
            2 -> (target as OutputStreamContentProvider).a.flush()
            3 -> (target as FileOutputStream).flush()
            else -> super.flush()
        }
    }

    override fun write(b: Int) {
        when (mode) {
            0 -> (target as PrimitiveSink).putByte(b.toByte())
            1 -> {
                val digester = target as HttpEntityDigester
                if (digester.b) {
                    throw IOException("closed")
                }
                // Only the low 8 bits are kept, so 511 becomes byte 0xFF. emitCompleteSegments
                // then runs after every single-byte write.
                digester.d.writeByte(b.toByte().toInt())
                digester.emitCompleteSegments()
            }
            // Wraps the byte in a one-element array and reuses the ranged write, so each byte also
            // triggers a flush.
            2 -> write(byteArrayOf(b.toByte()), 0, 1)
            else -> (target as FileOutputStream).write(b)
        }
    }

    /**
     * Only modes 0 and 3 forward the whole array. Other modes go through OutputStream.write(b),
     * which calls write(b, 0, b.size) and so reaches the ranged overload below.
     */
    override fun write(b: ByteArray) {
        when (mode) {
            0 -> (target as PrimitiveSink).putBytes(b)
            3 -> (target as FileOutputStream).write(b)
            else -> super.write(b)
        }
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        when (mode) {
            0 -> (target as PrimitiveSink).putBytes(bytes, off, len)
            1 -> {
                val digester = target as HttpEntityDigester
                if (digester.b) {
                    throw IOException("closed")
                }
                digester.d.write(bytes, off, len)
                digester.emitCompleteSegments()
            }
            // Each ranged write in mode 2 is followed by flush, so data is flushed once per call
            // rather than only when the stream is flushed explicitly.
            2 -> {
                (target as OutputStreamContentProvider).write(ByteBuffer.wrap(bytes, off, len))
                flush()
            }
            else -> (target as FileOutputStream).write(bytes, off, len)
        }
    }

    /**
     * Only modes 0 and 1 describe their target; the other modes use the default Object text.
     */
    override fun toString(): String {
        return when (mode) {
            0 -> "Funnels.asOutputStream(${target as PrimitiveSink})"
            1 -> "${target as HttpEntityDigester}.outputStream()"
            else -> super.toString()
        }
    }
}
