/*
 * Renders a fixed sample screen that shows how the current MaterialTheme colour scheme and
 * typography look on common Material 3 components. From top to bottom it has a title, three cards,
 * a slider, a sideways-scrolling row of colour swatches, and a navigation bar with six icons. The
 * only state it holds is the two remembered scroll positions. Every click and change handler is an
 * empty lambda, so the widgets show their colours but do nothing when used.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.CardDemo
import com.pelrafen.an4.ui.utils.theme.Margin

/**
 * Because this is a value of function type rather than a fun, it can be passed directly wherever a
 * (PaddingValues) -> Unit content block is expected. In the modifier chain, innerPadding is
 * applied first so that nothing is drawn inside the insets. The background comes after
 * verticalScroll, so it is painted behind the scrolled content. Margin.l is applied last, so the
 * content is inset while the background still reaches the edges.
 */
val ColorSchemePreview: @Composable (PaddingValues) -> Unit =
    { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .verticalScroll(state = rememberScrollState())
                .background(color = MaterialTheme.colorScheme.background)
                .padding(all = Margin.l),
            verticalArrangement = Arrangement.spacedBy(Margin.m),
            horizontalAlignment = Alignment.Start,
        ) {
            // titleLarge is drawn in onBackground directly on the background colour, which shows
            // the scheme's main text-on-background pairing.
            Text(
                text = "Grand title",
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.colorScheme.onBackground,
            )

            // This card uses the default Card colours. Its text is forced to onBackground instead
            // of the card's own content colour, so what you see is onBackground on the card
            // container.
            Card {
                Text(
                    text = "Plain text",
                    color = MaterialTheme.colorScheme.onBackground,
                )
            }
            // elevatedCardColors() only swaps the container and content colours. No elevation
            // argument is passed, so the shadow is still the plain Card default.
            Card(colors = CardDefaults.elevatedCardColors()) {
                Text(
                    text = "Elevated text",
                    color = MaterialTheme.colorScheme.onBackground,
                )
            }
            // This is a plain Card stretched to the full width. Card content is laid out as a
            // column, so the text and the button stack vertically.
            Card(modifier = Modifier.fillMaxWidth()) {
                Text(text = "Outlined text", color = MaterialTheme.colorScheme.onBackground)
                // The button label is overridden to onBackground, so it does not show the button's
                // own default content colour.
                OutlinedButton(onClick = {}) {
                    Text(text = "Button", color = MaterialTheme.colorScheme.onBackground)
                }
            }
            // The slider is controlled with a fixed value of 0.5 and a no-op change handler. The
            // thumb therefore always sits mid-track and snaps back if dragged.
            Slider(value = .5f, onValueChange = {})

            // This row has its own scroll state, separate from the outer vertical one. Nine
            // swatches are wider than most screens, so the row scrolls sideways, with Margin.s
            // between items.
            Row(
                modifier = Modifier.horizontalScroll(
                    state = rememberScrollState()
                ),
                horizontalArrangement = Arrangement.spacedBy(Margin.s),
                verticalAlignment = Alignment.Top,
            ) {
                // Each CardDemo call passes a label string and two scheme colours. The primary,
                // secondary and tertiary calls pair the role with its matching on-colour.
                CardDemo(
                    "primary",
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.onPrimary,
                )
                CardDemo(
                    "secondary",
                    MaterialTheme.colorScheme.secondary,
                    MaterialTheme.colorScheme.onSecondary,
                )
                CardDemo(
                    "tertiary",
                    MaterialTheme.colorScheme.tertiary,
                    MaterialTheme.colorScheme.onTertiary,
                )
                // Every surface role from here on is paired with onBackground rather than a
                // dedicated on-colour.
                CardDemo(
                    "surfaceContainer",
                    MaterialTheme.colorScheme.surfaceContainer,
                    MaterialTheme.colorScheme.onBackground,
                )
                CardDemo(
                    "surfaceContainerLow",
                    MaterialTheme.colorScheme.surfaceContainerLow,
                    MaterialTheme.colorScheme.onBackground,
                )
                CardDemo(
                    "surfaceContainerHigh",
                    MaterialTheme.colorScheme.surfaceContainerHigh,
                    MaterialTheme.colorScheme.onBackground,
                )
                CardDemo(
                    "surfaceBright",
                    MaterialTheme.colorScheme.surfaceBright,
                    MaterialTheme.colorScheme.onBackground,
                )
                CardDemo(
                    "surfaceDim",
                    MaterialTheme.colorScheme.surfaceDim,
                    MaterialTheme.colorScheme.onBackground,
                )
                CardDemo(
                    "surfaceTint",
                    MaterialTheme.colorScheme.surfaceTint,
                    MaterialTheme.colorScheme.onBackground,
                )
            }

            // This inner Column keeps the divider flush against the navigation bar. Placed
            // directly in the outer Column, spacedBy(Margin.m) would put a gap between them.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HorizontalDivider()
                // Setting containerColor to background makes the bar blend into the screen, so the
                // divider above it is the only visible boundary.
                NavigationBar(
                    modifier = Modifier.fillMaxWidth(),
                    containerColor = MaterialTheme.colorScheme.background,
                ) {
                    // Only this first item is selected, which shows the selected indicator colours
                    // next to five unselected items. None of the items has a label, and every icon
                    // is fixed at 24.dp.
                    NavigationBarItem(
                        selected = true,
                        onClick = { },
                        icon = {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_notifications_on),
                                contentDescription = ""
                            )
                        },
                    )
                    NavigationBarItem(
                        selected = false,
                        onClick = { },
                        icon = {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_events),
                                contentDescription = ""
                            )
                        },
                    )
                    NavigationBarItem(
                        selected = false,
                        onClick = { },
                        icon = {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_settings),
                                contentDescription = ""
                            )
                        },
                    )
                    NavigationBarItem(
                        selected = false,
                        onClick = { },
                        icon = {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_wallet),
                                contentDescription = ""
                            )
                        },
                    )
                    NavigationBarItem(
                        selected = false,
                        onClick = { },
                        icon = {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_contacts),
                                contentDescription = ""
                            )
                        },
                    )
                    NavigationBarItem(
                        selected = false,
                        onClick = { },
                        icon = {
                            Icon(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(id = R.drawable.ic_more),
                                contentDescription = ""
                            )
                        },
                    )
                }
            }
        }
    }
