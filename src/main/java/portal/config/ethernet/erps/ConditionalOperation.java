/*
 * Chooses which filter applies from the byte key currently held by the source scalar, and re-reads
 * that key on every operate call.
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation2;
import portal.publishers.PublishedTableScalar;
import unnamed.ByteArrayKey;
import unnamed.EmptyStringFilter;
import unnamed.ObjectFilter;
import unnamed.OrFilter;

/**
 * Also accepts empty strings when the current value is empty, otherwise
 * returns the given filter unchanged
 */
final class ConditionalOperation implements Operation2 {

	private PublishedTableScalar source;
	private ObjectFilter fallback;
	
	ConditionalOperation(CfmDomainPanel panel, PublishedTableScalar nestedDomain, ObjectFilter fallbackFilter) {
		this.source = nestedDomain;
		this.fallback=fallbackFilter;
	}

	public final Object operate() {
		final ObjectFilter filter;
		final ByteArrayKey code = (ByteArrayKey) source.getValue();
		// A zero-length key yields a new OrFilter of EmptyStringFilter and the fallback; any
		// non-empty key, however short, passes the fallback instance straight through.
		if (code.getBytes().length==0) {
			filter = new OrFilter(new EmptyStringFilter(), fallback);
		} else {
			filter = fallback;
		}
		return filter;
	}
	
}
