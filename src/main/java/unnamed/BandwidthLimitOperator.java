/*
 * Applies a bandwidth limit to two inputs of priority bands and publishes the outcome as a map
 * keyed by connection type. Each input is read through its own operand cell, whose UNKNOWN entry
 * holds that input's bands. operate() shaves the limit off both inputs into MIXED_A and MIXED_B
 * and puts a limited share under ETHERNET_TDM. inverse() runs the other way, writing a result
 * map's MIXED_A and MIXED_B bands back into the operand cells under UNKNOWN. The adjustForMax
 * flag, fixed at construction, decides whether the limit changes the bands at all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.ConstantBinding;
import portal.publishers.FirstEnabledPublisher;
import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
* Operator that limits the bandwidth of two priority band inputs.
*/
public final class BandwidthLimitOperator implements Operation
{

	// ======================================================================
	// Instance Data
	// ======================================================================

	private final ValueCell operandA;

	private final ValueCell operandB;

	private Operation inputA;

	private Operation inputB;

	private final ValueCell limitOperand;

	/**
	 * When false, the input bands pass through unchanged and ETHERNET_TDM carries only the limit.
	 */
	private final boolean adjustForMax;

	// ======================================================================
	// Constructors
	// ======================================================================
	public BandwidthLimitOperator(final Operation inputA_,
							 					 final Operation inputB_, final ValueCell limitOperand_,
							 					 final boolean adjustForMax_)
	{
		inputA = inputA_;
		inputB = inputB_;
		limitOperand = limitOperand_;
		adjustForMax = adjustForMax_;

		// A single constant binding over an empty map is shared by both operand cells, and in each
		// one it is listed after the wrapped input.
		final ConstantBinding defaultOperand =
			new ConstantBinding(new HashMap(), (byte)0);
		operandA = new FirstEnabledPublisher(new ValueCell[] {
								new PublisherWrapper(inputA_), defaultOperand });

		operandB = new FirstEnabledPublisher(new ValueCell[] {
								new PublisherWrapper(inputB_), defaultOperand });
	}

	// ======================================================================
	// Public Methods
	// ======================================================================

	public final Stateful[] getOperands()
	{
		// The order A, B, limit covers the three cells this operator reads in operate().
		return (new Stateful[] { operandA, operandB, limitOperand });
	}

	private static void storeOperand(final Map target,
															final ConnectionType connType,
															final ValueCell operand)
	{
		final PriorityBands oldOperand =
			(PriorityBands)target.get(connType);

		// the new operand gets an "UNKNOWN" entry
		final Map newOperand = new HashMap((Map)operand.getValue());
		// The cell's current map is copied first so its other entries survive; a key absent from
		// the target stores a fresh empty PriorityBands, never null.
		newOperand.put(ConnectionType.UNKNOWN,
			oldOperand == null ? new PriorityBands() : oldOperand);

		operand.setValue(newOperand);
	}

	private static int firstSize(final PriorityBands operand_)
	{
		// An empty sizes list yields 0, so an input with no bands doesn't raise the ETHERNET_TDM
		// share.
		return (operand_.sizes().size() > 0 ? ((Integer)operand_.sizes().get(0)).intValue() : 0);
	}

	private PriorityBands limitOperation(final PriorityBands operand_,
										 								final int limit_,
										 								final int newCutoff_,
										 								final boolean newHasMax_)
	{
		// Without adjustment the caller's bands are returned as they are, not copied.
		if (!adjustForMax)
			return (operand_);

		final List resultSizes = new ArrayList();

		for (Iterator iter = operand_.sizes().iterator(); iter.hasNext();)
		{
			final int size = ((Integer)iter.next()).intValue();
			if (limit_ > 0)
				// shave off limit, clip at removing all
				resultSizes.add(NumberUtil.boxInt(Math.max(0, size-limit_)));
			else
				resultSizes.add(NumberUtil.boxInt(size));
		}
		// Example: sizes [10, 4], limit 6 and cutoff 20 give sizes [4, 0] and cutoff 14; a limit
		// of 0 keeps the sizes but still rebuilds the bands with the first flag set to true.
		return (new PriorityBands(resultSizes, true, newCutoff_ - limit_,
			newHasMax_));
	}

	public final boolean equals(final Object o)
	{
		if (o == null || o.getClass() != getClass())
			return (false);

		final BandwidthLimitOperator other = (BandwidthLimitOperator)o;
		// Only the two inputs take part, so operators with the same inputs are equal even if their
		// limits or adjustForMax differ; hashCode below uses the same two fields.
		return (other.inputA.equals(inputA) && other.inputB.equals(inputB));
	}

	public final int hashCode()
	{
		return (inputA.hashCode() + inputB.hashCode() * 13);
	}

	public final void inverse(final Object newResult_)
	{
		final Map newMap = (Map)newResult_;
		// MIXED_A goes back into operand A and MIXED_B into operand B, each under UNKNOWN,
		// mirroring how operate() reads them.
		storeOperand(newMap, ConnectionType.MIXED_A, operandA);
		storeOperand(newMap, ConnectionType.MIXED_B, operandB);
	}

	public final Object operate()
	{
		final Map resultMap = new HashMap();
		final PriorityBands upstreamA =
			(PriorityBands)CollectionUtils.putIfAbsent((Map)operandA.getValue(),
				ConnectionType.UNKNOWN, new PriorityBands());
		final PriorityBands upstreamB =
			(PriorityBands)CollectionUtils.putIfAbsent((Map)operandB.getValue(),
				ConnectionType.UNKNOWN, new PriorityBands());

		// A negative limit is clamped to 0, so limitOperation never shaves a negative amount.
		final int limit = Math.max(0, ((Decimal)limitOperand.getValue()).intValue());
		resultMap.put(ConnectionType.MIXED_A,
			limitOperation(upstreamA, limit, upstreamA.getCutoff(), upstreamA.hasMax()));
		resultMap.put(ConnectionType.MIXED_B,
			limitOperation(upstreamB, limit, upstreamB.getCutoff(), upstreamB.hasMax()));

		if (adjustForMax)
		{
			// Example: limit 5 with first sizes 8 and 12 gives max(5, min(8, 12)) = 8.
			resultMap.put(ConnectionType.ETHERNET_TDM,
				new PriorityBands(
					Math.max(limit, Math.min(firstSize(upstreamA), firstSize(upstreamB))), false, 0, false));
		}
		else
		{
			resultMap.put(ConnectionType.ETHERNET_TDM,
				new PriorityBands(limit, false, 0, false));
		}
		return (resultMap);
	}

}
