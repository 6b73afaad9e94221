/*
 * Circular cursor over a list of points; each access reduces the index modulo the list size. The
 * copy constructor shares the same list, so edits made through one ring are seen by the other,
 * while each ring keeps its own index.
 */
package unnamed;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

final class PointRing {
	private final List points;
	/**
	 * advance grows this without bound; readers wrap it, while hasMore compares it unreduced to
	 * detect one full pass.
	 */
	private int index;

	public PointRing(PointRing other) {
		this.points = other.points;
		this.index = other.index;
	}

	public PointRing(List points) {
		this.points = points;
		this.index = 0;
	}

	public final void retreat() {
		// Adding the size before subtracting keeps the result non-negative: with 5 points, index 0
		// becomes 4.
		this.index = (this.index + this.points.size() - 1) % this.points.size();
	}

	public final void removeCurrent() {
		// With an empty list, every modulo access throws ArithmeticException.
		this.points.remove(this.index % this.points.size());
	}

	public final void insertAll(List inserted) {
		this.points.addAll(this.index % this.points.size(), inserted);
	}

	public final Point current() {
		return (Point) this.points.get(this.index % this.points.size());
	}

	public final Point next() {
		return (Point) this.points.get((this.index + 1) % this.points.size());
	}

	public final Point previous() {
		return (Point) this.points.get((this.index + this.points.size() - 1) % this.points.size());
	}

	public final void advance() {
		++this.index;
	}

	public final boolean hasMore() {
		return this.index < this.points.size();
	}

	public final List toList() {
		ArrayList result = new ArrayList();

		for (int i = 0; i < this.points.size(); ++i) {
			// Returns a rotated copy that starts at the current point: index 2 of [a,b,c,d] gives
			// [c,d,a,b].
			result.add(this.points.get((this.index + i) % this.points.size()));
		}

		return result;
	}
}
