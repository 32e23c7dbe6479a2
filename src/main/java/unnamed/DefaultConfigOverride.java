/*
 * A ConfigOverride with no members of its own, shared as the DEFAULT instance.
 */
package unnamed;

import com.fasterxml.jackson.databind.cfg.ConfigOverride;

public final class DefaultConfigOverride extends ConfigOverride
{
    public static final DefaultConfigOverride DEFAULT = new DefaultConfigOverride();
}
