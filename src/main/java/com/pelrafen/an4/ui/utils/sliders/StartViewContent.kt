/*
 * Draws a translucent full-size panel with a label and two buttons that write a SlidingPosition
 * into the MutableState given to the constructor, so any layout reading that same state moves in
 * response. The content is an operator invoke on BoxScope, so a caller brings an instance into
 * scope with with(...) and calls invoke() inside a Box content lambda.
 */
package com.pelrafen.an4.ui.utils.sliders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.pelrafen.an4.ui.utils.theme.Margin

internal class StartViewContent(private val state: MutableState<SlidingPosition>) {

    @Composable
    operator fun BoxScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0x400000FF)),
            contentAlignment = Alignment.TopStart,
        ){
            Column(
                verticalArrangement = Arrangement.spacedBy(space = Margin.spacing),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "START VIEW",
                    modifier = Modifier
                        .background(color = Color(0x20808080))
                        .alpha(alpha = 0.5f)
                        .padding(all = Margin.l),
                )

                // remember keeps one lambda instance across recompositions; it captures the
                // constructor's state, so this write is seen by every other holder of that
                // MutableState.
                Button(onClick = remember { { state.value = SlidingPosition.Expanded } }) {

                }

                Button(onClick = remember { { state.value = SlidingPosition.Collapsed } }) {

                }
            }
        }
    }
}
