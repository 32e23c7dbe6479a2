/*
 * Immutable pair of objects; equality is object identity because equals is not overridden.
 */
package unnamed;

public final class ObjectPair {
	public final Object first;
	public final Object second;

	public ObjectPair(Object first, Object second) {
		this.first = first;
		this.second = second;
	}
}
