package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.utils.NavTarget
import androidx.compose.material.icons.rounded.Done
import com.pelrafen.an4.ui.utils.theme.Iconz

// Small bodies of the profile's views (ui/main/views.kt, ListItemMenuContent), written from their calls.

/** Title and value of one account info row; a highlighted value is bold. */
@Composable
fun AccountInfoContent(title: String, style: TextStyle, highlighted: Boolean, value: String) {
    Text(text = title, style = style)
    Text(text = value, style = style, fontWeight = if (highlighted) FontWeight.SemiBold else null)
}

@Composable
fun ImageVectorIconContent(imageVector: ImageVector) {
    Icon(imageVector = imageVector, contentDescription = null)
}

/** Check mark of the selected menu row. */
@Composable
fun NavItemSelectedContent(selected: Boolean) {
    if (selected) Icon(imageVector = Iconz.Done, contentDescription = null)
}

@Composable
fun NavItemTitleContent(target: NavTarget) {
    Icon(imageVector = target.icon, contentDescription = null)
}

/** Label of the i-th menu entry, in the i-th tint when one is given. */
class DropdownItemLabelContent(private val label: String, private val i: Int, private val values: List<Color>) {
    @Composable
    operator fun invoke() {
        Text(text = label, color = values.getOrNull(i) ?: Color.Unspecified)
    }
}

/** Runs the i-th action on the item and closes the menu. */
class DropdownItemClickAction(
    private val actions: List<(MainState.ListItem) -> Unit>,
    private val i: Int,
    private val item: MainState.ListItem,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
        actions.getOrNull(i)?.invoke(item)
    }
}
