/*
 * Passes an object only when it is a true Boolean; the panel argument is ignored.
 */
package portal.diagnostics.dac;

import unnamed.ObjectFilter;

final class BooleanValueFilter
implements ObjectFilter
{
	BooleanValueFilter(DacDiagnosticsPanel instance) {}
	
	public boolean applies(Object object) {
		Boolean bool = (Boolean) object;
		return bool;
	}
}
