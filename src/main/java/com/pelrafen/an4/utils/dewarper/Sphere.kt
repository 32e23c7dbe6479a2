/*
 * Builds a textured hemisphere mesh and draws it with a shader program loaded from raw resources.
 * The constructor compiles the program, looks up its locations and builds the geometry; because
 * these are GL calls, it needs a current GL context. The mesh is one triangle strip per segment,
 * and its texture coordinates come from each vertex's x and z, as if the image were seen from
 * above the pole. setRadiusCorrector and setImageAspectRatio only mark the geometry dirty; draw
 * rebuilds it before drawing.
 */
package com.pelrafen.an4.utils.dewarper

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import com.pelrafen.an4.R
import com.pelrafen.an4.utils.dewarper.utils.Maths
import com.pelrafen.an4.utils.dewarper.utils.ShaderUtils
import com.pelrafen.an4.utils.dewarper.utils.TextureUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import timber.log.Timber

class Sphere(context:Context) {

    private val positionAttribLocation: Int
    private val matrixUniformLocation:Int
    private val textureAttribLocation:Int
    private val paddingUniformLocation:Int

    private var textureId: Int = 0
    private var segmentCount: Int = 0
    private val vertexArrays: ArrayList<FloatArray> = ArrayList()
    private val textureCoordArrays: ArrayList<FloatArray> = ArrayList()
    private val vertexBuffers: ArrayList<FloatBuffer> = ArrayList()
    private val textureCoordBuffers: ArrayList<FloatBuffer> = ArrayList()

    /**
     * Place the unit disc inside the image; setImageAspectRatio sets these so the disc stays
     * centred along the longer side.
     */
    private var offsetX: Float = 0.0f; private var offsetY: Float = 0.0f
    private var scaleX: Float = 1.0f; private var scaleY: Float = 1.0f

    private var paddingX: Float = 0.0f
    private var paddingY: Float = 0.0f

    private var geometryDirty = false
    private var aspectRatio = 1.0f

    private var radiusCorrector: Float = 1.0f

    fun setRadiusCorrector(value: Float ) {
        if (radiusCorrector!=value) {
            Timber.d("setRadiusCorrector %f", value)
            radiusCorrector=value
            // Only a changed value flags a rebuild, so repeated calls with the same value cost
            // nothing.
            geometryDirty = true
        }
    }

    fun getRadiusCorrector(): Float {
        return radiusCorrector
    }

    init {
        val vertexShader =
            ShaderUtils.createShader(
                context,
                GLES20.GL_VERTEX_SHADER,
                R.raw.vertex_shader
            )
        val fragmentShader =
            ShaderUtils.createShader(
                context,
                GLES20.GL_FRAGMENT_SHADER,
                R.raw.fragment_shader
            )
        val program =
            ShaderUtils.createProgram(
                vertexShader,
                fragmentShader
            )

        positionAttribLocation = GLES20.glGetAttribLocation(program, "a_Position")
        matrixUniformLocation = GLES20.glGetUniformLocation(program, "u_Matrix")
        textureAttribLocation = GLES20.glGetAttribLocation(program, "a_Texture")
        paddingUniformLocation = GLES20.glGetUniformLocation(program, "v_Padding")
        GLES20.glUseProgram(program)

        rebuildGeometry()
    }

    private fun rebuildGeometry() {
        vertexArrays.clear(); textureCoordArrays.clear()
        vertexBuffers.clear(); textureCoordBuffers.clear()

        val u = 5
        segmentCount = Maths.power(2, u) * 5

        // Step between stacks
        val deltaTheta = 2.0 * Math.PI / 3.0 / Maths.power(2, u + 1)

        // Angle of one segment == 2Pi / segmentCount
        val deltaPhi = 2.0 * Math.PI / (segmentCount)

        // Every segment is a triangle strip from the pole down to the equator
        val verticesEdge = Maths.power(2, u)

        val radius = 1.0f

        for (i in 0 until segmentCount) {

            // Each inner step writes two vertices (6 floats), and the loop runs verticesEdge*3/2
            // times, so verticesEdge*9 floats fill the array exactly; the texture array likewise
            // takes 4 floats per step, verticesEdge*6 in all.
            val vertices = FloatArray(verticesEdge * 9)
            val textureCoords = FloatArray(verticesEdge * 6)

            // Longitude and latitude of the current vertex
            var phi = i * deltaPhi
            // Starts at the pole, y = 1. If Maths.power returns 2^u, verticesEdge is 32, the loop
            // takes 48 steps and theta falls by 48·(2π/3)/64 = π/2.
            var theta = Math.PI / 2
            var vertexIndex = 0
            var textureIndex = 0

            // Each step adds two vertices: one on the current stack, one on the next stack half a segment back
            for (j in 0 until verticesEdge * 3 step 2) {

                val ringRadius0 = cos(theta) * radius
                val y0 = sin(theta) * radius
                val z0 = sin(phi) * ringRadius0
                val x0 = cos(phi) * ringRadius0

                vertices[vertexIndex] = x0.toFloat()
                vertices[vertexIndex + 1] = y0.toFloat()
                vertices[vertexIndex + 2] = z0.toFloat()

                // y is ignored: x and z, times radiusCorrector, map from [-1, 1] to [0, 1], then
                // pass through the aspect scale and offset, with u mirrored. At the pole, u = v =
                // 0.5, the image centre; at x = 1 with the defaults, u = 0. A corrector above 1
                // pushes points past the edge, where the clamp below pins them.
                var u = 1.0f - ((x0 / radius * radiusCorrector + 1).toFloat() / 2.0f * scaleX + offsetX)
                var v = (z0 / radius * radiusCorrector + 1).toFloat() / 2.0f * scaleY + offsetY

                var x = max(0.0f , min(u, 1.0f))
                var y = max(0.0f , min(v, 1.0f))

                textureCoords[textureIndex] = x
                textureCoords[textureIndex + 1] = y

                theta -= deltaTheta
                val phi1 = phi - deltaPhi / 2.0
                val y1 = sin(theta) * radius
                val ringRadius1 = cos(theta) * radius
                val z1 = sin(phi1) * ringRadius1
                val x1 = cos(phi1) * ringRadius1

                vertices[vertexIndex + 3] = x1.toFloat()
                vertices[vertexIndex + 4] = y1.toFloat()
                vertices[vertexIndex + 5] = z1.toFloat()
                vertexIndex += 6

                u = 1.0f - ((x1 / radius * radiusCorrector + 1).toFloat() / 2.0f * scaleX + offsetX)
                v = (z1 / radius * radiusCorrector + 1).toFloat() / 2.0f * scaleY + offsetY

                x = max(0.0f , min(u, 1.0f))
                y = max(0.0f , min(v, 1.0f))

                textureCoords[textureIndex + 2] = x
                textureCoords[textureIndex + 3] = y
                textureIndex += 4

                // The net shift is deltaPhi/2, so each strip turns half a segment per stack as it
                // zigzags between two stacks.
                phi = phi1 + deltaPhi
            }

            vertexArrays.add(vertices)
            textureCoordArrays.add(textureCoords)

            // Direct, native-order buffers at 4 bytes per float are what GL reads from;
            // position(0) makes reading start at the first value.
            var buffer: ByteBuffer = ByteBuffer.allocateDirect(verticesEdge * 9 * 4)
            buffer.order(ByteOrder.nativeOrder())
            var vertexBuffer = buffer.asFloatBuffer()
            vertexBuffer.put(vertexArrays[i])
            vertexBuffer.position(0)
            vertexBuffers.add(vertexBuffer)

            buffer = ByteBuffer.allocateDirect(verticesEdge * 6 * 4)
            buffer.order(ByteOrder.nativeOrder())
            val textureCoordBuffer = buffer.asFloatBuffer()
            textureCoordBuffer.put(textureCoordArrays[i])
            textureCoordBuffer.position(0)
            textureCoordBuffers.add(textureCoordBuffer)
        }
    }

    fun draw(transformatrix: FloatArray?) {

        // Setters only set the flag; the rebuild happens here, just before the buffers are read.
        if (geometryDirty) {
            rebuildGeometry()
            geometryDirty = false
        }

        GLES20.glUniformMatrix4fv(matrixUniformLocation, 1, false, transformatrix, 0)

        val padArray = floatArrayOf(paddingX, paddingY)

        GLES20.glUniform2fv(paddingUniformLocation, 1, padArray, 0)

        for (i in 0 until segmentCount) {

            val vertexBuffer: FloatBuffer = vertexBuffers[i]
            // Rewind first, since glVertexAttribPointer reads from the buffer's current position.
            vertexBuffer.position(0)
            GLES20.glVertexAttribPointer(positionAttribLocation, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuffer)
            GLES20.glEnableVertexAttribArray(positionAttribLocation)

            val textureBuffer: FloatBuffer = textureCoordBuffers[i]
            textureBuffer.position(0)
            GLES20.glVertexAttribPointer(textureAttribLocation, 2, GLES20.GL_FLOAT, false, 2 * 4, textureBuffer)
            GLES20.glEnableVertexAttribArray(textureAttribLocation)
            // size / 3 is the strip's vertex count, verticesEdge*3.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexArrays[i].size / 3)
        }

        GLES20.glDisableVertexAttribArray(positionAttribLocation)
        GLES20.glDisableVertexAttribArray(textureAttribLocation)
    }

    fun setImage(bitmap: Bitmap?) {
        // Frees the previous texture before loading the new one; on the first call textureId is
        // still 0.
        TextureUtils.deleteTexture(textureId)
        textureId = TextureUtils.loadTexture(bitmap)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(textureAttribLocation, 0)
    }

    fun setImageAspectRatio(newAspectRatio: Float) {
        // An unchanged ratio skips the rebuild; the initial 1.0 already matches the default scale
        // and offset.
        if (newAspectRatio != aspectRatio ) {
            aspectRatio = newAspectRatio

            scaleY = 1f; scaleX = 1f
            offsetY = 0f; offsetX = 0f
            if (newAspectRatio > 1f) {
                // A wide image, e.g. ratio 2, gives scaleX = 0.5 and offsetX = 0.25, so the disc
                // covers the middle half of the width.
                scaleX = 1 / newAspectRatio
                offsetX = (1-scaleX) / 2
            } else
            if (newAspectRatio < 1f ) {
                // A tall image, e.g. ratio 0.5, gives scaleY = 0.5 and offsetY = 0.25, centring
                // the disc vertically.
                scaleY = newAspectRatio
                offsetY = (1-newAspectRatio) / 2
            }


            geometryDirty = true
        }
    }

    fun setTexturePadding(px:Float, py:Float) {
        paddingX = px
        // These are stored only; draw sends them as the v_Padding uniform on every frame.
        paddingY = py
    }

    companion object
}
