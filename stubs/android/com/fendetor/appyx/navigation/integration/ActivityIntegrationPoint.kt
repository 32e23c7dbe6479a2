// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.navigation.integration

import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Ties the nodes to [activity]: system back reaches them through its OnBackPressedDispatcher.
 * State is saved and restored through Compose's saved state, so [savedInstanceState] is not read.
 */
class ActivityIntegrationPoint(
    val activity: ComponentActivity,
    @Suppress("UNUSED_PARAMETER") savedInstanceState: Bundle?,
)
