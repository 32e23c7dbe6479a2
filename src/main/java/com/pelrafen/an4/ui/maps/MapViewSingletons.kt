/*
 * Exposes the first two lambdas of ComposableSingletons$MapViewKt as internal values under shorter
 * names.
 */
package com.pelrafen.an4.ui.maps

internal object MapViewSingletons {
    val lambda1 = `ComposableSingletons$MapViewKt`.lambda_1
    val lambda2 = `ComposableSingletons$MapViewKt`.lambda_2
}
