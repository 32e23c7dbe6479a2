/*
 * Picks the saved connection (a cloud account, or else a local server), turns it into JSON with
 * Gson and POSTs it to the given URL over HttpURLConnection. Once the response stream opens,
 * RemoveAndroidTvConnectionJob is launched on the main dispatcher. Exceptions are logged, not
 * thrown.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.pelrafen.an4.ui.login.ConnectionData
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.RemoveAndroidTvConnectionJob
import com.google.gson.Gson

import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.HttpUrl

import timber.log.Timber

suspend fun ConnectionSettingsPoster(
    model: MainModel,
    url: HttpUrl
) {
    // A cloud account wins when both ids are set, and -1 marks an unset id. With neither set, data
    // is null.
    val data = if (model.prefs.cloudAccountId != -1L) {
        model.db.accounts().get(model.prefs.cloudAccountId).let {
            ConnectionData(cloud = it)
        }
    } else if (model.prefs.serverId != -1L) {
        model.db.servers().getSync(model.prefs.serverId).let {
            ConnectionData(
                local = it
            )
        }
    } else {
        null
    }
    val json = Gson().toJson(data)
    // This is declared outside the try so that finally can disconnect even when setup fails
    // partway.
    var connection: HttpURLConnection? = null
    try {
        Timber.i("post connection settings to: $url")
        val conn: HttpURLConnection = url.toUrl().openConnection() as HttpURLConnection
        connection = conn
        conn.doOutput = true
        conn.requestMethod = "POST"
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("Accept", "application/json")
        val os: OutputStream = conn.outputStream
        val writer = OutputStreamWriter(os, "UTF-8")
        writer.write(json)
        writer.flush()
        writer.close()
        os.close()
        conn.connect()
        conn.inputStream.use {
            Timber.i("server response: ${it.readBytes()}")
            // This is launched rather than awaited, so the function returns without waiting for
            // the job.
            model.viewModelScope.launch(Dispatchers.Main) {
                RemoveAndroidTvConnectionJob(model, url)
            }
        }
    } catch (e: Exception) {
        Timber.i(e, "error request server for connection settings")
    } finally {
        connection?.disconnect()
    }
}
