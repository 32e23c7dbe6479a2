package com.pelrafen.an4.ui.inaccessible

import android.annotation.SuppressLint
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.utils.NavTarget

/**
 * The Scaffold's content padding is never applied to the content, so that lint warning is
 * suppressed.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "UnusedBoxWithConstraintsScope")
@Composable
fun InaccessibleView(navTarget: NavTarget) {
    Scaffold {
        InaccessibleContent(navTarget = navTarget)
    }
}
