/*
 * Cache loader that forwards plain and bulk loads to a wrapped loader but runs reloads on a given
 * executor. The reload call returns at once with a pending future, and the refreshed value appears
 * once the executor runs the task.
 */
package unnamed;

import com.google.common.cache.CacheLoader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ReloadingCacheLoader<K, V> extends CacheLoader<K, V> {
    public final CacheLoader<K, V> loader;
    public final Executor executor;

    public ReloadingCacheLoader(CacheLoader<K, V> cacheLoader, Executor executor) {
        this.loader = cacheLoader;
        this.executor = executor;
    }

    @Override // com.google.common.cache.CacheLoader
    public final V load(K k) throws Exception {
        // Runs on the caller's thread, with exceptions from the wrapped loader passed through.
        return this.loader.load(k);
    }

    @Override // com.google.common.cache.CacheLoader
    public final Map loadAll(Iterable iterable) throws Exception {
        return this.loader.loadAll(iterable);
    }

    @Override // com.google.common.cache.CacheLoader
    public final ListenableFuture<V> reload(K k, V v) {
        // The task receives the wrapped loader, the key and the old value.
        MultiTaskCallable multiTaskCallable = new MultiTaskCallable(this.loader, k, v, 0);
        ListenableFutureTask create = ListenableFutureTask.create(multiTaskCallable);
        // If the executor never runs the task, the returned future never completes.
        this.executor.execute(create);
        return create;
    }
}
