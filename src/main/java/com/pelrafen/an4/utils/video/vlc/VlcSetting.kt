/*
 * Builds a single LibVLC command-line option from a name, an optional on or off flag and an
 * optional value.
 */
package com.pelrafen.an4.utils.video.vlc

class VlcSetting(val name: String) {

    private var enabledFlag: Boolean? = null
    private var settingValue: Any? = null

    fun enabled(isEnabled: Boolean): VlcSetting {
        enabledFlag = isEnabled
        return this
    }

    fun value(value: Int): VlcSetting {
        settingValue = value
        return this
    }

    fun value(value: String): VlcSetting {
        settingValue = value
        return this
    }

    override fun toString(): String {
        // Only an explicit false gives the "--no-" prefix, while unset or true gives "--". For
        // example, a name of "network-caching" with value 300 gives "--network-caching=300".
        val prefix = if (enabledFlag == false) { "--no-" } else { "--" }
        val value = settingValue?.let { "=$it" } ?: ""
        return "$prefix$name$value"
    }
}
