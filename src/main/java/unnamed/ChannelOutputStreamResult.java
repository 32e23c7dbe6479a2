/*
 * Pairs a required status with an optional output stream as the result of asking a wearable
 * channel for an output stream.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.internal.zzbz;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The constructor rejects a null status through Preconditions but accepts a null stream. Release
 * closes the stream only when one exists and ignores any IOException from closing.
 */
public final class ChannelOutputStreamResult implements Channel.GetOutputStreamResult { public final Status status; public final OutputStream stream; public ChannelOutputStreamResult(Status status, zzbz stream) { this.status = Preconditions.checkNotNull(status); this.stream = stream; } @Override public final OutputStream getOutputStream() { return this.stream; } @Override public final Status getStatus() { return this.status; } @Override public final void release() { OutputStream stream = this.stream; if (stream != null) { try { stream.close(); } catch (IOException e) { } } } }
