package com.pelrafen.an4.ui.dashboards.widgets

import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.fendetor.appyx.components.backstack.operation.pop

// Written from its caller (FullscreenWidget): the top bar of a widget shown full screen, with its
// title and back.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WidgetFullscreenTopAppWar(title: String) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = { App.backstack?.pop() }) {
                Icon(Iconz.ArrowBack, contentDescription = null)
            }
        },
    )
}
