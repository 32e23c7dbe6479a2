package unnamed;

/**
 * Holds the default cache configuration.
 */
public abstract class CacheConfigs {

	/**
	 * 10 MiB is 10,485,760 bytes; 7 days is 604,800,000 ms; 80 KiB is 81,920 bytes.
	 */
	public static final CacheConfig DEFAULT_CACHE_CONFIG = new CacheConfig(10 * (1024 * 1024), 200, 10000,
			7 * 24 * 60 * 60 * 1000L, 80 * 1024);
}
