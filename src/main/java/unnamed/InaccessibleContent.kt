/*
 * Fills the screen with the theme's background colour and applies the given padding. It then
 * renders, inside a BoxWithConstraints, the content that InaccessibleViewContent builds for
 * navTarget.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.pelrafen.an4.ui.utils.NavTarget

@Composable
fun InaccessibleContent(
    navTarget: NavTarget,
    paddingValues: PaddingValues
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(paddingValues)
    ) {
        // The value returned by InaccessibleViewContent is invoked with the
        // BoxWithConstraintsScope as its argument.
        InaccessibleViewContent(navTarget)(this)
    }
}
