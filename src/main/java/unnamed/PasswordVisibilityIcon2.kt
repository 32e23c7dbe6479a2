/*
 * Password visibility toggle: shows an open or crossed-out eye icon from shared state and flips
 * that state on each click.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.iconz

internal class PasswordVisibilityIcon2(
	private val passwordVisible : MutableState<Boolean>,
) {
	@Composable
	operator fun invoke() {
		val modifier = Modifier.clickable { passwordVisible.value = !passwordVisible.value }

		// Reading the state here makes the icon recompose whenever the click changes it.
		val imageIcon = if (passwordVisible.value) iconz.Visibility
		else iconz.VisibilityOff
		Icon(imageVector = imageIcon, null, modifier = modifier)
	}
}
