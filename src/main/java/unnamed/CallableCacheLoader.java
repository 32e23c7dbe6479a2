/*
 * Guava CacheLoader that ignores the requested key and returns the wrapped Callable's result, so
 * every key loads the same computation. Exceptions from call propagate to the cache.
 */
package unnamed;

import com.google.common.cache.CacheLoader;

import java.util.concurrent.Callable;

public final class CallableCacheLoader extends CacheLoader {
  public final Callable callable;

  public CallableCacheLoader(Callable callable) {
    this.callable = callable;
  }

  @Override
  public final Object load(Object obj) throws Exception {
    return callable.call();
  }
}
