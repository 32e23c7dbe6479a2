/*
 * Shows a copied-to-clipboard snackbar with a Share action and, only if the user taps that action,
 * opens a plain-text send intent carrying the stored push token.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.pelrafen.an4.R
import com.pelrafen.an4.utils.Prefs
import kotlinx.coroutines.CoroutineScope

class ShareSnackbarLambda(
	val snackbarHostState: SnackbarHostState,
	val context: Context,
	val prefs: Prefs
) :
	suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(p1: CoroutineScope) {
		// Suspends until the snackbar is dismissed or its action is tapped.
		val copiedResult = snackbarHostState.showSnackbar(
			message = context.getString(R.string.copied_to_clipboard),
			actionLabel = context.getString(R.string.share),
			withDismissAction = false
		)

		when (copiedResult) {
			// A dismissal needs no follow-up.
			SnackbarResult.Dismissed -> {}
			SnackbarResult.ActionPerformed -> {
				context.startActivity(Intent().apply {
					action = Intent.ACTION_SEND
					putExtra(Intent.EXTRA_TEXT, prefs.pushToken)
					type = "text/plain"
				})
			}
		}
	}
}
