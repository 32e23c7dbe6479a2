/*
 * Stores a string list as comma-joined text, and an empty string reads back as a list with one
 * empty element.
 */
package com.pelrafen.an4.db

import androidx.room.TypeConverter

class StringListConverter {

    private val separator = ","

    @TypeConverter
    fun listToString(list: List<String>) : String {
        return list.joinToString(separator)
    }

    @TypeConverter
    fun stringToList(value: String) : List<String> {
        return value.split(separator)
    }
}
