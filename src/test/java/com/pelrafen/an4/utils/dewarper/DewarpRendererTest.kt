/*
 * Drives DewarpRenderer under Robolectric the way a GL thread would, through a GL10 proxy that
 * ignores every call. The ready helper creates and sizes the surface and checks that the ready
 * listener fired exactly once. The tests then restore a state, draw a frame, and step the zoom and
 * tilt. Each result is read back through getState.
 */
package com.pelrafen.an4.utils.dewarper

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.pelrafen.an3.model.DewarpState
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DewarpRendererTest {
    /**
     * Every GL call returns null. This works only for calls with void or object results, because a
     * proxy that returns null where a primitive is expected throws.
     */
    private val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
    private val renderer = DewarpRenderer(ApplicationProvider.getApplicationContext())

    private fun ready(): DewarpRenderer {
        var readyCalls = 0
        renderer.setOnReadyListener { readyCalls++ }
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})
        renderer.onSurfaceChanged(gl, 1000, 500)
        assertEquals(1, readyCalls)
        return renderer
    }

    // The fisheye view as the GL thread drives it: surface, restored state, a frame drawn
    @Test
    fun restoredStateIsClampedToTheZoomAndDrawn() {
        // At scale 0.5 the tilt limit is 90 × (1 − 0.5) = 45, so the requested 80 comes back as
        // 45. The altitude of 30 and the corrector of 0.9 come back unchanged.
        ready().setState(DewarpState().apply { scale = 0.5f; mAngleLon = 80f; mAngleAlt = 30f; radiusCorrector = 0.9f })
        renderer.image = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888)
        renderer.onDrawFrame(gl)

        val state = renderer.getState()
        assertEquals(45f, state.mAngleLon) // at zoom 0.5 the view tilts at most 90 * (1 - 0.5)
        assertEquals(30f, state.mAngleAlt)
        assertEquals(0.9f, state.radiusCorrector)
        // After onDrawFrame the image field reads null again, so a bitmap set before a frame is
        // taken by that draw.
        assertTrue(renderer.image == null)
    }

    @Test
    fun zoomStaysWithinItsBoundsAndNarrowsTheTilt() {
        // A large addScale step ends at 0.1 and a small one ends at 0.99, the two values the zoom
        // is held to.
        ready().addScale(100f)
        assertEquals(0.1f, renderer.getState().scale)
        renderer.addScale(0.01f)
        assertEquals(0.99f, renderer.getState().scale)
        renderer.addAngle(0f, 1000f)
        // At scale 0.99 a huge tilt step is cut to 90 × 0.01 = 0.9. The tolerance allows for float
        // rounding in that product.
        assertEquals(90f * (1 - 0.99f), renderer.getState().mAngleLon, 1e-4f)
    }
}
