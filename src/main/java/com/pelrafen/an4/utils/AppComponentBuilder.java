/*
 * Collects the context module and turns it into a fully wired component whose bindings are created
 * lazily. Callers pass modules through the chaining setters, then call build(), which fails unless
 * contextModule was set. build() makes one provider per binding and stores it on an
 * AppComponentImpl, feeding earlier providers into later factories, so no object exists until
 * something calls get() on a provider. The network and storage setters only reject null, because
 * their factories reach the module singletons directly.
 */
package com.pelrafen.an4.utils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import unnamed.AppComponentImpl;

public final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Holds the only module that build() uses as an instance. It stays null until contextModule()
     * is called, and build() checks for that.
     */
    public ContextModule contextModule;

    @Override
    public AppComponent.Builder contextModule(ContextModule contextModule) {
        // A null module fails here with NullPointerException rather than later inside build().
        this.contextModule = Preconditions.checkNotNull(contextModule);
        return this;
    }

    @Override
    public AppComponent.Builder networkModule(final NetworkModule networkModule) {
        // The argument is checked and not kept; nothing in build() reads a NetworkModule instance,
        // since its factories call NetworkModule.INSTANCE.
        Preconditions.checkNotNull(networkModule);
        return this;
    }

    @Override
    public AppComponent.Builder storageModule(final StorageModule storageModule) {
        // Same as networkModule(): the argument is only null-checked, because the storage
        // factories call StorageModule.INSTANCE.
        Preconditions.checkNotNull(storageModule);
        return this;
    }

    @Override
    public AppComponent build() {
        // Throws IllegalStateException when contextModule() was never called, so no component is
        // made without a context module.
        Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
        ContextModule module = contextModule;
        AppComponentImpl component = new AppComponentImpl();

        // every binding is a singleton, so each factory is wrapped in a double-checked provider
        component.analyticsProvider = DoubleCheck.provider(ContextModule_ProvideAnalyticsFactory.create(module));
        // Order matters here. create() captures the provider field as it is at this moment, so
        // analyticsProvider must already be assigned; if these lines were swapped, the prefs
        // factory would hold null and fail on its first get().
        component.prefsProvider = DoubleCheck.provider(ContextModule_ProvidePrefsFactory.create(module,
                component.analyticsProvider));
        component.cloudClientProvider = DoubleCheck.provider(NetworkModule_ProvideCloudClientFactory.create(
                component.prefsProvider));
        component.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(module));
        component.httpCacheFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideHttpCacheFactoryFactory.create(
                component.contextProvider));
        component.cookiePersistorProvider = DoubleCheck.provider(NetworkModule_ProvideCookiePersistorFactory.create(
                component.contextProvider));
        // roomDbProvider is set here because the API client, features and config importer
        // factories below all take it.
        component.roomDbProvider = DoubleCheck.provider(StorageModule_ProvideDbFactory.create(component.contextProvider));
        // This factory has no DoubleCheck wrapper, so each get() on it calls the module method
        // again. It is reachable only through the API client provider built next.
        NetworkModule_ProvideClientBuilderFactory clientBuilderFactory = NetworkModule_ProvideClientBuilderFactory.create(
                component.prefsProvider, component.httpCacheFactoryProvider, component.cookiePersistorProvider);
        component.apiClientProvider = DoubleCheck.provider(NetworkModule_ProvideClientProviderFactory.create(
                component.prefsProvider, clientBuilderFactory, component.roomDbProvider,
                component.httpCacheFactoryProvider, component.cloudClientProvider));
        // Features depends on the API client, so this must follow apiClientProvider. The image
        // loader later depends on features in turn.
        component.featuresProvider = DoubleCheck.provider(StorageModule_ProvideDefaultSettingsProviderFactory.create(
                component.contextProvider, component.prefsProvider, component.roomDbProvider, component.apiClientProvider));
        component.nsdManagerProvider = DoubleCheck.provider(ContextModule_ProvideNSDFactory.create(module,
                component.contextProvider));
        component.googleServicesProvider = DoubleCheck.provider(
                ContextModule_ProvideGoogleServicesCheckerFactory.create(module, component.contextProvider));
        component.bitmapCacheProvider = DoubleCheck.provider(StorageModule_ProvideBitmapCacheFactory.create(
                component.contextProvider));
        component.connectivityProvider = DoubleCheck.provider(ContextModule_ProvideConnectivityFactory.create(module,
                component.contextProvider));
        component.playbackProvider = DoubleCheck.provider(ContextModule_ProvidePlaybackManagerFactory.create(
                module, component.prefsProvider));
        component.configImporterProvider = DoubleCheck.provider(StorageModule_ProvideConfigImporterFactory.create(
                component.roomDbProvider));
        // This binding has no dependencies, so create() hands back one shared factory instead of a
        // new one.
        component.badgesCounterProvider = DoubleCheck.provider(StorageModule_ProvideBadgesCounterFactory.create());
        // Example: the first imageLoaderProvider.get() pulls the API client, bitmap cache and
        // features, and those pull prefs, context, database and analytics. Each is built once, and
        // later get() calls return the same objects.
        component.imageLoaderProvider = DoubleCheck.provider(StorageModule_ProvideImageLoaderFactory.create(
                component.apiClientProvider, component.bitmapCacheProvider, component.featuresProvider));
        component.contentResolverProvider = DoubleCheck.provider(ContextModule_ProvideContentResolverFactory.create(
                module, component.contextProvider));
        component.videoCacheProvider = DoubleCheck.provider(ContextModule_ProvideVideoCacheFactory.create(module,
                component.contextProvider));
        component.primaryCache = DoubleCheck.provider(StorageModule_ProvideCacheDictFactory.create(
                component.contextProvider));
        component.secondaryCache = DoubleCheck.provider(StorageModule_ProvideCacheTranslationsFactory.create(
                component.contextProvider));
        component.tertiaryCache = DoubleCheck.provider(StorageModule_ProvideCachePeriodsFactory.create(
                component.contextProvider));
        component.vlcProvider = DoubleCheck.provider(ContextModule_ProvideLibvlcFactory.create(module,
                component.contextProvider, component.prefsProvider));
        component.themeProvider = DoubleCheck.provider(StorageModule_ProvideThemeHolderFactory.create(
                component.prefsProvider));
        component.rateAppProvider = DoubleCheck.provider(StorageModule_ProvideRateAppManagerFactory.create(
                component.prefsProvider, component.analyticsProvider));
        // The component is returned with every provider field set but no binding yet created.
        return component;
    }
}
