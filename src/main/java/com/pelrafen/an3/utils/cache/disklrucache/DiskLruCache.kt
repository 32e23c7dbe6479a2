package com.pelrafen.an3.utils.cache.disklrucache

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * A size-bounded cache of files in one directory: each entry holds valueCount files named
 * "key.index"; an edit writes "key.index.tmp" files that commit renames in place. When the
 * directory grows past maxSize, the least recently used entries go first.
 */
class DiskLruCache private constructor(
    private val directory: File,
    private val valueCount: Int,
    private val maxSize: Long,
) {
    private fun file(key: String, index: Int) = File(directory, "$key.$index")

    private fun tmp(key: String, index: Int) = File(directory, "$key.$index.tmp")

    /** When each entry was last read; its files keep their write time as createdTime. */
    private val readTimes = HashMap<String, Long>()

    /** The entry, or null when it is missing or incomplete. Reading it marks it recently used. */
    @Synchronized
    @Throws(IOException::class)
    fun get(key: String): Snapshot? {
        val files = (0 until valueCount).map { file(key, it) }
        if (files.any { !it.exists() }) return null
        readTimes[key] = System.currentTimeMillis()
        return Snapshot(files[0].lastModified(), files.map { FileInputStream(it) })
    }

    @Synchronized
    @Throws(IOException::class)
    fun edit(key: String): Editor = Editor(key)

    @Synchronized
    @Throws(IOException::class)
    fun remove(key: String): Boolean {
        var removed = false
        for (i in 0 until valueCount) removed = file(key, i).delete() or removed
        return removed
    }

    /** Drops least recently used entries until the directory fits in maxSize. */
    @Synchronized
    @Throws(IOException::class)
    fun flush() {
        val files = directory.listFiles { f -> !f.name.endsWith(".tmp") }?.sortedBy { maxOf(it.lastModified(), readTimes[it.name.substringBefore('.')] ?: 0L) } ?: return
        var size = files.sumOf { it.length() }
        for (f in files) {
            if (size <= maxSize) break
            size -= f.length()
            f.delete()
        }
    }

    /** Deletes the directory and everything in it. */
    @Throws(IOException::class)
    fun delete() {
        if (!directory.deleteRecursively()) throw IOException("failed to delete $directory")
    }

    /** The values of one entry; createdTime is when it was written. */
    class Snapshot(val createdTime: Long, private val ins: List<InputStream>) : Closeable {
        fun getInputStream(index: Int): InputStream = ins[index]

        override fun close() = ins.forEach { it.close() }
    }

    inner class Editor(private val key: String) {
        fun newOutputStream(index: Int): OutputStream = FileOutputStream(tmp(key, index))

        @Throws(IOException::class)
        fun commit() {
            for (i in 0 until valueCount) {
                val tmpFile = tmp(key, i)
                if (!tmpFile.exists() || !tmpFile.renameTo(file(key, i))) throw IOException("entry $key has no value $i")
            }
            flush()
        }

        fun abort() {
            for (i in 0 until valueCount) tmp(key, i).delete()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun open(directory: File, appVersion: Int, valueCount: Int, maxSize: Long): DiskLruCache {
            require(maxSize > 0) { "maxSize <= 0" }
            require(valueCount > 0) { "valueCount <= 0" }
            if (!directory.isDirectory && !directory.mkdirs()) throw IOException("cannot create $directory")
            return DiskLruCache(directory, valueCount, maxSize)
        }
    }
}
