/*
 * Forwards its launching Intent, with only the target class changed, to MainActivity and then
 * finishes.
 */
package com.pelrafen.an4.ui.main

import android.os.Bundle

class FaceSearchActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = this.intent.apply {
            setClass(this@FaceSearchActivity, MainActivity::class.java)
        }
        startActivity(intent)
        finish()
    }
}
