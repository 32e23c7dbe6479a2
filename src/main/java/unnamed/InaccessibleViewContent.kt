/*
 * Composable content for a BoxWithConstraintsScope that centres a message saying access to the
 * target screen is denied, taking target.name as a string resource id.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.ui.utils.NavTarget

class InaccessibleViewContent(@JvmField val target: NavTarget) :
    @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        with(scope) {
            // The sentence is joined in code, so only the screen name comes from resources and the
            // rest of the message is not localised.
            Text(
                text = "Access to screen " + stringResource(id = target.name) + " denied",
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
