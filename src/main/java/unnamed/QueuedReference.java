package unnamed;

import java.lang.ref.ReferenceQueue;

// Reference entry registered with a queue that links to the next entry of its chain.
public final class QueuedReference extends ReferenceNode {
    public final ReferenceNode next;

    public QueuedReference(ReferenceQueue referenceQueue, Object valueReference, int hash, ReferenceNode next) {
        // Hash, value and queue go to the superclass; this class adds only the chain link.
        super(hash, valueReference, referenceQueue);
        this.next = next;
    }

    @Override
    public final EntryNode getNext() {
        return next;
    }
}
