/*
 * Stateless helpers that take a Bitmap, drawable or camera Image and return a bitmap. Most work by
 * drawing onto a fresh ARGB_8888 canvas or by calling Bitmap.createBitmap with a Matrix. Bounds
 * are fractions of the image size, multiplied by its width and height. Some methods return the
 * input unchanged when there is nothing to do.
 */
package com.pelrafen.an3.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.YuvImage
import android.media.Image
import android.util.Base64

import androidx.appcompat.content.res.AppCompatResources

import com.pelrafen.an3.model.Bounds

import java.io.ByteArrayOutputStream

import kotlin.math.roundToInt

object BitmapUtils {

    fun bitmapToBase64String(bitmap: Bitmap): String {
        val stream = ByteArrayOutputStream()
        // JPEG drops any alpha channel; NO_WRAP keeps the Base64 output on a single line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    fun colorImage(context: Context, drawableResId: Int, color: Int): Bitmap {
        // Throws if the id resolves to no drawable; a drawable with no intrinsic size reports -1,
        // and createBitmap then fails.
        val drawable = AppCompatResources.getDrawable(context, drawableResId)!!
        val out =
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.setTint(color)
        drawable.draw(canvas)
        return out
    }

    fun cropToCircle(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val path = Path()
        // The radius is half the shorter side. For a 200x100 bitmap the centre is (99.5, 49.5) and
        // the radius is 50, and everything outside the circle stays transparent.
        path.addCircle(
            (width - 1) / 2f,
            (height - 1) / 2f,
            Math.min(width, height) / 2f,
            Path.Direction.CCW
        )

        canvas.clipPath(path)
        canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), Rect(0, 0, width, height), null)
        return output
    }

    /**
     * Draws one white stroked box per bound, each on a fresh mutable copy of the previous result;
     * an empty list returns the input itself.
     */
    fun curveObjectBounds(bitmap: Bitmap, bounds: List<Bounds>): Bitmap =
        bounds.fold(bitmap) { previous, bound ->
            val output = previous.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(output)
            val rect = RectF(
                bound.left * output.width,
                bound.top * output.height,
                bound.right * output.width,
                bound.bottom * output.height
            )
            // A negative inset grows the box by a tenth on each side, so a 100x50 box becomes
            // 120x60.
            rect.inset(-rect.width() / 10, -rect.height() / 10)
            // The stroke is a fiftieth of the shorter side, capped at 3 px, so any image whose
            // shorter side is 150 px or more gets a 3 px stroke.
            val strokeWidth = Math.min(output.width, output.height) / 50f
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                this.strokeWidth = strokeWidth.coerceAtMost(3f)
                style = Paint.Style.STROKE
            }
            canvas.drawRect(rect, paint)
            output
        }

    fun cutImage(bitmap: Bitmap?, bounds: Bounds?): Bitmap? {
        if (null == bitmap || null == bounds) {
            return null
        }
        // Each value is clamped on its own, so the origin plus the size can still pass the edge,
        // and a size can be 0. In either case createBitmap throws and the uncut bitmap is
        // returned.
        val width = (bitmap.width * (bounds.right - bounds.left)).roundToInt().coerceIn(0, bitmap.width)
        val height = (bitmap.height * (bounds.bottom - bounds.top)).roundToInt().coerceIn(0, bitmap.height)
        val startX = (bitmap.width * bounds.left).roundToInt().coerceIn(0, bitmap.width)
        val startY = (bitmap.height * bounds.top).roundToInt().coerceIn(0, bitmap.height)

        return try {
            Bitmap.createBitmap(bitmap, startX, startY, width, height)
        } catch (e: Exception) {
            bitmap
        }
    }

    fun overlay(bg: Bitmap, fg: Bitmap): Bitmap {
        // The output is a square of at least 500 px, and bg is stretched to fill it regardless of
        // its aspect ratio.
        val size = maxOf(500, bg.width, bg.height, fg.width, fg.height)
        val bmOverlay = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val borderPaint = Paint().apply {
            this.color = Color.WHITE
            strokeWidth = size / 200f
        }
        val comboImage = Canvas(bmOverlay)
        comboImage.drawBitmap(bg, null, Rect(0, 0, size, size), null)
        // fg fills a quarter-size box at the right edge, centred vertically and shifted left by
        // twice the stroke. For size 800 the stroke is 4 and the box spans x 592..792 and y
        // 300..500.
        val frRect = RectF(size * 0.75f, size * 0.375f, size * 1f, size * 0.625f).also {
            it.offset(-borderPaint.strokeWidth * 2, 0f)
        }
        // One stroke larger on every side and drawn with the default fill style, so the white
        // shows only as a frame around fg.
        val brRect = RectF(frRect).also { r ->
            r.inset(-borderPaint.strokeWidth, -borderPaint.strokeWidth)
        }
        comboImage.drawRect(brRect, borderPaint)
        comboImage.drawBitmap(fg, null, frRect, null)
        return bmOverlay
    }

    /**
     * Only shrinks, keeping the aspect ratio; a height of 1080 with h 360 scales by 1/3.
     */
    fun resized(bitmap: Bitmap, h: Int): Bitmap =
        if (bitmap.height <= h) bitmap
        else {
            val height = bitmap.height
            val width = bitmap.width

            val scale = h / height.toFloat()
            val matrix = Matrix()
            matrix.postScale(scale, scale)

            Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
        }

    fun rotate(source: Bitmap?, angle: Int): Bitmap? =
        source?.run {
            // An angle of zero returns the same instance, and a null source returns null.
            if (0 == angle) { this }
            else {
                val matrix = Matrix()
                matrix.postRotate(angle.toFloat())
                Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
            }
        }

    /**
     * Unlike rotate, this takes a non-null bitmap and has no zero-angle shortcut; a 90-degree turn
     * swaps width and height.
     */
    fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    fun roundCorners(bitmap: Bitmap, radius: Float): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val rounder = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // CLAMP shading paints source pixels at matching positions, and the corners outside the
        // radius stay transparent.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val roundPaint = Paint().apply {
            isAntiAlias = true
            shader = bitmapShader
        }
        val output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawRoundRect(rounder, radius, radius, roundPaint)
        return output
    }

    fun text(input: Bitmap, text: String?): Bitmap =
        if (null == text) input
        else {
            // Draws into a square of at least 500 px, with text a fifth of its size, centred
            // horizontally, baseline at 90% of the height.
            val size = maxOf(500, input.width, input.height)
            val textPaint = Paint().apply {
                this.color = Color.WHITE
                textAlign = Paint.Align.CENTER
                textSize = size / 5f
                isAntiAlias = true
                isFakeBoldText = true
            }
            val bmOverlay = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val txtImage = Canvas(bmOverlay)
            txtImage.drawBitmap(input, null, Rect(0, 0, size, size), null)
            txtImage.drawText(text, size / 2f, size * 0.9f, textPaint)
            bmOverlay
        }

    fun Image.toBitmap(): Bitmap {
        // Plane 0 and then plane 2 are copied back to back as NV21. This assumes the V plane's
        // buffer also holds the interleaved U bytes with no row padding.
        val yBuffer = planes[0].buffer // Y
        val vuBuffer = planes[2].buffer // VU

        val ySize = yBuffer.remaining()
        val vuSize = vuBuffer.remaining()

        val nv21 = ByteArray(ySize + vuSize)

        yBuffer.get(nv21, 0, ySize)
        vuBuffer.get(nv21, ySize, vuSize)

        val yuvImage = YuvImage(nv21, ImageFormat.NV21, width, height, null)
        val out = ByteArrayOutputStream()
        yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 90, out)
        val imageBytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }
}
