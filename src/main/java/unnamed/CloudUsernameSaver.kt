/*
 * Deletes the stored account matching the cloud client's URL and the username.
 */
package unnamed

import com.pelrafen.an4.ui.login.LoginModel

suspend fun deleteCloudUsername(model: LoginModel, username: String) {
    model.db.accounts().delete(model.cloudClient.url, username)
}
