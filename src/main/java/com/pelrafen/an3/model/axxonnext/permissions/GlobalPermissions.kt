/*
 * Holds a user's global permission set as access-level enums plus a list of feature grants, and
 * turns them into simple switches for the rest of the program. Each enum field starts at a
 * default. Most defaults are an UNSPECIFIED member, but macros default to full, unrestricted
 * access to yes, and rights setup to all. The getters at the end each compare one field against
 * its denying member, so any other value, UNSPECIFIED included, counts as allowed. The feature
 * getters share one rule over feature_access: a forbid-all entry denies, an empty list allows, and
 * otherwise the named feature must be listed.
 */
package com.pelrafen.an3.model.axxonnext.permissions

/**
 * Derived flags in the body are read from the fields each time (the JSON reader sets the fields after
 * construction) and are not part of equals, hashCode or toString.
 */
data class GlobalPermissions(
    val alert_access: AlertAccess = AlertAccess.ALERT_ACCESS_UNSPECIFIED,
    val archive_view_restrictions: ArchiveViewRestrictions = ArchiveViewRestrictions(),
    val bookmark_access: BookmarkAccess = BookmarkAccess.BOOKMARK_ACCESS_UNSPECIFIED,
    val default_acfa_access: AcfaAccess = AcfaAccess.ACFA_ACCESS_UNSPECIFIED,
    val default_archive_access: ArchiveAccess = ArchiveAccess.ARCHIVE_ACCESS_UNSPECIFIED,
    val default_camera_access: CameraAccess = CameraAccess.CAMERA_ACCESS_UNSPECIFIED,
    val default_macros_access: MacrosAccess = MacrosAccess.MACROS_ACCESS_FULL,
    val default_microphone_access: MicrophoneAccess = MicrophoneAccess.MICROPHONE_ACCESS_UNSPECIFIED,
    val default_telemetry_priority: TelemetryPriority = TelemetryPriority.TELEMETRY_PRIORITY_UNSPECIFIED,
    val default_videowall_access: VideowallAccess = VideowallAccess.VIDEOWALL_ACCESS_UNSPECIFIED,
    val feature_access: List<FeatureAccess> = emptyList(),
    val maps_access: MapAccess = MapAccess.MAP_ACCESS_UNSPECIFIED,
    val restrictions: Restrictions = Restrictions(),
    val unrestricted_access: UnrestrictedAccess = UnrestrictedAccess.UNRESTRICTED_ACCESS_YES,
    val user_rights_setup_access: UserRightSetupAccess = UserRightSetupAccess.USER_RIGHTS_SETUP_ACCESS_ALL
) {

    /**
     * The alerts getter tests only ALERT_ACCESS_FORBID, so view-only and full are not told apart
     * there.
     */
    enum class AlertAccess {
        ALERT_ACCESS_UNSPECIFIED,
        ALERT_ACCESS_FORBID,
        ALERT_ACCESS_VIEW_ONLY,
        ALERT_ACCESS_FULL
    }

    enum class AcfaAccess {
        ACFA_ACCESS_UNSPECIFIED,
        ACFA_ACCESS_FORBID,
        ACFA_ACCESS_VIEW,
        ACFA_ACCESS_VIEW_MANAGE,
        ACFA_ACCESS_VIEW_MANAGE_CONFIGURE
    }

    enum class ArchiveAccess {
        ARCHIVE_ACCESS_UNSPECIFIED,
        ARCHIVE_ACCESS_FORBID,
        ARCHIVE_ACCESS_FULL,
    }

    enum class BookmarkAccess {
        BOOKMARK_ACCESS_UNSPECIFIED,
        BOOKMARK_ACCESS_NO,
        BOOKMARK_ACCESS_CREATE,
        BOOKMARK_ACCESS_CREATE_PROTECT,
        BOOKMARK_ACCESS_CREATE_PROTECT_EDIT_DELETE
    }

    /**
     * There is no unspecified member here, so the field default MACROS_ACCESS_FULL leaves macros
     * allowed unless FORBID is set.
     */
    enum class MacrosAccess {
        MACROS_ACCESS_FORBID,
        MACROS_ACCESS_FULL
    }

    /**
     * The maps getter checks only MAP_ACCESS_FORBID; the view-only, scale and full levels all give
     * true.
     */
    enum class MapAccess {
        MAP_ACCESS_UNSPECIFIED,
        MAP_ACCESS_FORBID,
        MAP_ACCESS_VIEW_ONLY,
        MAP_ACCESS_VIEW_SCALE,
        MAP_ACCESS_FULL
    }

    enum class MicrophoneAccess {
        MICROPHONE_ACCESS_UNSPECIFIED,
        MICROPHONE_ACCESS_FORBID,
        MICROPHONE_ACCESS_MONITORING,
        MICROPHONE_ACCESS_FULL,
    }

    enum class TelemetryPriority {
        TELEMETRY_PRIORITY_UNSPECIFIED,
        TELEMETRY_PRIORITY_NO_ACCESS,
        TELEMETRY_PRIORITY_LOWEST,
        TELEMETRY_PRIORITY_LOW,
        TELEMETRY_PRIORITY_NORMAL,
        TELEMETRY_PRIORITY_HIGH,
        TELEMETRY_PRIORITY_HIGHEST
    }

    /**
     * Like MacrosAccess, this enum has no unspecified member, and the field defaults to YES.
     */
    enum class UnrestrictedAccess {
        UNRESTRICTED_ACCESS_NO,
        UNRESTRICTED_ACCESS_YES
    }

    enum class UserRightSetupAccess {
        USER_RIGHTS_SETUP_ACCESS_ALL,
        USER_RIGHTS_SETUP_ACCESS_NO
    }

    enum class VideowallAccess {
        VIDEOWALL_ACCESS_UNSPECIFIED,
        VIDEOWALL_ACCESS_FORBID,
        VIDEOWALL_ACCESS_FULL
    }

    /**
     * ACCESS_FORBID_ALL acts as an override in the feature getters: if it appears anywhere in the
     * list, every one of them returns false, whatever else is listed.
     */
    enum class FeatureAccess {
        ACCESS_FORBID_ALL,
        FEATURE_ACCESS_ADD_CAMERA_TO_LAYOUT_IN_MONITORING,
        FEATURE_ACCESS_ALLOW_BUTTON_MENU_CAMERA,
        FEATURE_ACCESS_ALLOW_DELETE_RECORDS,
        FEATURE_ACCESS_ALLOW_SHOW_FACES_IN_LIVE,
        FEATURE_ACCESS_ALLOW_SHOW_PRIVACY_VIDEO_IN_ARCHIVE,
        FEATURE_ACCESS_ALLOW_SHOW_TITLES,
        FEATURE_ACCESS_ALLOW_UNPROTECTED_EXPORT,
        FEATURE_ACCESS_ARCHIVES_SETUP,
        FEATURE_ACCESS_CHANGING_LAYOUTS,
        FEATURE_ACCESS_CONFIDENTIAL_BOOKMARKS,
        FEATURE_ACCESS_DETECTORS_SETUP,
        FEATURE_ACCESS_DEVICES_SETUP,
        FEATURE_ACCESS_DOMAIN_MANAGING_OPS,
        FEATURE_ACCESS_EDIT_PTZ_PRESETS,
        FEATURE_ACCESS_EXPORT,
        FEATURE_ACCESS_GROUP_PANEL,
        FEATURE_ACCESS_IS_GUARD_ROLE,
        FEATURE_ACCESS_LAYOUTS_TAB,
        FEATURE_ACCESS_MINMAX_BUTTON_ALLOWED,
        FEATURE_ACCESS_OBJECT_PANEL_AND_CAMERA_SEARCH_PANEL,
        FEATURE_ACCESS_PROGRAMMING_SETUP,
        FEATURE_ACCESS_REALTIME_RECOGNITION_SETUP,
        FEATURE_ACCESS_SEARCH,
        FEATURE_ACCESS_SETTINGS_SETUP,
        FEATURE_ACCESS_SHOW_ERROR_MESSAGES,
        FEATURE_ACCESS_SYSTEM_JOURNAL,
        FEATURE_ACCESS_USERS_RIGHTS_SETUP,
        FEATURE_ACCESS_WEB_UI_LOGIN
    }

    /**
     * UNSPECIFIED, VIEW_ONLY and FULL all map to true; only FORBID gives false.
     */
    val alerts get() = alert_access != AlertAccess.ALERT_ACCESS_FORBID
    val archive get() = default_archive_access != ArchiveAccess.ARCHIVE_ACCESS_FORBID
    /**
     * Unlike its neighbours, video hands back the raw access value rather than a Boolean, so
     * callers must judge its level themselves.
     */
    val video get() = default_camera_access
    val maps get() = maps_access != MapAccess.MAP_ACCESS_FORBID
    val macros get() = default_macros_access != MacrosAccess.MACROS_ACCESS_FORBID
    /**
     * Any priority other than NO_ACCESS enables PTZ, UNSPECIFIED included; the LOWEST to HIGHEST
     * levels are not distinguished.
     */
    val ptz get() = default_telemetry_priority != TelemetryPriority.TELEMETRY_PRIORITY_NO_ACCESS

    /**
     * Only BOOKMARK_ACCESS_NO denies; every create level and UNSPECIFIED allow.
     */
    val bookmarks get() = bookmark_access != BookmarkAccess.BOOKMARK_ACCESS_NO

    /**
     * Worked cases: an empty list gives true, and [FEATURE_ACCESS_SEARCH, FEATURE_ACCESS_EXPORT]
     * gives true. [FEATURE_ACCESS_SEARCH] alone gives false, and [ACCESS_FORBID_ALL,
     * FEATURE_ACCESS_EXPORT] gives false.
     */
    val export get() = feature_access.none {
        it == FeatureAccess.ACCESS_FORBID_ALL
    } && (feature_access.isEmpty() || feature_access.contains(FeatureAccess.FEATURE_ACCESS_EXPORT))
    /**
     * This is the same rule as export, keyed on FEATURE_ACCESS_EDIT_PTZ_PRESETS and independent of
     * the ptz flag above.
     */
    val ptzEditPresets get() = feature_access.none {
        it == FeatureAccess.ACCESS_FORBID_ALL
    } && (feature_access.isEmpty() || feature_access.contains(FeatureAccess.FEATURE_ACCESS_EDIT_PTZ_PRESETS))
    /**
     * This tracks FEATURE_ACCESS_LAYOUTS_TAB only; FEATURE_ACCESS_CHANGING_LAYOUTS does not affect
     * it.
     */
    val layouts get() = feature_access.none {
        it == FeatureAccess.ACCESS_FORBID_ALL
    } && (feature_access.isEmpty() || feature_access.contains(FeatureAccess.FEATURE_ACCESS_LAYOUTS_TAB))
    /**
     * This is keyed on FEATURE_ACCESS_SEARCH despite its name, so granting search also grants
     * vmda.
     */
    val vmda get() = feature_access.none {
        it == FeatureAccess.ACCESS_FORBID_ALL
    } && (feature_access.isEmpty() || feature_access.contains(FeatureAccess.FEATURE_ACCESS_SEARCH))
    /**
     * This is keyed on FEATURE_ACCESS_SYSTEM_JOURNAL; an empty feature list allows it, like the
     * other feature getters.
     */
    val audit get() = feature_access.none {
        it == FeatureAccess.ACCESS_FORBID_ALL
    } && (feature_access.isEmpty() || feature_access.contains(FeatureAccess.FEATURE_ACCESS_SYSTEM_JOURNAL))
}
