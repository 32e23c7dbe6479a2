/*
 * Concrete cache segment whose self() returns this instance, typed as AbstractCacheSegment.
 */
package unnamed;

public final class SelfReturningCacheSegment extends AbstractCacheSegment {
    @Override
    public final AbstractCacheSegment self() {
        return this;
    }

    public SelfReturningCacheSegment(CacheConfig cacheConfig, int i) {
        super(cacheConfig, i);
    }
}
