/*
 * Exposes the arrays of a DualArrayHolder as indexed items, with kind choosing which view is
 * built.
 */
package unnamed;

public final class IndexedItemAdapter extends AbstractIndexedView {

	public final DualArrayHolder source;
	public final int kind;

	public IndexedItemAdapter(
		DualArrayHolder source, int kind) {
		super(source);
		this.kind = kind;
		this.source = source;
	}



	@Override
	public final Object getItem(int i) {
		// Kind 0 reads the first array and kind 1 wraps the index in an IndexedItemProxy. Any
		// other kind reads the second array. In the array cases an index out of range throws
		// ArrayIndexOutOfBoundsException.
		switch (kind) {
			case 0:
			return this.source.firstArray()[i];
			case 1:
			return new IndexedItemProxy(this.source, i);
			default:
			return this.source.secondArray()[i];
		}
	}
}
