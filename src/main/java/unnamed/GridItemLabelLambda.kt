/*
 * Composable grid placeholder that fills its available space with a translucent grey rounded box
 * and centres the item's index as text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.utils.theme.Margin

object GridItemLabelLambda {

    @Composable
    operator fun invoke(index: Int) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x20808080), RoundedCornerShape(Margin.corner)),
            contentAlignment = Alignment.Center,
        ) {
            Text(index.toString())
        }
    }
}
