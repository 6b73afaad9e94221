/*
 * Holds a fixed table of the slot pairs between which each terminal type allows a transition. It
 * answers whether a given pair is allowed and whether a slot lies within a terminal type's range.
 * The table is filled once in the static initializer and is only read afterwards.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.TerminalType;

public final class TransitionRules
{
	/**
	 * Maps each terminal type to its list of allowed slot pairs; a type not put here has no
	 * allowed transitions.
	 */
	private static final Map transitions = new HashMap();

	static
	{
		// A small terminal allows a transition between any two of slots 1 to 4, six pairs in all.
		final List smallTerminalTranstions = new ArrayList();
		smallTerminalTranstions.add(new UnorderedPair(ContextId.SLOT_1, ContextId.SLOT_2));
		smallTerminalTranstions.add(new UnorderedPair(ContextId.SLOT_1, ContextId.SLOT_3));
		smallTerminalTranstions.add(new UnorderedPair(ContextId.SLOT_1, ContextId.SLOT_4));
		smallTerminalTranstions.add(new UnorderedPair(ContextId.SLOT_2, ContextId.SLOT_3));
		smallTerminalTranstions.add(new UnorderedPair(ContextId.SLOT_2, ContextId.SLOT_4));
		smallTerminalTranstions.add(new UnorderedPair(ContextId.SLOT_3, ContextId.SLOT_4));
		transitions.put(TerminalType.SMALL, smallTerminalTranstions);

		final List largeTerminalTransitions = new ArrayList();
		// A large terminal allows only the three pairs 1-4, 2-5 and 3-6, so SLOT_1 to SLOT_2 is
		// refused there even though a small terminal allows it.
		largeTerminalTransitions.add(new UnorderedPair(ContextId.SLOT_1, ContextId.SLOT_4));
		largeTerminalTransitions.add(new UnorderedPair(ContextId.SLOT_2, ContextId.SLOT_5));
		largeTerminalTransitions.add(new UnorderedPair(ContextId.SLOT_3, ContextId.SLOT_6));
		transitions.put(TerminalType.LARGE, largeTerminalTransitions);
	}

	/**
	 * Check whether a transition is allowed by a terminal type.
	 *
	 * @param terminalType TerminalType
	 * @param fromContext  ContextId
	 * @param toContext    ContextId
	 * @return boolean
	 */
	public static boolean isAllowed(
			TerminalType terminalType, ContextId fromContext, ContextId toContext)
	{
		List possibleTransitions = (List) transitions.get(terminalType);


		// An unknown terminal type, including null, finds no list and is refused here.
		if (possibleTransitions == null)
			return false;

		// A new pair is built for the query and matched against the stored pairs through
		// UnorderedPair's equals.
		return possibleTransitions.contains(new UnorderedPair(fromContext, toContext));
	}

	/**
	 * Check whether context is within limits of terminal type.
	 *
	 * @param terminalType TerminalType
	 * @param context      ContextId
	 * @return boolean
	 */
	public static boolean isWithinLimit(TerminalType terminalType, ContextId context)
	{
		// A context that is not a slot is never within limits.
		if (!context.isSlot())
			return false;

		// A small terminal accepts slot numbers up to SLOT_4's and a large one up to SLOT_6's. For
		// example, SLOT_5 is within a large terminal's limit but not a small one's, and any other
		// terminal type falls through to false.
		if (terminalType.equals(TerminalType.SMALL))
		{
			if (context.getSlotNumber() <= ContextId.SLOT_4.getSlotNumber())
				return true;
			else
				return false;
		} else if (terminalType.equals(TerminalType.LARGE))
		{
			if (context.getSlotNumber() <= ContextId.SLOT_6.getSlotNumber())
				return true;
			else
				return false;
		}
		return false;
	}
}
