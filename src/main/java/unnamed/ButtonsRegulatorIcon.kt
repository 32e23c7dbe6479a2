/*
 * A stateless composable lambda for a BoxScope that draws a search icon centred in the box, padded
 * by Margin.s and tinted with the theme's onBackground colour.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz

object ButtonsRegulatorIcon :
    @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // with(scope) is needed because align is a BoxScope extension and only resolves with that
        // receiver.
        with(scope) {
            // The null contentDescription makes accessibility services treat the icon as
            // decorative.
            Icon(
                imageVector = iconz.Search,
                contentDescription = null,
                modifier = Modifier
                    .padding(Margin.s)
                    .align(Alignment.Center),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
    }

}
