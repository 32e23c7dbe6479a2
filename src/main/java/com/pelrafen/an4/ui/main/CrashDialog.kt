/*
 * Decides once, when first composed, whether to show a crash report dialog, using the
 * crash-library config and stack trace carried as Intent extras plus the user's showCrashScreen
 * preference. The remembered state is shared with CrashDialogContent2, so both the dialog's
 * dismiss callback and the content itself can close it by writing false.
 */
package com.pelrafen.an4.ui.main

import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.Dialog1
import unnamed.CrashDialogContent2

@Composable
fun CrashDialog(intent: Intent?) {
    val crashConfig = intent?.getSerializableExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG") as? CaocConfig
    val crashStackTrace = intent?.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE")
    // Removing the stack trace here means a later call with the same Intent reads null and does
    // not reopen the dialog.
    intent?.removeExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE")

    // remember keeps the first result across recompositions, so the condition is checked only on
    // first composition.
    val crashDialogState = remember {
        mutableStateOf(
            crashConfig != null
                    && !crashStackTrace.isNullOrEmpty()
                    && App.component.prefs().showCrashScreen
        )
    }
    var showCrashDialog by crashDialogState

    val context = LocalContext.current
    if (showCrashDialog) {
        Dialog1(
            onDismiss = { showCrashDialog = false },
            content = {
                CrashDialogContent2(context, crashStackTrace ?: "", crashDialogState).invoke()
            }
        )
    }
}
