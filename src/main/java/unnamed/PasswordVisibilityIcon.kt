/*
 * Toggle icon for showing or hiding a password. A tap flips the shared visible state. The icon
 * shows Visibility when visible is true and VisibilityOff when it is false.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
private fun PasswordVisibilityIcon(visible: MutableState<Boolean>) {
    // The lambda is remembered, so clicks reuse one instance, and it reads visible.value only when
    // it runs.
    val onClick = remember { { visible.value = !visible.value } }

    Icon(
        imageVector = if (visible.value) iconz.Visibility else iconz.VisibilityOff,
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick)
    )
}
