/*
 * Picks the cloud url for the login screen and hands it to the model on the main dispatcher.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.pelrafen.an4.ui.login.LoginModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginCloudUrlLambda(private val model: LoginModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the url of the account stored under the preferred cloud account id, and falls back
        // to the features' cloud url when that account is missing or has no url.
        val url = model.db.accounts().get(model.prefs.cloudAccountId)
            ?.url
            ?: model.features.urls().cloud
        // Launched in viewModelScope, so the update is dropped if the view model is cleared first.
        model.viewModelScope.launch(Dispatchers.Main, block = LoginCloudLoaderCoroutine(model, url))
    }

}

/** Shows the cloud url found on the login form. */
class LoginCloudLoaderCoroutine(private val model: LoginModel, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.setCloudUrl(url)
    }
}
