/*
 * Checks LogCollection with a plain Application: after setupLoggingToFile, a Timber line lands in
 * the single file that logs returns, and zipFiles packs that file as one entry under its own name.
 */
package com.pelrafen.an4.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.zip.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogCollectionTest {
    /**
     * Removes every Timber tree planted during the test, so later tests in the same JVM do not
     * keep logging into this file.
     */
    @After
    fun uproot() = Timber.uprootAll()

    // What is logged after the app turns collection on lands in a log file, which zips for sharing
    @Test
    fun logsGoToAFileThatZips() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        LogCollection.setupLoggingToFile(context)
        Timber.w("camera list loaded")

        // logs can return null; the !! turns that into a failure here.
        val logs = LogCollection.logs(context)!!
        assertEquals(1, logs.size)
        assertTrue(logs[0].readText().contains("camera list loaded"))
        val zip = LogCollection.zipFiles(logs, "logs")
        assertEquals(listOf(logs[0].name), ZipFile(zip).use { file -> file.entries().toList().map { it.name } })
    }
}
