/*
 * Suspending shortcut that calls camerasOfLayout on the layouts API with a null argument.
 */
package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextLayouts

internal suspend inline fun AxxonNextLayouts.camerasOfLayoutContinuation() =
  camerasOfLayout(null)
