/*
 * Small Android view helpers: an overlay-permission check, click and custom long-press listeners,
 * and short toasts from fragments or activities.
 */
package com.pelrafen.an3.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import unnamed.DelayedTouchListener

/**
 * Before API 23 (M) there is no runtime overlay permission to check, so the answer is true.
 */
inline val Context.canDrawOverlays get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

inline fun View.onClick(crossinline listener: () -> Unit) {
    setOnClickListener { listener() }
}

@SuppressLint("ClickableViewAccessibility")
fun View.setCustomLongClickListener(
    longClickDuration: Long,
    listener: (motionEvent: MotionEvent) -> Unit
) {
    // Replaces any touch listener set earlier on this view.
    setOnTouchListener(DelayedTouchListener(this, longClickDuration, listener))
}

/**
 * The Fragment overloads take the fragment's current context; the Activity overloads use the
 * activity itself.
 */
fun Fragment.toast(@StringRes strResId: Int) {
    Toast.makeText(context, strResId, Toast.LENGTH_SHORT).show()
}

fun Fragment.toast(str: String) {
    Toast.makeText(context, str, Toast.LENGTH_SHORT).show()
}

fun Activity.toast(@StringRes strResId: Int) {
    Toast.makeText(this, strResId, Toast.LENGTH_SHORT).show()
}

fun Activity.toast(str: String) {
    Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
}
