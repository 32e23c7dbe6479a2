/*
 * Rejects a direct connection whose name matches a stored direct server by throwing
 * ConnectionError with reason NAME.
 */
package unnamed

import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.ui.login.LoginModel
import timber.log.Timber

internal suspend fun LoginModel.directNameCheckLambda() {
    // A null result from getDirects skips the check, and an empty stored name never counts as a
    // match.
    db.servers().getDirects()?.forEach { entity ->
        if (entity.name.isNotEmpty() && entity.name == state.value?.nameDirect) {
            Timber.e("Direct connection name is busy: ${state.value?.nameDirect}")
            throw ConnectionError(ConnectionError.Reason.NAME)
        }
    }
}
