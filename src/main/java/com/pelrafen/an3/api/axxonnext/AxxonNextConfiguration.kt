package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.util.LocationParser
import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.CameraInfo
import com.pelrafen.an3.model.Location
import com.pelrafen.an3.model.Server
import com.pelrafen.an3.model.VideoStreamInfo
import com.pelrafen.an3.model.axxonnext.CameraList
import com.pelrafen.an3.model.axxonnext.CameraNamesMaker
import com.pelrafen.an3.model.axxonnext.GrpcAuthenticateRequest
import com.pelrafen.an3.model.axxonnext.auth.AuthenticateRequest
import com.pelrafen.an3.model.axxonnext.permissions.GlobalPermissions
import com.pelrafen.an3.model.intellect.PersonDetail
import java.util.UUID
import java.util.logging.Logger

class AxxonNextConfiguration(
        private val configurationApi: AxxonNextApi.Configuration,
        private val statisticsApi: AxxonNextApi.Statistics,
        private val groupsApi: AxxonNextApi.GroupsApi,
        private val server: Server,
        private val showCamerasId: Boolean,
) : ClientApi.Configuration {

	/**
	 * Replaced as a whole near the end of each connect; empty until the first one.
	 */
	internal var camerasById: Map<String, Camera> = emptyMap()
	private var groups: AxxonNextGroups? = null
	val layoutsApi: ClientApi.LayoutsApi = AxxonNextLayouts(this, configurationApi)
	private val locationParser = LocationParser()
	/**
	 * Keyed by stream id, or "" when it is null; holds only the first PTZ entry of a camera, and
	 * only when that entry is active.
	 */
	val ptzConfigs = mutableMapOf<String, CameraList.Ptz>()
	val groupsConfig = mutableMapOf<String, MutableSet<String>>()
	val detectors = mutableMapOf<String, List<CameraList.Detector>>()
	/**
	 * Keyed by StringUtils.deviceId of the requested id, not by the camera's stream id.
	 */
	private val streamsCache = mutableMapOf<String, List<VideoStreamInfo>>()

	private val cameraInfos: MutableMap<String, CameraInfo> = mutableMapOf()

	override fun cameraById(cameraId: String): Camera {
		// Matches either the camera id or one of its video sources; first throws when nothing
		// matches, which streams catches.
		return camerasById.values.first { it.id == cameraId || it.hasVideoSource(cameraId) }
	}

	override fun cameraInfo(cameraId: String): CameraInfo? = cameraInfos[cameraId]

	override fun cameras(): List<Camera> {
		return camerasById.values.toList()
	}

	private var permissions: GlobalPermissions = GlobalPermissions()

	fun groups(): ClientApi.Groups? = groups

	override suspend fun connect(noCache: Boolean) {
		// Without noCache, entries from earlier connects stay and are only overwritten when the
		// same stream id appears again.
		if (noCache) {
			groupsConfig.clear()
			detectors.clear()
			streamsCache.clear()
			ptzConfigs.clear()
			cameraInfos.clear()
		}
		val cacheControl = if (noCache) "no-cache" else null
		val cameraListRaw = configurationApi.cameraList("", "", 1000000, cacheControl)
		logger.info("loaded configuration: ${cameraListRaw.cameras.size} items, forceRefresh=$noCache")
		val camerasIds = makeCameraIds(cameraListRaw.cameras)
		// collect ptz, groups, detectors and info of the enabled cameras
        cameraListRaw.cameras.filter { it.enabled }.forEach {
			// Every camera without a stream id uses the key "", so such cameras overwrite each
			// other in the maps below.
			val streamId = it.streamId?:""
			if (it.ptzs.isNotEmpty()) {
				val ptz = it.ptzs[0]
				if (ptz.isActive) {
					// Trims the id on the raw PTZ object itself before storing it.
					ptz.id = StringUtils.trimHosts(ptz.id)
					ptzConfigs[streamId] = ptz
				}
			}
			it.groups?.let { groups ->
				if (groups.isNotEmpty())
					groupsConfig[streamId] = HashSet(groups)
			}
			it.detectors?.let { detectors ->
				if (detectors.isNotEmpty())
					this@AxxonNextConfiguration.detectors[streamId] = detectors.toList()
			}

			// Only camera infos that pass validate are stored.
			CameraInfo(it).let { cameraInfo ->
				if (cameraInfo.validate()) cameraInfos[streamId] = cameraInfo
			}
        }

		// Sorted with compareStrings before associateBy; if two cameras share an id, the later one
		// wins.
		this.camerasById = cameraListRaw.cameras.filter { it.enabled }
				.map { rawCamera ->
					Camera().apply {
						streams.clear()
						streams.addAll(rawCamera.videoStreams.map { StringUtils.trimHosts(it.id) }.toList())
						// A new random uuid is made on every connect, so it changes across
						// reconnects.
						uuid = UUID.randomUUID().toString()
						active = rawCamera.isActivated
						id = rawCamera.streamId
						// An empty display id falls back to the id built by makeCameraIds.
						displayId = if (rawCamera.displayId.isEmpty()) camerasIds[id] else rawCamera.displayId
						name = rawCamera.displayName
						archives.addAll(rawCamera.archives)
						access = rawCamera.camera_access
						panomorph  = rawCamera.panomorph
						val location = Location(rawCamera.latitude, rawCamera.longitude, rawCamera.azimuth)
						// Uses the raw coordinates when they are valid; otherwise it tries to
						// parse a location from the name, and cleans the name only if that parse
						// is valid.
						if (location.validate()) {
							this.location = location
						} else {
							val locationAndClean = locationParser.parse(this.name)
							if (locationAndClean.validate()) {
								this.name = locationParser.cleanName(this.name)
								this.location = locationAndClean
							}
						}

						// For example, id entry "3" and name "Gate" give "3. Gate".
						if (showCamerasId && camerasIds.containsKey(id)) {
							name = camerasIds[id] + ". " + name
						}
					}
				}
				.sortedWith(
						Comparator { a, b -> compareStrings(a.id, b.id) }
				).associateBy { it.id }

		groups = AxxonNextGroups(groupsApi, this@AxxonNextConfiguration)

		try {
			// Takes the first permissions entry; an empty list throws, which falls back to default
			// permissions.
			permissions = configurationApi.permissions().list.values.first()
		} catch (e: Exception) {
			logger.finest("error load permissions")
			e.printStackTrace()
			permissions = GlobalPermissions()
		}

		if (!server.isCloud() && server.name.isEmpty()) {
			try {
				// Joins up to three host strings with commas, e.g. "h1,h2,h3".
				server.name = statisticsApi.hosts().take(3).joinToString(",") { it.toString() }
			} catch (e: Exception) {
				// the server name stays empty
			}
		}

		// Newer servers keep the detectors taken from the camera list.
		if(server.isVersionGreaterOrEqualTo("4.5.0.0"))
			return

		// servers before 4.5 need the detectors loaded per camera
		detectors.clear()
		// One failing request ends the loop, so only cameras handled before it keep detectors.
		try {
			for (camera in cameras()) {
				val cameraId = StringUtils.deviceId(camera.id)
				val cameraDetectorsResponse = configurationApi.detectors(cameraId)
				detectors[camera.id] = cameraDetectorsResponse.detectors.map {
					CameraList.Detector().apply {
						id = it.name
						type = it.type
						isActivated = true
					}
				}.toList()
			}
		} catch (e: Exception) {
			logger.fine("error load legacy detectors")
		}
	}

	override fun getNameById(id: String): String {
		// Returns "" when no camera has this id.
		return cameras().filter { it.id == id }.map { it.name }.firstOrNull() ?: ""
	}

	override fun permission(): GlobalPermissions {
		return permissions
	}

	override suspend fun personDetails(): List<PersonDetail> {
		return emptyList()
	}

	override suspend fun postDeviceId(deviceId: String) {
		val auth = AuthenticateRequest(server.username, server.password)
		val request = GrpcAuthenticateRequest(data = auth)
		try {
			// Failures are printed and swallowed, so the caller cannot tell whether authentication
			// worked.
			configurationApi.auth2(server.username, deviceId, request)
			return
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override suspend fun serverTime(): Long {
		return statisticsApi.webserver().time.dateUtc
	}

	override suspend fun streams(cameraId: String): List<VideoStreamInfo> {
		val camera = try {
			cameraById(cameraId)
		} catch (e: Exception) {
			System.err.println("required streams for invalid camera id: $cameraId")
			return emptyList()
		}
		val deviceId = StringUtils.deviceId(cameraId)
		// The camera is resolved before the cache lookup, so an unknown id returns an empty list
		// and never adds a cache entry.
		streamsCache[deviceId]?.let { return it }

		// Older servers are queried once per stream and invalid sources are dropped; newer ones
		// return statistics for all host-prefixed streams in one call, and the keys are trimmed
		// back.
		if (!server.isVersionGreaterOrEqualTo("4.3.5.9035")) {
			val streamsInfo: MutableList<VideoStreamInfo> = mutableListOf()
			camera.streams.map { it to statisticsApi.videoSource(it)}
					.filter { it.second.validate() }
					.map { VideoStreamInfo.create(it.first, it.second) }
					.sortedWith { a, b -> VideoStreamInfo.compare(a, b) }
					.forEach {
						streamsInfo.add(it)
						logger.config("\t$it")
					}
			streamsCache[deviceId] = streamsInfo
			return streamsInfo
		}

		val streams = camera.streams.map { StringUtils.withHosts(it) }.toList()
		val statistics = statisticsApi.statistics(streams)
		val streamsInfo = statistics.map { VideoStreamInfo.create(StringUtils.trimHosts(it.key), it.value) }
				.sortedWith { a, b -> VideoStreamInfo.compare(a, b) }
				.onEach { logger.config("\t$it") }
		streamsCache[deviceId] = streamsInfo
		return streamsInfo
	}

	companion object {
		internal val logger = Logger.getLogger(AxxonNextConfiguration::class.java.name)

		internal fun compareStrings(s: String?, s1: String?): Int {
			// Same reference gives 0 and null sorts first, e.g. (null, "a") gives -1.
			return if (s === s1) 0 else if (s == null) -1 else if (s1 == null) 1 else s.compareTo(s1)
		}

		// when any camera lacks a display id, ids are built from the device and stream numbers
		private fun makeCameraIds(list: List<CameraList.CameraFromList>): Map<String?, String?> {
			val ids = HashMap<String?, String?>()
			// If any camera lacks a display id, ids are generated for every camera and existing
			// display ids are ignored; cameras with a null stream id are skipped.
			if (list.any { it.displayId.isEmpty() }) {
				val devices = list.filter { it.streamId != null }
						.groupBy { id(it.streamId) }
				for (item in devices) {
					// A device with one stream gets its device number, e.g. "5"; a device with
					// several streams gets "5." plus each stream's number.
					if (item.value.size == 1) {
						ids[item.value[0].streamId] = item.key
					}
					if (item.value.size > 1) {
						for (streamId in item.value.map { it.streamId }) {
							ids[streamId] = item.key + "." + CameraNamesMaker.getStreamId(streamId
									?: "")
						}
					}
				}
				return ids
			}

			// When every camera has a display id, each stream id maps to its own display id.
			for (item in list) {
				item.streamId?.let { ids[it] = item.displayId }
			}
			return ids
		}

		private fun id(streamId: String?): String? {
			return CameraNamesMaker.getDeviceIdNumber(streamId ?: "")
		}
	}
}
