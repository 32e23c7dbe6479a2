/*
 * Holds one static helper that takes a Media3 load-error handling policy and a long retry delay.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public abstract class LoadErrorPolicies {
    public static void setRetryDelay(final LoadErrorHandlingPolicy loadErrorHandlingPolicy, final long retryDelay) {
    }
}
