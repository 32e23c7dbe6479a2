/*
 * Builds the config export string in the caller's coroutine, then posts it as a message from the
 * model on the main dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.SetMessageAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun MainModel.configExportLauncher() {
    val exportString = configImporter.makeExportString()
    viewModelScope.launch(Dispatchers.Main) {
        SetMessageAction(this@configExportLauncher, exportString).run()
    }
}
