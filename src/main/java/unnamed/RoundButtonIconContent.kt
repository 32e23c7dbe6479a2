package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// Written from its caller (RoundButtonContent), which no file has: the icon in the button's
// middle, with the caller's content over it.
@Composable
fun RoundButtonIconContent(icon: ImageVector, iconColor: Color, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Icon(imageVector = icon, contentDescription = null, tint = iconColor)
        content()
    }
}
