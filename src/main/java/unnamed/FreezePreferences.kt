/*
 * Runs a suspend preferences transform and freezes its result before returning it. The result must
 * be MutablePreferences or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun FreezePreferences(block: suspend (Preferences) -> Preferences, prefs: Preferences): Preferences =
    block(prefs).also { (it as MutablePreferences).freeze() }
