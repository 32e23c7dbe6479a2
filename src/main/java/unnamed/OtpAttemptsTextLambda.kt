/*
 * Builds the attempts-left message from a string pattern with Phrase and draws it as small
 * semibold text in the theme's error color.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.login.LoginViewState
import com.squareup.phrase.Phrase

/**
 * Content of an `AnimatedVisibility` that shows how many OTP login attempts are left.
 */
class OtpAttemptsTextLambda(
    private val viewState: LoginViewState,
    private val context: Context,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // remember is keyed only on the attempts count, so formatting reruns when that count
        // changes; a new context or locale on its own keeps the cached string.
        val text = remember(viewState.otpLoginAttemptsLeft) {
            // putOptional skips the value when the pattern lacks the attempts key, instead of
            // failing.
            Phrase.from(context, R.string.otp_attempts_left_pattern)
                .putOptional("attempts", viewState.otpLoginAttemptsLeft)
                .format()
                .toString()
        }
        Text(
            text = text,
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
