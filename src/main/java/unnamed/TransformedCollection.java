/*
 * A live view that shows each element of a source collection through a Guava Function. Size,
 * emptiness and clearing go to the source, and elements are converted only as they are iterated.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class TransformedCollection<F, T> extends AbstractCollection<T> {

	public final Collection<F> source;
	public final Function<? super F, ? extends T> transform;

	public TransformedCollection(
		Collection<F> source,
		Function<? super F, ? extends T> transform) {
		// A null source or a null function throws NullPointerException here, before any view
		// exists.
		this.source = Preconditions.checkNotNull(source);
		this.transform = Preconditions.checkNotNull(transform);
	}

	@Override
	public final void clear() {
		// Clearing the view empties the source collection itself.
		source.clear();
	}

	@Override
	public final boolean isEmpty() {
		return source.isEmpty();
	}

	@Override
	public final Iterator<T> iterator() {
		// Each iteration applies the function to the source elements afresh, so the results are
		// not cached and reflect the source's current contents.
		return Iterators.transform(source.iterator(), transform);
	}

	@Override
	public final int size() {
		// Size is the source's size, since the function maps one element to one element.
		return source.size();
	}
}
