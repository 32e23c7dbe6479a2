/*
 * Preview composables that place prebuilt content lambdas into a lazy column, a card and a
 * scaffold. ThemePreview stacks three items 24dp apart through Margin.lx, CardDemo recolors a card
 * and hands its text to CardDemoContent for the body, and DemoView fills a scaffold held to 400dp
 * tall from ColorSchemePreview.instance.
 */
package com.pelrafen.an4.ui.utils.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import unnamed.CardDemoContent
import unnamed.ColorSchemePreview
import unnamed.ComposableLambdas

@Preview
@Composable
fun ThemePreview() {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(Margin.lx)
    ) {
        item(content = ComposableLambdas.ThemePreviewLightLambda)
        item(content = ComposableLambdas.ThemePreviewDarkLambda)
        item(content = ComposableLambdas.PreviewAccountViewLambda)
    }
}

@Composable
fun CardDemo(
    text: String = "",
    containerColor: Color,
    contentColor: Color,
) {
    // Calling copy on the default card colors replaces only the container and content colors, so
    // the disabled colors keep their defaults.
    Card(
        colors = CardDefaults.cardColors().copy(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        content = CardDemoContent(text)
    )
}

@Composable
fun DemoView() {
    Scaffold(
        modifier = Modifier.height(400.dp),
        content = ColorSchemePreview.instance
    )
}
