package com.pelrafen.an4.ui.utils.events

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.EventsListItemContent

// Shared composable lambda instance, wrapped with a fixed key so it is created once.
internal val eventsListLambda1: @Composable (LazyItemScope.() -> Unit) =
    composableLambdaInstance(-540787287, false, EventsListItemContent.instance) as @Composable (LazyItemScope.() -> Unit)
