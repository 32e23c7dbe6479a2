/*
 * Suspending wrapper that requests the archive calendar for one archive name and source.
 */
package unnamed

import com.pelrafen.an3.api.axxonnext.AxxonNextClientArchive

internal suspend fun CalendarContinuation(archive: AxxonNextClientArchive, archiveName: String, source: String) {
    archive.calendar(archiveName, source)
}
