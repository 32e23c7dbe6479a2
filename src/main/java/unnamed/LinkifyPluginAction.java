/*
 * Adds a text-added listener to the Markwon core plugin that linkifies with the LinkifyPlugin's
 * mask. It uses CompatLinkifyListener when useCompat is set and LinkifyListener otherwise.
 */
package unnamed;

import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

public final class LinkifyPluginAction implements MarkwonPlugin.Action {
    public final LinkifyPlugin linkifyPlugin;

    public LinkifyPluginAction(LinkifyPlugin linkifyPlugin) {
        this.linkifyPlugin = linkifyPlugin;
    }

    @Override // io.noties.markwon.MarkwonPlugin.Action
    public final void apply(MarkwonPlugin markwonPlugin) {
        // The plugin passed in must be a CorePlugin, or the cast throws.
        CorePlugin corePlugin = (CorePlugin) markwonPlugin;
        LinkifyPlugin linkifyPlugin = this.linkifyPlugin;
        boolean useCompat = linkifyPlugin.useCompat;
        int mask = linkifyPlugin.mask;
        corePlugin.addOnTextAddedListener(useCompat ? new CompatLinkifyListener(mask) : new LinkifyListener(mask));
    }
}
