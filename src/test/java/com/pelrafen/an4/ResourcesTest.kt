/*
 * Checks, under Robolectric, that compiled resource ids resolve to their expected entry names. It
 * also checks that the update-interval names and values arrays have equal length, so any index
 * into one is valid in the other.
 */
package com.pelrafen.an4

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    @Test
    fun committedIdsResolveToTheResourcesAaptBuilt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("app_name", context.resources.getResourceEntryName(R.string.app_name))
        assertEquals("Theme.Androidclientv4", context.resources.getResourceEntryName(R.style.Theme_Androidclientv4))
        assertEquals(context.resources.getStringArray(R.array.update_interval_names).size,
            context.resources.getIntArray(R.array.update_interval_values).size)
    }
}
