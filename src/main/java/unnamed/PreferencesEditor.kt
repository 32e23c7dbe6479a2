/*
 * Turns a preferences snapshot into mutable preferences, runs the suspend block on them, then
 * returns the edited result.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun preferencesEditor(preferences: Preferences, block: suspend (MutablePreferences) -> Unit): MutablePreferences {
    val mutablePreferences = preferences.toMutablePreferences()
    block(mutablePreferences)
    return mutablePreferences
}
