/*
 * Routes one value to the config model: kind 0 searches with it as text, any other kind treats it
 * as a chosen colour Int.
 */
package unnamed

import com.pelrafen.an4.ui.widget_config.WidgetConfigModel

class WidgetConfigCallback(
    private val kind: Int,
    private val model: WidgetConfigModel,
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> model.search(it as String)
            else -> model.onColorChosen(it as Int)
        }
    }
}
