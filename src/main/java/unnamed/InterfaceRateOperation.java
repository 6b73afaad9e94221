/*
 * Reads both operand cells each time operate runs, casts the first to TransmissionRate and the
 * second to LinkType2, and returns what the owner statistics publisher's query gives for the
 * stored column.
 */
package unnamed;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

final class InterfaceRateOperation implements Operation2 {
	private ValueCell interfaceOperand;
	private ValueCell rateOperand;
	private Checkable column;
	private StatisticsPublisher owner;

	InterfaceRateOperation(
			StatisticsPublisher owner,
			ValueCell first,
			ValueCell last,
			Checkable checkable) {
		this.owner = owner;
		interfaceOperand = first;
		rateOperand = last;
		column = checkable;
	}

	public final Object operate() {
		return owner.query(
				(TransmissionRate) interfaceOperand.getValue(),
				(LinkType2) rateOperand.getValue(),
				column);
	}
}
