/*
 * Turns raw field values into display text. Time fields are reformatted between date patterns,
 * snapshot URLs are made absolute and given a height parameter, and any other field is looked up
 * in a per-field dictionary cache. Each path falls back to the original string when parsing or
 * lookup fails, so the result is always a string.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an3.api.util.Cache
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The quoted Z is matched literally, so this format and the local one below differ only in the
 * zone used to read the timestamp.
 */
private val isoUtcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    .apply { timeZone = TimeZone.getTimeZone("UTC") }

private val timeMillisUtcFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
    .apply { timeZone = TimeZone.getTimeZone("UTC") }

private val isoLocalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    .apply { timeZone = TimeZone.getDefault() }

private val timeMillisFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
    .apply { timeZone = TimeZone.getDefault() }

private val dateDotFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    .apply { timeZone = TimeZone.getDefault() }

private val timeFormat = SimpleDateFormat("HH:mm.ss", Locale.getDefault())
    .apply { timeZone = TimeZone.getDefault() }

private val dateTimeFormat = SimpleDateFormat("yyyy.MM.dd HH:mm.ss", Locale.getDefault())
    .apply { timeZone = TimeZone.getDefault() }

private fun convertDateFormat(value: String, from: SimpleDateFormat, to: SimpleDateFormat): String {
    return try {
        // A null parse result or a ParseException returns the input unchanged.
        from.parse(value)?.let { to.format(it) } ?: value
    } catch (e: ParseException) {
        value
    }
}

fun transformFieldValue(field: String, name: String, dictsCache: Cache<Map<String, String>>): String {
    return when {
        field == "time.time" -> {
            convertDateFormat(name, timeMillisFormat, timeFormat)
        }
        field == "time.date" -> {
            convertDateFormat(name, isoLocalFormat, dateDotFormat)
        }
        field == "time.datetime" -> {
            convertDateFormat(name, isoLocalFormat, dateTimeFormat)
        }
        field == "time.utc" -> {
            convertDateFormat(name, isoUtcFormat, dateTimeFormat)
        }

        field.contains("snapshot_url") -> {
            val url = name.replaceFirst("//", "https://")
            url.toHttpUrlOrNull()?.let { baseUrl ->
                val newUrl = baseUrl.newBuilder()
                if (baseUrl.queryParameterNames.none { it.contains("crop") }) {
                    newUrl.addEncodedQueryParameter("h", "160")
                }
                newUrl.build().toString()
            } ?: url
        }
        else -> {
            // The inner return exits the whole function with the substitute; a missing dictionary
            // or key falls through to name below.
            dictsCache.get(field)?.also { dict ->
                dict[name]?.also { substitute ->
                    return substitute
                }
            }
            name
        }
    }
}
