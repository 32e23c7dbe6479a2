/*
 * Two numeric text settings for the multicam live limits: each row is seeded from a Prefs value,
 * and the value is written back to Prefs when its edit dialog is confirmed with a whole number.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.rounded.NetworkCheck
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.Prefs

/** The multicam live limits: how many tiles play live and their overall bitrate. */
@Composable
fun MulticamPrefsContent(prefs: Prefs) {
    // The seed string is remembered on first composition, so later pref changes don't re-seed the
    // row. Input that isn't an Int, such as an empty field or "12a", leaves multicamLiveLimitCount
    // unchanged.
    PrefInput(
        icon = Iconz.Videocam,
        title = stringResource(R.string.count),
        state = rememberStringSettingState(prefs.multicamLiveLimitCount.toString()),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        onValueChange = { value -> value.toIntOrNull()?.let { prefs.multicamLiveLimitCount = it } },
    )
    // The bitrate row works the same way: only text that parses as an Int, e.g. "4096", reaches
    // prefs.multicamLiveLimitBitrate.
    PrefInput(
        icon = Iconz.NetworkCheck,
        title = stringResource(R.string.averall_bitrate),
        state = rememberStringSettingState(prefs.multicamLiveLimitBitrate.toString()),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        onValueChange = { value -> value.toIntOrNull()?.let { prefs.multicamLiveLimitBitrate = it } },
    )
}
