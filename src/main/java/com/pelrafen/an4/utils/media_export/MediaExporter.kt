/*
 * Exports a camera's archive range either through a server-side media export or, when the client
 * has none, by saving archive frames as a PNG image through MediaStore. On the server path, start
 * launches a flow that begins the export; askForExportResultRecursive polls its status,
 * relaunching itself while it is being prepared, and passes a finished status to downloadMedia,
 * which opens an output and copies the downloaded stream into it. Each flow runs in scope on
 * Dispatchers.IO and its Job replaces job, so cancel stops only the newest one. The listener gets
 * start, preparing-progress and failure callbacks along the way.
 */
package com.pelrafen.an4.utils.media_export

import android.accounts.NetworkErrorException
import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.pelrafen.an3.api.common.Client
import com.pelrafen.an3.api.util.Constants
import com.pelrafen.an3.model.axxonnext.AxxonNextDateTime
import com.pelrafen.an3.model.axxonnext.MediaExportParams
import com.pelrafen.an3.model.axxonnext.MediaExportStatus
import com.pelrafen.an4.utils.nameOrHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import org.apache.commons.lang3.time.FastDateFormat
import timber.log.Timber
import unnamed.MediaExportFlow
import unnamed.collectMediaExportStatus
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.TimeZone
import kotlin.time.Duration.Companion.seconds

class MediaExporter(
    private val contentResolver: ContentResolver,
    private val client: Client,
    val listener: MediaExport.Listener,
    val cameraId: String,
    private val path: File? = null
) : MediaExport {

    /**
     * cancel reads this: a non-empty value makes it finish the export on the server, and cancel
     * then clears it.
     */
    var pendingFileName: String? = null

    /**
     * Read once at construction; null selects the frame-snapshot path in start, and the server
     * polling and download paths do nothing.
     */
    val mediaExport = client.mediaExport()

    /**
     * Set by start to begin clamped to the current time; downloadMedia names the saved file from
     * it.
     */
    var rangeStart: Long = 0

    /**
     * Equals rangeStart for every type but VIDEO.
     */
    var rangeEnd: Long = 0

    private var exportType: MediaExport.Type? = null

    private var exportToCache: Boolean = false

    /**
     * Reassigned by each launch, so cancel can only stop the latest flow.
     */
    private var job: Job = Job()
    /**
     * Replaced in cancel because a cancelled scope cannot launch again, which keeps the exporter
     * reusable.
     */
    var scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Starts at -1 so the first progress value, even 0, is reported.
     */
    private var lastProgress: Int = -1

    /**
     * Its name is sent as the server format and also used as the file extension.
     */
    private var fileFormat: MediaExport.FileFormat = MediaExport.FileFormat.mp4

    override fun start(
        type: MediaExport.Type,
        format: MediaExport.FileFormat,
        begin: Long,
        end: Long,
        storageId: String,
        exportToCache: Boolean
    ) {
        Timber.d("запрос экспорта: ${type}.${format}")
        Timber.d(
            "setTimeRange: %s - %s",
            AxxonNextDateTime.from(begin).toLocalTimeWithSecString(),
            AxxonNextDateTime.from(end).toLocalTimeWithSecString(),
        )
        this.exportToCache = exportToCache
        // Reset on every start so a new export reports progress from the beginning.
        lastProgress = -1
        val now = System.currentTimeMillis()
        exportType = type
        fileFormat = format
        // A begin later than now is clamped to now; an earlier one is kept unchanged.
        rangeStart = begin.coerceAtMost(now)
        if (exportType == MediaExport.Type.VIDEO) {
            rangeEnd = end.coerceAtMost(now)
        } else {
            // Non-video exports cover a single instant.
            rangeEnd = rangeStart
        }
        listener.onStarted()

        val params = MediaExportParams().apply {
            this.format = fileFormat.name
            // Built from the unclamped begin, so it can differ from the later file name that uses
            // rangeStart.
            comment = buildFileName(begin)
        }

        if (mediaExport != null) {
            // Values emitted by startExportCollector are cast to String; an exception from the
            // collector or that handler goes to startErrorCatcher.
            job = flow<Any?> { startExportCollector(this@MediaExporter, storageId, params) }
                .onEach { statusRequestHandler(it as String, this@MediaExporter) }
                .catch { startErrorCatcher(it, this@MediaExporter) }
                .launchIn(scope)

        } else {
            // Without server-side export, frames from the archive are saved as an image
            val outputName = buildFileName(rangeStart).replace(".mp4", ".png")

            // From Android Q on, the primary external volume is named explicitly.
            val outputUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            val values = ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, outputName) }

            // A null insert or stream throws here, inside start, before any flow is launched.
            val imageUri: Uri = contentResolver.insert(outputUri, values)!!

            val outputStream = contentResolver.openOutputStream(imageUri)!!
            var saved = false

            job = client.media(cameraId, cameraId, storageId)
                .frameArchive(1000, begin)
                .map { videoFrame ->
                    BitmapFactory.decodeByteArray(
                        /* data = */ videoFrame.imageBytes,
                        /* offset = */ 0,
                        /* length = */ videoFrame.imageBytes.size
                    )
                }
                // saved is set before bitmapSaveHandler, whose cancel() stops the flow at the next emit.
                .onEach { bitmapPngWriter(it, outputStream); saved = true }
                .onEach { bitmapSaveHandler(this@MediaExporter, imageUri, outputName) }
                .onCompletion { cause ->
                    outputStream.close()
                    // The MediaStore entry is removed only if the flow ended by error or
                    // cancellation before any frame was written.
                    if (cause != null && !saved) contentResolver.delete(imageUri, null, null)
                }
                .catch { startFailureFallback(it, this@MediaExporter) }
                .launchIn(scope)
        }
    }

    /**
     * Each status in state 1 launches a fresh collection that overwrites job, so polling continues
     * through new flows rather than deeper calls.
     */
    fun askForExportResultRecursive(fileName: String) {
        if (mediaExport != null) {
            job = flow<Any?> { collectMediaExportStatus(this@MediaExporter, fileName) }
                .map { it as MediaExportStatus }
                .retry(5)
                .onEach { status: MediaExportStatus ->
                    // states 3 and 4 end the export with an error, state 1 means it is still being prepared
                    if (status.state == 3 || status.state == 4) {
                        // Thrown inside onEach, which sits below retry, so it is not retried and
                        // reaches the catch that reports ERROR_MIDDLE_WAY with the state and error
                        // text.
                        throw NetworkErrorException("${status.state}: ${status.error}")
                    } else if (status.state == 1) {
                        // The fraction is scaled and truncated, e.g. 0.427 becomes 42.
                        val progress = (status.progress * 100f).toInt()
                        if (progress != lastProgress) {
                            Timber.d("preparing progress %d%%", progress)
                            listener.onPreparing(progress)
                            lastProgress = progress
                        }
                        // The next poll starts at once; no delay is applied between requests.
                        askForExportResultRecursive(fileName)
                    } else {
                        // Any state other than 1, 3 or 4 is taken as finished and downloaded.
                        downloadMedia(status)
                    }
                }
                .catch { e: Throwable ->
                    Timber.e(e, "export failed when waiting for result")
                    listener.onFailed(MediaExport.ErrorReason.ERROR_MIDDLE_WAY, e.localizedMessage ?: "")
                }
                .launchIn(scope)
        }
    }

    private fun downloadMedia(status: MediaExportStatus) {
        Timber.d("загрузка видео")
        // With no files there is nothing to download; cancel also finishes the export on the
        // server if pendingFileName is set.
        if (status.files.isEmpty()) {
            listener.onFailed(MediaExport.ErrorReason.ERROR_NO_RESULT)
            cancel()
        } else {
            val fileOutputStream: OutputStream?
            val uri: Uri
            var pendingUri: Uri? = null
            // The cache file is used only when both the flag and path are set; otherwise the
            // result goes to public storage.
            if (exportToCache && path != null) {
                fileOutputStream = FileOutputStream(path)
                uri = Uri.fromFile(path)
            } else {
                val fileName = buildFileName(rangeStart)
                val directory = if (MediaExport.Type.IMAGE == exportType) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                        // IS_PENDING 1 hides the entry from other apps until the copy finishes and
                        // the flag is cleared.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                        put(MediaStore.MediaColumns.TITLE, fileName)
                    }
                    val outputUri = if (MediaExport.Type.IMAGE == exportType) {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    uri = contentResolver.insert(outputUri, values)!!
                    fileOutputStream = contentResolver.openOutputStream(uri)
                    pendingUri = uri
                } else {
                    // Before Android Q the file is written straight into the public Pictures or
                    // Movies directory, creating it if needed.
                    val outputPath = Environment.getExternalStoragePublicDirectory(directory)
                    outputPath.mkdirs()
                    val outputFile = File(outputPath, fileName)
                    fileOutputStream = FileOutputStream(outputFile)
                    uri = Uri.fromFile(outputFile)
                }
            }

            if (mediaExport != null) {
                // downloadExportCollector emits an InputStream, which is copied fully, closed, and
                // then the pending flag is cleared.
                job = flow<Any?> { downloadExportCollector(this@MediaExporter, status) }
                    .map { input ->
                        (input as InputStream).use { it.copyTo(fileOutputStream!!) }.also {
                            fileOutputStream!!.close()
                            pendingUri?.let { pending ->
                                val done = ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }
                                contentResolver.update(pending, done, null, null)
                            }
                        }
                    }
                    .retry(Constants.networkRetryCount.toLong()) {
                        (fileOutputStream as? FileOutputStream)?.channel?.truncate(0)
                        // Every failure is retried, up to Constants.networkRetryCount times.
                        true
                    }
                    .onCompletion { fileOutputStream?.close() }
                    .onEach { delay(1.seconds) }
                    .onEach { downloadSuccessHandler(it, uri, this@MediaExporter) }
                    .catch { downloadErrorHandler(it, this@MediaExporter) }
                    .launchIn(scope)
            }
        }
    }

    /**
     * Combines the server's nameOrHost with the time and the format name as the extension.
     */
    private fun buildFileName(time: Long): String = mediaFileName(client.server.nameOrHost(), time, fileFormat.name)

    override fun cancel() {
        // The scope is cancelled and replaced first so the finishing flow below can launch in a
        // live scope.
        scope.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        job.cancel()
        // Only the server path with a known pending file name needs the server told to finish.
        if (mediaExport != null && !pendingFileName.isNullOrEmpty()) {
            job = flow(MediaExportFlow(this))
                .onEach { Timber.d("export finished on the server") }
                .catch { Timber.e(it, "error when finish export") }
                .launchIn(scope)
            pendingFileName = null

        }
    }
}

/** A saved file's name: "<name> yyyy.MM.dd HH.mm.ss.<extension>", for exports and snapshots. */
internal fun mediaFileName(name: String, time: Long, extension: String): String {
    // Every character other than ASCII letters, digits, parentheses and square brackets becomes an
    // underscore, e.g. "my.server:80" becomes "my_server_80".
    val nameWoDots = Regex("[^A-Za-z0-9()\\[\\]]").replace(name, "_")

    // Uses the device's default time zone, so names show local time.
    val dateTime = FastDateFormat.getInstance("yyyy.MM.dd HH.mm.ss", TimeZone.getDefault())
    val formatted = dateTime.format(time)
    return "%s %s.%s".format(
        nameWoDots,
        formatted,
        extension
    )
        .replace(":", ".")
}
