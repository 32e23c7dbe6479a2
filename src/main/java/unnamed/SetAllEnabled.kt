package unnamed

import com.pelrafen.an4.ui.multicam.sort.Item
import java.util.function.UnaryOperator

/** Sets every sort item's enabled flag to [isEnabled], marking it changed. */
class SetAllEnabled(private val isEnabled: Boolean) : UnaryOperator<Item> {
    override fun apply(item: Item): Item = item.copy(isEnabled = isEnabled, isChanged = true)
}
