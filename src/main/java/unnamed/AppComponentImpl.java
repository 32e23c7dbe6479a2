/*
 * Acts as the application's dependency container. Public Provider fields are assigned from
 * outside, and each accessor either returns what one Provider yields or builds a view model from
 * several Providers. Service accessors such as prefs() or db() call get() on a single Provider and
 * cast the raw result. Model accessors call new on every invocation, so two calls give two
 * separate model objects; whether the services inside them are shared depends on what each
 * Provider returns. The fields start out null, so every Provider a method reads must be assigned
 * before that method is called. cameraEventsModel() chains into five other model factories of this
 * class.
 */
package unnamed;

import android.content.ContentResolver;

import com.pelrafen.an3.api.cloud.IAxxonCloudClient;
import com.pelrafen.an3.api.common.HttpCacheFactory;
import com.pelrafen.an3.api.util.Cache;
import com.pelrafen.an3.api.util.persistentcookiejar.persistence.CookiePersistor;
import com.pelrafen.an3.utils.Analytics;
import com.pelrafen.an3.utils.cache.BitmapCache;
import com.pelrafen.an3.utils.cache.VideoCache;
import com.pelrafen.an4.db.RoomDB;
import com.pelrafen.an4.ui.actions.ActionsModel;
import com.pelrafen.an4.ui.alerts.AlertsModel;
import com.pelrafen.an4.ui.audit.AuditModel;
import com.pelrafen.an4.ui.barcode.BarcodeModel;
import com.pelrafen.an4.ui.camera.CameraModel;
import com.pelrafen.an4.ui.cameraEvents.CameraEventsModel;
import com.pelrafen.an4.ui.dashboards.dashboard_dialog.DialogModel;
import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel;
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel;
import com.pelrafen.an4.ui.dashboards.widgets.chart.ChartModel;
import com.pelrafen.an4.ui.dashboards.widgets.counter.CounterModel;
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.EventsCardsModel;
import com.pelrafen.an4.ui.dashboards.widgets.last_value.LastValueModel;
import com.pelrafen.an4.ui.dashboards.widgets.range_bar_chart.RangeBarChartModel;
import com.pelrafen.an4.ui.dashboards.widgets.tables.AggrTableModel;
import com.pelrafen.an4.ui.dashboards.widgets.tables.EventsTableModel;
import com.pelrafen.an4.ui.dashboards.widgets.tables.PivotTableModel;
import com.pelrafen.an4.ui.debug.DebugModel;
import com.pelrafen.an4.ui.detectors.DetectorsModel;
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel;
import com.pelrafen.an4.ui.event.EventItemModel;
import com.pelrafen.an4.ui.events_updater.EventUpdaterModel;
import com.pelrafen.an4.ui.login.LoginModel;
import com.pelrafen.an4.ui.main.MainModel;
import com.pelrafen.an4.ui.main.ThemeHolder;
import com.pelrafen.an4.ui.maps.MapsModel;
import com.pelrafen.an4.ui.multicam.MulticamModel;
import com.pelrafen.an4.ui.multicam.sort.SortModel;
import com.pelrafen.an4.ui.plan.PlanModel;
import com.pelrafen.an4.ui.ptz.PtzModel;
import com.pelrafen.an4.ui.pushes.NotificationsModel;
import com.pelrafen.an4.ui.search.face.FaceModel;
import com.pelrafen.an4.ui.search.plate.PlateModel;
import com.pelrafen.an4.ui.search.vmda.VmdaModel;
import com.pelrafen.an4.ui.widget_config.WidgetConfigModel;
import com.pelrafen.an4.utils.AppComponent;
import com.pelrafen.an4.utils.BadgesCounter;
import com.pelrafen.an4.utils.ConfigImporter;
import com.pelrafen.an4.utils.GoogleServicesChecker;
import com.pelrafen.an4.utils.NSDmanager;
import com.pelrafen.an4.utils.NetworkModule_ProvideClientBuilderFactory;
import com.pelrafen.an4.utils.Prefs;
import com.pelrafen.an4.utils.RateAppManager;
import com.pelrafen.an4.utils.app_settings.Features;
import com.pelrafen.an4.utils.network.ClientProvider;
import com.pelrafen.an4.utils.network.Connectivity;
import com.pelrafen.an4.utils.network.ImageLoader;
import com.pelrafen.an4.utils.players.PlaybackManager;
import com.pelrafen.an4.utils.video.vlc.LibVlcProvider;

import javax.inject.Provider;

/**
 * Implements AppComponent with raw Provider types, so each get() returns Object and every accessor
 * casts it. A Provider holding the wrong type shows up as a ClassCastException only when an
 * accessor that reads it runs, not when the field is assigned.
 */
public final class AppComponentImpl implements AppComponent {
   /**
    * The three Cache Providers feed the dashboard models by argument position. DashboardsModel and
    * DashboardModel receive primary, secondary, tertiary in that order. EventsTableModel and
    * DialogModel receive primary then secondary. AggrTableModel and PivotTableModel receive
    * secondary then primary. Reassigning one field changes the cache at every position that reads
    * it.
    */
   public Provider tertiaryCache;
   public Provider secondaryCache;
   public Provider primaryCache;
   /**
    * Read only by editConnectionModel() and loginViewModel(). Together with prefsProvider and
    * cookiePersistorProvider, it is handed to
    * NetworkModule_ProvideClientBuilderFactory.provideClientBuilder to build a client builder.
    */
   public Provider httpCacheFactoryProvider;
   public Provider prefsProvider;
   public Provider featuresProvider;
   public Provider cookiePersistorProvider;
   public Provider analyticsProvider;
   public Provider nsdManagerProvider;
   public Provider googleServicesProvider;
   public Provider imageLoaderProvider;
   public Provider connectivityProvider;
   public Provider playbackProvider;
   public Provider vlcProvider;
   public Provider badgesCounterProvider;
   /**
    * Cloud client Provider. It is passed to every dashboard model except DialogModel, and also to
    * MainModel, EventItemModel, LoginModel and CameraModel.
    */
   public Provider cloudClientProvider;
   /**
    * Backs clientProvider(). The ClientProvider it yields is the first constructor argument of
    * most non-dashboard models; MainModel, EventItemModel and CameraModel take it second, after
    * the cloud client.
    */
   public Provider apiClientProvider;
   public Provider bitmapCacheProvider;
   public Provider contentResolverProvider;
   public Provider videoCacheProvider;
   public Provider roomDbProvider;
   public Provider contextProvider;
   public Provider rateAppProvider;
   public Provider themeProvider;
   public Provider configImporterProvider;

   /**
    * Each call reads featuresProvider again and this class keeps no copy, so the result is
    * whatever the Provider returns at that moment.
    */
   @Override 
   public Features features() {
      return (Features)this.featuresProvider.get();
   }

   @Override 
   public Prefs prefs() {
      return (Prefs)this.prefsProvider.get();
   }

   @Override 
   public Analytics analytics() {
      return (Analytics)this.analyticsProvider.get();
   }

   @Override 
   public GoogleServicesChecker googleServicesChecker() {
      return (GoogleServicesChecker)this.googleServicesProvider.get();
   }

   @Override 
   public Connectivity connectivity() {
      return (Connectivity)this.connectivityProvider.get();
   }

   @Override 
   public PlaybackManager playbackManager() {
      return (PlaybackManager)this.playbackProvider.get();
   }

   @Override 
   public LibVlcProvider libVlcProvider() {
      return (LibVlcProvider)this.vlcProvider.get();
   }

   @Override 
   public ClientProvider clientProvider() {
      return (ClientProvider)this.apiClientProvider.get();
   }

   @Override 
   public BitmapCache bitmapCache() {
      return (BitmapCache)this.bitmapCacheProvider.get();
   }

   @Override 
   public RoomDB db() {
      return (RoomDB)this.roomDbProvider.get();
   }

   /**
    * Builds a fresh BarcodeModel on every call. A caller that needs one shared model must keep the
    * returned instance itself; the other model factories below work the same way.
    */
   @Override 
   public BarcodeModel barcodeModel() {
      return new BarcodeModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public DashboardsModel dashboardsListViewModel() {
      return new DashboardsModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Cache)this.primaryCache.get(), (Cache)this.secondaryCache.get(), (Cache)this.tertiaryCache.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public DashboardModel dashboardViewModel() {
      return new DashboardModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Cache)this.primaryCache.get(), (Cache)this.secondaryCache.get(), (Cache)this.tertiaryCache.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public EventsCardsModel eventCardsModel() {
      return new EventsCardsModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Cache)this.primaryCache.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public EventsTableModel eventsTableModel() {
      return new EventsTableModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Cache)this.primaryCache.get(), (Cache)this.secondaryCache.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public AggrTableModel aggrTableModel() {
      // Passes the secondary cache before the primary one, the reverse of eventsTableModel(). Keep
      // this positional order in step with AggrTableModel's parameter order if either changes;
      // pivotTableModel() uses the same order.
      return new AggrTableModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Cache)this.secondaryCache.get(), (Cache)this.primaryCache.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public PivotTableModel pivotTableModel() {
      return new PivotTableModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Cache)this.secondaryCache.get(), (Cache)this.primaryCache.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public ChartModel chartModel() {
      return new ChartModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Cache)this.primaryCache.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public LastValueModel lastValueModel() {
      return new LastValueModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public CounterModel counterModel() {
      return new CounterModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public RangeBarChartModel rangeBarChartModel() {
      return new RangeBarChartModel((IAxxonCloudClient)this.cloudClientProvider.get(), (Cache)this.primaryCache.get(), (Analytics)this.analyticsProvider.get());
   }

   /**
    * DialogModel is the only dashboard model built without the cloud client or Analytics. It
    * receives just the primary and secondary caches.
    */
   @Override 
   public DialogModel dialogModel() {
      return new DialogModel((Cache)this.primaryCache.get(), (Cache)this.secondaryCache.get());
   }

   @Override 
   public SortModel sortViewModel() {
      return new SortModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (RoomDB)this.roomDbProvider.get(), (Features)this.featuresProvider.get());
   }

   /**
    * DebugModel gets the same bitmap cache and playback manager Providers that back bitmapCache()
    * and playbackManager(), plus the image loader.
    */
   @Override 
   public DebugModel debugModel() {
      return new DebugModel((ClientProvider)this.apiClientProvider.get(), (BitmapCache)this.bitmapCacheProvider.get(), (ImageLoader)this.imageLoaderProvider.get(), (PlaybackManager)this.playbackProvider.get());
   }

   @Override 
   public EditConnectionModel editConnectionModel() {
      // Calls provideClientBuilder anew on every invocation, using the current Prefs,
      // HttpCacheFactory and CookiePersistor, instead of taking the ClientProvider from
      // apiClientProvider.
      return new EditConnectionModel(NetworkModule_ProvideClientBuilderFactory.provideClientBuilder((Prefs)this.prefsProvider.get(), (HttpCacheFactory)this.httpCacheFactoryProvider.get(), (CookiePersistor)this.cookiePersistorProvider.get()), (RoomDB)this.roomDbProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public NotificationsModel notificationsModel() {
      return new NotificationsModel((ClientProvider)this.apiClientProvider.get(), (Features)this.featuresProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public MainModel mainViewModel() {
      // MainModel takes the most services of any model here: nine arguments, including
      // ConfigImporter, NSDmanager and BadgesCounter.
      return new MainModel((IAxxonCloudClient)this.cloudClientProvider.get(), (ClientProvider)this.apiClientProvider.get(), (Features)this.featuresProvider.get(), (Prefs)this.prefsProvider.get(), (RoomDB)this.roomDbProvider.get(), (ConfigImporter)this.configImporterProvider.get(), (Connectivity)this.connectivityProvider.get(), (NSDmanager)this.nsdManagerProvider.get(), (BadgesCounter)this.badgesCounterProvider.get());
   }

   @Override 
   public MulticamModel multicamViewModel() {
      // MulticamModel and CameraModel both take BitmapCache and PlaybackManager. If those
      // Providers return a shared instance, both models act on the same cache and manager.
      return new MulticamModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Features)this.featuresProvider.get(), (BitmapCache)this.bitmapCacheProvider.get(), (Analytics)this.analyticsProvider.get(), (PlaybackManager)this.playbackProvider.get());
   }

   @Override 
   public DetectorsModel detectorsModel() {
      return new DetectorsModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get(), (Features)this.featuresProvider.get(), (BadgesCounter)this.badgesCounterProvider.get());
   }

   @Override 
   public ActionsModel actionsModel() {
      return new ActionsModel((ClientProvider)this.apiClientProvider.get(), (Features)this.featuresProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public AuditModel auditModel() {
      return new AuditModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public FaceModel faceModel() {
      return new FaceModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public EventUpdaterModel eventUpdaterModel() {
      return new EventUpdaterModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public PlateModel plateModel() {
      return new PlateModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public VmdaModel vmdaModel() {
      return new VmdaModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get(), (ImageLoader)this.imageLoaderProvider.get());
   }

   @Override 
   public CameraEventsModel cameraEventsModel() {
      // Calls detectorsModel(), faceModel(), vmdaModel(), plateModel() and alertsModel() on this
      // class. Each CameraEventsModel therefore gets five newly built sub-models that it shares
      // with no other caller, and every Provider those five factories read must also be set.
      return new CameraEventsModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get(), this.detectorsModel(), this.faceModel(), this.vmdaModel(), this.plateModel(), this.alertsModel());
   }

   @Override 
   public WidgetConfigModel widgetConfigModel() {
      return new WidgetConfigModel((ClientProvider)this.apiClientProvider.get(), (RoomDB)this.roomDbProvider.get());
   }

   @Override 
   public EventItemModel eventItemModel() {
      // EventItemModel is the only model that receives the values of contentResolverProvider and
      // videoCacheProvider.
      return new EventItemModel((IAxxonCloudClient)this.cloudClientProvider.get(), (ClientProvider)this.apiClientProvider.get(), (ImageLoader)this.imageLoaderProvider.get(), (ContentResolver)this.contentResolverProvider.get(), (VideoCache)this.videoCacheProvider.get(), (Prefs)this.prefsProvider.get(), (Features)this.featuresProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public LoginModel loginViewModel() {
      // Builds the client builder the same way as editConnectionModel(). Prefs is fetched twice:
      // once for the builder and once as a direct argument.
      return new LoginModel((IAxxonCloudClient)this.cloudClientProvider.get(), NetworkModule_ProvideClientBuilderFactory.provideClientBuilder((Prefs)this.prefsProvider.get(), (HttpCacheFactory)this.httpCacheFactoryProvider.get(), (CookiePersistor)this.cookiePersistorProvider.get()), (Features)this.featuresProvider.get(), (RoomDB)this.roomDbProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get(), (NSDmanager)this.nsdManagerProvider.get(), (GoogleServicesChecker)this.googleServicesProvider.get());
   }

   @Override 
   public AlertsModel alertsModel() {
      return new AlertsModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get(), (BadgesCounter)this.badgesCounterProvider.get());
   }

   @Override 
   public CameraModel cameraViewModel() {
      return new CameraModel((IAxxonCloudClient)this.cloudClientProvider.get(), (ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (BitmapCache)this.bitmapCacheProvider.get(), (Features)this.featuresProvider.get(), (Connectivity)this.connectivityProvider.get(), (PlaybackManager)this.playbackProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public PlanModel planModel() {
      return new PlanModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public MapsModel mapsModel() {
      return new MapsModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   @Override 
   public PtzModel ptzModel() {
      return new PtzModel((ClientProvider)this.apiClientProvider.get(), (Prefs)this.prefsProvider.get(), (Analytics)this.analyticsProvider.get());
   }

   /**
    * rateAppManager() and themeHolder() return Provider values directly, like the service
    * accessors at the top of the class, rather than constructing new objects.
    */
   @Override 
   public RateAppManager rateAppManager() {
      return (RateAppManager)this.rateAppProvider.get();
   }

   @Override 
   public ThemeHolder themeHolder() {
      return (ThemeHolder)this.themeProvider.get();
   }
}
