/*
 * Holds the video settings screen and two reusable groups of settings. PrefsVideoView gets the
 * shared prefs once and hands them to PrefsVideoContent for the body. PrefsMulticam wraps
 * MulticamPrefsContent in a titled PrefGroup. PrefsVLC lays out a caching input and four
 * checkboxes. Each VLC control is seeded from a prefs field and writes back through
 * PrefSetterAction with its own numeric argument.
 */
package com.pelrafen.an4.ui.settings

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.rounded.Timelapse
import androidx.compose.material.icons.rounded.VideoSettings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.navigation.NavController
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.utils.Prefs
import unnamed.PrefSetterAction
import unnamed.PrefsVideoContent

@Composable
fun PrefsMulticam(prefs: Prefs) {
    PrefGroup(
        title = R.string.multicam_live_limits,
        content = { MulticamPrefsContent(prefs) },
    )
}

/**
 * Each change handler is remembered per prefs instance, so a new handler is built only when prefs
 * changes.
 */
@Composable
fun PrefsVLC(prefs: Prefs) {
    // The number keyboard only limits what the soft keyboard offers, and the field's state comes
    // from rememberStringSettingState over vlcCachingDuration.
    PrefInput(
        icon = Iconz.Timelapse,
        title = stringResource(R.string.caching_duration),
        state = rememberStringSettingState(prefs.vlcCachingDuration),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        onValueChange = remember(prefs) { PrefSetterAction(prefs, 10) },
    )
    PrefCheckbox(
        icon = Iconz.VideoSettings,
        title = R.string.vlcSkipFrames,
        summary = R.string.vlcSkipFramesDetails,
        state = rememberBooleanSettingState(prefs.vlcSkipFrames),
        onChange = remember(prefs) { PrefSetterAction(prefs, 11) },
    )
    PrefCheckbox(
        icon = Iconz.VideoSettings,
        title = R.string.vlcDropLateFrames,
        summary = R.string.vlcDropLateDetails,
        state = rememberBooleanSettingState(prefs.vlcDropLateFrames),
        onChange = remember(prefs) { PrefSetterAction(prefs, 12) },
    )
    PrefCheckbox(
        icon = Iconz.VideoSettings,
        title = R.string.vlcCorruptedFrames,
        summary = R.string.vlcCorruptedFramesDetails,
        state = rememberBooleanSettingState(prefs.vlcCorruptedFrames),
        onChange = remember(prefs) { PrefSetterAction(prefs, 13) },
    )
    PrefCheckbox(
        icon = Iconz.VideoSettings,
        title = R.string.vlcFastDecode,
        summary = R.string.vlcFastDecodeDetails,
        state = rememberBooleanSettingState(prefs.vlcFastDecode),
        onChange = remember(prefs) { PrefSetterAction(prefs, 14) },
    )
}

@Composable
fun PrefsVideoView(
    navController: NavController,
) {
    val prefs = remember { App.component.prefs() }
    PrefsScreen(
        title = stringResource(R.string.video_parameters),
        navController = navController
    ) {
        // Using with makes the PrefsVideoContent result the receiver, so invoke is called on it
        // with the content lambda's argument.
        with(PrefsVideoContent(prefs)) { invoke(it) }
    }
}
