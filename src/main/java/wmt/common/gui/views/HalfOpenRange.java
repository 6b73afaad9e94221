package wmt.common.gui.views;

/**
 * An immutable range of indices from start (included) up to end (excluded). A range whose end is
 * not after its start is empty.
 */
public final class HalfOpenRange {
	public static final HalfOpenRange EMPTY = new HalfOpenRange(0, 0);

	private final int start;
	private final int end;

	public HalfOpenRange(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int getLength() {
		return end - start;
	}

	public boolean isNonEmpty() {
		return end > start;
	}

	/**
	 * Returns the part of this range that lies within lower (included) and upper (excluded); EMPTY
	 * when nothing does.
	 */
	public HalfOpenRange clip(int lower, int upper) {
		int s = Math.max(start, lower);
		int e = Math.min(end, upper);
		if (e <= s) {
			return EMPTY;
		}
		return new HalfOpenRange(s, e);
	}

	/**
	 * Returns the indices this range shares with the other one; EMPTY when there are none.
	 */
	public HalfOpenRange intersect(HalfOpenRange other) {
		return clip(other.start, other.end);
	}

	public boolean equals(Object o) {
		if (!(o instanceof HalfOpenRange)) {
			return false;
		}
		HalfOpenRange r = (HalfOpenRange) o;
		return r.start == start && r.end == end;
	}

	public int hashCode() {
		return start * 31 + end;
	}

	public String toString() {
		return "[" + start + ", " + end + ")";
	}
}
