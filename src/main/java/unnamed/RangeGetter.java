/*
 * Reads the transmit or receive range of the port held in the source cell and narrows it by the
 * index cell's value converted to BigDecimal. It also describes itself as a tree node whose
 * children are the value and index cells.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class RangeGetter
	implements Operation2, DescribedNode
{
	private final ValueCell index;
	private final boolean isTx;
	private final ValueCell source;

	private RangeGetter(final ValueCell index, final boolean isTx, final ValueCell source, final byte marker)
	{
		this.index = index;
		this.isTx = isTx;
		this.source = source;
	}

	public final Object[] getChildren()
	{
		return new Object[]
		{
			new DescribedChildren("val", this.source),
			new DescribedChildren(Messages.indexLabel.format(new String[0]), this.index), 
		};
	}

	public final String getDescription()
	{
		return "GetRange isTx =" + this.isTx;
	}

	public final Object operate()
	{
		// Both cells must already hold values of the cast types, or a ClassCastException is
		// thrown.
		return ((CeSyncPort) this.source.getValue()).getRange(this.isTx).narrow(((Decimal) this.index.getValue()).bigDecimalValue());
	}

	RangeGetter(final ValueCell index, final boolean isTx, final ValueCell source)
	{
		this(index, isTx, source, (byte) 0);
	}
}
