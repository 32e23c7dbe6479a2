/*
 * Loads the window extensions' layout component when the class loader and its safety check allow
 * it. It returns null when the loader is missing, the check fails, or the extensions throw
 * UnsupportedOperationException.
 */
package unnamed

import androidx.window.extensions.WindowExtensionsProvider
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.layout.SafeWindowLayoutComponentProvider

object WindowLayoutComponentProvider : () -> WindowLayoutComponent? {
    override fun invoke() = loadWindowLayoutComponent()

    @JvmStatic
    fun loadWindowLayoutComponent(): WindowLayoutComponent? {
        val classLoader = SafeWindowLayoutComponentProvider::class.java.classLoader
        return if (classLoader == null ||
            !SafeWindowLayoutComponentProvider.canUseWindowLayoutComponent(classLoader)
        ) {
            null
        } else {
            try {
                WindowExtensionsProvider.getWindowExtensions().windowLayoutComponent
            } catch (exception: UnsupportedOperationException) {
                null
            }
        }
    }
}
