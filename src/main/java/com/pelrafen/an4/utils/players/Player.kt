package com.pelrafen.an4.utils.players

import android.os.Build
import com.pelrafen.an3.model.Server

/**
 * What the camera screens drive: live and archive playback, single frames, the sources it plays.
 * PlayerMJPEG, PlayerWS and PlayerVLC implement it over PlayerBase; EmptyPlayer is the idle one.
 */
interface Player {
    var state: State
    var liveSourceId: String
    var archSourceId: String
    var archStorageId: String?
    var keyframes: Boolean

    fun playLive()
    fun playArchive(time: Long, speed: Int)
    fun onError(code: Int, message: String?)
    fun stop()
    fun setSpeakerEnabled(isEnabled: Boolean)
    fun setSpeakerDesired(isEnabled: Boolean)
    fun setDesiredHeight(size: Int)
    fun setTargetFps(fps: Int)
    fun snapshot()
    fun snapshot(time: Long)
    fun snapshots(times: Collection<Long>)
    fun onVideoStart()
    fun destroy()

    /**
     * Live plays live video and Pause holds a live frame; Archive plays the archive and Play holds
     * an archive frame; Stopped plays nothing.
     */
    enum class State {
        Live, Archive, Pause, Play, Stopped;

        fun isPlaying() = this == Live || this == Archive

        fun isLive() = this == Live || this == Pause
    }

    enum class Method {
        MJPEG, MP4_HTTP, MP4_WS, RTSP;

        fun isVlc() = this == MP4_HTTP || this == RTSP

        fun isWS() = this == MP4_WS

        /** The VLC streams (H.264 over HTTP or RTSP) are the ones the server can send as keyframes only. */
        val hasKeyframes: Boolean
            get() = isVlc()

        companion object {
            val default = MJPEG

            /**
             * An unknown name gives the default method.
             */
            fun byName(name: String): Method = entries.firstOrNull { it.name == name } ?: default

            /**
             * The websocket stream is served by next servers only; a multicam on Android 6 or older
             * plays no VLC stream from an intellect server.
             */
            fun playMethods(server: Server, multicam: Boolean): List<Method> = entries.filter {
                (it != MP4_WS || server.isAxxonNext()) &&
                    (!multicam || !it.isVlc() || Build.VERSION.SDK_INT > Build.VERSION_CODES.M || !server.isIntellect())
            }

            fun playMethodByName(server: Server, name: String): Method =
                byName(name).takeIf { it in playMethods(server, false) } ?: default
        }
    }
}
