/*
 * Fetches an OAuth2 access token for the signed-in Google account with the email and profile
 * scopes, then hands the account and token to the login model for cloud login.
 */
package unnamed

import android.content.Context
import com.pelrafen.an4.ui.login.LoginModel
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

internal class GoogleLoginTask(
    private val context: Context,
    private val account: GoogleSignInAccount,
    private val model: LoginModel
) {

    fun run() {
        // getToken blocks on the network, so run must not be called on the main thread. A null
        // account fails the !! check.
        val token: String = GoogleAuthUtil.getToken(context, account.account!!,
            EMAIL_PROFILE)
        model.loginCloudWithGoogle(account, token)
    }

    companion object {
        private const val EMAIL_PROFILE = "oauth2:email profile"
    }
}
