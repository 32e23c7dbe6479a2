/*
 * Collects TagHandlers keyed by each tag name they support, for a builder that refuses changes
 * once built is set.
 */
package unnamed;

import io.noties.markwon.html.TagHandler;

import java.util.HashMap;

public final class TagHandlerRegistry {

    public final HashMap<String, TagHandler> handlers = new HashMap<>(2);

    public boolean built;

    public boolean block;
    public boolean inline;

    public final void ensureNotBuilt() {
        if (built) {
            throw new IllegalStateException("Builder has been already built");
        }
    }


    public final void register(TagHandler tagHandler) {
        for (String tag : tagHandler.supportedTags()) {
            // First registration wins: if two handlers both support the same tag, the one
            // registered first keeps it and the later one is ignored for that tag.
            if (!handlers.containsKey(tag)) {
                handlers.put(tag, tagHandler);
            }
        }
    }
}
