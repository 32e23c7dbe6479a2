/*
 * Draws a segmented toggle in which a primary-coloured card slides under the items while a row of
 * items sits on top. The card's width is the row's total width divided by the item count, and its
 * x offset follows the anchored drag state. The row reports its laid-out width into
 * totalWidthState through SlidingLayoutCoordinatesCallback. That value feeds the card's width on
 * the next composition. Each item animates its colour and font weight by selection and is drawn by
 * SwipeToggleItem.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.ui.utils.theme.Margin

class SwipeToggleCardContent<T>(
    private val items: Collection<T>,
    private val dragState: AnchoredDraggableState<T>,
    private val totalWidthState: MutableFloatState,
    private val density: Float,
    private val selected: T,
    private val onSelect: (T) -> Unit,
    private val itemContent: @Composable (item: T) -> Unit
) : @Composable ColumnScope.() -> Unit {
  @Composable
  override fun ColumnScope.invoke() {
    // totalWidthState holds a float that is converted with density before it is used as a dp
    // width.
    val totalWidthDp = totalWidthState.floatValue.toDp(density)
    // TopStart aligns the card and the row at the same origin; the card is emitted first, so it is
    // drawn behind the row.
    Box(contentAlignment = Alignment.TopStart) {
      // Sliding highlight card under the selected item
      Card(
        modifier = Modifier
          .fillMaxHeight()
          .width(totalWidthDp / items.size)
          .offset(x = dragState.offset.toDp(density))
          .shadow(elevation = 0.dp)
          .padding(Margin.t),
        shape = CardDefaults.shape,
        colors = CardDefaults.cardColors().copy(
          containerColor = MaterialTheme.colorScheme.primary,
        ),
      ) {}
      // remember keeps one callback instance across recompositions, so the same object keeps
      // writing into totalWidthState.
      val intrinsicSize = remember { SlidingLayoutCoordinatesCallback(totalWidthState, 2) }
      // The row takes its minimum intrinsic width, so the reported width is the sum of the items'
      // natural widths.
      Row(
        modifier = Modifier
          .width(IntrinsicSize.Min)
          .onGloballyPositioned(intrinsicSize),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // One interaction source is shared by every item in the row.
        val interactionSource = remember { MutableInteractionSource() }
        val highlightColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
        items.forEach { item ->
          val isSelected = selected == item
          // Each item gets its own text colour state, starting as Unspecified, which is handed to
          // SwipeToggleItem.
          val textColor = remember { mutableStateOf(Color.Unspecified) }
          val color = animateColorAsState(
            if (isSelected) {
              MaterialTheme.colorScheme.onPrimary
            } else {
              MaterialTheme.colorScheme.primary
            }
          )
          // The weight is animated as an int between 600 for SemiBold and 400 for Normal, then
          // wrapped back into a FontWeight.
          val fontWeight = animateIntAsState(if (isSelected) FontWeight.SemiBold.weight else FontWeight.Normal.weight)
          val s =
            MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight(fontWeight.value))
          // The animated colour and style are provided as locals, so item content inherits them
          // without taking parameters.
          CompositionLocalProvider(
            LocalContentColor provides color.value,
            LocalTextStyle provides s
          ) {
            SwipeToggleItem(
              highlightColor,
              isSelected,
              interactionSource,
              onSelect,
              item,
              textColor,
              itemContent,
            )
          }
        }
      }
    }
  }
}
