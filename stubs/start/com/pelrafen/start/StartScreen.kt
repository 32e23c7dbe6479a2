/*
 * Turns the start command's system properties into stored settings, guards host threads before
 * launching, then lets the activity settle and renders its decor view to PNG.
 */
package com.pelrafen.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.pelrafen.an4.App
import com.pelrafen.an4.storeDirectConnection
import com.pelrafen.an4.ui.main.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Run by Start.kt: Robolectric has already run App.onCreate (the manifest's application); this opens
// the launcher activity and saves what it shows.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreen {
    @Test
    fun start() {
        val prefs = App.component.prefs()
        System.getProperty("start.cloud")?.let { prefs.cloudUrl = it }
        val mode = System.getProperty("start.mode") ?: "login"
        System.getProperty("start.$mode")?.let { url ->
            // A stored direct connection, as the login screen stores it
            val login = if (mode == "intellect") "admin" else "root"
            storeDirectConnection(url, login, login, "Stand-in $mode")
        }
        guardHostThreads()
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcherIntent()).setup()
        // Let the connection, the model and Compose settle
        repeat(50) {
            // In all, 5 s of looper clock and 2.5 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val view = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png") ?: "target/start/start.png")
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun launcherIntent(): Intent {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity::class.java)
    }
}
