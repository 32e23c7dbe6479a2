/*
 * Room type converters that store a list of camera sort entries in one text column as a JSON
 * array, and parse it back with Gson.
 */
package com.pelrafen.an4.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CameraItemsListConverter {

    val gson = Gson()

    @TypeConverter
    fun listToString(list: List<CameraSortEntity>): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun stringToList(value: String): List<CameraSortEntity> {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CameraSortEntity objects.
        val type = object : TypeToken<List<CameraSortEntity>>() {}.type
        return gson.fromJson(value, type)
    }
}
