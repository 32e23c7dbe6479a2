/*
 * Fetches remote settings over HTTPS with a GET request that accepts JSON and carries the given
 * headers, then reports the outcome through one of two suspend callbacks. A 200 response has its
 * body read line by line, joined, parsed into a JSONObject and passed to onSuccess. Any other code
 * sends a message with that code to onFailure. Exceptions from connecting, reading or parsing, and
 * any thrown by onSuccess itself, are caught and passed to onFailure as their message.
 */
package unnamed

import com.google.firebase.sessions.settings.RemoteSettingsFetcher
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

class SettingsFetchJob(
    private val fetcher: RemoteSettingsFetcher,
    private val headers: Map<String, String>,
    private val onSuccess: suspend (JSONObject) -> Unit,
    private val onFailure: suspend (String) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val connection = fetcher.settingsUrl().openConnection() as HttpsURLConnection
            connection.setRequestMethod("GET")
            connection.setRequestProperty("Accept", "application/json")
            for ((key, value) in headers) {
                connection.setRequestProperty(key, value)
            }
            try {
                val responseCode = connection.getResponseCode()
                if (responseCode != 200) {
                    onFailure("Bad response code: $responseCode")
                } else {
                    val inputStream = connection.getInputStream()
                    val inputStreamReader = BufferedReader(InputStreamReader(inputStream))
                    val stringBuilder = StringBuilder()
                    try {
                        while (true) {
                            val readLine = inputStreamReader.readLine() ?: break
                            // readLine strips line terminators, so the lines are joined with no
                            // newlines between them, which JSON parsing does not need.
                            stringBuilder.append(readLine)
                        }
                    } finally {
                        inputStreamReader.close()
                        inputStream.close()
                    }
                    onSuccess(JSONObject(stringBuilder.toString()))
                }
            } finally {
                // Runs on both the success and failure paths, before the outer catch handles any
                // exception.
                connection.disconnect()
            }
        } catch (e: Exception) {
            onFailure(e.message ?: e.toString())
        }
    }
}
