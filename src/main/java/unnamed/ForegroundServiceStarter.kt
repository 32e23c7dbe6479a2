package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Starts a service that must go to the foreground (BootReceiver's start from the background).
 */
object ForegroundServiceStarter {
    @RequiresApi(Build.VERSION_CODES.O)
    fun startForegroundService(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }
}
