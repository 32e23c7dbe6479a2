/*
 * Shows an error state as a centred column: a Lottie error animation, then an optional caption and
 * an optional block of caller content. Each optional part brings its own spacer above it, so no
 * gap is left when a part is absent. The animation's composition is remembered across
 * recompositions. The animation is passed no iterations argument, so it uses the library default
 * instead of looping like LoadingView.
 */
package com.pelrafen.an4.ui.dashboards.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun ErrorView(
    text: String = "",
    lottieSize: Dp = Size.M,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition loads asynchronously and is null until ready, so nothing is drawn until
        // it has loaded.
        val lottieComposition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.lottie_error)
        )
        LottieAnimation(
            composition = lottieComposition,
            modifier = Modifier
                .size(size = lottieSize)
                .align(alignment = Alignment.CenterHorizontally),
        )
        // The default empty text skips both the spacer and the caption.
        if (text.isNotEmpty()) {
            Spacer(Modifier.size(Margin.spacing))
            Text(
                text = text,
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (content != null) {
            Spacer(Modifier.size(Margin.spacing))
            // The nested column is centred as a block, while its own children line up at the start
            // edge.
            Column(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = content,
            )
        }
    }
}
