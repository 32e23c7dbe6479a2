/*
 * Builds Compose status panels for empty, loading, offline and search-error states. EmptyView is
 * the shared piece: a Card centred in the enclosing Box that stacks an optional icon, an optional
 * Lottie animation, a message and optional caller content. NoConnectionView, SearchErrorView and
 * SearchProgressView fill all available space with a half-transparent layer and hand EmptyView
 * their icon or animation, a string resource and a button. SimpleEmptyView shows only a message,
 * and ProgressView is a separate one-line spinner with text. EmptyView extends BoxScope, so it can
 * only be called inside a Box, which is why each caller here wraps it in one.
 */
package com.pelrafen.an4.ui.utils

import androidx.annotation.RawRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.SignalWifiOff
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

/**
 * iterations defaults to Int.MAX_VALUE, which keeps the animation looping for practical purposes;
 * a caller passing 1, as SearchErrorView does, plays it once. If both vector and rawRes are given,
 * the icon and the animation both appear, icon first.
 */
@Composable
fun BoxScope.EmptyView(
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    @RawRes rawRes: Int = 0,
    iterations: Int = Int.MAX_VALUE,
    message: String,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The centring align is applied before the caller's modifier is chained on, so a passed
    // modifier adds to the centring instead of replacing it.
    Card(modifier = Modifier
        .align(Alignment.Center)
        .then(modifier)
    ) {
        Column(
            modifier = Modifier.padding(Margin.l),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Margin.l)
        ) {
            if (vector != null) {
                Icon(imageVector = vector, contentDescription = null)
            }
            // 0 means no animation resource
            if (rawRes != 0) {
                // The composition is loaded asynchronously and is null until ready, so the
                // animation slot stays blank for the first frames.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
                LottieAnimation(composition = composition, iterations = iterations)
            }
            Text(text = message)
            // Invoking with this makes the caller's content children of the Column, so added
            // buttons are centred and spaced by Margin.l like the icon and message.
            content?.invoke(this)
        }
    }
}

@Composable
fun NoConnectionView(onRefresh: () -> Unit) {
    // The 0.5 alpha background dims whatever lies beneath while letting it show through, so the
    // view can sit as an overlay over other content.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f))
    ) {
        EmptyView(
            vector = iconz.SignalWifiOff,
            message = stringResource(R.string.connection_failed),
            content = {
                IconButton(onClick = onRefresh) {
                    Icon(imageVector = iconz.Refresh, contentDescription = null)
                }
            }
        )
    }
}

@Composable
fun ProgressView(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.onBackground
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Margin.l)
    ) {
        // The spinner is sized to Size.s to stay near the text's height, and it keeps its default
        // color while only the text uses the color parameter.
        CircularProgressIndicator(
            modifier = Modifier
                .size(Size.s)
                .align(Alignment.CenterVertically),
        )
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = color,
        )
    }
}

@Composable
fun SearchErrorView(onAction: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f))
    ) {
        EmptyView(
            rawRes = R.raw.lottie_error,
            iterations = 1,
            message = stringResource(R.string.search_error),
            content = {
                IconButton(onClick = onAction) {
                    Icon(imageVector = iconz.Refresh, contentDescription = null)
                }
            }
        )
    }
}

@Composable
fun SearchProgressView(onAction: (() -> Unit)? = null) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.background.copy(alpha = 0.5f))
    ) {
        EmptyView(
            rawRes = R.raw.lottie_loading_three_dots,
            message = stringResource(R.string.searching),
            content = {
                if (onAction != null) {
                    IconButton(onClick = onAction) {
                        Icon(imageVector = iconz.Close, contentDescription = null)
                    }
                }
            }
        )
    }
}

@Composable
fun SimpleEmptyView() {
    // fillMaxWidth rather than fillMaxSize makes the Box only as tall as the card, so the card is
    // centred horizontally at the top of the area, with no dimmed layer behind it.
    Box(modifier = Modifier.fillMaxWidth()) {
        EmptyView(
            message = stringResource(R.string.no_values)
        )
    }
}
