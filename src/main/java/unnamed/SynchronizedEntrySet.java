package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterators;
import com.google.common.collect.ObjectArrays;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SynchronizedEntrySet extends SynchronizedSet {

	public SynchronizedEntrySet(Object delegate, Object mutex) {
		super(delegate, mutex);
	}

	@Override
	public final boolean contains(Object o) {
		synchronized (mutex) {
			Collection collection = delegate();
			// Anything that is not a Map.Entry answers false at once, without consulting the
			// delegate.
			if (!(o instanceof Map.Entry)) {
				return false;
			}
			Map.Entry entry = (Map.Entry) o;
			Preconditions.checkNotNull(entry);
			return collection.contains(new EntryWrapper(entry, 1));
		}
	}

	@Override
	public final boolean containsAll(Collection c) {
		synchronized (mutex) {
			return Collections2.containsAllImpl(delegate(), c);
		}
	}

	@Override
	public final boolean equals(Object o) {
		// The identity check runs before the lock, so comparing the set with itself never waits on
		// the mutex.
		if (o == this) {
			return true;
		}
		synchronized (mutex) {
			return Sets.equalsImpl(delegate(), o);
		}
	}

	@Override
	public final Iterator iterator() {
		return new MappingIterator(this, super.iterator(), 1);
	}

	@Override
	public final Object[] toArray() {
		synchronized (mutex) {
			// Sizing the array and passing it to ObjectArrays.b under one lock keeps the
			// delegate's size from changing between the two steps.
			Collection collection = (Set) delegate();
			Object[] array = new Object[collection.size()];
			ObjectArrays.b(collection, array);
			return array;
		}
	}

	@Override
	public final Object[] toArray(Object[] array) {
		synchronized (mutex) {
			return ObjectArrays.c(delegate(), array);
		}
	}

	@Override
	public final boolean remove(Object o) {
		synchronized (mutex) {
			Collection collection = delegate();
			if (!(o instanceof Map.Entry)) {
				return false;
			}
			Map.Entry entry = (Map.Entry) o;
			Preconditions.checkNotNull(entry);
			return collection.remove(new EntryWrapper(entry, 1));
		}
	}

	@Override
	public final boolean removeAll(Collection c) {
		synchronized (mutex) {
			// removeAll and retainAll walk the delegate's own iterator, so c is matched against
			// its stored elements and removals act directly on the delegate.
			return Iterators.removeAll(delegate().iterator(), c);
		}
	}

	@Override
	public final boolean retainAll(Collection c) {
		synchronized (mutex) {
			return Iterators.retainAll(delegate().iterator(), c);
		}
	}

	private static final long serialVersionUID = 0L;
}
