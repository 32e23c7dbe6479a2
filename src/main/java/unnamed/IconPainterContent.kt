package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.pelrafen.an4.ui.utils.theme.Margin

// Source form of IconPainterContent.java (compiled Compose code that calls the compiler's mangled names, so javac
// cannot build it): the painter as an icon with a small padding.
class IconPainterContent(private val painter: Painter) {
    @Composable
    operator fun invoke() {
        Icon(painter, null, Modifier.padding(Margin.s))
    }
}
