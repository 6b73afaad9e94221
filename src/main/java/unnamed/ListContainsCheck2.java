package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ListContainsCheck2 implements Operation2
{
	private ValueCell listSource;
	private ValueCell valueSource;

	ListContainsCheck2(ValueCell listSource, ValueCell valueSource)
	{
		this.listSource = listSource;
		this.valueSource = valueSource;
	}

	public Object operate()
	{
		List list;
		// Truncates the Decimal to an int, boxes it and tests list membership.
		return DisplayFlags.box((list = (List)listSource.getValue()).contains(NumberUtil.boxInt(((Decimal)valueSource.getValue()).intValue())));
	}
}
