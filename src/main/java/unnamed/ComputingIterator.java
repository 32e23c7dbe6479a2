/*
 * Guava AbstractIterator whose computeNext uses one of six strategies, chosen by mode. Each
 * returns the next accepted element or calls endOfData, after which AbstractIterator stops calling
 * it. The source is an Iterator for modes 0 to 4 and a Queue for mode 5. The SplitSource
 * constructor sets mode 0 and the queue constructor sets mode 5. The general constructor takes the
 * mode from its caller, which must pass an iterator of the element type that mode casts to.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;

import java.util.Iterator;
import java.util.Map;
import java.util.Queue;

public final class ComputingIterator extends AbstractIterator {
    public final int mode;
    public final Object source;

    public ComputingIterator(SplitSource f) {
        this.mode = 0;
        // The text is split up front with the shared splitter, and the pieces are then consumed
        // one per computeNext call.
        this.source = SplitSource.splitter.split(f.text).iterator();
    }

    @Override // com.google.common.collect.AbstractIterator
    public final Object computeNext() {
        switch (this.mode) {
            case 0:
                Iterator it = (Iterator) this.source;
                // A trailing empty piece ends the iteration
                if (it.hasNext()) {
                    String str = (String) it.next();
                    // Example: for the pieces "a" and "", the iterator returns "a" and then ends,
                    // because the empty piece is last. An empty piece in the middle is still
                    // returned.
                    if (it.hasNext() || !str.isEmpty()) {
                        return str;
                    }
                }
                return endOfData();
            case 1:
                Iterator it2 = (Iterator) this.source;
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    // Mode 1 returns the key of the next entry whose value is the object b.e or a
                    // ValueHolder3. Other entries are consumed and skipped.
                    if (entry.getValue() == com.google.common.graph.b.e || (entry.getValue() instanceof ValueHolder3)) {
                        return entry.getKey();
                    }
                }
                return endOfData();
            case 2:
                Iterator it3 = (Iterator) this.source;
                while (it3.hasNext()) {
                    NamedEntry namedEntry = (NamedEntry) it3.next();
                    // Modes 2 and 4 filter NamedEntry items by subtype and return the entry's key.
                    // Mode 2 keeps PresentEntry here, and mode 4 keeps AbsentEntry.
                    if (namedEntry instanceof PresentEntry) {
                        return namedEntry.key;
                    }
                }
                return endOfData();
            case 3:
                Iterator it4 = (Iterator) this.source;
                while (it4.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it4.next();
                    // Mode 3 returns keys whose value is neither b.e nor null.
                    if (entry2.getValue() != com.google.common.graph.b.e && entry2.getValue() != null) {
                        return entry2.getKey();
                    }
                }
                return endOfData();
            case 4:
                Iterator it5 = (Iterator) this.source;
                while (it5.hasNext()) {
                    NamedEntry namedEntry2 = (NamedEntry) it5.next();
                    if (namedEntry2 instanceof AbsentEntry) {
                        return namedEntry2.key;
                    }
                }
                return endOfData();
            default:
                Queue queue = (Queue) this.source;
                // Each returned element is removed, so iteration drains the queue. Elements added
                // before the next call are still seen.
                return queue.isEmpty() ? endOfData() : queue.remove();
        }
    }

    public ComputingIterator(Iterator it, int i) {
        this.mode = i;
        this.source = it;
    }

    public ComputingIterator(Queue queue) {
        this.mode = 5;
        // A null queue fails here with NullPointerException instead of later in computeNext.
        this.source = (Queue) Preconditions.checkNotNull(queue);
    }
}
