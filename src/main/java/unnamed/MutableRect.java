package unnamed;

public final class MutableRect {
	/** The x coordinate of the left side of the rectangle. */
	public int left;

	/** The y coordinate of the top of the rectangle. */
	public int top;

	/** The x coordinate of the right side of the rectangle. */
	public int right;

	/** The y coordinate of the bottom of the rectangle. */
	public int bottom;

	/** The width of the rectangle. */
	public final int getWidth() {
		// No edge ordering is enforced. Width and height go negative when right < left or bottom <
		// top, and int subtraction can overflow.
		return right - left;
	}

	/** The height of the rectangle. */
	public final int getHeight() {
		return bottom - top;
	}
}
