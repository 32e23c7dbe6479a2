/*
 * Shows the profile view for a navigation target. The target must be NavTarget.Profile, or the
 * cast throws.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.main.ProfileView
import com.pelrafen.an4.ui.utils.NavTarget

class ProfileNavContent(val target: NavTarget) {

    @Composable
    operator fun invoke(modifier: Modifier): Unit {
        ProfileView((target as NavTarget.Profile).reinit)
    }
}
