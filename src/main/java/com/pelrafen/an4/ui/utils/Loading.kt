/*
 * Describes a loading operation as a serializable sealed hierarchy: Idle before it starts,
 * Progress while it runs, and Result subtypes for success, error or an empty finish.
 */
package com.pelrafen.an4.ui.utils

import java.io.Serializable

sealed class Loading : Serializable {
    open class Result : Loading()
    /**
     * A progress of exactly -1 means indeterminate; it is the default.
     */
    open class Progress(val progress: Float = -1f, val message: String = "") : Loading() {
        val isIndeterminate: Boolean
            get() = progress == -1f
    }

    data class Success(val message: String = "") : Result()
    data object Idle : Loading()
    /**
     * Uses Progress defaults, so a Retry always reports indeterminate.
     */
    class Retry(val attempt: Int = 0) : Progress()
    data class Error(val message: String = "", val error: Throwable? = null) : Result()
    data object Empty : Result()
    // Finished with nothing to show, under the names the screens use for it.
    data object Done : Result()
    data object Complete : Result()
    data object End : Result()
}
