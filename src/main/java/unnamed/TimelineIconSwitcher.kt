package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material.icons.rounded.Voicemail
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.pelrafen.an4.ui.camera.TimelineInteraction
import com.pelrafen.an4.ui.camera.TimelineState
import com.pelrafen.an4.ui.utils.TwoStateIconSwitcher
import com.pelrafen.an4.ui.utils.theme.iconz

// Content of the AnimatedVisibility that switches between archive and live.
internal class TimelineIconSwitcher(
    private val state: TimelineState,
    private val interaction: TimelineInteraction,
){

    @Composable
    fun AnimatedVisibilityScope.Content() {
        val archiveMode = state.isArchive
        val archiveIcon = iconz.Voicemail
        val liveIcon = iconz.Videocam
        // && binds tighter than ||: in archive, needs live access and a live stream; otherwise
        // needs archive access and an archive.
        val isAvailable =
            state.isArchive && state.accessLive && state.hasLive || !state.isArchive && state.accessArchive && state.hasArchive
        // Keyed on interaction, so the lambda is recreated only when interaction changes; the
        // Boolean is the mode chosen (true: archive).
        val onLongClick = remember(
            interaction
        ) {{ isArchive: Boolean -> interaction.switchPlaybackModeTo(isArchive) } }
        // The first state, archiveIcon, is shown in archive mode.
        TwoStateIconSwitcher(
            checked = archiveMode,
            onCheckedChange = onLongClick,
            checkedIcon = archiveIcon,
            uncheckedIcon = liveIcon,
            enabled = isAvailable
        )
    }

}
