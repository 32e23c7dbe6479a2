/*
 * Property delegate that keeps an Int, Long, Float, String or Boolean in the holder's
 * SharedPreferences. The class token picks the typed getter and setter. The key is preferenceName,
 * or else the name of the delegated property. Each write is also reported to the holder's
 * analytics.
 */
package com.pelrafen.an3.utils

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
open class KPreference<T>(
    private val defVal: T?,
    private val preferenceName: String? = null,
    private val clazz: Class<T>,
) {
    operator fun getValue(thisRef: PreferenceHolder, property: KProperty<*>): T {
        val preferences = thisRef.preferences
        val name = preferenceName ?: property.name
        // Only these five classes are handled; for String the default may be null because it is
        // cast with as?.
        return when (clazz) {
            Int::class.java -> preferences.getInt(name, defVal as Int)
            Long::class.java -> preferences.getLong(name, defVal as Long)
            Float::class.java -> preferences.getFloat(name, defVal as Float)
            String::class.java -> preferences.getString(name, defVal as? String)
            Boolean::class.java -> preferences.getBoolean(name, defVal as Boolean)
            else -> null!!
        } as T
    }

    @SuppressLint("CommitPrefEdits")
    operator fun setValue(thisRef: PreferenceHolder, property: KProperty<*>, value: T) {
        val name = preferenceName ?: property.name
        with(thisRef.preferences.edit()) {
            when(clazz) {
                Int::class.java -> putInt(name, value as Int)
                Long::class.java -> putLong(name, value as Long)
                Float::class.java -> putFloat(name, value as Float)
                String::class.java -> putString(name, value as String)
                Boolean::class.java -> putBoolean(name, value as Boolean)
            }
            // apply() returns before the value reaches disk, so analytics is told of the change
            // before it is saved.
            apply()
        }
        with(thisRef.analytics) {
            preferenceChanged(name, value)
        }
    }
}
