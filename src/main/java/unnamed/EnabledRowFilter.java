/*
 * Keeps only rows whose VcCapacityPanel.displayLabel value is true; the parent panel is not kept.
 */
package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.RowFilter;

final class EnabledRowFilter implements RowFilter {
	
	EnabledRowFilter(final VcCapacityPanel parent) {
	}
	
	public final boolean applies(MutableTable test) {
		return ((Boolean) test.getValue2(VcCapacityPanel.displayLabel)).booleanValue();
	}
	
}
