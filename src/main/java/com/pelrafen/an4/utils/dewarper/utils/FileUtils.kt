/*
 * Reads a raw resource into one string line by line, ending each line with CRLF; if opening or
 * reading fails, the stack trace is printed and whatever was read so far, possibly nothing, is
 * returned.
 */
package com.pelrafen.an4.utils.dewarper.utils

import android.content.Context
import android.content.res.Resources
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object FileUtils {

    fun readTextFromRaw(context : Context, resourceId: Int) : String {
        val result = StringBuilder()
        var bufferedReader: BufferedReader? = null
        try {
            try {
                val stream = context.resources.openRawResource(resourceId)
                bufferedReader = BufferedReader(InputStreamReader(stream))
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    result.append(line).append("\r\n")
                }
            } finally {
                // Closes the reader even when reading throws; it stays null if openRawResource
                // fails.
                bufferedReader?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return result.toString()
    }
}
