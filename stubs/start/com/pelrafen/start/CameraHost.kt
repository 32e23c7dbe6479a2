// Host stand-in for the phone's camera, which these machines lack. Robolectric's camera2 stand-in is given a back
// camera, which CameraX finds, opens and binds the app's use cases to; what the camera sees is the picture a test
// sets (CameraHost.picture), which comes to CameraX's analysis as YUV frames, ten a second, as a camera's would.
package com.pelrafen.start

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.ImageReader
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** Robolectric's camera manager with the phone's back camera (id "0"). */
@Implements(CameraManager::class)
class ShadowHostCameraManager : ShadowCameraManager() {
    init {
        addCamera("0", CameraHost.characteristics())
    }
}

/**
 * CameraX makes the image reader of an analysis here (`ImageReaderProxys.createIsolatedReader`, a reader of the
 * camera's frames); the shadow hands it a [HostImageReader], to which the camera's frames come.
 */
@Implements(className = "androidx.camera.core.ImageReaderProxys", isInAndroidSdk = false)
class ShadowCameraImageReaders {
    companion object {
        @JvmStatic
        @Implementation
        fun createIsolatedReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy =
            HostImageReader(width, height, format, maxImages)
    }
}

/** CameraX's YUV-to-bitmap converter (`ImageProxy.toBitmap`), a JNI library built for Android: converted here. */
@Implements(className = "androidx.camera.core.ImageProcessingUtil", isInAndroidSdk = false)
class ShadowImageProcessingUtil {
    companion object {
        @JvmStatic
        @Implementation
        fun nativeConvertAndroid420ToBitmap(y: ByteBuffer, yRow: Int, u: ByteBuffer, uRow: Int, v: ByteBuffer, vRow: Int,
                                            yPixel: Int, uvPixel: Int, bitmap: Bitmap, bitmapStride: Int, width: Int, height: Int): Int {
            val argb = IntArray(width * height) { i ->
                val x = i % width
                val l = (y.get(i / width * yRow + x * yPixel).toInt() and 0xff).toDouble()
                val cb = (u.get(i / width / 2 * uRow + x / 2 * uvPixel).toInt() and 0xff) - 128
                val cr = (v.get(i / width / 2 * vRow + x / 2 * uvPixel).toInt() and 0xff) - 128
                Color.rgb(byte(l + 1.402 * cr), byte(l - 0.344 * cb - 0.714 * cr), byte(l + 1.772 * cb))
            }
            bitmap.setPixels(argb, 0, width, 0, 0, width, height)
            return 0
        }

        private fun byte(value: Double) = value.toInt().coerceIn(0, 255)
    }
}

object CameraHost {
    /** What the camera sees, centred on a white field (cropped to the frame); null: no frames. */
    @Volatile
    var picture: Bitmap? = null

    internal val readers = CopyOnWriteArrayList<HostImageReader>()

    init {
        Executors.newSingleThreadScheduledExecutor { Thread(it, "host camera").apply { isDaemon = true } }
            .scheduleWithFixedDelay({ picture?.let { p -> readers.forEach { it.expose(p) } } }, 100, 100, TimeUnit.MILLISECONDS)
    }

    /** A back camera as CameraX reads it: upright frames (sensor at 0°), 640x480 for preview, analysis and stills. */
    internal fun characteristics(): CameraCharacteristics = ShadowCameraCharacteristics.newCameraCharacteristics().also {
        Shadow.extract<ShadowCameraCharacteristics>(it).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 0)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            // the HAL's formats: YUV_420_888, PRIVATE, and BLOB (33) for JPEG
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, android.util.Size(640, 480))
                .addOutputSize(ImageFormat.PRIVATE, android.util.Size(640, 480))
                .addOutputSize(33, android.util.Size(640, 480))
                .build())
        }
    }

    /** [picture] as a YUV_420_888 frame of [width] x [height] (planes Y, U, V, each a pixel a byte, U and V halved). */
    internal fun frame(picture: Bitmap, width: Int, height: Int): Array<ByteBuffer> {
        val argb = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
        val left = (width - picture.width) / 2
        val top = (height - picture.height) / 2
        fun at(x: Int, y: Int) = if (x - left in 0 until picture.width && y - top in 0 until picture.height) {
            argb[(y - top) * picture.width + x - left]
        } else Color.WHITE
        val planes = arrayOf(ByteBuffer.allocateDirect(width * height), ByteBuffer.allocateDirect(width * height / 4),
            ByteBuffer.allocateDirect(width * height / 4))
        for (y in 0 until height) for (x in 0 until width) {
            val c = at(x, y)
            val (r, g, b) = listOf(Color.red(c), Color.green(c), Color.blue(c))
            planes[0].put(y * width + x, (0.299 * r + 0.587 * g + 0.114 * b).toInt().toByte())
            if (x % 2 == 0 && y % 2 == 0) {
                planes[1].put(y / 2 * (width / 2) + x / 2, (128 - 0.169 * r - 0.331 * g + 0.5 * b).toInt().toByte())
                planes[2].put(y / 2 * (width / 2) + x / 2, (128 + 0.5 * r - 0.419 * g - 0.081 * b).toInt().toByte())
            }
        }
        return planes
    }
}

/**
 * The reader of an analysis: its surface is a real reader's (the one CameraX's own proxy would wrap), its images the
 * camera's YUV frames, handed as CameraX's `AndroidImageProxy` wraps a reader's image. A frame comes while a
 * listener is set and fewer than maxImages are out; an older one not yet taken is dropped by acquireLatestImage.
 */
internal class HostImageReader(private val width: Int, private val height: Int, private val format: Int,
                               private val maxImages: Int) : ImageReaderProxy {
    private val reader = ImageReader.newInstance(width, height, format, maxImages)
    private val waiting = ArrayDeque<Image>()
    private var out = 0
    private var listener: ImageReaderProxy.OnImageAvailableListener? = null
    private var executor: Executor? = null

    init {
        CameraHost.readers.add(this)
    }

    internal fun expose(picture: Bitmap) {
        val (listener, executor) = synchronized(this) {
            if (format != ImageFormat.YUV_420_888 || out + waiting.size >= maxImages) return
            waiting.addLast(HostImage(CameraHost.frame(picture, width, height), width, height))
            (listener ?: return) to (executor ?: return)
        }
        executor.execute { listener.onImageAvailable(this) }
    }

    @Synchronized
    override fun acquireLatestImage(): ImageProxy? {
        while (waiting.size > 1) waiting.removeFirst()
        return acquireNextImage()
    }

    @Synchronized
    override fun acquireNextImage(): ImageProxy? = waiting.removeFirstOrNull()?.let {
        out++
        proxy.newInstance(it) as ImageProxy
    }

    @Synchronized
    private fun closed() {
        out--
    }

    override fun close() {
        CameraHost.readers.remove(this)
        reader.close()
    }

    override fun getHeight() = height
    override fun getWidth() = width
    override fun getImageFormat() = format
    override fun getMaxImages() = maxImages
    override fun getSurface() = reader.surface

    @Synchronized
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }

    @Synchronized
    override fun clearOnImageAvailableListener() {
        listener = null
        executor = null
    }

    /** A frame: Y, U and V planes; closing it frees its place in the reader. */
    private inner class HostImage(buffers: Array<ByteBuffer>, private val w: Int, private val h: Int) : Image() {
        private val timestamp = System.nanoTime()
        private var open = true
        private val planes: Array<Plane> = buffers.mapIndexed { i, buffer ->
            object : Plane() {
                override fun getRowStride() = if (i == 0) w else w / 2
                override fun getPixelStride() = 1
                override fun getBuffer() = buffer
            }
        }.toTypedArray()

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = timestamp
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes

        override fun close() {
            if (open) closed()
            open = false
        }
    }

    private companion object {
        val proxy = Class.forName("androidx.camera.core.AndroidImageProxy").getDeclaredConstructor(Image::class.java)
            .apply { isAccessible = true }
    }
}
