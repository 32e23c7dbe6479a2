/*
 * Draws a navigation target's icon with two overlays: a numeric badge that animates in at the
 * top-right corner while the badge count is positive, and a lock icon over a dimmed base icon when
 * the target is not accessible. The badge measures itself after layout and stores its pixel size
 * in remembered state. That size feeds its own offset on the next composition, so the badge's
 * centre lands on the box's top-right corner. A preview renders a dummy target on a tinted square.
 */
package com.pelrafen.an4.ui.utils.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
fun NavigationItemIcon(
    modifier: Modifier = Modifier,
    item: NavTarget,
    tint: Color = LocalContentColor.current,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {

        Icon(
            imageVector = item.icon,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(if (item.access) 1F else 0.3F),
            tint = tint
        )

        // Starts at zero, so the first frame places the badge with no shift; once
        // onGloballyPositioned reports its size, the state change recomposes with the real offset.
        val itemSize: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }
        val density: Float = LocalDensity.current.density
        // Pixels are divided by density to get dp; for example, a 48 px wide badge at density 2.0
        // is 24 dp wide and gets shifted 12 dp to the right.
        val itemWidth: Dp = (itemSize.value.width / density).dp
        val itemHeight: Dp = (itemSize.value.height / density).dp

        val offsetX: Dp = itemWidth / 2
        val offsetY: Dp = -itemHeight / 2
        Modifier
            .align(Alignment.TopEnd)
            .offset(x = offsetX, y = offsetY)
            .onGloballyPositioned { coordinates ->
                itemSize.value = coordinates.size
            }
            .let { modifier ->
                AnimatedVisibility(
                    visible = item.badge > 0,
                    modifier = modifier
                ) {
                    Badge {
                        Text(text = item.badge.toString())
                    }
                }
            }

        if (!item.access) {
            Icon(
                imageVector = iconz.Lock,
                contentDescription = null,
                modifier = Modifier
                    .size(Margin.L)
                    .align(Alignment.Center),
                tint = MaterialTheme.colorScheme.onBackground,
            )
        }
    }
}

@Preview
@Composable
fun PreviewNavigationItemIcon() {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .size(Size.M),
        contentAlignment = Alignment.Center
    ) {
        NavigationItemIcon(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.2F)),
            item = NavTarget.Dummy()
        )
    }
}
