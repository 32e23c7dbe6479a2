package unnamed;

import com.pelrafen.an4.utils.StorageModule_ProvideBadgesCounterFactory;

/**
 * Holds the one StorageModule_ProvideBadgesCounterFactory, the way Dagger holds a factory that has
 * no dependencies.
 */
public final class BadgesCounterFactoryHolder {
  public static final StorageModule_ProvideBadgesCounterFactory INSTANCE = new StorageModule_ProvideBadgesCounterFactory();
}
