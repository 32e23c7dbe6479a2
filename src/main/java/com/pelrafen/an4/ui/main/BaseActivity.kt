/*
 * Gives subclassed activities an ActivityIntegrationPoint built in onCreate from the saved state.
 */
package com.pelrafen.an4.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fendetor.appyx.navigation.integration.ActivityIntegrationPoint

abstract class BaseActivity : AppCompatActivity() {
    lateinit var integrationPoint: ActivityIntegrationPoint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only here, so reading integrationPoint before onCreate runs throws
        // UninitializedPropertyAccessException.
        integrationPoint = ActivityIntegrationPoint(this, savedInstanceState)
    }
}
