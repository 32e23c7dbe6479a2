/*
 * Lets Room store a string map as one JSON text column, converting with Gson in both directions.
 */
package com.pelrafen.an4.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MapConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromString(value: String): Map<String, String> {
        // TypeToken keeps the generic map type that erasure would lose.
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(value, mapType)
    }

    @TypeConverter
    fun fromStringMap(map: Map<String, String>): String {
        return gson.toJson(map)
    }
}
