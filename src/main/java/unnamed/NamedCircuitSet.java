/*
 * Immutable holder of a name plus circuit names keyed by zero-based index in a sorted map. Setters
 * return new instances. Missing names are filled with defaults of the form "name - n", cut down to
 * the circuit-name length limit from the MIB definitions. Shared empty constants mark special
 * sets, and isNone tests for them by identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public final class NamedCircuitSet
	 implements
		Expression2
{
	private final String _name;
	/**
	 * Keys are Integer indexes, and getCircuitNames relies on the map being sorted to find the
	 * highest one.
	 */
	private final SortedMap _circuitNames =
		new TreeMap();

	/**
	 *  construct an instance with the indicated name, and circuit names indexed in the list.
	 */
	public NamedCircuitSet(String string, List circuitNames)
	{
		_name = string;
		
		// List position i becomes key i, so the list ["a", "b"] maps 0 to "a" and 1 to "b".
		for(int i = 0; i < circuitNames.size(); i++)
			_circuitNames.put(
				NumberUtil.boxInt(i),
				circuitNames.get(i));
	}

	/**
	 *  construct an instance with the given name, and the indicated circuit names.
	 */
	public NamedCircuitSet(String string, Map circuitNamesParam)
	{
		_name = string;
		// The keys of this map must be Integers, because lookups box int indexes and
		// getCircuitNames casts lastKey.
		_circuitNames.putAll(circuitNamesParam);
	}

	/**
	 *  construct an instance with the given name, and the indicated number of circuits with default names
	 */
	public NamedCircuitSet(String string, int count)
	{
		_name = string;
		// Default names are numbered from one: with the name "G" and a count of 2 they are "G - 1"
		// and "G - 2".
		for(int i = 0; i < count; i++)
			_circuitNames.put(
				NumberUtil.boxInt(i),
				getDefaultCircuitName(_name, i));
	}

	public String getName()
	{
		// A null name is shown as the formatted no-name message.
		if(_name == null)
			return Messages.noName.format(new String[]{});
		else
			return _name;
	}

	public String getCircuitName(int index)
	{
		String result =
			(String) _circuitNames.get(NumberUtil.boxInt(index));
		if (result == null)
			return Messages.noName.format(new String[]{});
		else
			return result;
	}

	public NamedCircuitSet setCircuitName(
		int index,
		String newName)
	{
		// The map is copied so that this instance stays unchanged, and the new instance copies it
		// again into its own sorted map.
		Map newNames = new HashMap(_circuitNames);
		newNames.put(NumberUtil.boxInt(index), newName);
		return new NamedCircuitSet(_name, newNames);
	}
	
	/**
	 *  set a new name not related to the circuit names.
	 *  @param newName the new name.
	 */
	public NamedCircuitSet setName(String newName)
	{
		return new NamedCircuitSet(
			newName,
			_circuitNames);
	}

	public boolean equals(Object obj)
	{
		boolean result =
			ReflectionUtils.reflectionEquals(
				this,
				obj);
		return result;
	}

	public int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}

	/**
	 * Fills every index from 0 up to the highest key and uses a default for each gap, so keys 0
	 * and 2 give three names with index 1 defaulted. Negative keys are skipped, and an empty map
	 * yields an empty list.
	 */
	public List getCircuitNames()
	{
		List result = new ArrayList();
		
		if(_circuitNames.size() > 0)
		{
			Integer last = (Integer)_circuitNames.lastKey();
			for(int i = 0; i <= last.intValue(); i++)
			{
				String value = (String)_circuitNames.get(NumberUtil.boxInt(i));
				if(value == null)
					value = getDefaultCircuitName(getName(), i);
				result.add(value);
			}
		}

		return result;
	}
	
	public String toString()
	{
		StringBuffer result = new StringBuffer();
		return _name + ":" + getCircuitNames();
	}

	public static String getDefaultName(
		wmt.common.framework.PortGroupType tdmPool,
		int i)
	{
		// The label number is i + 1, so i = 0 gives label 1.
		if(tdmPool == wmt.common.framework.PortGroupType.AUX)
			return Messages.auxGroupLabel.format(new String[]{})
				+ " "
				+ (i + 1);
		else
			return Messages.groupLabel.format(new String[]{})
				+ " "
				+ (i + 1);
	}
	
	public static String getDefaultCircuitName(String portName, int port)
	{
		return limit(portName + " - " + (port + 1));
	}

	/**
	 * Cuts a name down to the circuit-name maximum length and keeps the part from the last dash
	 * behind an ellipsis when that part fits. With a limit of 12, "Long name - 12" becomes
	 * "Long... - 12". When there is no dash past position 0, or the ellipsis part alone is too
	 * long, the text is simply truncated.
	 */
	private static String limit(String defaultName)
	{
		int maxLength = syviza.definition.MibDefinitions.circuitName.getMaxLength();
		if(defaultName.length() > maxLength)
		{
			int lastDash = defaultName.lastIndexOf('-');
			if(lastDash > 0)
			{
				String suffix = "... " + defaultName.substring(lastDash);
				String prefix = defaultName.substring(0, lastDash);
				if(maxLength >= suffix.length())
					return prefix.substring(0, maxLength - suffix.length()) + suffix;
			}
			
			return defaultName.substring(0, maxLength);
		}
		
		return defaultName;
	}

	/**
	 * Expand or contract the names of the circuits in the set. If made wider,
	 * then names will be added from the existing names or defaults for existing
	 * circuits.
	 */
	public NamedCircuitSet makeSize(int width)
	{
		// Copies the existing names by position and appends defaults for new positions, while a
		// smaller width drops the tail.
		List circuits = new ArrayList();
		List oldCircuits = getCircuitNames();
		for(int i = 0; i < width; i++)
			if(i < oldCircuits.size())
				circuits.add(oldCircuits.get(i));
			else
				circuits.add(getDefaultCircuitName(_name, i));
		return new NamedCircuitSet(_name, circuits);
	}

	public NamedCircuitSet extract(int startIndex, int endIndex)
	{
		List circuitList = new ArrayList(getCircuitNames());
		// Both indexes are inclusive, so extract(1, 2) keeps positions 1 and 2. Indexes outside
		// the list throw IndexOutOfBoundsException.
		return new NamedCircuitSet(getName(), circuitList.subList(startIndex, endIndex + 1));
	}

	public static final NamedCircuitSet NONE = new NamedCircuitSet(
		"NONE",
		new ArrayList());
	
	public static final NamedCircuitSet NONE_DPP = new NamedCircuitSet(
		"NONE",
		new ArrayList());
	
	public static final NamedCircuitSet INTERNAL = new NamedCircuitSet(
		Messages.internal.format(new String[]{}),
		new ArrayList());
	
	public static final NamedCircuitSet PASSTHROUGH = new NamedCircuitSet(
		"NONE",
		new ArrayList());
	
	public static final NamedCircuitSet MULTICAST = new NamedCircuitSet(
		"NONE",
		new ArrayList());

	/**
	 * Compares by identity, so MULTICAST and INTERNAL are not counted even though several
	 * constants share the name NONE.
	 */
	public static boolean isNone(Object item)
	{
		return item == NamedCircuitSet.NONE
			|| item == NamedCircuitSet.NONE_DPP
			|| item == NamedCircuitSet.PASSTHROUGH;
	}
}
