/*
 * Draws a bitmap mapped onto a Sphere mesh and lets the caller turn and zoom over it.
 * onSurfaceCreated builds the Sphere and then fires the ready listener, onSurfaceChanged sets the
 * projection, and onDrawFrame turns angleAlt, angleLon and scale into the transform on every
 * frame. addAngle, addScale and setState only change those three values. Any method that reaches
 * sphere needs onSurfaceCreated to have run first, because sphere is null until then.
 */
package com.pelrafen.an4.utils.dewarper

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.Log
import android.view.View
import com.pelrafen.an3.model.DewarpState
import com.pelrafen.an4.utils.dewarper.utils.TextureUtils
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max
import kotlin.math.min

class DewarpRenderer(val context:Context) : GLSurfaceView.Renderer {
    private var sphere: Sphere? = null

    /**
     * Pending bitmap: the next onDrawFrame uploads it to the Sphere and then clears it, so each
     * assigned bitmap is uploaded once.
     */
    var image: Bitmap? = null
    private var aspectRatio: Float = 0f

    private val viewProjectionMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val rotationMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)
    private val yawMatrix = FloatArray(16)
    private val rollMatrix = FloatArray(16)

    private var angleAlt: Float = 0f
    private var angleLon: Float = 45f
    private val maxAngleLon: Float = 90f
    private var scale = 0.5f

    private var readyListener: View.OnClickListener? = null

    private var positionKoef = 1

    private fun updateMatrices() {
        Matrix.setLookAtM(viewMatrix, 0,0f, -2f, 0f, 0f, 0f, 0f, 1f, 0f, 0f)
        Matrix.frustumM(projectionMatrix, 0, -aspectRatio * scale, aspectRatio * scale, -scale, scale, 2f, 100f)
    }

    fun addAngle(aAlt:Float, aLon: Float) {
        val newAngleLon = angleLon + aLon*scale
        // Deltas are multiplied by scale, so moves get finer when zoomed in. At scale 0.5 the
        // limit is 45, so angleLon 40 plus aLon 20 gives 40 + 10 = 50, which is clamped to 45.
        val clampedAngle = max(0f, min(newAngleLon, maxAngleLon*(1-scale)))
        angleLon = clampedAngle

        // Uses the already clamped angleLon, so the yaw factor falls from 2 at tilt 0 to 1 at the
        // limit.
        angleAlt += aAlt * scale * ( 2-angleLon / (maxAngleLon*(1-scale)))
        angleAlt %= 360f
        updateMatrices()
    }

    fun addScale(inScale:Float) {
        // A factor above 1 zooms in: 0.5 / 2 = 0.25. angleLon is re-clamped to the new limit only
        // by the next addAngle.
        scale /= inScale
        scale = max(0.1f , min(scale , 0.99f))
        updateMatrices()
    }

    fun getState(): DewarpState {
        val result = DewarpState()
        result.mAngleAlt=angleAlt
        result.mAngleLon=angleLon
        result.scale=scale
        result.radiusCorrector = sphere!!.getRadiusCorrector()
        return result
    }

    fun setState(state:DewarpState) {
        setRadiusCorrector(state.radiusCorrector)
        scale=state.scale
        angleAlt=state.mAngleAlt
        angleLon=state.mAngleLon
        // Zero deltas just re-clamp the restored angleLon to the restored scale's limit and wrap
        // angleAlt modulo 360.
        addAngle(0f,0f)
        updateMatrices()
    }

    fun setRadiusCorrector(radiusCorrector:Float) {
        sphere!!.setRadiusCorrector(radiusCorrector)
    }

    override fun onDrawFrame(unused: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0)

        Matrix.setRotateM(yawMatrix, 0, angleAlt, 0f, 1f, 0f)

        Matrix.setRotateM(rollMatrix, 0, positionKoef*angleLon, 0f, 0f, 1f)

        // Roll × yaw means vertices are yawed about y first, then rolled about z; a negative
        // positionKoef turns the roll the other way.
        Matrix.multiplyMM(rotationMatrix, 0, rollMatrix, 0, yawMatrix, 0)

        Matrix.multiplyMM(mvpMatrix, 0, viewProjectionMatrix, 0, rotationMatrix, 0)

        image?.let {
            // A changed aspect ratio only marks the Sphere geometry dirty, and the draw below
            // rebuilds it.
            sphere!!.setImageAspectRatio(TextureUtils.getAspectRatio(it))
            sphere!!.setImage(it)
            image = null
        }

        sphere!!.draw(mvpMatrix)
    }

    override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
        Log.d("dewarp","onSurfaceChanged, ${Thread.currentThread()}")
        GLES20.glViewport(0, 0, width, height)
        aspectRatio = width.toFloat() / height.toFloat()
        updateMatrices()
    }

    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        GLES20.glClearDepthf(1.0f)
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        sphere = Sphere(context)
        // The listener gets a null view and runs only after sphere exists, so the sphere-dependent
        // setters are usable from then on.
        readyListener?.onClick(null)
    }

    fun setOnReadyListener(listener: View.OnClickListener?) {
        readyListener = listener
    }

    fun setPositionKoef(positionKoef:Int) {
        this.positionKoef = positionKoef
    }

    fun setTexturePadding(px:Float, py:Float) {
        sphere!!.setTexturePadding(px, py)
    }

    companion object
}
