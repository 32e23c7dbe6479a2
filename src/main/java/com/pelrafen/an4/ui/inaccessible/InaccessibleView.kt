package com.pelrafen.an4.ui.inaccessible

import android.annotation.SuppressLint
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.pelrafen.an4.ui.utils.NavTarget
import unnamed.InaccessibleContent

/**
 * The Scaffold's content padding is handed to the content, which applies it inside its box.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter", "UnusedBoxWithConstraintsScope")
@Composable
fun InaccessibleView(navTarget: NavTarget) {
    Scaffold {
        InaccessibleContent(navTarget = navTarget, paddingValues = it)
    }
}
