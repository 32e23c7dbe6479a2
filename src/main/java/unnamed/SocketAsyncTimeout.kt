/*
 * Handles an okio timeout by closing the socket, so blocked reads and writes on it fail, and
 * reports the timeout as a SocketTimeoutException.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout
import okio.isAndroidGetsocknameError

class SocketAsyncTimeout(val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val socketTimeoutException = SocketTimeoutException("timeout")
        // The cause is attached only when one is given, so a plain timeout carries none.
        if (cause != null) {
            socketTimeoutException.initCause(cause)
        }
        return socketTimeoutException
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: AssertionError) {
            // Only the Android getsockname assertion is logged and swallowed; any other
            // AssertionError propagates.
            if (!e.isAndroidGetsocknameError) {
                throw e
            }
            SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: Exception) {
            SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
