package com.pelrafen.an4.ui.utils.theme

/**
 * Defines the alpha levels for different types of content visibility.
 */
object ContentAlpha {

    /**
     * Alpha value for content that should be visually de-emphasized.
     */
    const val medium = 0.5f

    /**
     * Alpha value for content that has no alpha applied, ensuring full visibility.
     */
    const val high = 1.0f

    /**
     * Alpha value for content that is considered disabled or inaccessible.
     */
    const val disabled = 0.3f
}
