/*
 * Shows a column of toggle controls that all read and write one shared boolean, so changing any
 * control that accepts input changes what every other control receives. Checkbox and Switch bind
 * the value directly, two TwoStateIconSwitcher rows bind it inverted and two bind it as is, and
 * one of each pair is passed enabled = false. The class is called like a composable function, and
 * the companion holds one shared instance.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.material.icons.rounded.Voicemail
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.TwoStateIconSwitcher
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.ui.utils.theme.Margin

class ChecksSwitchesLambda {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(Margin.spacing),
            verticalArrangement = Arrangement.spacedBy(Margin.L),
            horizontalAlignment = Alignment.Start,
        ) {
            // Remembered inside the Column content, so the value survives recomposition but starts
            // again at false when this content leaves and re-enters composition.
            var state by remember { mutableStateOf(false) }
            Checkbox(checked = state, onCheckedChange = { state = it })
            Switch(checked = state, onCheckedChange = { state = it })
            // Inverted binding: when state is false this row receives true, and a callback value
            // of true writes false back, so it stays the opposite of the checkbox.
            TwoStateIconSwitcher(
                state = !state,
                onCheckedChange = { state = !it },
                icon1 = iconz.Voicemail,
                icon2 = iconz.Videocam,
            )
            TwoStateIconSwitcher(
                state = state,
                onCheckedChange = { state = it },
                icon1 = iconz.Voicemail,
                icon2 = iconz.Videocam,
            )
            // Same binding as the row above but disabled, so it only mirrors state.
            TwoStateIconSwitcher(
                state = state,
                onCheckedChange = { state = it },
                icon1 = iconz.Voicemail,
                icon2 = iconz.Videocam,
                enabled = false,
            )
            TwoStateIconSwitcher(
                state = !state,
                onCheckedChange = { state = !it },
                icon1 = iconz.Voicemail,
                icon2 = iconz.Videocam,
                enabled = false,
            )
        }
    }

    companion object {
        val instance = ChecksSwitchesLambda()
    }
}
