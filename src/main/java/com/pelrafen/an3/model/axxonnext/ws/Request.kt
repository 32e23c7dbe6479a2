/*
 * Describes the requests sent over the media websocket, each naming a stream id and a method:
 * stop, play for one snapshot or a video, or batch for several snapshots. MediaBase adds endpoint,
 * format and speed, and Archive adds an archive name. Snapshot types fix jpeg and speed 0, and
 * video types fix play and mp4.
 */
package com.pelrafen.an3.model.axxonnext.ws

interface Request {
    val streamId: String

    interface Archive {
        val archive: String
    }

    interface MediaBase : Request {
        val endpoint: String
        val format: String
        val speed: Int
    }

    abstract class SnapshotBase : MediaBase, Archive {
        override val format = "jpeg"
        val vc = 3

        /**
         * The private setter on this final property means snapshot requests always report speed 0.
         */
        final override var speed = 0
            private set
        abstract val width: Int
    }

    /* ===== Request ===== */
    class Stop(override val streamId: String) : Request {
        override val method = "stop"
    }

    class Snapshot(
        override val archive: String,
        val beginTime: String,
        override val endpoint: String,
        override val streamId: String,
        override val width: Int,
    ) : SnapshotBase() {
        override val method = "play"
    }
    class Snapshots(
        override val archive: String,
        override val endpoint: String,
        override val streamId: String,
        val timestampList: List<String>,
        override val width: Int,
    ) : SnapshotBase() {
        override val method = "batch"
    }

    /* ===== Video ===== */
    abstract class Video : MediaBase {
        override val method = "play"
        override val format = "mp4"

        abstract val keyFrames: Boolean
    }
    class VideoArchive(
        override val archive: String,
        val beginTime: String,
        override val endpoint: String,
        override val keyFrames: Boolean,
        override val speed: Int,
        override val streamId: String,
    ) : Video(), Archive
    /**
     * Live video defaults to speed 1, while archive video must be given a speed explicitly.
     */
    class VideoLive(
        override val streamId: String,
        override val endpoint: String,
        override val keyFrames: Boolean,
        override val speed: Int = 1,
    ) : Video()

    val method: String
}
