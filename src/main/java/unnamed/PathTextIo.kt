/*
 * Extension functions that read, write and append text on a Path, using UTF-8 unless another
 * charset is given. Appending goes through writeText with the APPEND option, and each stream is
 * closed by use even when a step throws.
 */
package unnamed

import java.io.InputStreamReader
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption

import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.io.path.ExperimentalPathApi

@SinceKotlin("1.5")
@WasExperimental(ExperimentalPathApi::class)
public fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8): Unit = writeText(text, charset, StandardOpenOption.APPEND)

@SinceKotlin("1.5")
@WasExperimental(ExperimentalPathApi::class)
public fun Path.readText(charset: Charset = Charsets.UTF_8): String = InputStreamReader(Files.newInputStream(this), charset).use { it.readText() }

@SinceKotlin("1.5")
@WasExperimental(ExperimentalPathApi::class)
public fun Path.writeText(text: CharSequence, charset: Charset = Charsets.UTF_8, vararg options: OpenOption): Unit {
    Files.newOutputStream(this, *options).use { stream ->
        if (text is String) {
            writeTextImpl(stream, text, charset)
        } else {
            // A replacing encoder substitutes characters the charset cannot map instead of
            // failing.
            val charsetEncoder = charset.newReplaceEncoder()
            // A read-only view lets encoding advance its own position without moving the caller's
            // CharBuffer.
            val charBuffer = if (text is CharBuffer) text.asReadOnlyBuffer() else CharBuffer.wrap(text)
            // Encodes in chunks of at most DEFAULT_BUFFER_SIZE chars; a 10-char text sizes the
            // buffer for just 10.
            val bufferSize = minOf(text.length, DEFAULT_BUFFER_SIZE)
            val byteBuffer = byteBufferForEncoding(bufferSize, charsetEncoder)
            while (charBuffer.hasRemaining()) {
                val result = charsetEncoder.encode(charBuffer, byteBuffer, true)
                check(!result.isError)
                // Only the bytes filled by this encode step, up to the buffer's position, are
                // written before the buffer is cleared.
                stream.write(byteBuffer.array(), 0, byteBuffer.position())
                byteBuffer.clear()
            }
        }
    }
}
