/*
 * Derives build-flavor flags once, when Flavor is first accessed, by a case-insensitive substring
 * search in BuildConfig.FLAVOR.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an4.BuildConfig

object Flavor {
    val isAxxon: Boolean = BuildConfig.FLAVOR.contains("axxon", ignoreCase = true)
    val isItv: Boolean = BuildConfig.FLAVOR.contains("itv", ignoreCase = true)
    /**
     * Any flavor containing axxonOne also contains axxon, so isAxxon is true as well.
     */
    val isAxxonOne: Boolean = BuildConfig.FLAVOR.contains("axxonOne", ignoreCase = true)
    val isCWerk: Boolean = BuildConfig.FLAVOR.contains("cwerk", ignoreCase = true)
    val isBezeq: Boolean = BuildConfig.FLAVOR.contains("bezeq", ignoreCase = true)
    val isZoobla: Boolean = BuildConfig.FLAVOR.contains("zoobla", ignoreCase = true)
}
