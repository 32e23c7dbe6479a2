// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.navigation.platform

import androidx.lifecycle.Lifecycle

/** The host's lifecycle; the nodes here are composables, so they follow it through Compose. */
class AndroidLifecycle(val lifecycle: Lifecycle)
