/*
 * Shows an empty state inside the caller's column. It stacks an optional faded icon, an optional
 * Lottie animation, a centred title and optional caller actions, in that order. They are evenly
 * spaced and centred horizontally, and a null or zero argument leaves out that part.
 */
package unnamed

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun ColumnScope.`EmptyStateContent`(
    icon: ImageVector?,
    @RawRes
    lottieRawRes: Int,
    lottieIterations: Int,
    text: String,
    actions: (@Composable ColumnScope.() -> Unit)?,
) {
    // A nested column gives the block its own padding and spacing, apart from whatever the outer
    // column uses.
    Column(
        modifier = Modifier
            .padding(
                start = Margin.lx,
                end = Margin.lx,
                top = Margin.l,
                bottom = Margin.m,
            ),
        verticalArrangement = Arrangement.spacedBy(Margin.spacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null icon is skipped. The null content description marks the icon as decorative, and
        // 0.66 alpha fades it.
        icon?.let {
            Icon(
                imageVector = it,
                contentDescription = null,
                modifier = Modifier
                    .size(Size.m)
                    .alpha(0.66f),
            )
        }

        // Zero means no animation, since it is never a valid raw resource id.
        if (lottieRawRes != 0) {
            // The composition loads asynchronously and can be null until it is ready.
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(lottieRawRes)
            )

            // lottieIterations is passed through unchanged, so the caller decides how many times
            // it repeats.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(Size.lx),
                iterations = lottieIterations,
                contentScale = ContentScale.Fit
            )
        }

        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )

        // Actions get this inner column's scope, so they share its spacing and centring.
        actions?.invoke(this)
    }
}
