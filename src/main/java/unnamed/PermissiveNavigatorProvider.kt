/*
 * Navigator provider that registers a graph navigator bound to itself. Any name whose lookup
 * throws IllegalStateException is answered with a fallback navigator instead of failing.
 */
package unnamed

import androidx.navigation.`NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1` as DestNavigator
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

class PermissiveNavigatorProvider : NavigatorProvider() {
    /**
     * Created once, so every unresolved name gets this same instance.
     */
    private val fallbackNavigator = DestNavigator()

    init {
        addNavigator(NavGraphNavigator(this))
    }

    // Unknown navigator names resolve to the fallback navigator instead of failing
    @Suppress("UNCHECKED_CAST")
    override fun <T : Navigator<*>> getNavigator(name: String): T {
        return try {
            super.getNavigator(name)
        } catch (e: IllegalStateException) {
            fallbackNavigator as T
        }
    }
}
