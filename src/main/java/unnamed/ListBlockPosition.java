/*
 * Immutable pair of a commonmark ListBlock and an int index, with no behaviour of its own.
 */
package unnamed;

import org.commonmark.node.ListBlock;

public final class ListBlockPosition {
    public final ListBlock listBlock;
    public final int index;

    public ListBlockPosition(ListBlock listBlock, int index) {
        this.listBlock = listBlock;
        this.index = index;
    }
}
