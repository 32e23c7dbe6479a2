/*
 * Describes every screen the app can navigate to as one parcelable sealed hierarchy, where each
 * target pairs a string resource title, an icon and a route string with its own arguments.
 * Argument-free screens are plain classes, while screens that carry data are data classes, so they
 * get value equality and copy(). The companion builds one shared menu list of these targets, and
 * setBadge turns a target plus a badge counter into the target that should be shown with its
 * count.
 */
package com.pelrafen.an4.ui.utils

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.material.icons.rounded.AdUnits
import androidx.compose.material.icons.rounded.Android
import androidx.compose.material.icons.rounded.Bolt
import androidx.compose.material.icons.rounded.CircleNotifications
import androidx.compose.material.icons.rounded.Dashboard
import androidx.compose.material.icons.rounded.DeveloperMode
import androidx.compose.material.icons.rounded.DirectionsCar
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material.icons.rounded.ImageSearch
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Lan
import androidx.compose.material.icons.rounded.ListAlt
import androidx.compose.material.icons.rounded.Login
import androidx.compose.material.icons.rounded.Map
import androidx.compose.material.icons.rounded.NotificationImportant
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Place
import androidx.compose.material.icons.rounded.QrCode
import androidx.compose.material.icons.rounded.QrCodeScanner
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.VideoCameraFront
import androidx.compose.material.icons.rounded.VideoSettings
import androidx.compose.material.icons.rounded.Videocam
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.BadgesCounter
import com.pelrafen.an4.utils.players.Player
import kotlinx.parcelize.Parcelize

sealed class NavTarget(
    @StringRes val name: Int,
    val icon: ImageVector = iconz.Android,
    val route: String,
    val isFullscreen: Boolean = false,
    open var badge: Int = 0,
    open var serverId: Long = -1L,
    var access: Boolean = true,
) : Parcelable {

    //MENU
    @Parcelize data class Profile(val reinit: Boolean = false):NavTarget(R.string.profile, iconz.Person, "profile")
    /**
     * A plain class has no equals override, so two Multicam() instances are never equal; the same
     * holds for every argument-free target here.
     */
    @Parcelize class Multicam:NavTarget(R.string.cameras, iconz.Videocam, "cameras")
    /**
     * Overriding badge gives Alerts its own backing field, so reads see this value and not the 0
     * passed to the superclass.
     */
    @Parcelize data class Alerts(override var badge: Int = 0):NavTarget(R.string.alerts, iconz.NotificationImportant, "alerts")

    /**
     * An empty cameraId and a serverId of -1 are the defaults when no camera or server is picked.
     */
    @Parcelize data class Events(val cameraId : String = "", override var serverId: Long = -1, override var badge:Int = 0): NavTarget(R.string.events,
        iconz.Notifications, "events", serverId = serverId)

    @Parcelize class Actions:NavTarget(R.string.actions, iconz.Bolt, "actions")
    /**
     * The default start is SettingsRoot().route, which is "Root", so settings opens on its root
     * sub-screen unless a caller names another route such as "Video".
     */
    @Parcelize data class SettingsScreen(val startDestination : String = SettingsRoot().route) : NavTarget(R.string.settings, iconz.Settings, "settings", isFullscreen = true)

    @Parcelize class Dashboards : NavTarget(R.string.dashboards, iconz.Dashboard, "dashboards")
    @Parcelize class Persons : NavTarget(R.string.persons, iconz.Person, "persons")
    @Parcelize class BarcodeScanner : NavTarget(R.string.scanner, iconz.QrCodeScanner, "barcode_scanner")

    @Parcelize class Audit : NavTarget(R.string.audit, iconz.ListAlt, "audit")
    @Parcelize class NotificationsPush : NavTarget(R.string.push_notifications, iconz.Notifications, "notifications_push")
    @Parcelize class NotificationsLocal : NavTarget(R.string.event_bg_updates, iconz.CircleNotifications, "notifications_local")
    @Parcelize class Debug : NavTarget(R.string.debug, iconz.Android, "debug")

    //NO MENU SCREENS, FULL SCREEN MODE
    @Parcelize data class Login(val canGoBack:Boolean = true):NavTarget(R.string.login, iconz.Login, "login", isFullscreen = true)
    /**
     * Every camera shares the route "Camera", so the camera comes from cameraId, storageId and
     * serverId. A targetTime of 0 with State.Live is the default.
     */
    @Parcelize data class Camera(
        val cameraId: String,
        val storageId: String = "",
        val targetTime: Long = 0,
        val targetState : Player.State = Player.State.Live,
        override var serverId: Long = -1L
    ):NavTarget(R.string.camera, iconz.VideoCameraFront, "Camera", isFullscreen = true, serverId = serverId)


    //SETTINGS SYBSCREENS
    @Parcelize class SettingsRoot :  NavTarget(R.string.settings, iconz.DeveloperMode, "Root")
    /**
     * Settings sub-screen routes are capitalised words, unlike the lower-case menu routes, and
     * SettingsRoot and SettingsDebug both use the DeveloperMode icon.
     */
    @Parcelize class SettingsConnection :  NavTarget(R.string.connection, iconz.Lan, "Connection")
    @Parcelize class SettingsUI :  NavTarget(R.string.ui, iconz.AdUnits, "UI")
    @Parcelize class SettingsVideo :  NavTarget(R.string.video_parameters, iconz.VideoSettings, "Video")
    @Parcelize class SettingsMaps :  NavTarget(R.string.maps, iconz.Map, "Maps")
    @Parcelize class SettingsNotifications :  NavTarget(R.string.notifications, iconz.Notifications, "Notifications")
    @Parcelize class SettingsPrivacy :  NavTarget(R.string.privacy, iconz.Security, "Privacy")
    @Parcelize class SettingsHelp :  NavTarget(R.string.help, iconz.Info, "Help")
    @Parcelize class SettingsDebug:NavTarget(R.string.debug, iconz.DeveloperMode, "Debug")


    /**
     * The route is empty, the same as DashboardWidget and Dummy, so the route string alone cannot
     * tell these targets apart; dashboardId does.
     */
    @Parcelize data class Dashboard(val dashboardId: String): NavTarget(
        R.string.dashboards, iconz.Android, "", isFullscreen = true)
    /**
     * Carries the dialog title and its whole widget list as arguments instead of an id.
     */
    @Parcelize data class DashboardDialog(val title: String, val widgets: List<Widget>): NavTarget(R.string.dashboards, iconz.Android, "dashboard_dialog", isFullscreen = true)
    @Parcelize data class DashboardWidget(val widget: Widget): NavTarget(R.string.dashboards, iconz.Android, "",isFullscreen = true)


    // Placeholder target with an empty route
    @Parcelize class Dummy:NavTarget(R.string.todo, iconz.DeveloperMode, "")

    @Parcelize class Statistics : NavTarget(R.string.statistics, iconz.ListAlt, "statistics")

    @Parcelize class Bookmarks : NavTarget(R.string.bookmarks, iconz.ListAlt, "bookmarks")


    /**
     * Scaner has the route "scaner" and is separate from BarcodeScanner at "barcode_scanner". Only
     * BarcodeScanner is in menu_items.
     */
    @Parcelize class Scaner : NavTarget(R.string.scaner, iconz.QrCode, "scaner")
    @Parcelize data class Auto(
        val targetCameraId: String = "",
        val targetPlate: String ="",
    ) : NavTarget(R.string.searching_car_plate, iconz.DirectionsCar, "platesearch")

    /**
     * The face to search for travels in the target as a Base64 string, and empty strings mean no
     * face or camera is given.
     */
    @Parcelize data class Face(
        val targetCameraId: String = "",
        val targetFaceImageBase64: String = "",
    ) : NavTarget(R.string.searching_face, iconz.Face, "facesearch")

    @Parcelize data class Map(
        val cameraId:String = ""
    ) : NavTarget(R.string.map, iconz.Place, "map" )

    @Parcelize data class Plan(
        val cameraId:String = ""
    ) : NavTarget(R.string.plan, iconz.Map, "plan" )

    /**
     * As in Camera, a targetTime of 0 is the default when no moment is requested.
     */
    @Parcelize data class Vmda(
        val targetCameraId: String = "",
        val targetTime: Long = 0,
    ) : NavTarget(R.string.searching_vmda, iconz.ImageSearch, "vmdasearch")

    /**
     * The target with its badge set to the count kept under its route. Alerts and Events get a
     * new copy (keeping the access the menu gave it), so a list holding them sees the change; other targets come
     * back as they are.
     */
    fun setBadge(counter: BadgesCounter): NavTarget = when (this) {
        is Alerts -> copy(badge = counter.get(route))
        is Events -> copy(badge = counter.get(route))
        else -> this
    }.also { it.access = access }

    companion object {
        /**
         * The list is built once, so its 17 instances are shared, and writes to their var fields
         * are seen by every reader of the list. Its order is the menu order. It holds
         * argument-free defaults, so Map, Plan, Face, Vmda and Auto start with empty ids.
         */
        val menu_items: List<NavTarget> = listOf(
            Profile(),
            Multicam(),
            Alerts(),
            Events(),
            Actions(),
            SettingsScreen(),
            Dashboards(),
            Map(),
            Plan(),
            Face(),
            Vmda(),
            Auto(),
            BarcodeScanner(),
            Audit(),
            NotificationsPush(),
            NotificationsLocal(),
            Debug(),
        )
    }
}
