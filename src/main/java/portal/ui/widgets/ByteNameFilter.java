/*
 * Accepts a String when its platform-default bytes pass the owning DnsNameEditor's isValid check.
 */
package portal.ui.widgets;

import unnamed.Filter;

final class ByteNameFilter implements Filter {
	
	private DnsNameEditor owner;

	ByteNameFilter(DnsNameEditor f) {
		this.owner = f;
	}

	public final boolean applies(Object value) {
		String text = (String) value;
		return owner.isValid(text.getBytes());
	}
}
