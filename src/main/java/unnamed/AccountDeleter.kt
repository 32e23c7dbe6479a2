/*
 * Deletes an account or server by id from the database and the shared MainModel, then clears the
 * cloud session and, if no account or server remains, opens the login view. Both follow-ups are
 * launched on the main dispatcher in viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an4.ui.main.ClearCloudSessionJob
import com.pelrafen.an4.ui.main.MainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AccountDeleter(private val accountId: Long, private val mainModel: MainModel, private val isCloudAccount: Boolean) {
    suspend operator fun invoke() {
        try {
            // True when the deleted id is the currently selected server or cloud account, and
            // passed to ClearCloudSessionJob.
            val isUserLoggedOut: Boolean = if (!isCloudAccount) {
                mainModel.db.servers().delete(accountId)
                mainModel.clientProvider.drop(accountId)
                accountId == mainModel.prefs.serverId
            } else {
                mainModel.db.accounts().delete(accountId)
                val serverDao = mainModel.db.servers()
                // Removes every server that getClouds returns, not only those linked to this
                // account.
                for (server in serverDao.getClouds().orEmpty()) {
                    mainModel.db.servers().delete(server.id)
                }
                accountId == mainModel.prefs.cloudAccountId
            }
            mainModel.features.remove(accountId)
            mainModel.viewModelScope.launch(Dispatchers.Main) {
                ClearCloudSessionJob(mainModel, isUserLoggedOut)()
            }
            // Counts are read after the deletions, so a sum of zero means this was the last entry.
            if (mainModel.db.accounts().count() + mainModel.db.servers().count() == 0) {
                Timber.i("Removed last account. Show login view.")
                mainModel.viewModelScope.launch(Dispatchers.Main) {
                    NavigateToLoginContinuation(mainModel)()
                }
            }
        } catch (t: Throwable) {
            // Failures are only logged, so the caller never sees an exception.
            Timber.e(t, "Account deletion failed")
        }
    }
}
