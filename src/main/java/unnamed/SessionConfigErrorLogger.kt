/*
 * Logs a failed remote config fetch as an error, with the given message.
 */
package unnamed

import android.util.Log

class SessionConfigErrorLogger : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $message")
    }
}
