/*
 * Orders ModulationType values by a fixed rank held in a static map that the static initializer
 * fills once; compare compares the two ranks.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import syviza.definition.ModulationType;

final class ModulationComparator implements Comparator
{
	private static Map positions = new HashMap();

	static
	{
		registerOrder(ModulationType.none, ModulationType.cpm4, ModulationType.fsk4, ModulationType.fsk8, ModulationType.fsk16, ModulationType.qpskMaxGain, ModulationType.qpsk, ModulationType.psk8, ModulationType.qam16MaxGain, ModulationType.qam16, ModulationType.qam32MaxGain, ModulationType.qam32, ModulationType.qam64MaxGain, ModulationType.qam64, ModulationType.qam128MaxGain, ModulationType.qam128, ModulationType.qam256MaxGain, ModulationType.qam256, ModulationType.qam512, ModulationType.adaptive, ModulationType.adaptiveSecond);
	}

	/**
	 * Ranks follow argument order, so qpsk gets 6 and qam16 gets 9. Types in valueList that are
	 * not listed get the following ranks in HashSet iteration order and are reported on standard
	 * error.
	 */
	private static void registerOrder(final ModulationType... order)
	{
		for (int cou = 0; cou < order.length; cou++)
		{
			positions.put(order[cou], NumberUtil.boxInt(cou));
		}
		final Set modTypes = new HashSet(ModulationType.modulationType.valueList());
		modTypes.removeAll(Arrays.asList(order));
		for (final ModulationType mt : (ModulationType[]) modTypes.toArray(new ModulationType[0]))
		{
			positions.put(mt, NumberUtil.boxInt(positions.size()));
			System.err.println((new StringBuffer()).append("Modulation missing from ModulationComparator:").append(mt.getLabel()).toString());
		}
	}

	public int compare(final Object o1, final Object o2)
	{
		final ModulationType lhs = (ModulationType) o1;
		final ModulationType rhs = (ModulationType) o2;
		// A type with no rank yields null here, and compareTo then throws NullPointerException.
		return ((Integer) positions.get(lhs)).compareTo((Integer) positions.get(rhs));
	}
}
