/*
 * Turns incoming Intents into NavTarget values and publishes them through LiveData that the
 * Compose UI observes. parseNavTarget handles pelrafen VIEW links matched against saved servers,
 * shared images turned into base64 JPEG face targets, and extras holding a camera, server and
 * time. onCreate parses the launch Intent, logs its extras and sets content that recomposes
 * MainView whenever navTarget or lastViewUri changes. onNewIntent repeats the parsing for later
 * Intents and also records plain VIEW URIs.
 */
package com.pelrafen.an4.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Base64

import androidx.activity.compose.setContent
import androidx.lifecycle.MutableLiveData
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.pelrafen.an4.ui.utils.theme.AppTheme

import com.pelrafen.an3.api.util.StringUtils
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.utils.BitmapUtils
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.utils.players.Player

import java.io.ByteArrayOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import timber.log.Timber
import unnamed.listServers

class MainActivity : BaseActivity() {

    val lastViewUri = MutableLiveData<Uri?>()
    val navTarget = MutableLiveData<NavTarget?>()

    /**
     * Handles pelrafen VIEW links, shared images (SEND), and extras holding cameraId, serverId
     * and timestamp. Returns null when nothing matches.
     */
    fun parseNavTarget(intent: Intent): NavTarget? {
        if (intent.action == Intent.ACTION_VIEW) {
            val uri = intent.data
            if (uri != null) {
                if (uri.scheme == "pelrafen") {
                    // Used only in the error log below.
                    val uriPath = uri.path?.substringBefore("archive/media/")
                    val cameraPath =
                        uri.toString().replaceFirst("pelrafen://", "http://", false).toHttpUrlOrNull()

                    // Waits on the calling thread while listServers runs on the IO dispatcher, and
                    // treats a null result as no servers.
                    val connection = runBlocking(Dispatchers.IO) {
                        listServers()
                    }.orEmpty().firstOrNull {
                        it.url.toHttpUrlOrNull()?.host == cameraPath?.host
                                && it.url.toHttpUrlOrNull()?.encodedPath == cameraPath?.encodedPath?.substringBefore("archive/media/")
                                && it.url.toHttpUrlOrNull()?.username == cameraPath?.username
                    }
                    if (connection == null) {
                        Timber.e("connection not found: ${uri.userInfo}@${uri.host}:${uri.port}$uriPath")
                    } else {

                        val indexOfArchive = uri.pathSegments.indexOf("archive")
                        val indexOfMedia = uri.pathSegments.indexOf("media")

                        // "media" must come right after "archive"; if neither is present, both
                        // indexes are -1, the difference is 0, and the link is rejected.
                        if (indexOfMedia - indexOfArchive != 1) {
                            Timber.e("parse goto link: uri format error")
                        } else {
                            // Joins the three segments after "media": for segments [archive,
                            // media, A, B, C, T] the camera id is "A/B/C" and T is the time.
                            val accessPointHex =
                                uri.pathSegments.filterIndexed { index, _ -> index in (indexOfMedia + 1)..(indexOfMedia + 3) }
                                    .joinToString("/")

                            val timeUtc = uri.pathSegments.getOrNull(indexOfMedia + 4)?.let {
                                AxxonNextDateTime(it).dateUtc
                            }

                            val archive = uri.getQueryParameter("archive") ?: ""
                            val state = uri.getQueryParameter("state") ?: ""

                            // Matches the state query case-insensitively against Player.State
                            // names; when it is missing or unknown, a missing or zero time gives
                            // Live and any other time gives Stopped.
                            val playerState = Player.State.entries.map { it.name.lowercase() }
                                .indexOf(state.lowercase())
                                .takeIf { it in Player.State.entries.indices }
                                ?.let { Player.State.entries[it] }
                                ?: when (timeUtc ?: 0L) {
                                    0L -> Player.State.Live
                                    else -> Player.State.Stopped
                                }

                            val camera = NavTarget.Camera(
                                cameraId = accessPointHex,
                                storageId = archive,
                                targetTime = timeUtc ?: 0,
                                targetState = playerState,
                                serverId = connection.id,
                            )

                            Timber.d("parsed goto link: $camera")
                            return camera
                        }
                    }
                } else {
                    Timber.e("parse goto link: uri scheme error: ${uri.scheme}")
                }
            }
            // A VIEW Intent that fails to parse returns null here and never reaches the extras
            // parsing below.
            return null
        } else if (intent.action == Intent.ACTION_SEND) {
            val type = intent.type

            // A SEND Intent with a non-image type falls through to the extras parsing.
            if (type?.startsWith("image/") == true) {
                val imageUri = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri
                imageUri ?: return null

                // Exceptions from either branch are logged and give null.
                val bitmap = try {
                    // Below API 28 the older MediaStore decoder is used; from API 28 on,
                    // ImageDecoder is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        @Suppress("DEPRECATION") MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    } else {
                        val source =
                            ImageDecoder.createSource((this@MainActivity).contentResolver, imageUri)
                        ImageDecoder.decodeBitmap(source)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "error to handle image uri")
                    return null
                }

                val resizedBitmap = BitmapUtils.resized(bitmap, 720)

                val jpegStream = ByteArrayOutputStream()
                // Quality 90 JPEG; NO_WRAP below keeps the base64 string on a single line.
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpegStream)

                val jpegBytes = jpegStream.toByteArray()
                // Both bitmaps are recycled only after the JPEG bytes have been copied out.
                bitmap.recycle()
                resizedBitmap.recycle()

                val encodedString = Base64.encodeToString(jpegBytes, Base64.NO_WRAP)

                return NavTarget.Face(targetFaceImageBase64 = encodedString)
            }
        }

        // Extras fallback: a missing cameraId becomes "", which yields no target.
        val mPhoneCamera = if (intent.extras?.getString("cameraId") != null) {
            intent.extras?.getString("cameraId") ?: ""
        } else ""
        // serverId may come as a Long or as a numeric String; anything else becomes -1, which
        // rejects the extras.
        val mPhoneServerId = when (intent.extras?.get("serverId")) {
            is Long -> intent.extras?.get("serverId") as Long
            is String -> (intent.extras?.get("serverId") as String).toLongOrNull() ?: -1L
            else -> -1L
        }

        // A missing timestamp defaults to 0, which selects Live below; a String is parsed with
        // AxxonNextDateTime.
        val mPhoneTimestamp = when (val timestamp = intent.extras?.get("timestamp") ?: 0L) {
            is Long -> timestamp
            is String -> AxxonNextDateTime(timestamp).dateUtc
            else -> 0L
        }

        // A target needs both a non-empty camera and a serverId other than -1; the camera id is
        // passed through StringUtils.trimHosts.
        return if (mPhoneCamera.isNotEmpty() && mPhoneServerId != -1L) {
            val cameraId = StringUtils.trimHosts(mPhoneCamera)

            val totalState = when (mPhoneTimestamp) {
                0L -> Player.State.Live
                else -> Player.State.Stopped
            }

            NavTarget.Camera(
                cameraId = cameraId,
                targetTime = mPhoneTimestamp,
                targetState = totalState,
                serverId = mPhoneServerId,
            )
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = App.component.prefs()

        // navTarget is changed only when parsing succeeds, so an earlier target stays in place
        // otherwise.
        parseNavTarget(intent)?.let { startScreen ->
            navTarget.value = startScreen
        }

        Timber.i("onCreate, intent action=${intent.action}, data=${intent.data}, startScreen = ${navTarget.value}")
        // Logs each extra's key, type and value for debugging.
        if (intent.extras != null) {
            val bundle = intent.extras!!
            Timber.d("\textras size: %d", bundle.keySet().size)
            var i = 0
            for (key in bundle.keySet()) {
                val extra = bundle[key]
                Timber.d("\tExtra $i, name=$key, type=${extra?.javaClass?.simpleName}\n\t\t$extra")
                i++
            }
        }

        setContent {
            // observeAsState turns the LiveData into Compose state, so setting navTarget or
            // lastViewUri later recomposes MainView.
            val target by navTarget.observeAsState()
            val uri by lastViewUri.observeAsState()
            AppTheme {
                // The dialog is given the launch Intent, whose crash extras it reads and then
                // clears.
                CrashDialog(intent)
                MainView(target = target, uri = uri)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.i("onNewIntent, intent action=${intent.action}")
        // extras?.isEmpty != false is true when extras are null or empty, so only a bare VIEW link
        // with no categories is recorded.
        if (intent.action == Intent.ACTION_VIEW &&
            intent.categories.isNullOrEmpty() &&
            intent.extras?.isEmpty != false
        ) {
            // track a plain VIEW link without categories or extras
            lastViewUri.value = intent.data
        }

        // lastViewUri is updated before navTarget, and a failed parse leaves the current target
        // unchanged.
        parseNavTarget(intent)?.let { startScreen ->
            navTarget.value = startScreen
        }
    }
}
