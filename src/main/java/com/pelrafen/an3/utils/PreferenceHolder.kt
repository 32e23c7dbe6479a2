/*
 * Supplies KPreference delegates with their SharedPreferences store and analytics target.
 */
package com.pelrafen.an3.utils

import android.content.SharedPreferences

interface PreferenceHolder {
    val preferences: SharedPreferences
    @Suppress("PropertyName")
    val analytics: Analytics
}
