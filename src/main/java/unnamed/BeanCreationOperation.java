/*
 * Builds a pair from the first two rows of the argument table, reading each row's value in the
 * column keyed by SettingsPanel2.TRUE_FLAG.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;

final class BeanCreationOperation implements Operation2
{
	private Table arguments;

	BeanCreationOperation( ListPublisherFactory factory, Table arguments )
	{
		this.arguments = arguments;
	}

	public Object operate()
	{
		final Object operand1 = arguments.getValue( 0, SettingsPanel2.TRUE_FLAG );
		final Object operand2 = arguments.getValue( 1, SettingsPanel2.TRUE_FLAG );
		return Pair.create( operand1, operand2 );

	}
}
