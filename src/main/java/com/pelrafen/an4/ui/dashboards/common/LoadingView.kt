/*
 * Shows a looping three-dot Lottie loading animation that fills the width at the Size.M height.
 * The caller's modifier is chained after the default size modifiers. @Preview can render it
 * because its only parameter has a default.
 */
package com.pelrafen.an4.ui.dashboards.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
@Preview
fun LoadingView(modifier: Modifier = Modifier) {
    val lottieComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_loading_threedots)
    )
    LottieAnimation(
        composition = lottieComposition,
        modifier = Modifier
            .height(Size.M)
            .fillMaxWidth()
            .then(modifier),
        iterations = LottieConstants.IterateForever,
    )
}
