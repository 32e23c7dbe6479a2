/*
 * Writes app logs into timestamped text files under cacheDir/logs, and lists, labels, zips and
 * shares those files. setupLoggingToFile opens one append-mode writer per call and sends both
 * java.util.logging records and Timber calls into it. logs reads the same directory newest first,
 * and makeListItemName builds the label for each file. zipFiles and shareFile package and send the
 * chosen files. The shared dateFormat gives file names and line stamps the same pattern.
 */
package com.pelrafen.an4.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.pelrafen.an4.R
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters
import org.apache.commons.lang3.time.FastDateFormat
import timber.log.Timber
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.FilenameFilter
import java.util.Date
import java.util.TimeZone
import java.util.logging.LogManager
import java.util.logging.LogRecord
import java.util.logging.StreamHandler

object LogCollection {

    const val logExt = "txt"
    /**
     * FastDateFormat is thread-safe, so this one instance can serve the Timber tree and the
     * logging handler from any thread.
     */
    private val dateFormat = FastDateFormat.getInstance("yyyy.MM.dd HH.mm.ss", TimeZone.getDefault())

    fun logs(context: Context): List<File>? {
        val logsDirectory: File? = try {
            val cacheDir = context.cacheDir
            File(cacheDir, "logs")
        } catch (e: Exception) {
            null
        }
        // Only names ending in .txt are kept, which includes the .log.txt files written below; if
        // the directory does not exist, listFiles returns null and so does this method.
        val logFiles = logsDirectory?.listFiles(LogFileFilter())?.asList()
        // Negating lastModified sorts the newest file first.
        val sortedLogs = logFiles?.sortedBy { -it.lastModified() }
        return sortedLogs
    }

    fun makeListItemName(file: File): String {
        val name = file.nameWithoutExtension
        val size = StringUtils.readableFileSize(file.length())
        var lines = 0
        try {
            BufferedReader(FileReader(file)).use { reader ->
                while (reader.readLine() != null) lines++
            }
        } catch (e: Exception) {
        }
        // E.g. a file of 40 lines gives the size text, " - 40 lines", a newline, then the name; if
        // reading fails, the count stays 0.
        return "$size - $lines lines\n" + name
    }

    fun setupLoggingToFile(context: Context) {
        val prefix = dateFormat.format(Date())
        val logFileName = prefix + ".log.txt"
        // mkdirs creates the logs directory if needed before the file is opened.
        val logFile = File(File(context.cacheDir, "logs").apply { mkdirs() }, logFileName)

        // Append mode keeps earlier content when a file with the same name, which is stamped only
        // to the second, already exists.
        val logFileWriter = BufferedWriter(FileWriter(logFile, true))

        val formatter = object : java.util.logging.Formatter() {
            override fun format(record: LogRecord): String {
                val dateSuffix = dateFormat.format(Date(record.millis))
                // The tag is the simple class name, e.g. a.b.Foo gives Foo.
                val tag = record.sourceClassName.split(".").lastOrNull()
                // Only the first letter of the level name is kept, e.g. WARNING gives W.
                val levelPrefix = record.level.name.first()
                val message = record.message

                return "$dateSuffix $levelPrefix/$tag: $message\n"
            }
        }

        // Turns the handler's bytes back into text for the shared writer, decoding them with the
        // platform charset.
        val stream = object : java.io.OutputStream() {
            override fun write(b: Int) {
                logFileWriter.append(b.toChar())
            }

            override fun write(b: ByteArray, off: Int, len: Int) {
                logFileWriter.append(String(b, off, len, java.nio.charset.Charset.defaultCharset()))
            }
        }

        val handler = object : StreamHandler(stream, formatter) {
            override fun publish(record: LogRecord?) {
                super.publish(record)
                // Flushing after each record moves it into the shared writer at once, without
                // waiting in the handler's own buffer.
                flush()
            }
        }

        val logManager = LogManager.getLogManager()
        // Only loggers already registered at this moment get the handler; loggers created later do
        // not.
        for (logger in logManager.loggerNames) {
            Timber.d("add log interceptor to logger: $logger")
            java.util.logging.Logger.getLogger(logger).addHandler(handler)
        }


        Timber.plant(object : Timber.DebugTree() {
            // Indexed by Android log priority (VERBOSE 2 to ASSERT 7), so 2 gives V and 7 gives A;
            // entries 0 and 1 match no priority.
            val logLabels = listOf("X", "Y", "V", "D", "I", "W", "E", "A")

            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                val logToModifyWithFile = run {
                    val dateSuffix = dateFormat.format(Date())
                    val logLevelLabel = logLabels[priority]
                    "$dateSuffix $logLevelLabel/$tag: $message\n"
                }

                // super.log is not called, so this tree writes only to the file; each line is
                // flushed at once into the writer shared with the logging handler.
                with(logFileWriter) {
                    append(logToModifyWithFile)
                    flush()
                }
            }
        })
    }

    fun shareFile(context: Context, file: File?, authority: String) {
        if (file == null) return
        val shareIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val logUri: Uri = FileProvider.getUriForFile(context, authority, file)
            context.makeShareUriIntent(logUri)

        } else {
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            }.let { Intent.createChooser(it, context.getString(R.string.share)) }
        }

        context.startActivity(shareIntent)
    }

    fun zipFiles(
        files: List<File>,
        filename: String,
    ): File {
        // The zip goes into the same directory as the first file; an empty list makes first()
        // throw.
        val path = files.first().parent?.let { it + File.separator }
        val logsCount = files.size
        val zipSuffix = dateFormat.format(Date())
        // E.g. filename "app" with 3 files gives "app 3 logs <timestamp>.zip".
        val fullPath = "$path$filename $logsCount logs $zipSuffix.zip"
        val zipFile = File(fullPath)

        try {
            val zipParameters =
                ZipParameters().apply {
                    // deflate, normal level
                    compressionMethod = 8
                    compressionLevel = 5
                }

            val zip = ZipFile(zipFile)

            zip.addFiles(ArrayList<File>().apply {
                addAll(files)
            }, zipParameters)
        } catch (e: Exception) {
            // On failure the error is logged and the File is still returned, so it may be missing
            // or incomplete.
            Timber.e(e, "error zip log files")
        }

        return zipFile
    }

}

private class LogFileFilter : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean = name.endsWith(".txt")
}
