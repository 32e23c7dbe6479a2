/*
 * Lets a Compose screen obtain a ViewModel built by a caller-supplied lambda, typically an
 * injected instance, instead of by reflection.
 */
package com.pelrafen.an4.utils

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified T : ViewModel> daggerViewModel(
    key: String? = null,
    crossinline viewModelInstanceCreator: () -> T
): T = viewModel(
    key = key,
    factory = object : ViewModelProvider.Factory {
        // viewModel calls this only when its store has no instance for the key, and the requested
        // class is ignored in favour of the lambda's result.
        override fun <VM : ViewModel> create(aClass: Class<VM>): VM {
            @Suppress("UNCHECKED_CAST")
            return viewModelInstanceCreator() as VM
        }
    }
)
