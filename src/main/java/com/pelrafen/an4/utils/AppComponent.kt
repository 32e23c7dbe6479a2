/*
 * Declares the application-wide Dagger component: Dagger generates its implementation from the
 * three listed modules, and each provision method hands out the graph's instance of one type, from
 * screen and dashboard widget models to the database, preferences, network and player helpers. The
 * component is assembled once through its Builder, which takes the module instances before
 * build(); after that every object is obtained by calling the matching method. Bindings marked
 * @Singleton are created once per component instance and shared by all callers, while unscoped
 * ones are created anew on each call.
 */
package com.pelrafen.an4.utils

import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an3.utils.cache.BitmapCache
import com.pelrafen.an4.db.RoomDB
import com.pelrafen.an4.ui.actions.ActionsModel
import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.ui.audit.AuditModel
import com.pelrafen.an4.ui.barcode.BarcodeModel
import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel
import com.pelrafen.an4.ui.dashboards.dashboard_dialog.DialogModel
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.dashboards.widgets.chart.ChartModel
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterModel
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventsCardsModel
import com.pelrafen.an4.ui.dashboards.widgets.last_value.LastValueModel
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.RangeBarChartModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.AggrTableModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.EventsTableModel
import com.pelrafen.an4.ui.dashboards.widgets.tables.PivotTableModel
import com.pelrafen.an4.ui.debug.DebugModel
import com.pelrafen.an4.ui.detectors.DetectorsModel
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.events_updater.EventUpdaterModel
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.ThemeHolder
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.multicam.MulticamModel
import com.pelrafen.an4.ui.multicam.sort.SortModel
import com.pelrafen.an4.ui.plan.PlanModel
import com.pelrafen.an4.ui.ptz.PtzModel
import com.pelrafen.an4.ui.pushes.NotificationsModel
import com.pelrafen.an4.ui.search.face.FaceModel
import com.pelrafen.an4.ui.search.plate.PlateModel
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import com.pelrafen.an4.ui.widget_config.WidgetConfigModel
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import com.pelrafen.an4.utils.network.Connectivity
import com.pelrafen.an4.utils.players.PlaybackManager
import com.pelrafen.an4.utils.video.vlc.LibVlcProvider
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [StorageModule::class, NetworkModule::class, ContextModule::class])
interface AppComponent {

    fun mainViewModel(): MainModel
    fun multicamViewModel(): MulticamModel
    fun sortViewModel(): SortModel
    fun dashboardsListViewModel(): DashboardsModel
    fun dashboardViewModel(): DashboardModel
    fun dialogModel(): DialogModel
    fun chartModel(): ChartModel
    fun lastValueModel(): LastValueModel
    fun pivotTableModel(): PivotTableModel
    fun counterModel(): CounterModel
    fun eventCardsModel(): EventsCardsModel
    fun rangeBarChartModel(): RangeBarChartModel
    fun aggrTableModel(): AggrTableModel
    fun eventsTableModel(): EventsTableModel
    fun widgetConfigModel(): WidgetConfigModel

    /**
     * Provision methods like this take no arguments; whether two calls return the same object
     * depends on the scope of the binding, not on this declaration.
     */
    fun connectivity(): Connectivity

    fun db(): RoomDB

    fun editConnectionModel(): EditConnectionModel
    fun cameraViewModel(): CameraModel
    fun alertsModel(): AlertsModel
    fun notificationsModel(): NotificationsModel
    fun loginViewModel(): LoginModel
    fun themeHolder(): ThemeHolder
    fun googleServicesChecker(): GoogleServicesChecker
    fun rateAppManager(): RateAppManager
    fun prefs(): Prefs
    fun cameraEventsModel(): CameraEventsModel
    fun actionsModel(): ActionsModel
    fun eventItemModel(): EventItemModel
    fun eventUpdaterModel(): EventUpdaterModel
    fun vmdaModel(): VmdaModel
    fun plateModel(): PlateModel
    fun faceModel(): FaceModel
    fun detectorsModel(): DetectorsModel
    fun barcodeModel(): BarcodeModel
    fun bitmapCache(): BitmapCache
    fun analytics(): Analytics
    fun playbackManager(): PlaybackManager
    fun clientProvider(): ClientProvider
    fun debugModel(): DebugModel
    fun auditModel(): AuditModel
    fun features(): Features
    fun libVlcProvider(): LibVlcProvider
    fun ptzModel(): PtzModel
    fun planModel(): PlanModel
    fun mapsModel(): MapsModel

    /**
     * Dagger's generated builder for this component; each setter returns the builder so the calls
     * can be chained before build().
     */
    @Component.Builder
    interface Builder {
        /**
         * Dagger makes build() throw IllegalStateException if a module without a usable
         * no-argument constructor was not supplied; modules that have one are created
         * automatically when left out.
         */
        fun build(): AppComponent

        fun networkModule(networkModule: NetworkModule): Builder
        fun storageModule(storageModule: StorageModule): Builder
        fun contextModule(onprevContextModule: ContextModule): Builder
    }
}
