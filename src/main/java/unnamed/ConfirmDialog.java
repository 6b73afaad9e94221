/*
 * Table titled with the formatted message, built on the default radio table with a tagged cell
 * renderer, and then sorted through sorted(1, false).
 */
package unnamed;

public final class ConfirmDialog
	extends ConfigurableTable
{
	public ConfirmDialog(LabelFormatter message)
	{
		super(
			message.format(new String[]{}),
			portal.publishers.RadioPublishedTable.defaultInstance,
			false,
			new TaggedCellRenderer(),
			false);
		sorted(1, false);
	}
}
