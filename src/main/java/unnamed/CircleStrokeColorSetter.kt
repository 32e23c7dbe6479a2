/*
 * A function object that writes a Compose Color onto a map circle node's stroke as a packed ARGB
 * int; the companion holds one shared instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.maps.android.compose.CircleNode

class CircleStrokeColorSetter : Function2<CircleNode, Color, Unit> {
    override fun invoke(circleNode: CircleNode, color: Color) {
        // Receiver: com.google.maps.android.compose.CircleNode
        circleNode.circle.strokeColor = color.toArgb()
    }

    companion object {
        val strokeColorSetter: CircleStrokeColorSetter = CircleStrokeColorSetter()
    }
}
