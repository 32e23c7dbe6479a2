package com.pelrafen.an4.ui.persons

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.Toolbar

/**
 * The persons screen's top bar: the target's name as its title.
 */
fun PersonsContentLambda(navTarget: NavTarget): @Composable () -> Unit = {
    Toolbar(title = stringResource(navTarget.name))
}
