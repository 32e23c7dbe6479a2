package unnamed

import com.pelrafen.an4.ui.main.MainModel

/**
 * Appends rather than replaces, so each call adds the items again.
 */
class MenuItemsUpdater(private val mainModel: MainModel, private val profileMenuItems: List<ExtendedMenuItem>, private val navbarMenuItems: List<ExtendedMenuItem>) {
    operator fun invoke() {
        mainModel.menuItemsInProfile.addAll(profileMenuItems)
        mainModel.menuItemsInNavbar.addAll(navbarMenuItems)
    }
}
