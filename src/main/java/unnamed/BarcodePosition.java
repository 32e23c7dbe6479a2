/*
 * Holds a position, a length and a formatting type as one immutable value. It can map the length
 * to a fixed code, convert itself to a ZXing ResultPoint, and print itself in one of two formats
 * chosen by type.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class BarcodePosition
{
	/**
	 * A shared instance with all three fields zero, so its type is 0 and it prints in the long
	 * format.
	 */
	public static final BarcodePosition EMPTY = new BarcodePosition(0, 0, 0);
	public final int
		type,
		position, length;

	/**
	 * The parameter order (position, length, type) differs from the order in which the fields are
	 * declared.
	 */
	public BarcodePosition(int position, int length, int type) {
		this.type = type;
		this.position = position;
		this.length = length;
	}


	/**
	 * Only the seven listed lengths give a non-zero result. For example, length 5 gives 11, and
	 * length 3 falls to the default and gives 0.
	 */
	public int getModeBits() {
		int length = this.length;
		switch (length) {
			default:
				return 0;
			case 2:
				return 10;
			case 5:
				return 11;
			case 22:
				return 1073741824;
			case 23:
				return 15;
			case 29:
				return 12;
			case 42:
				return 16;
		}
	}


	/**
	 * Position becomes the point's x value and length becomes its y value.
	 */
	public ResultPoint toResultPoint() {
		return new ResultPoint(
			this.position, this.length);
	}

	@Override
	public String toString() {
		// Type 0 prints as BarcodePosition[position = 3, length = 7], type 1 prints as <3 7>, and
		// any other type falls back to Object's default text.
		switch (type) {
			case 0:
				return BarcodePosition.class.getSimpleName() +
					"[position = " + this.position +
					", " + "length = " +
					this.length +
					"]";
			case 1:
				return "<" + this.position + ' ' + this.length +
					'>';
			default:
				return super.toString();
		}
	}
}
