/*
 * Renames the current direct connection: it sets the live client's server name, rewrites the
 * stored connection's name and URL fragment, then shows a message on the main thread. Any
 * exception is logged and swallowed, so earlier steps stay applied.
 */
package unnamed

import androidx.lifecycle.viewModelScope

import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.ShowMessageJob

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import timber.log.Timber

class RenameDirectConnection(private val model: MainModel, private val name: String) {
    suspend operator fun invoke() {
        try {
            model.clientProvider.getLast().first().server.name = name
            model.db.servers().getSync(model.prefs.serverId)?.let { connection ->
                val newURL = connection.url?.toHttpUrlOrNull()?.newBuilder()
                    ?.fragment("name=$name")
                    ?.build()?.toString() ?: connection.url
                model.db.servers().put(connection.copy(name = name, url = newURL))
            }
            model.viewModelScope.launch(Dispatchers.Main) {
                ShowMessageJob(model, name).invoke()
            }
        } catch (e: Exception) {
            Timber.e(e, "error when rename direct connection")
        }
    }

}
