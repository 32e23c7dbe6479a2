/*
 * Linked node pairing a fixed value and count with a mutable next link.
 */
package unnamed;

public final class ChainNode {
	public final Object value;

	public final int count;

	public ChainNode next;

	public ChainNode(Object value, int freq) {
	    this.value = value;
		this.count = freq;
	}
}
