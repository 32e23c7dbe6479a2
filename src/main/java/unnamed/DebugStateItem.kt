/*
 * Draws one dark 16:9 tile for the debug grid. The tile shows the cell's index large in its
 * centre, with a caption at the bottom built from DebugState.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.debug.DebugState
import com.pelrafen.an4.ui.utils.theme.Margin

/** One cell of the debug grid: its index over the camera the grid shows, and whether live video is on. */
@Composable
fun DebugStateItem(state: DebugState, index: Int) {
    // aspectRatio derives the height from the width the grid gives, so a cell 320 wide is 180
    // high.
    Box(
        modifier = Modifier
            .aspectRatio(16f / 9f)
            .background(Color.DarkGray, MaterialTheme.shapes.small)
    ) {
        Text(
            index.toString(),
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.headlineMedium,
            color = Color.White,
        )
        // For a cameraId of 5 with liveVideo false, this caption reads "5 stopped".
        Text(
            "${state.cameraId} ${if (state.liveVideo) "live" else "stopped"}",
            modifier = Modifier.align(Alignment.BottomCenter).padding(Margin.s),
            color = Color.White,
        )
    }
}
