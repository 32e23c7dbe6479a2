/*
 * Lays out screen content together with navigation, using the available width and height to place
 * the navigation either under the content or in a side drawer. Content fills a weighted box above
 * ReviewAppView. Both navigation blocks get the same item list and current target, and their
 * visibility conditions exclude each other.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.ReviewAppView

class NavigationViewContent(
    val items: List<NavTarget>,
    val showNavigation: Boolean,
    val content: @Composable BoxScope.() -> Unit,
    val currentTarget: NavTarget,
    val compact: Boolean
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Keeps the first four targets and appends a Profile target, so six items give five
        // entries and an empty list gives only Profile.
        val navItems = items
            .take(4)
            .toMutableList()
            .apply { add(NavTarget.Profile()) }

        // narrow layouts show the navigation under the content, wide ones beside it
        val mobileMode = maxWidth < maxHeight * 1.41f

        // With a 600 by 800 dp space, 600 < 1128 makes mobileMode true; at 1200 by 800 it is false
        // and the drawer shows instead.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                    content = content
                )
                ReviewAppView()

                AnimatedVisibility(
                    visible = showNavigation && mobileMode,
                    modifier = Modifier.background(MaterialTheme.colorScheme.background)
                ) { NavigationTopItems(navItems, currentTarget, compact) }
            }
            AnimatedVisibility(visible = showNavigation && !mobileMode) {
                // Builds the drawer content object and invokes it with this animated visibility
                // scope.
                NavigationDrawerContent(navItems, currentTarget, compact)(this)
            }
        }
    }
}
