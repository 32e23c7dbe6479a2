/*
 * Caches one LibVLC instance built from the user's preferences and reuses it while the requested
 * rotation angle stays the same. A different angle releases the cached instance and builds a new
 * one, because the rotation is set through launch options and cannot change later. Each option is
 * built as a command-line flag by VlcSetting. The dialog callbacks are attached again on every
 * get.
 */
package com.pelrafen.an4.utils.video.vlc

import android.content.Context
import com.pelrafen.an4.utils.Prefs
import org.videolan.libvlc.Dialog
import org.videolan.libvlc.LibVLC
import timber.log.Timber

class LibVlcProvider(
    val context: Context,
    val prefs: Prefs
) {
    private var lastAngle = RotationAngle.ANGLE_0
    private var libVlc: LibVLC? = null

    /**
     * Options are read from prefs only when an instance is created, so later preference changes
     * take effect after release or an angle change.
     */
    fun get(angle: RotationAngle): LibVLC {
        libVlc?.let { existingLibVlc ->
            if (lastAngle == angle) {
                Timber.i("reuse LibVlc for angle $angle")
                return@get existingLibVlc
            } else {
                Timber.i("release LibVlc")
                libVlc?.release()
                libVlc = null
                lastAngle = angle
            }
        }

        // Reached with null either on the first call or just after the angle-change branch has
        // released the old instance.
        if (libVlc == null) {
            Timber.i("create LibVlc for angle $angle")
            lastAngle = angle

            val options = arrayListOf<String>().apply {
                VlcSetting("network-caching").value(prefs.vlcCachingDuration).let {
                    add(it.toString())
                }
                // For example, when prefs.vlcDropLateFrames is false, this adds
                // "--no-drop-late-frames".
                VlcSetting("drop-late-frames").enabled(prefs.vlcDropLateFrames).let {
                    add(it.toString())
                }
                VlcSetting("skip-frames").enabled(prefs.vlcSkipFrames).let {
                    add(it.toString())
                }

                VlcSetting("avcodec-hurry-up").enabled(prefs.vlcHurryup).let {
                    add(it.toString())
                }
                VlcSetting("avcodec-hw").value(prefs.vlcHardwareDecoding).let {
                    add(it.toString())
                }
                VlcSetting("avcodec-corrupted").enabled(prefs.vlcCorruptedFrames).let {
                    add(it.toString())
                }
                VlcSetting("avcodec-fast").enabled(prefs.vlcFastDecode).let {
                    add(it.toString())
                }

                add("--aout=opensles")
                add("--rtsp-tcp")

                if (prefs.vlcLogging) {
                    add("-v")
                }

                // Rotation is done inside VLC by the transform filter. Direct rendering through
                // MediaCodec is turned off for rotated video.
                if (angle != RotationAngle.ANGLE_0) {
                    add("--video-filter=transform")
                    add("--transform-type=${angle.value}")
                    add("--no-mediacodec-dr")
                }
            }

            options.forEach {
                Timber.d("\t$it")
            }

            libVlc = LibVLC(context, options)
        }

        // Dialog callbacks are set on every call, whether the instance is new or reused.
        Dialog.setCallbacks(libVlc, DialogDelegate)

        return libVlc!!
    }

    /**
     * After release, the next get builds a fresh instance whatever the angle is.
     */
    fun release() {
        libVlc?.let {
            Timber.i("release")
            libVlc?.release()
            libVlc = null
        }
    }
}
