/*
 * A striped long counter: while uncontended, adds update one base field by compare-and-set; under
 * contention each thread uses its own hash to pick a cell in a table whose length is a power of
 * two, and sum adds the base to every cell. The busy flag, taken through casBusy and cleared in
 * finally blocks, guards creating the table, filling slots and growing it. Serialized form holds
 * only the current sum, and reading it back rebuilds a counter with no cells.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class StripedLongAdder extends StripedAccumulatorBase implements Serializable, LongAddable
{
    private static final long serialVersionUID = 7249069246863182397L;
    
    /**
     * The long must be read after defaultReadObject, in the same order writeObject wrote it; the
     * whole stored total goes into base with the lock cleared and no cells.
     */
    private void readObject(final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        super.busy = 0;
        super.cells = null;
        super.base = objectInputStream.readLong();
    }
    
    private void writeObject(final ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        // Writes the total, not the cells, so the counter is restored as one value whatever its
        // table held.
        objectOutputStream.writeLong(this.sum());
    }
    
    @Override
    public final void increment() {
        this.add(1L);
    }
    
    @Override
    public final void add(final long x) {
        // The table is read once so that the fast path and the first cell attempt work on the same
        // snapshot.
        final AccumulatorCell[] cells = super.cells;
        // Fast path: update the base directly while no cells exist.
        if (cells == null) {
            final long base = super.base;
            if (this.casBase(base, base + x)) {
                return;
            }
        }
        final ThreadLocal threadHashCode = StripedAccumulatorBase.threadHashCode;
        int[] hashHolder = (int[])threadHashCode.get();
        boolean uncontended;
        // A cell is tried only when the thread already has a hash and the table exists; otherwise
        // uncontended stays true and the slow path below does the setup.
        if (hashHolder != null && cells != null) {
            final int length = cells.length;
            if (length >= 1) {
                // The mask works because the length is always a power of two; with 4 cells and
                // hash 13, 3 & 13 selects slot 1.
                final AccumulatorCell cell = cells[length - 1 & hashHolder[0]];
                if (cell != null) {
                    final long value = cell.value;
                    // A failed compare-and-set leaves uncontended false, which makes the slow path
                    // rehash once before retrying instead of hitting the same cell again.
                    uncontended = cell.cas(value, value + x);
                    if (uncontended) {
                        return;
                    }
                } else {
                    uncontended = true;
                }
            } else {
                uncontended = true;
            }
        } else {
            uncontended = true;
        }
        int hash;
        if (hashHolder == null) {
            hashHolder = new int[1];
            threadHashCode.set(hashHolder);
            hash = StripedAccumulatorBase.random.nextInt();
            // Zero is replaced because the xorshift rehash below maps 0 to 0, which would pin the
            // thread to one slot forever.
            if (hash == 0) {
                hash = 1;
            }
            hashHolder[0] = hash;
        } else {
            hash = hashHolder[0];
        }
        // Slow path: find or create this thread's cell, growing the table under contention.
        while (true) {
            int collide = 0;
            while (true) {
                final AccumulatorCell[] current = super.cells;
                if (current != null) {
                    final int length = current.length;
                    if (length > 0) {
                        final AccumulatorCell cell = current[length - 1 & hash];
                        if (cell == null) {
                            if (super.busy == 0) {
                                // The new cell is built before the lock is taken so the lock is
                                // held only for the slot check and store.
                                final AccumulatorCell created = new AccumulatorCell(x);
                                if (super.busy == 0 && this.casBusy()) {
                                    int installed;
                                    try {
                                        // The table and slot are checked again under the lock
                                        // because another thread may have filled the slot or
                                        // replaced the table since the unlocked read.
                                        final AccumulatorCell[] table = super.cells;
                                        if (table != null) {
                                            int mask = table.length;
                                            if (mask > 0) {
                                                mask--;
                                                final int index = mask & hash;
                                                if (table[index] == null) {
                                                    table[index] = created;
                                                    installed = 1;
                                                } else {
                                                    installed = 0;
                                                }
                                            } else {
                                                installed = 0;
                                            }
                                        } else {
                                            installed = 0;
                                        }
                                    } finally {
                                        super.busy = 0;
                                    }
                                    if (installed != 0) {
                                        return;
                                    }
                                    // If the slot was taken while locking, the loop retries with
                                    // the same hash and will find the new cell.
                                    continue;
                                }
                            }
                            // The lock was busy, so no collision is counted and the thread
                            // rehashes to try elsewhere.
                            collide = 0;
                        } else if (!uncontended) {
                            uncontended = true;
                        } else {
                            final long value = cell.value;
                            if (cell.cas(value, value + x)) {
                                return;
                            }
                            // The table grows only while it is below MAX_CELLS and has not been
                            // swapped by another thread; otherwise collisions are not counted and
                            // the thread just rehashes.
                            if (length < StripedAccumulatorBase.MAX_CELLS && super.cells == current) {
                                // The first failed update only marks a collision and rehashes; a
                                // second one in a row doubles the table.
                                if (collide == 0) {
                                    collide = 1;
                                } else if (super.busy == 0 && this.casBusy()) {
                                    try {
                                        if (super.cells == current) {
                                            // Doubling keeps each old cell at its old index, so
                                            // existing totals stay in place and the new upper half
                                            // starts empty; 2 slots become 4.
                                            final AccumulatorCell[] expanded = new AccumulatorCell[length << 1];
                                            for (int i = 0; i < length; i++) {
                                                expanded[i] = current[i];
                                            }
                                            super.cells = expanded;
                                        }
                                    } finally {
                                        super.busy = 0;
                                    }
                                    // Breaking out resets collide and retries at once with the
                                    // same hash, now masked against the larger table.
                                    break;
                                }
                            } else {
                                collide = 0;
                            }
                        }
                        // Xorshift rehash before retrying with another cell.
                        final int mixed = hash ^ hash << 13;
                        // Shifts of 13, 17 and 5 mix the hash; it is saved in the thread's holder
                        // so its next add starts from the new slot.
                        final int mixedAgain = mixed ^ mixed >>> 17;
                        hash = mixedAgain ^ mixedAgain << 5;
                        hashHolder[0] = hash;
                        continue;
                    }
                }
                // With no table yet, the first contending thread creates one of 2 slots and places
                // its cell at hash & 1, so an odd hash uses slot 1.
                if (super.busy == 0 && super.cells == current && this.casBusy()) {
                    int initialized;
                    try {
                        if (super.cells == current) {
                            final AccumulatorCell[] table = new AccumulatorCell[2];
                            table[hash & 1] = new AccumulatorCell(x);
                            super.cells = table;
                            initialized = 1;
                        } else {
                            initialized = 0;
                        }
                    } finally {
                        super.busy = 0;
                    }
                    if (initialized != 0) {
                        return;
                    }
                } else {
                    // When the table cannot be created because another thread holds the lock, the
                    // add falls back to the base and loops again if that fails too.
                    final long base = super.base;
                    if (this.casBase(base, base + x)) {
                        return;
                    }
                }
            }
        }
    }
    
    @Override
    public final double doubleValue() {
        return (double)this.sum();
    }
    
    @Override
    public final float floatValue() {
        return (float)this.sum();
    }
    
    @Override
    public final int intValue() {
        // Narrowing keeps only the low 32 bits, so a sum above Integer.MAX_VALUE comes back
        // wrapped.
        return (int)this.sum();
    }
    
    @Override
    public final long longValue() {
        return this.sum();
    }
    
    @Override
    public final long sum() {
        // Base and cells are read without the lock, so adds running during the loop may or may not
        // be counted, and the total wraps on long overflow.
        long base = super.base;
        final AccumulatorCell[] cells = super.cells;
        if (cells == null) {
            return base;
        }
        AccumulatorCell[] array = cells;
        for (int i = 0; i < array.length; ++i) {
            final AccumulatorCell accumulatorCell = array[i];
            if (accumulatorCell != null) {
                base += accumulatorCell.value;
            }
        }
        return base;
    }
    
    @Override
    public final String toString() {
        return Long.toString(this.sum());
    }
}
