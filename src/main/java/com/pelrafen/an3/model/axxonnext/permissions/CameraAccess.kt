/*
 * Sorts each camera access level by whether it allows live viewing and archive viewing. Each check
 * is a membership test against a companion list. Within each pair, the can and can-not lists
 * together cover every constant exactly once, so a new constant must be added to one list of each
 * pair.
 */
package com.pelrafen.an3.model.axxonnext.permissions

enum class CameraAccess {
    CAMERA_ACCESS_UNSPECIFIED,
    CAMERA_ACCESS_FORBID,
    CAMERA_ACCESS_ONLY_ARCHIVE,
    CAMERA_ACCESS_MONITORING_ON_PROTECTION,
    CAMERA_ACCESS_MONITORING,
    CAMERA_ACCESS_ARCHIVE,
    CAMERA_ACCESS_MONITORING_ARCHIVE_MANAGE,
    CAMERA_ACCESS_FULL;

    fun canNotSeeLive(): Boolean = canNotSeeLive.contains(this)

    fun canNotSeeArchive(): Boolean = canNotSeeArchive.contains(this)

    fun canSeeLive(): Boolean = canSeeLive.contains(this)

    fun canSeeArchive(): Boolean = canSeeArchive.contains(this)

    companion object {
        // UNSPECIFIED sits in both permissive lists, so an unset level allows both live and
        // archive viewing.
        private val canNotSeeLive = listOf(
            CAMERA_ACCESS_FORBID,
            CAMERA_ACCESS_ONLY_ARCHIVE
        )

        private val canNotSeeArchive = listOf(
            CAMERA_ACCESS_FORBID,
            CAMERA_ACCESS_MONITORING,
            CAMERA_ACCESS_MONITORING_ON_PROTECTION,
        )

        // MONITORING_ON_PROTECTION allows live viewing but not the archive, while ONLY_ARCHIVE
        // does the reverse.
        private val canSeeLive = listOf(
            CAMERA_ACCESS_FULL,
            CAMERA_ACCESS_MONITORING,
            CAMERA_ACCESS_ARCHIVE,
            CAMERA_ACCESS_MONITORING_ARCHIVE_MANAGE,
            CAMERA_ACCESS_MONITORING_ON_PROTECTION,
            CAMERA_ACCESS_UNSPECIFIED,
        )

        private val canSeeArchive = listOf(
            CAMERA_ACCESS_FULL,
            CAMERA_ACCESS_ONLY_ARCHIVE,
            CAMERA_ACCESS_ARCHIVE,
            CAMERA_ACCESS_MONITORING_ARCHIVE_MANAGE,
            CAMERA_ACCESS_UNSPECIFIED,
        )
    }
}
