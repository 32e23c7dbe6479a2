/*
 * List node that adds a link to the following node, which getNext returns.
 */
package unnamed;

public final class ChainedNode extends ListNode {
    public final ListNode nextNode;

    public ChainedNode(Object obj, int i, ListNode listNode) {
        super(obj, i);
        this.nextNode = listNode;
    }

    @Override
    public final EntryNode getNext() {
        return this.nextNode;
    }
}
