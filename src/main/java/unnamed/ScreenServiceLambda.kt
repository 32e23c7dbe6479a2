/*
 * Callback with two modes chosen by kind: kind 0 starts EventUpdaterService with the passed string
 * as intent action and returns Unit, while any other kind keeps the activity screen on and returns
 * a disposable result that turns it off again.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.content.ContextCompat

import com.pelrafen.an4.ui.utils.findActivity
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService

import timber.log.Timber

class ScreenServiceLambda(
    val context: Context,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-String argument throws ClassCastException here, before the try block below
                // can catch it.
                val action = p1 as String

                val serviceIntent =
                    Intent(
                        /* packageContext = */ context,
                        /* cls = */ EventUpdaterService::class.java,
                    ).also {
                        it.action = action
                    }

                try {
                    // API 26 and later use startForegroundService; earlier versions fall back to
                    // startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, serviceIntent)
                    } else {
                        context.startService(serviceIntent)
                    }
                } catch (ex: Exception) {
                    // Start failures are logged and swallowed, so the caller still receives Unit.
                    Timber.e(ex, "Error start service")
                }

                return Unit
            }
            else -> {
                // If the context has no activity, window is null and both adding and clearing the
                // flag do nothing.
                val window = context.findActivity()?.window
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

                return object : DisposableEffectResult {
                    override fun dispose() {
                        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }
        }
    }
}
