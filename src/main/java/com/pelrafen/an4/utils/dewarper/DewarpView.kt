/*
 * Shows a dewarped image through an OpenGL ES 2 renderer that draws only on request. Touches go to
 * a pinch detector that scales the renderer and to a gesture detector given this view, and each
 * change asks for a single redraw.
 */
package com.pelrafen.an4.utils.dewarper

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.pelrafen.an3.model.DewarpState
import unnamed.DewarpGestureListener

/**
 * The GL view around DewarpRenderer: drags turn the view (DewarpGestureListener), pinches zoom it,
 * a tap is the view's click. It renders only when asked.
 */
class DewarpView(context: Context) : GLSurfaceView(context) {
    var renderer: DewarpRenderer? = null
    val angleScale = 1f

    private val gestures = GestureDetector(context, DewarpGestureListener(this))
    private val scaleGestures = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            renderer?.addScale(detector.scaleFactor)
            requestRender()
            return true
        }
    })

    /**
     * GLSurfaceView needs the client version set before setRenderer and the render mode set only
     * after it, so these steps must stay in this order.
     */
    init {
        setEGLContextClientVersion(2)
        renderer = DewarpRenderer(context).also { setRenderer(it) }
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    /**
     * Like DewarpRenderer.getState, it needs the GL surface to exist.
     */
    val state: DewarpState?
        get() = renderer?.getState()

    fun setImage(bitmap: Bitmap) {
        renderer?.image = bitmap
        requestRender()
    }

    fun onClick(action: () -> Unit) = setOnClickListener { action() }

    /**
     * Every event reaches the pinch detector first. Whatever the gesture detector does not consume
     * falls to the view's own handling, where a listener set by onClick can fire.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestures.onTouchEvent(event)
        return gestures.onTouchEvent(event) || super.onTouchEvent(event)
    }

    companion object {
        /**
         * setState runs on the GL thread through queueEvent, and the redraw requested after it
         * draws the default DewarpState.
         */
        fun reset(view: DewarpView) {
            view.queueEvent { view.renderer?.setState(DewarpState()) }
            view.requestRender()
        }
    }
}
