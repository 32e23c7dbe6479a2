/*
 * Renders the login screen body as a composable that takes padding values: a full-size box painted
 * with the theme background hosts LoginBoxContent, which receives the view state, the model and
 * the activity launcher.
 */
package unnamed

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.LoginViewState

class LoginScreenContent(
    val loginViewState: LoginViewState,
    val loginModel: LoginModel,
    val activityLauncher: ManagedActivityResultLauncher<*, *>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // background comes before padding, so the colour fills the whole area including the padded
        // edges; swapping the two would leave the padding unpainted.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background)
                .padding(paddingValues = paddingValues),
        ) {
            // Generic types are erased, so this cast does not check the launcher's input and
            // output types at this point.
            @Suppress("UNCHECKED_CAST")
            LoginBoxContent(
                viewState = loginViewState,
                model = loginModel,
                launcher = activityLauncher as ManagedActivityResultLauncher<Intent, ActivityResult>
            ).run { invoke() }
        }
    }
}
