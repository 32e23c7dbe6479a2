/*
 * Appends the given targets to the main model's profile and navbar menu collections and keeps the
 * entries already there.
 */
package unnamed

import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.utils.NavTarget

class MenuItemsUpdater(private val mainModel: MainModel, private val profileMenuItems: List<NavTarget>, private val navbarMenuItems: List<NavTarget>) {
    operator fun invoke() {
        mainModel.menuItemsInProfile.addAll(profileMenuItems)
        mainModel.menuItemsInNavbar.addAll(navbarMenuItems)
    }
}
