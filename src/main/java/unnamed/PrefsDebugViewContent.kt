/*
 * Lays out debug preference rows inside a column, each either a checkbox tied to a Prefs property
 * or a one-shot action. Each checkbox seeds its state from a Prefs property and writes changes
 * back through a callback remembered per prefs instance, so recomposition reuses the same lambda.
 * Copying the push token writes to the clipboard at once, then launches a snackbar coroutine in
 * the composition's scope. One MutableState, tokenAuthState, goes both to the token-auth toggle's
 * listener and to the logging group as its log count state.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.rounded.BugReport
import androidx.compose.material.icons.rounded.ConnectWithoutContact
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.ReportProblem
import androidx.compose.material.icons.rounded.TrendingDown
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.settings.PrefAction
import com.pelrafen.an4.ui.settings.PrefCheckbox
import com.pelrafen.an4.ui.settings.PrefGroup
import com.pelrafen.an4.ui.settings.rememberBooleanSettingState
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.Prefs

@Composable
fun ColumnScope.PrefsDebugViewContent(
    analyticsEnabled: Boolean,
    prefs: Prefs,
    context: Context,
    tokenAuthState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
) {
    // The analytics row is omitted entirely unless the caller passes analyticsEnabled as true.
    if (analyticsEnabled) {
        PrefCheckbox(
            icon = iconz.BugReport,
            title = R.string.analytics_enabled,
            state = rememberBooleanSettingState(prefs.isAnalyticsEnabled),
            onChange = remember(prefs) { { prefs.isAnalyticsEnabled = it } },
        )
    }
    PrefCheckbox(
        icon = iconz.TrendingDown,
        title = R.string.show_crash_info_screen,
        state = rememberBooleanSettingState(prefs.showCrashScreen),
        onChange = remember(prefs) { { prefs.showCrashScreen = it } },
    )
    // remember with no keys keeps one function reference for the life of this composition.
    PrefAction(
        icon = iconz.ReportProblem,
        title = R.string.test_crash,
        onClick = remember { ::testCrash },
    )
    // This scope is cancelled when these rows leave the composition, which also cancels a pending
    // snackbar.
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    // The click lambda is keyed on all five values it captures, so it is rebuilt rather than
    // keeping a stale clipboard, scope or context.
    PrefAction(
        icon = iconz.ContentCopy,
        title = R.string.fcm_token,
        summary = R.string.action_copy,
        onClick = remember(
            clipboardManager,
            prefs,
            scope,
            snackbarHostState,
            context,
        ) {
            {
                copyFcmToken(
                    clipboardManager = clipboardManager,
                    prefs = prefs,
                    scope = scope,
                    snackbarHostState = snackbarHostState,
                    context = context,
                )
            }
        },
    )
    PrefCheckbox(
        icon = iconz.ConnectWithoutContact,
        title = R.string.use_token_auth_for_direct,
        state = rememberBooleanSettingState(prefs.useTokenAuthForDirectConnection),
        onChange = remember(prefs) {
            // The listener is built once per prefs instance and receives the same tokenAuthState
            // that the logging group below receives.
            PrefsToggleListener(prefs, tokenAuthState, 0)
        },
    )
    PrefGroup(title = R.string.logging) {
        // Passing tokenAuthState as logCountState makes the token-auth toggle and the logging
        // content share one MutableState.
        LogPrefsContent(
            prefs = prefs,
            context = context,
            logCountState = tokenAuthState,
            scope = scope,
        )
    }
}

/**
 * Throws on whichever thread invokes it, which from a click is the main thread, and nothing here
 * catches it.
 */
private fun testCrash() {
    throw RuntimeException("Test crash")
}

/** Copies the push token to the clipboard and offers to share it in a snackbar. */
private fun copyFcmToken(
    clipboardManager: ClipboardManager,
    prefs: Prefs,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
) {
    // The clipboard is set before the snackbar coroutine starts, so the token stays copied even if
    // that coroutine is cancelled.
    clipboardManager.setText(AnnotatedString(prefs.pushToken))
    Timber.w("FCM device id copied")
    // ShareSnackbarLambda supplies the coroutine body and captures the snackbar host, the context
    // and prefs.
    scope.launch(block = ShareSnackbarLambda(snackbarHostState, context, prefs))
}
