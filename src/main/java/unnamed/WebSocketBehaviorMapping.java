/*
 * Maps each WebSocketBehavior ordinal to a small case number: SERVER to 1, CLIENT to 2, and any
 * other constant to 0.
 */
package unnamed;

import org.eclipse.jetty.websocket.api.WebSocketBehavior;

// Ordinal lookup table for switches over WebSocketBehavior.
public abstract class WebSocketBehaviorMapping {
    public static final int[] $SwitchMap$org$eclipse$jetty$websocket$api$WebSocketBehavior = new int[WebSocketBehavior.values().length];

    static {
        // Each assignment has its own try block, so a constant missing from the runtime enum
        // leaves only its own entry at 0.
        try {
            $SwitchMap$org$eclipse$jetty$websocket$api$WebSocketBehavior[WebSocketBehavior.SERVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$eclipse$jetty$websocket$api$WebSocketBehavior[WebSocketBehavior.CLIENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
