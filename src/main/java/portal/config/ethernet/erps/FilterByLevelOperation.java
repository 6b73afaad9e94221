/*
 * Recomputes, on each call, a list of ClientMEGLevel values in descriptor order, filtered against
 * the integer value of the level cell.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import unnamed.Decimal;
import syviza.definition.ClientMEGLevel;

/**
 * Lists the levels above the current minimum, together with NOT_CONFIGURED.
 */
final class FilterByLevelOperation implements Operation2 {

	private ValueCell levelSource;
	FilterByLevelOperation(CfmDomainPanel panel,ValueCell minLevel) {
		this.levelSource  = minLevel;
	}
	public final Object operate() {
		final ArrayList objectList = new ArrayList();
		final int minValue = ((Decimal) levelSource.getValue()).intValue();
		final ClientMEGLevel[] levels = (ClientMEGLevel[])ClientMEGLevel.descriptor.values();
		for (int i=0; i<levels.length; i++) {
			final ClientMEGLevel level = levels[i];
			// The comparison is strict: with a minimum of 3, codes 4 and up are kept and 3 is
			// dropped; NotConfigured is kept whatever its code, and only once.
			if (level.getCode()>minValue || level==ClientMEGLevel.NotConfigured) {
				objectList.add(level);
			}
		}
		return objectList;
	}
}
