/*
 * Supplies box content for a sliding layout: a faded EXPANDED label centred in the box, then a
 * full-size tinted column with a HEADER label and a lazy list. The column is drawn after the
 * label, so it sits on top, and its translucent tint lets the label show through.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

import com.pelrafen.an4.ui.utils.theme.Margin

object SlidingLayoutContent {
    /**
     * Modifier order matters: the grey background comes before alpha, so only the text is faded,
     * and padding after the background keeps the grey under the margin.
     */
    operator fun invoke(): @Composable BoxScope.() -> Unit = {
        Text("EXPANDED",
            modifier = Modifier
                .align(Alignment.Center)
                .background(Color(0x20808080))
                .alpha(0.5f)
                .padding(Margin.l)
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x20FF0000)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("HEADER", modifier = Modifier)
            // remember keeps one LazyListContent across recompositions instead of building a new
            // one on each pass.
            LazyColumn(content = remember { LazyListContent(6) })
        }
    }
}
