/*
 * Shows a restart dialog whose button calls onDispose and then restartApp. restartApp schedules
 * MainActivity through an AlarmManager alarm and ends the process.
 */
package com.pelrafen.an4.ui.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.main.MainActivity
import com.pelrafen.an4.ui.utils.Dialog1
import kotlin.system.exitProcess

@Composable
fun RestartDialog(onDispose: () -> Unit) {
    val context = LocalContext.current
    Dialog1(
        onDispose,
        stringResource(id = R.string.restart_required)
    ) {
        // onDispose must run before restartApp, because exitProcess never returns and nothing
        // placed after it would run.
        TextButton(onClick = {
            onDispose()
            restartApp(context)
        }) {
            Text(text = stringResource(id = R.string.restart_required))
        }
    }
}

/** Schedules MainActivity to start shortly and terminates the current process. */
fun restartApp(context: Context) {
    val activity = PendingIntent.getActivity(
        context,
        0,
        Intent(context, MainActivity::class.java),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE only exists from API 23 (M), which is why the version check is
            // needed. FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent with request
            // code 0.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    )
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // RTC counts wall-clock time and does not wake the device, so the launch comes about 100 ms
    // later.
    alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, activity)
    exitProcess(0)
}
