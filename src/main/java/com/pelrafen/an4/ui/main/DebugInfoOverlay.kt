/*
 * Draws a faint, bold block of fixed version and build text in the bottom-start corner of a
 * full-size box that sits over other content.
 */
package com.pelrafen.an4.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
fun DebugInfoOverlay() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = Margin.spacing, top = 0.dp, end = 0.dp, bottom = Size.l),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = "Version: 4.6.0(12)\nBuild time: 2024-10-10T08:01Z\nBranch: master\n",
            modifier = Modifier
                .alpha(0.1f)
                .align(Alignment.BottomStart),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold

        )
    }
}
