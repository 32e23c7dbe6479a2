/*
 * Maps the nine searchable event types to an icon and to a string resource id for their label.
 * Both maps cover the same nine types and are remembered at their call site, so each is built only
 * once there. SearchType.none is not a key in either map, so looking it up returns null, as does
 * any other type left out.
 */
package com.pelrafen.an4.ui.cameraEvents

import androidx.compose.material.icons.rounded.DirectionsCar
import androidx.compose.material.icons.rounded.DirectionsRun
import androidx.compose.material.icons.rounded.Man
import androidx.compose.material.icons.rounded.Moving
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.People
import androidx.compose.material.icons.rounded.PersonSearch
import androidx.compose.material.icons.rounded.VerticalAlignCenter
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector

import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.iconz

/**
 * Returns one rounded Material icon per event type, for the event type selector.
 */
@Composable
fun EventTypeIcons(): Map<SearchType, ImageVector> =
    remember {
        mapOf(
            SearchType.detectors to iconz.Notifications,
            SearchType.face to iconz.PersonSearch,
            SearchType.auto to iconz.DirectionsCar,
            SearchType.alerts to iconz.Warning,
            SearchType.moving to iconz.DirectionsRun,
            SearchType.staying to iconz.Man,
            SearchType.many to iconz.People,
            SearchType.line to iconz.VerticalAlignCenter,
            SearchType.transition to iconz.Moving,
        )
    }

/**
 * The values are string resource ids, not text; the caller has to resolve them.
 */
@Composable
fun EventTypeNames(): Map<SearchType, Int> =
    remember {
        mapOf(
            SearchType.detectors to R.string.detectors,
            SearchType.face to R.string.searching_face,
            SearchType.auto to R.string.auto,
            SearchType.alerts to R.string.alerts,
            SearchType.moving to R.string.vmda_moving,
            SearchType.staying to R.string.vmda_staying,
            SearchType.many to R.string.vmda_many,
            SearchType.line to R.string.vmda_crossing,
            SearchType.transition to R.string.vmda_transition,
        )
    }
