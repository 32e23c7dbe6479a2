/*
 * Builds GL shaders and programs in the current GL context: createShader loads source from a raw
 * resource through FileUtils and compiles it, and createProgram links a vertex and a fragment
 * shader id. Each returns 0 when GL cannot create the object or when compiling or linking fails.
 */
package com.pelrafen.an4.utils.dewarper.utils

import android.content.Context
import android.opengl.GLES20

object ShaderUtils {

    @JvmStatic
    fun createShader(context: Context, type: Int, shaderRawId: Int): Int {
        val sourceCode: String = FileUtils.readTextFromRaw(context, shaderRawId)

        val shader = GLES20.glCreateShader(type)
        if (shader != 0) {
            GLES20.glShaderSource(shader, sourceCode)
            GLES20.glCompileShader(shader)

            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
            // A zero status means compilation failed; the shader is deleted before returning 0 so
            // its handle is released.
            if (compiled[0] == 0) {
                GLES20.glDeleteShader(shader)
                return 0
            }
        }
        return shader
    }

    @JvmStatic
    fun createProgram(vertexShaderId: Int, fragmentShaderId: Int): Int {
        val program = GLES20.glCreateProgram()
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShaderId)
            GLES20.glAttachShader(program, fragmentShaderId)
            GLES20.glLinkProgram(program)
            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
            // On a failed link the program is deleted and 0 returned; the attached shaders are
            // left to the caller.
            if (linkStatus[0] == 0) {
                GLES20.glDeleteProgram(program)
                return 0
            }
        }
        return program
    }
}
