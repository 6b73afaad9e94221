package unnamed;

/**
 *	Filters out blank strings, strings with only white space, and null strings.
 */
final class BlankStringFilter implements ObjectFilter {
	private BlankStringFilter(byte driver) {
	}

	/**
	 *	@return true if the object given shall be filtered out (i.e., it did not pass the filter)
	 */
	public final boolean applies(final Object obj) {
		final String text = (String)obj;
		// True means the value is rejected: null, empty or only whitespace.
		return (text==null || text.trim().length()==0);

	}

	BlankStringFilter() {
		this((byte) 0);
	}
}
