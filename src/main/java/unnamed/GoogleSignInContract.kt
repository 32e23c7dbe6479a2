package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelrafen.an4.ui.login.getGoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

/**
 * [ActivityResultContract] for [GoogleSignIn].
 */
class GoogleSignInContract : ActivityResultContract<Int, Task<GoogleSignInAccount?>>() {

    /**
     * @param context context used to get the Google sign-in client.
     * @param input value stored in the `input` extra of the intent.
     * @return the sign-in [Intent].
     */
    override fun createIntent(
        context: Context,
        input: Int,
    ): Intent = context.getGoogleSignInClient().signInIntent
        .putExtra("input", input)

    /**
     * Gets the signed-in account from the intent.
     *
     * @param resultCode result code of the sign-in activity.
     * @param intent result intent of the sign-in activity.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): Task<GoogleSignInAccount?> = GoogleSignIn.getSignedInAccountFromIntent(intent)
}
