/*
 * Lays out the persons screen as a scaffold: top bar from its navigation target, empty body.
 */
package com.pelrafen.an4.ui.persons

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

import com.pelrafen.an4.ui.utils.NavTarget

@Composable
fun Persons() {
    val nav = NavTarget.Persons()
    Scaffold(
        topBar = PersonsContentLambda(nav),
        content = ComposableSingletonsPersons.lambda1,
    )
}
