package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

/**
 * The largest value of the owner's statistic for the interface and link type in the column, or
 * the zero value when the table holds none.
 */
final class MaximumErrorOperation implements Operation2 {
	private StatisticsPublisher owner;
	private Checkable column;
	private Object zero;
	private ValueCell interfaceOperand;
	private ValueCell rateOperand;

	MaximumErrorOperation(
			StatisticsPublisher owner,
			Checkable checkable,
			Object zero,
			ValueCell first,
			ValueCell last) {
		this.owner = owner;
		column = checkable;
		this.zero = zero;
		interfaceOperand = first;
		rateOperand = last;
	}

	/**
	 * Null results are skipped; the values must be mutually comparable.
	 */
	public final Object operate() {
		List values = owner.query(
				(TransmissionRate) interfaceOperand.getValue(),
				(LinkType2) rateOperand.getValue(),
				column);
		Comparable max = null;
		for (Iterator it = values.iterator(); it.hasNext();) {
			Comparable value = (Comparable) it.next();
			if (value != null && (max == null || value.compareTo(max) > 0)) {
				max = value;
			}
		}
		return max == null ? zero : max;
	}
}
