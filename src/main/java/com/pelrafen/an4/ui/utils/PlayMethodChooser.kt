/*
 * Shows a dialog for choosing a playback method and a keyframes flag, and maps each Player.Method
 * to its title and description string resources. The choice lives in two remembered states, seeded
 * from current and keyframesEnabled and handed to PlayMethodChooserContent. A null list falls back
 * to all Method entries, and a null keyframes value is sent to onSubmit as false.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.pelrafen.an4.R
import com.pelrafen.an4.utils.players.Player
import unnamed.PlayMethodChooserContent

@Composable
fun PlayMethodChooser(
    current: Player.Method,
    keyframesEnabled: Boolean?,
    list: List<Player.Method>? = Player.Method.entries,
    onSubmit: (method: Player.Method, keyframes: Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no keys, so these states are seeded only on first composition. Later changes to
    // current or keyframesEnabled do not reset the choice while the dialog stays composed.
    val playingMethodState = remember { mutableStateOf(current) }
    val playingKeyframesState = remember { mutableStateOf(keyframesEnabled ?: false) }

    Dialog1(
        onDismiss = onDismiss,
        title = stringResource(R.string.play_method),
        content = {
            PlayMethodChooserContent(
                keyframesEnabled,
                onDismiss,
                { method, keyframes -> onSubmit(method, keyframes ?: false) },
                list ?: Player.Method.entries,
                playingMethodState,
                playingKeyframesState,
            )
        }
    )
}

/**
 * The when is an expression with no else, so it must cover every Method entry. A new entry fails
 * to compile until it is mapped here and in titleResId.
 */
fun Player.Method.descrResId() = when(this) {
    Player.Method.MJPEG -> R.string.play_method_mjpeg_descr
    Player.Method.MP4_HTTP -> R.string.play_method_vlc_descr
    Player.Method.MP4_WS -> R.string.play_method_ws_descr
    Player.Method.RTSP -> R.string.play_method_vlc_rtsp_descr
}

fun Player.Method.titleResId() = when(this) {
    Player.Method.MJPEG -> R.string.play_method_mjpeg
    Player.Method.MP4_HTTP -> R.string.play_method_vlc
    Player.Method.MP4_WS -> R.string.play_method_ws
    Player.Method.RTSP -> R.string.play_method_vlc_rtsp
}
