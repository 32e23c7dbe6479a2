package com.pelrafen.an4.ui.main

import androidx.compose.runtime.Composable

// Statistics and bookmarks have no screen in these sources and no menu item leads to them;
// NavHostNode's branches for them show the placeholder screen.

@Composable
fun StatisticsScreenView() = DefaultScreenView()

@Composable
fun BookmarksScreenViewContent() = DefaultScreenView()
