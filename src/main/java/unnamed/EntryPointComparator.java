/*
 * Orders map entries keyed by Pairs of a PortGraphic and a PopupPlacement. Left-side ports come
 * first, then ascending y, then top-closer placements. Ties are broken by x, ascending on the left
 * and descending on the right.
 */
package unnamed;

import java.awt.Point;
import java.util.Comparator;
import java.util.Map;

final class EntryPointComparator implements Comparator {
	EntryPointComparator(PopupTooltipManager manager) {
	}

	public final int compare(Object a, Object b) {
		Map.Entry e1, e2;
		e1 = (Map.Entry) a;
		e2 = (Map.Entry) b;

		if (((PortGraphic) ((Pair) e1
				.getKey())._x).isOnLeft() != ((PortGraphic) ((Pair) e2
				.getKey())._x).isOnLeft()) {
			if (!((PortGraphic) ((Pair) e1
					.getKey())._x).isOnLeft()) {
				return 1;
			} else {
				return -1;
			}
		} else {
			Point p1 = ((PopupPlacement) ((Pair) e1
					.getKey())._y).getLocation();
			Point p2 = ((PopupPlacement) ((Pair) e2
					.getKey())._y).getLocation();
			if (p1.y != p2.y) {
				// Coordinate differences serve directly as the result; only their sign matters.
				return p1.y - p2.y;
			} else {
				boolean t1 = ((PopupPlacement) ((Pair) e1
						.getKey())._y).isTopCloser();
				boolean t2 = ((PopupPlacement) ((Pair) e2
						.getKey())._y).isTopCloser();
				if (t1 != t2) {
					if (!t1) {
						return 1;
					} else {
						return -1;
					}
				} else {
					if (((PortGraphic) ((Pair) e1
							.getKey())._x).isOnLeft()) {
						return p1.x - p2.x;
					} else {
						// Reversed on the right side, so right entries with larger x sort first.
						return p2.x - p1.x;
					}
				}
			}
		}
	}
}
