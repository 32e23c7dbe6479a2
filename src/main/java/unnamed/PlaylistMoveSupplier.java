/*
 * Produces a player state from a captured state, with the playlist items from fromIndex up to but
 * not including toIndex removed. The result is passed through SimpleBasePlayer.l together with the
 * player's e.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.Util;

import com.google.common.base.Supplier;

import java.util.ArrayList;

public final class PlaylistMoveSupplier implements Supplier {
    public final int toIndex;
    public final SimpleBasePlayer.State state;
    public final int fromIndex;
    public final SimpleBasePlayer player;

    public PlaylistMoveSupplier(SimpleBasePlayer simpleBasePlayer, SimpleBasePlayer.State state, int fromIndex, int toIndex) {
        this.player = simpleBasePlayer;
        this.state = state;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public final Object get() {
        SimpleBasePlayer simpleBasePlayer = this.player;
        // Throws NullPointerException right away if the player is null.
        simpleBasePlayer.getClass();
        SimpleBasePlayer.State state = this.state;
        // Copying the playlist leaves the captured state untouched. For example, five items with
        // fromIndex 1 and toIndex 3 keep items 0, 3 and 4.
        ArrayList arrayList = new ArrayList(state.playlist);
        Util.removeRange(arrayList, this.fromIndex, this.toIndex);
        return SimpleBasePlayer.l(state, arrayList, simpleBasePlayer.e);
    }
}
