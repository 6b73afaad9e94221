/*
 * Yields true when the cell's string value, upper-cased, is not in idu300ModelNames. A value that
 * is not a String fails the cast.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class NotInListOperator implements Operation2
{
	public final Object operate()
	{
		return DisplayFlags.box(!ModelStatus.idu300ModelNames.contains(((String) value.getValue()).toUpperCase()));
	}

	private ValueCell value;

	NotInListOperator(ValueCell value)
	{
		this.value = value;
	}

}
