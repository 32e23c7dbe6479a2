package com.pelrafen.an3.api.util

import kotlin.math.roundToInt

object StringUtils {

    fun withHosts(input: String): String {
        return if (input.startsWith("hosts/")) {
            input
        } else {
            "hosts/$input"
        }
    }

    @JvmStatic
    fun trimHosts(input: String?): String {
        return if (input == null) {
            ""
        } else {
            // Removes the first "hosts/" wherever it occurs, not only as a prefix.
            input.replaceFirst("hosts/".toRegex(), "")
        }
    }

    @JvmStatic
    fun deviceId(id: String): String {
        val lastIndex: Int = id.lastIndexOf(":")
        // Example: "a:b:c" gives "a:b". Without a colon lastIndex is -1 and substring throws.
        return id.substring(0, lastIndex)
    }

    fun parseEventDuration(duration: String): Long {
        return try {
            // Convert to float (e.g, duration = "1.2")
            val seconds = duration.toFloat()
            //Taking into account the duration of the event less than 0.5 second
            when {
                // E.g. "0.3" becomes 1.3 and rounds to 1, so short positive events never round to
                // 0; unparseable input gives 0.
                seconds > 0.0f && seconds < 0.5f -> {
                    // Increment the duration by 1
                    seconds + 1
                }
                else -> {
                    seconds
                }
            }.roundToInt().toLong()
        } catch (e: Exception) {
            0L
        }
    }
}

/** [StringUtils.trimHosts] as an extension. */
fun String?.trimHosts(): String = StringUtils.trimHosts(this)
