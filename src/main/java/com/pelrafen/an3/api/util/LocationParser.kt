/*
 * Pulls coordinates out of a bracketed number list inside a name, such as "Gate [55.7, 37.6,
 * 450]", or strips that list out. Only the first bracketed list counts: its first number is
 * latitude, its second longitude and its third, if present, an angle.
 */
package com.pelrafen.an3.api.util

import com.pelrafen.an3.model.Location

import java.util.regex.Pattern

class LocationParser {

    fun cleanName(rawName: String): String {
        var result = rawName
        val matcher = arrayPattern.matcher(result)
        if (matcher.find()) {
            val subject = matcher.group()
            // replace removes every occurrence of the matched text, so "Gate [1, 2]" becomes "Gate
            // " with its trailing space kept.
            result = result.replace(subject, "")
        }
        return result
    }

    fun parse(rawName: String): Location {
        val location = Location()
        val matcher = arrayPattern.matcher(rawName)
        if (matcher.find()) {
            val substring =
                rawName.substring(matcher.start(), matcher.end())
            val nm = numberPattern.matcher(substring)
            if (nm.find()) {
                val group = nm.group()
                val parsedValue = group.toDouble()
                // Out-of-range values become 0.0 rather than being clamped, e.g. 95 gives 0.0, not
                // 90.
                location.latitude = when {
                    parsedValue < -90 -> 0.0
                    parsedValue > 90 -> 0.0
                    else -> parsedValue
                }
            }
            if (nm.find()) {
                val group = nm.group()
                val parsedValue = group.toDouble()
                location.longitude = when {
                    parsedValue < -180 -> 0.0
                    parsedValue > 180 -> 0.0
                    else -> parsedValue
                }
            }
            // The region starts after the longitude and stops before the closing bracket;
            // arrayPattern requires two numbers, so both finds above succeed and nm.end() is valid
            // here.
            val angleMatcher =
                numberPattern.matcher(substring).region(nm.end(), substring.length - 1)
            if (angleMatcher.find()) {
                val group = angleMatcher.group()
                var parsedValue = group.toDouble()
                // normalize the angle into [0, 360)
                parsedValue = (parsedValue % 360.0 + 360.0) % 360.0
                location.angle = parsedValue
            }
        }
        return location
    }

    companion object {
        val arrayPattern: Pattern =
            Pattern.compile("\\[\\s*-?\\d+(\\.\\d+)?,\\s*-?\\d+(\\.\\d+)?(,\\s*-?\\d+(\\.\\d+)?)*\\s*\\]")
        val numberPattern: Pattern = Pattern.compile("-?\\d+(\\.\\d+)?")
    }
}
