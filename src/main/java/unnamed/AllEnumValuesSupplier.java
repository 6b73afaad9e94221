/*
 * Supplies a fixed list of six detect-size constants, from DEFAULT through SIX_BITS, and ignores
 * the panel passed to the constructor.
 */
package unnamed;

import java.util.Arrays;

final class AllEnumValuesSupplier
	implements portal.publishers.Operation2
{
	AllEnumValuesSupplier(ConfigPanel3 filterContext)
	{
	}
	
	public Object operate()
	{
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries. A new
		// list is built on each call.
		return Arrays.asList(
			new syviza.definition.NcmLsFastFasDetectSize[] 
			{
				syviza.definition.NcmLsFastFasDetectSize.DEFAULT,
				syviza.definition.NcmLsFastFasDetectSize.ONE_BIT,
				syviza.definition.NcmLsFastFasDetectSize.TWO_BITS,
				syviza.definition.NcmLsFastFasDetectSize.THREE_BITS,
				syviza.definition.NcmLsFastFasDetectSize.FOUR_BITS,
				syviza.definition.NcmLsFastFasDetectSize.SIX_BITS
			});
	}
}
