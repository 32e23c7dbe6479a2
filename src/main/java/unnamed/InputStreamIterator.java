/*
 * Reads from the provider as a sequence of byte buffers, reading one chunk per element into a
 * freshly allocated array. HasNext performs the read and caches the outcome in pending and buffer,
 * so repeated hasNext calls don't read again. Next hands over the cached buffer and clears the
 * cache. End of stream closes the provider.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.eclipse.jetty.client.util.InputStreamContentProvider;
import org.eclipse.jetty.util.BufferUtil;
import org.eclipse.jetty.util.log.Logger;

/**
 * A read returning zero bytes yields an empty buffer rather than ending. A failure is logged,
 * reported to the provider and recorded, and the provider is closed. HasNext then answers true
 * with a null buffer, so next throws NoSuchElementException with the failure as its cause. A
 * failure caught while one is already recorded throws IllegalStateException. Remove is
 * unsupported.
 */
public final class InputStreamIterator implements Iterator, Closeable { public final InputStreamContentProvider provider; public Boolean pending; public ByteBuffer buffer; public Throwable failure; public InputStreamIterator(InputStreamContentProvider provider) { this.provider = provider; } @Override public final void close() { this.provider.close(); } @Override public final boolean hasNext() { InputStreamContentProvider provider = this.provider; try { Boolean bool = this.pending; if (bool != null) { return bool.booleanValue(); } byte[] bytes = new byte[provider.c]; int length = provider.b.read(bytes); Logger logger = InputStreamContentProvider.e; if (logger.isDebugEnabled()) { logger.debug("Read {} bytes from {}", Integer.valueOf(length), provider.b); } if (length > 0) { this.pending = Boolean.TRUE; this.buffer = provider.onRead(bytes, 0, length); return true; } if (length >= 0) { this.pending = Boolean.TRUE; this.buffer = BufferUtil.EMPTY_BUFFER; return true; } this.pending = Boolean.FALSE; this.buffer = null; close(); return false; } catch (Throwable x) { Logger logger2 = InputStreamContentProvider.e; if (logger2.isDebugEnabled()) { logger2.debug(x); } if (this.failure != null) { throw new IllegalStateException(); } this.failure = x; provider.onReadFailure(x); this.pending = Boolean.TRUE; this.buffer = null; close(); return true; } } @Override public final Object next() { if (this.failure != null) { this.pending = Boolean.FALSE; this.buffer = null; throw ((NoSuchElementException) new NoSuchElementException().initCause(this.failure)); } if (!hasNext()) { throw new NoSuchElementException(); } ByteBuffer result = this.buffer; if (result == null) { this.pending = Boolean.FALSE; this.buffer = null; throw new NoSuchElementException(); } this.pending = null; this.buffer = null; return result; } @Override public final void remove() { throw new UnsupportedOperationException(); } }
