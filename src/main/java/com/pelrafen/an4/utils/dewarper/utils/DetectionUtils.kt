/*
 * Estimates from a bitmap's brightness whether a dark dewarp border frames the image and how much
 * to scale it. calculateMiddleColor averages pixels in a rectangle given as fractions of the
 * bitmap size and returns a darkened color. detectDewarp compares four corner samples with a
 * central one. detectDewarpScale scans thin strips inward from the left and top edges for the
 * first bright one.
 */
package com.pelrafen.an4.utils.dewarper.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

object DetectionUtils {

    /**
     * Returns Color.TRANSPARENT for a recycled or tiny bitmap, an empty rectangle or any thrown
     * exception; its RGB channels are zero, so callers read its HSV value as 0, i.e. black.
     */
    private fun calculateMiddleColor(bitmap: Bitmap, rectF: RectF): Int {
        if (bitmap.isRecycled || bitmap.width <= 1 || bitmap.height <= 1) return Color.TRANSPARENT
        if (rectF.width() == 0f || rectF.height() == 0f) return Color.TRANSPARENT

        return try {
            val bitmapWidthF = bitmap.width.toFloat()
            val bitmapHeightF = bitmap.height.toFloat()
            // Fractions map to pixels by rounding: on a 1000-pixel-wide bitmap, left 0.9 becomes
            // column 900.
            val left = (rectF.left * bitmapWidthF).roundToInt()
            val top = (rectF.top * bitmapHeightF).roundToInt()
            val right = (rectF.right * bitmapWidthF).roundToInt()
            val bottom = (rectF.bottom * bitmapHeightF).roundToInt()
            val scanRect = Rect(left, top, right, bottom)
            var reds = 0
            var greens = 0
            var blues = 0
            // Samples every step-th pixel on both axes so a row holds about 320 samples; a
            // 960-pixel-wide rect gives step 3.
            var step: Int = scanRect.width() / 320
            if (step < 1) {
                step = 1
            }
            //fact scan pixel count(width*height) = (scanRect.width()/step * scanRect.height()/step)
            var scanY = scanRect.top
            while (scanY < scanRect.bottom) {
                var scanX = scanRect.left
                while (scanX < scanRect.right) {
                    val pixel = bitmap.getPixel(scanX, scanY)
                    reds += Color.red(pixel)
                    greens += Color.green(pixel)
                    blues += Color.blue(pixel)
                    scanX += step
                }
                scanY += step
            }
            // Ceiling division matches the loops' sample count: width 10 with step 3 visits
            // columns 0, 3, 6, 9, and (10 + 2) / 3 = 4.
            val totalScanCount = ((scanRect.width() + step - 1) / step) * ((scanRect.height() + step - 1) / step)
            val averageRed = reds / totalScanCount
            val averageGreen = greens / totalScanCount
            val averageBlue = blues / totalScanCount
            val hsv = FloatArray(3)
            Color.RGBToHSV(averageRed, averageGreen, averageBlue, hsv)
            // Saturation above 0.07 is pushed almost to full and brightness is halved, so every
            // caller threshold works on half the averaged brightness.
            if (hsv[1] > 0.07) {
                hsv[1] = 0.999f
            }
            hsv[2] = hsv[2] * 0.5f
            Color.HSVToColor(hsv)
        } catch (e: Exception) {
            Timber.e(e, "error calculateMiddleColor")
            Color.TRANSPARENT
        }
    }

    /**
     * Detects dewarping by verifying if dewarp effect corners are dark enough
     */
    fun detectDewarp(bitmap : Bitmap) : Boolean {
        val THRESHOLD_VALUE = 0.2f
        val cornerColors = mutableListOf<Int>()
        // Samples the 10% corner squares: top-left, top-right, bottom-left, bottom-right.
        cornerColors.add(calculateMiddleColor(bitmap, RectF(0f, 0f, 0.1f, 0.1f)))
        cornerColors.add(calculateMiddleColor(bitmap, RectF(0.9f, 0f, 1f, 0.1f)))
        cornerColors.add(calculateMiddleColor(bitmap, RectF(0f, 0.9f, 0.1f, 1f)))
        cornerColors.add(calculateMiddleColor(bitmap, RectF(0.9f, 0.9f, 1f, 1f)))
        for (cornerColor in cornerColors) {
            val cornerHsv = FloatArray(3)
            Color.colorToHSV(cornerColor, cornerHsv)
            // Any corner whose halved brightness exceeds 0.2 rules out a dark border.
            if (cornerHsv[2] > THRESHOLD_VALUE) return false
        }
        val middleColor = calculateMiddleColor(bitmap, RectF(0.3f, 0.3f, 0.7f, 0.7f))
        // brightness of the darkest corner
        val maxThreshold = cornerColors.minOfOrNull {
            val cornerHsv = FloatArray(3)
            Color.colorToHSV(it, cornerHsv)
            cornerHsv[2]
        } ?: 0.5f
        val middleHsv = FloatArray(3)
        Color.colorToHSV(middleColor, middleHsv)
        // Reports a dewarp only when the central 40% square is brighter than the darkest corner.
        return middleHsv[2] > maxThreshold
    }

    /**
     * Dewarp is rect with exact sides ratio, this function finds this rect's top&left borders
     * then calculates scale and offset to apply in shader
     */
    fun detectDewarpScale(bitmap: Bitmap) : Float {
        val BLACK_THRESHOLD = 0.5f
        val BLACK_THRESHOLD_DELTA = 0.2f
        val SAMPLE_RECT_NUM = 200
        val relativeSampleRectSize = 1f/SAMPLE_RECT_NUM
        val cornerColor = calculateMiddleColor(bitmap, RectF(0.9f, 0.9f, 1f, 1f))
        val hsv = FloatArray(3)
        Color.colorToHSV(cornerColor, hsv)
        // Corner brightness plus 0.2, capped at 0.5: a corner value of 0.1 gives 0.3.
        val blackThreshold = BLACK_THRESHOLD.coerceAtMost(max(hsv[2] + BLACK_THRESHOLD_DELTA, 0f))
        val bitmapRatio = bitmap.height.toFloat() / bitmap.width
        var foundXRatio = 0f
        var foundYRatio = 0f
        var horizontalFound = false
        var verticalFound = false
        // trying to find horizontal clear space
        var i = 0f
        while (i < 0.5f) {
            // Moves a strip 1/200 of the width across the middle 40% of the height, up to half the
            // width, stopping at the first strip brighter than the threshold.
            val color = calculateMiddleColor(bitmap, RectF(i, 0.3f, i+relativeSampleRectSize, 0.7f))
            val rectHsv = FloatArray(3)
            Color.colorToHSV(color, rectHsv)
            if (rectHsv[2] > blackThreshold) {
                horizontalFound = true
                foundXRatio = i
                break
            }
            i+=relativeSampleRectSize
        }
        // trying to find vertical clear space
        i = 0f
        while (i < 0.5f) {
            val color = calculateMiddleColor(bitmap, RectF(0.3f, i, 0.7f, i+relativeSampleRectSize))
            val rectHsv = FloatArray(3)
            Color.colorToHSV(color, rectHsv)
            if (rectHsv[2] > blackThreshold) {
                verticalFound = true
                foundYRatio = i
                break
            }
            i+=relativeSampleRectSize
        }
        // Returns 1 when either scan finds no bright strip or the bitmap is taller than wide.
        if (!verticalFound || !horizontalFound|| bitmapRatio > 1f) {
            return 1f
        }
        var scale = 1f
        // Example: foundYRatio 0.05 gives 0.95; with foundYRatio 0, ratio 0.75 and foundXRatio
        // 0.1, scale is (2 - 0.75 - 0.1) * 1.1 = 1.265.
        if (foundYRatio>0) { // horizontal bitmap - zoom by vertical
            scale = 1 - foundYRatio
        } else { // resize by horizontal from top to sides
            val unCropZoom = 2 - bitmapRatio - foundXRatio
            scale = unCropZoom * 1.1f // analysis delta value
        }
        return scale
    }
}
