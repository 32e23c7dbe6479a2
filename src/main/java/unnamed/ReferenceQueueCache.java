/*
 * A cache segment that owns its own reference queue. ProcessQueue hands the queue to
 * drainReferenceQueue, while cleanUp only polls until the queue is empty, discarding whatever
 * references were queued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceQueueCache extends AbstractCacheSegment { public final ReferenceQueue queue = new ReferenceQueue(); public ReferenceQueueCache(CacheConfig config, int segmentIndex) { super(config, segmentIndex); } @Override public final void cleanUp() { do { } while (this.queue.poll() != null); } @Override public final void processQueue() { drainReferenceQueue(this.queue); } @Override public final AbstractCacheSegment asSelf() { return this; } }
