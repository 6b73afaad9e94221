/*
 * Keeps one `ConditionResolver` per zone identifier, built from a scope narrowed to that zone.
 * With `nested` set it also keeps one for each non-ODU descendant. `operate` expands each key
 * through `keyMapper` into entries, resolves each entry's value with `mapper` and returns the
 * non-null results in a sorted map. `inverse` takes such a map back and stores each value through
 * the resolver of its mapped key. `getOperands` reports the cells both helpers depend on, and
 * equality is by the zone list alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.StrategyScalar;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

public final class PropertyMapOperation implements Operation
{
	/**
	 * A Scope will not be retained by the MapOperation.
	 */
	public PropertyMapOperation(boolean nested,
	                            List input,
	                            EditableValueResolver mapper,
	                            PortResolver2 keyMapper,
	                            Scope scope)
	{
		this.zones = input;
		this.mapper = mapper;
		this.keyMapper = keyMapper;
		// Keyed by context id; if two zones or descendants share an id, the later put replaces the
		// earlier resolver.
		this.entriesByKey = new HashMap();
		for (Iterator r = input.iterator(); r.hasNext(); )
		{
			AdTree cv = (AdTree) r.next();
			this.entriesByKey.put(cv.getAd(), ConditionResolver.resolve(scope.withScope(cv)));
			if (nested)
			{
				for (Iterator i = cv.getDescendants().iterator(); i.hasNext(); )
				{
					ContextId cvCd = (ContextId) i.next();
					// ODU descendants get no entry, so neither `operate` nor `inverse` touches
					// them.
					if (!cvCd.isOdu())
						this.entriesByKey.put(cvCd, ConditionResolver.resolve(scope.withFramework(cvCd)));
				}
			}
		}
	}

	private final EditableValueResolver mapper;
	private final PortResolver2 keyMapper;
	/**
	 * Used only by `equals` and `hashCode`.
	 */
	private List zones;
	private HashMap entriesByKey;

	public static ValueCell create(Scope scope, PortResolver2 keyMapper, EditableValueResolver mapper, boolean nestedZones, ResultFactory resultFactory)
	{
		// The operation built below gets this cell as its input, and the result is registered in
		// the terminal-wide scope rather than the scope passed in.
		ValueCell cv = AccountSource.forAccount(scope);
		StrategyScalar cv2 = new StrategyScalar(
			new OperationNode(
				cv,
				new ResultBuilderOperation(nestedZones, cv, mapper, keyMapper, scope)
			)
		);

		Scope terminalScope = scope.withFramework(ContextId.TERMINAL);
		return (ValueCell) terminalScope.register(cv2, resultFactory);
	}

	public final void inverse(Object newValue)
	{
		Map sv = (Map) newValue;
		// One state object from the mapper's default is shared by every `store` call in this pass.
		Object state = mapper.getDefaultValue();
		for (Iterator iter = sv.keySet().iterator(); iter.hasNext(); )
		{
			Object key = iter.next();
			// Incoming keys are translated before lookup; keys with no resolver, and null values,
			// are skipped silently.
			Object mappedKey = keyMapper.resolve(key);
			ConditionResolver c = (ConditionResolver) entriesByKey.get(mappedKey);
			Object value = sv.get(key);
			if (c != null && value != null)
				mapper.store(key, c, value, state);
		}
	}

	public final Object operate()
	{
		// A `TreeMap`, so the result is ordered by entry regardless of the hash map's order;
		// entries must be mutually comparable, and an entry produced under two keys keeps the
		// value written last.
		SortedMap comparableMap = new TreeMap();
		for (Iterator iter = this.entriesByKey.keySet().iterator(); iter.hasNext(); )
		{
			ContextId key = (ContextId) iter.next();
			ConditionResolver c = (ConditionResolver) this.entriesByKey.get(key);
			for (Iterator iter2 = keyMapper.collectFor(c, key).iterator(); iter2.hasNext(); )
			{
				Object entry = iter2.next();
				Object value = mapper.resolve(entry, c);
				if (value != null)
					comparableMap.put(entry, value);
			}
		}
		return comparableMap;
	}

	public final Stateful[] getOperands()
	{
		ArrayList operands = new ArrayList();
		for (Iterator iter = this.entriesByKey.values().iterator(); iter.hasNext(); )
		{
			ConditionResolver c = (ConditionResolver) iter.next();
			operands.addAll(keyMapper.collect(c));
			operands.addAll(mapper.getDependencies(c));
		}
		// Every dependency the two helpers return has to be a `ValueCell` to fit this array.
		return (ValueCell[]) operands.toArray(new ValueCell[0]);
	}

	public final boolean equals(Object rhs)
	{
		// Two operations over equal zone lists are equal even if their mappers differ.
		return ((rhs != null) && (this.getClass() == rhs.getClass()))
			&& this.zones.equals(((PropertyMapOperation) rhs).zones);
	}

	public final int hashCode()
	{
		return this.zones.hashCode();
	}
}
