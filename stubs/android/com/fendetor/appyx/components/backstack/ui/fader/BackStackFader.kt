// Stand-in for the navigation library (com.fendetor.appyx), written from this project's callers: only the members the app calls.
package com.fendetor.appyx.components.backstack.ui.fader

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween

/** What a visualisation is made for; the fade needs nothing from it. */
class UiContext internal constructor()

/** The back stack's look: the shown element fades out as the next one fades in. */
class BackStackFader(
    @Suppress("UNUSED_PARAMETER") uiContext: UiContext,
    val animationSpec: FiniteAnimationSpec<Float> = tween(),
)
