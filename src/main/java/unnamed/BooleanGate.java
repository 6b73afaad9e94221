/*
 * Keeps a boolean flag in step across two value cells and, when the flag is set to true, first
 * gives two other cells a free key. operate copies the first cell into the second and returns it.
 * inverse writes a new flag, and on true it looks up the key from the table's rows and the fifth
 * cell's value before it sets the flag cells.
 */
package unnamed;

final class BooleanGate implements portal.publishers.Operation
{
	private final portal.publishers.ValueCell first;
	private final portal.publishers.ValueCell second;
	private final portal.publishers.ValueCell third;
	private final portal.publishers.ValueCell fourth;
	private final portal.publishers.ValueCell fifth;
	private portal.publishers.ChoosableTable sixth;

	public BooleanGate(portal.publishers.ValueCell first, portal.publishers.ValueCell second, portal.publishers.ValueCell third, portal.publishers.ValueCell fourth, portal.publishers.ValueCell fifth, portal.publishers.ChoosableTable sixth)
	{
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
	}

	/**
	 * Lists every cell and the table as operands, so a change in any of them makes this operation
	 * a dependent of that change.
	 */
	public portal.publishers.Stateful[] getOperands()
	{
		return new portal.publishers.Stateful[] {first, second, third, fourth, fifth, sixth};
	}

	public void inverse(Object raw)
	{
		final Boolean flag = (Boolean)raw;
		final BooleanGate bPostCondition = this;

		if (flag.booleanValue())
		{
			// This runs only on true. The free key is found from the table's rows and the fifth
			// cell's value, and the same key goes into both the third and the fourth cells.
			final Decimal free = ReportQueryBuilders.findFreeKey(portal.publishers.RowValues.rowsOf(bPostCondition.sixth), (Decimal)bPostCondition.fifth.getValue(), true);
			bPostCondition.third.setValue(free);
			bPostCondition.fourth.setValue(free);
		}

		bPostCondition.first.setValue(flag);
		bPostCondition.second.setValue(flag);
	}

	public Object operate()
	{
		final BooleanGate bPostCondition = this;

		// The comparison is by reference, so an equal but distinct Boolean is still copied. Either
		// way, the second cell ends up holding the first cell's value.
		if (first.getValue() != bPostCondition.second.getValue())
		{
			bPostCondition.second.setValue(bPostCondition.first.getValue());
		}

		return (Boolean)bPostCondition.first.getValue();
	}
}
