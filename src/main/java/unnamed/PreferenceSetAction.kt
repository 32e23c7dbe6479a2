/*
 * Stores value under PreferenceKeys.key and replaces any previous value.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

fun setPreferenceValue(preferences: MutablePreferences, value: String){
    preferences[PreferenceKeys.key] = value
}
