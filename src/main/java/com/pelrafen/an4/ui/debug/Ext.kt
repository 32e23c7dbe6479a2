/*
 * Debug helpers for raw byte arrays: dump a capped prefix as uppercase hex to stdout, or save a
 * prefix to a file.
 */
package com.pelrafen.an4.ui.debug

import java.io.File
import kotlin.text.HexFormat
import kotlin.text.toHexString
import timber.log.Timber

@OptIn(ExperimentalStdlibApi::class)
internal fun ByteArray.print(trim: Int = 1000 * 1000) {
    println("\t" + toHexString(0, minOf(trim, size), HexFormat.UpperCase))
}

internal fun ByteArray.write(dir : File, suffix: String = "data_ws", bytesCount: Int){
    if (bytesCount == 0) return
    // For example, suffix "data_ws" and 512 bytes gives data_ws_512.mp4; a count larger than the
    // array still writes the whole array, and a negative count makes take throw.
    val fileLocation = File(dir, "${suffix}_${bytesCount}.mp4")
    fileLocation.writeBytes(this.take(bytesCount).toByteArray())
    Timber.w("written $bytesCount bytes to file $fileLocation")

}
