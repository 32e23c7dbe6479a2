package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;
import com.google.common.primitives.Booleans;

import java.io.Serializable;

public abstract class Cut implements Comparable, Serializable {
	private static final long serialVersionUID = 0L;
	public final Comparable endpoint;

	public Cut(Comparable endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * A null endpoint is rejected here with NullPointerException before any BelowValue is built.
	 */
	public static BelowValue belowValue(Comparable endpoint) {
		return new BelowValue(Preconditions.checkNotNull(endpoint));
	}

	public abstract boolean isLessThan(Comparable value);

	public abstract BoundType typeAsLowerBound();

	public abstract BoundType typeAsUpperBound();

	public abstract Cut withLowerBoundType(BoundType boundType, DiscreteDomain domain);

	public abstract Cut withUpperBoundType(BoundType boundType, DiscreteDomain domain);

	public abstract void describeAsLowerBound(StringBuilder sb);

	public abstract void describeAsUpperBound(StringBuilder sb);

	public abstract Comparable leastValueAbove(DiscreteDomain domain);

	public abstract Comparable greatestValueBelow(DiscreteDomain domain);

	public Cut canonical(DiscreteDomain domain) {
		return this;
	}

	/**
	 * Cuts with the same endpoint are split by whether they are AboveValue; Booleans.compare puts
	 * false first, so belowValue(5) sorts before an AboveValue at 5, and both sort before any cut
	 * at 6.
	 */
	public int compareTo(Cut that) {
		if (that == BelowAll.INSTANCE) {
			return 1;
		}
		if (that == AboveAll.INSTANCE) {
			return -1;
		}
		Comparable otherEndpoint = that.endpoint;
		// reads a Range static, which makes sure Range is initialized
		Range range = Range.c;
		int result = this.endpoint.compareTo(otherEndpoint);
		if (result != 0) {
			return result;
		}
		return Booleans.compare(this instanceof AboveValue, that instanceof AboveValue);
	}

	@Override
	public int compareTo(Object o) {
		return compareTo((Cut) o);
	}

	public Comparable endpoint() {
		return endpoint;
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof Cut) {
			Cut that = (Cut) obj;
			// Comparing endpoints of types that cannot be compared throws ClassCastException,
			// which here just means the cuts are not equal.
			try {
				int compareResult = compareTo(that);
				return compareResult == 0;
			} catch (ClassCastException wrongType) {
				return false;
			}
		}
		return false;
	}

	@Override
	public abstract int hashCode();
}
