package unnamed;

// Accepts a pair whose record flag is set or whose key is not MainPanel2.flagKey
final class PairIncludeFilter implements ObjectFilter {
	PairIncludeFilter(MainPanel2 mainPanel) {
	}
	
	public final boolean applies(Object pair) {
		final Pair mask = (Pair)pair;
		// The record flag is checked first; a null flag throws on unboxing instead of falling
		// through.
		if ((Boolean)((portal.publishers.MutableTable)mask._x).get(MeasurementPublishers.includeKey))
			return true;
		if (!MainPanel2.flagKey.equals(mask._y)) {
			return true;
		}
		return false;
	}
}
