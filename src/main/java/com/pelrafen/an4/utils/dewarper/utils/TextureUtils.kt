/*
 * Wraps GLES20 texture and error calls that need a current GL context. loadTexture uploads a
 * bitmap into a new 2D texture and returns its id, or 0 for a null bitmap or failed allocation;
 * deleteTexture frees that id.
 */
package com.pelrafen.an4.utils.dewarper.utils

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log

object TextureUtils {

    fun loadTexture(bitmap: Bitmap?): Int {
        if (bitmap == null) {
            return 0
        }
        val textureHandle = IntArray(1)

        GLES20.glGenTextures(1, textureHandle, 0)
        if (textureHandle[0] == 0) {
            return 0
        }
        // Binds on texture unit 0 with linear filtering, uploads the bitmap as mip level 0, then
        // unbinds so later GL calls leave this texture unchanged.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0])
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

        return textureHandle[0]
    }

    /**
     * @param glOperation name of the operation reported with the error
     * @throws RuntimeException on error with the description of the error
     */
    fun checkGlError(glOperation: String) {
        var error: Int
        // Throws on the first pending error, so only that one is logged.
        while (GLES20.glGetError().also { error = it } != GLES20.GL_NO_ERROR) {
            Log.e("dewarper", "$glOperation: glError $error")
            throw RuntimeException("$glOperation: glError $error")
        }
    }

    fun getAspectRatio(bitmap: Bitmap?): Float {
        // Width over height, or 1 when the bitmap is null or either side is 0.
        return bitmap?.let { (bitmap.width.takeIf { it != 0 }
            ?.let { bitmap.height.takeIf { it != 0 }?.let { bitmap.width.toFloat() / bitmap.height } }) }
            ?: 1f
    }

    fun deleteTexture(textureId: Int) {
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0 )
    }
}
