/*
 * Fetches a camera's streams from the server configuration and builds the live and archive
 * choices. It picks one of each and hands them to applyPlaybackState on the main dispatcher. Valid
 * streams are sorted and kept in model.responsePendingList, which both the archive statistics and
 * the live choices read. Saved per-camera features from model.features steer both picks. On any
 * exception the timeline falls back to a window ending now and is reset.
 */
package com.pelrafen.an4.ui.camera

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.archive.TimeInterval
import com.pelrafen.an3.model.axxonnext.Statistic
import com.pelrafen.an4.utils.players.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Date

class LoadStreamsLambda(
    private val model: CameraModel,
    private val client: Client,
    private val camera: Camera,
    private val storageId: String,
    private val playerState: Player.State,
    private val archiveOffset: Long,
) {

    suspend fun run() {
        try {
            val streamList = client.configuration().streams(camera.id)
            // Streams whose statistic fails validation are dropped before sorting. They never
            // become live choices or lend statistics to archives.
            model.responsePendingList = streamList.filter {
                it.stat.validate()
            }.sortedWith(CameraComparatorFactory().newSourceComparator()).toList()

            val entity = model.features.get(client.server.id, camera.id)
            // Each archive gets the statistic of the stream whose id equals the archive id with
            // hosts trimmed. With no match it gets a default Statistic().
            val streamItemArchiveList = camera.archives.map {
                StreamItem.Archive(
                    archive = it,
                    statistic = model.responsePendingList.find { stream ->
                        stream.id == StringUtils.trimHosts(it.id)
                    }?.stat ?: Statistic()
                )
            }
            // Requested storage, then the saved one, the default, the first non-embedded, any.
            val archive = camera.archives.find {
                it.storageId == storageId
            } ?: camera.archives.find {
                it.storageId == entity.storageId
            } ?: camera.archives.find {
                it.isDefault
            } ?: camera.archives.find {
                !it.isEmbedded
            } ?: camera.archives.firstOrNull()
            // Matched by storage id, so this is null only when the camera has no archives.
            val streamItemArchive =
                streamItemArchiveList.find { it.archive.storageId == archive?.storageId }
            val streamItemLiveList = model.responsePendingList.map {
                StreamItem.Live(
                    id = it.id,
                    statistic = it.stat
                )
            }
            // A saved live stream id wins and falls back to the last sorted stream if that id is
            // gone. Without one, multicam takes the first stream and a single view the last.
            val streamInfo = if (entity.liveStreamId.isNotEmpty())
                model.responsePendingList.find { it.id == entity.liveStreamId }
                    ?: model.responsePendingList.lastOrNull()
            else if (model.multicam)
                model.responsePendingList.firstOrNull()
            else
                model.responsePendingList.lastOrNull()

            val streamItemLive = streamItemLiveList.find {
                it.id == streamInfo?.id
            }
            // The launched coroutine applies the state later, so run returns without waiting for
            // it.
            model.viewModelScope.launch(Dispatchers.Main) {
                applyPlaybackState(
                    model = model,
                    live = streamItemLiveList,
                    archive = streamItemArchiveList,
                    selectedLive = streamItemLive,
                    selectedArchive = streamItemArchive,
                    playerState = playerState,
                    camera = camera,
                    client = client,
                    archiveOffset = archiveOffset,
                )
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error when get resolutions list for camera " + camera.name)
            model.viewModelScope.launch(Dispatchers.Main) {
                // The visible window becomes the last model.interval milliseconds up to now,
                // before the timeline is reset.
                model.stateTimeline.value =
                    model.stateTimeline.value?.copy(
                        visibleInterval = TimeInterval(
                            Date().time - model.interval,
                            Date().time,
                        )
                    )
                model.resetTimeline()
            }
        }
    }
}
