package unnamed;

import java.awt.Rectangle;

public final class RectangleKey {
	/**
	 * hashCode is overridden consistently with equals, so equal keys hash alike in hash-based collections.
	 */
	public final Rectangle bounds;
	public final int index;

	public RectangleKey(int index, Rectangle bounds) {
		this.bounds = bounds;
		this.index = index;
	}

	/**
	 * Equal when bounds and index both match; bounds must not be null.
	 */
	public final boolean equals(Object obj) {
		if (obj instanceof RectangleKey) {
			RectangleKey rectKey = (RectangleKey) obj;
			if (bounds.equals(rectKey.bounds) && index == rectKey.index) {
				return true;
			}
		}
		return false;
	}

	public final int hashCode() {
		return 31 * bounds.hashCode() + index;
	}
}
