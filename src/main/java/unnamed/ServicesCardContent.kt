/*
 * Renders a services card with a title, a toggle button in the top-end corner, and either a
 * spinner while loading or the services laid out in one of two forms chosen by checked. The toggle
 * calls onChange with the negated flag; the caller owns checked and feeds the new value back,
 * which drives a cross-fade between a vertical list of draggable rows and a horizontal row of
 * cards. Drags on a vertical row are reported upward through onDragStart with the touch position
 * and through onDragMove with running totals.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
internal fun ColumnScope.ServicesCardContent(
    onChange: (Boolean) -> Unit,
    checked: Boolean,
    loading: Boolean,
    services: List<Service>,
    onDragStart: (Float, Float) -> Unit,
    onDragMove: (Float, Float) -> Unit,
) {
    // The button and the column share this box, and the column is the later child, so where they
    // overlap the column is drawn above the button.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(Margin.spacing), contentAlignment = Alignment.TopStart) {
        // RoundedCornerShape(50) rounds each corner by half a side, so on the square Size.s button
        // the tinted background is a circle; the icon shows the list image when checked and the
        // board image otherwise.
        IconButton(
            onClick = { onChange(!checked) },
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
                    RoundedCornerShape(50)
                )
                .size(Size.s)
                .align(Alignment.TopEnd),
            content = {
                Icon(
                    painterResource(if (checked) A3IcR.icon_services_list else A3IcR.icon_services_board),
                    contentDescription = "",
                    Modifier.size(Size.sizeXs / 2)
                )
            },
        )

        Column(
            Modifier,
            verticalArrangement = Arrangement.spacedBy(Margin.s),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.services),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge
            )

            // This adds to the column's spacing on both sides, so the gap between title and
            // content is Margin.s + Margin.m + Margin.s.
            Spacer(Modifier.size(Margin.m))

            if (loading) {
                // The column has no width modifier, so it is as wide as its widest child, and the
                // spinner is centred within that width rather than across the whole card.
                CircularProgressIndicator(
                    Modifier
                        .size(Size.s)
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                // The new layout fades in over 220 ms after a 90 ms delay while the old one fades
                // out in 90 ms, so the outgoing content is gone before the incoming one begins to
                // appear.
                AnimatedContent(targetState = checked,
                    transitionSpec = {
                        fadeIn(animationSpec = tween(220, delayMillis = 90)) togetherWith
                                fadeOut(animationSpec = tween(90))
                    }) { target ->
                    if (target) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(Margin.extraSmall),
                        ) {
                            // A plain Column composes every service at once rather than lazily.
                            services.forEach {
                                // These are remembered by position inside the loop with no key, so
                                // each pair of totals belongs to an index rather than to a
                                // particular service, and it is not reset when a drag ends.
                                var offsetX by remember { mutableFloatStateOf(0f) }
                                var offsetY by remember { mutableFloatStateOf(0f) }

                                // The shadow and background share the rounded shape, and the
                                // pointer and layout steps come before the padding, so drags are
                                // caught and the width is forced across the padded area too.
                                Row(
                                    Modifier
                                        .shadow(1.dp, RoundedCornerShape(Margin.s))
                                        .background(
                                            MaterialTheme.colorScheme.surface,
                                            RoundedCornerShape(Margin.s)
                                        )
                                        .pointerInput(Unit) {
                                            // pointerInput is keyed on Unit, so recompositions do
                                            // not restart this detector; each move is consumed and
                                            // added to the totals before onDragMove gets them, so
                                            // moves of 5 and then 3 px in x report 5 and then 8.
                                            detectDragGestures(
                                                onDragStart = { offset ->
                                                    onDragStart(offset.x, offset.y)
                                                },
                                                onDrag = { change, dragAmount ->
                                                    change.consume()
                                                    offsetX += dragAmount.x
                                                    offsetY += dragAmount.y
                                                    onDragMove(offsetX, offsetY)
                                                },
                                            )
                                        }
                                        .layout { measurable, constraints ->
                                            val placeable = measurable.measure(
                                                constraints.copy(
                                                    minWidth = constraints.maxWidth,
                                                    maxWidth = constraints.maxWidth
                                                )
                                            )
                                            // Setting both min and max width to the incoming max
                                            // makes the row fill the available width; the row
                                            // reports the measured size and is placed at its
                                            // origin with no offset.
                                            layout(placeable.width, placeable.height) {
                                                val dragOffset = IntOffset.Zero
                                                placeable.placeRelative(
                                                    dragOffset.x,
                                                    dragOffset.y
                                                )
                                            }
                                        }
                                        .fillMaxWidth()
                                        .animateContentSize()
                                        .padding(horizontal = Margin.s, vertical = Margin.extraSmall),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Icon(
                                        painterResource(id = A3IcR.icon_more_vertical),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.surfaceVariant,
                                    )

                                    // Horizontal padding keeps the body apart from the leading
                                    // icon.
                                    ServiceBody(it, Modifier.padding(horizontal = Margin.s))
                                }
                            }
                        }
                    } else {
                        // Lazy, so only cards in view are composed, with Margin.xSmall between
                        // neighbouring cards.
                        LazyRow(Modifier, horizontalArrangement = Arrangement.spacedBy(Margin.xSmall)) {
                            // key(service.title) groups each card under its title, so if an item
                            // slot comes to show a service with another title, state remembered
                            // inside the card starts fresh.
                            items(services) { service ->
                                key(service.title) {
                                    Column(
                                        Modifier
                                            .shadow(1.dp, RoundedCornerShape(Margin.s))
                                            .background(
                                                MaterialTheme.colorScheme.surface,
                                                RoundedCornerShape(Margin.s)
                                            )
                                            .padding(Margin.s)
                                            .animateContentSize(),
                                    ) {
                                        // These cards have no drag handling and size to their
                                        // content rather than to the available width.
                                        ServiceBody(service)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
