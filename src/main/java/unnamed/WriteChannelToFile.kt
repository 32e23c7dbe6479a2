/*
 * Writes a reader channel's bytes into a file, starting at offset zero.
 */
package unnamed

import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.core.use
import io.ktor.utils.io.jvm.nio.copyTo
import java.io.File
import java.io.RandomAccessFile

suspend fun ReaderScope.writeChannelToFile(file: File) {
    RandomAccessFile(file, "rw")
        .use { randomAccessFile ->
            val fileSize =
                channel.copyTo(randomAccessFile.channel)
            // Trims leftovers, so a 100-byte file that receives 40 bytes ends 40 bytes long.
            randomAccessFile.setLength(fileSize)
        }
}
