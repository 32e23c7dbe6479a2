/*
 * A cache entry that sits in two doubly linked lists, one ordered by access and one by write, each
 * with its own timestamp. The getters and setters only read or store fields. Linking and unlinking
 * is left to callers, who must update both neighbours of a node together to keep each list
 * consistent.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class CacheEntry2 extends WeakCacheEntry {
    public CacheEntry nextInAccessQueue;
    public CacheEntry nextInWriteQueue;
    public CacheEntry previousInAccessQueue;
    public CacheEntry previousInWriteQueue;
    /**
     * The timestamps are volatile, so a write on one thread is visible to readers on other threads
     * without locking. The queue links are plain fields.
     */
    public volatile long accessTime;
    public volatile long writeTime;

    @Override
    public final long getAccessTime() {
        return this.accessTime;
    }

    @Override
    public final CacheEntry getNextInAccessQueue() {
        return this.nextInAccessQueue;
    }

    @Override
    public final CacheEntry getNextInWriteQueue() {
        return this.nextInWriteQueue;
    }

    @Override
    public final CacheEntry getPreviousInAccessQueue() {
        return this.previousInAccessQueue;
    }

    @Override
    public final CacheEntry getPreviousInWriteQueue() {
        return this.previousInWriteQueue;
    }

    @Override
    public final long getWriteTime() {
        return this.writeTime;
    }

    @Override
    public final void setAccessTime(final long accessTime) {
        this.accessTime = accessTime;
    }

    @Override
    public final void setNextInAccessQueue(final CacheEntry nextInAccessQueue) {
        this.nextInAccessQueue = nextInAccessQueue;
    }

    @Override
    public final void setNextInWriteQueue(final CacheEntry nextInWriteQueue) {
        this.nextInWriteQueue = nextInWriteQueue;
    }

    @Override
    public final void setPreviousInAccessQueue(final CacheEntry previousInAccessQueue) {
        this.previousInAccessQueue = previousInAccessQueue;
    }

    @Override
    public final void setPreviousInWriteQueue(final CacheEntry previousInWriteQueue) {
        this.previousInWriteQueue = previousInWriteQueue;
    }

    @Override
    public final void setWriteTime(final long writeTime) {
        this.writeTime = writeTime;
    }

    /**
     * Hash, chain successor, key and reference queue pass unchanged to WeakCacheEntry. The queue
     * links start null and both times start at 0.
     */
    public CacheEntry2(final int hash, final CacheEntry next, final Object key, final ReferenceQueue queue) {
        super(hash, next, key, queue);
    }
}
