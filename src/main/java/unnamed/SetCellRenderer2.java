package unnamed;

import java.util.Set;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class SetCellRenderer2 extends AbstractColumnDefinition
{
	public final TableCellRenderer createRenderer()
	{
		return null;
	}

	public final TableCellEditor createEditor()
	{
		return null;
	}

	/** Converts a set to its display form; other values are returned unchanged. */
	public static Object toDisplayValue(Object value)
	{
		if (value instanceof Set)
		{
			final Set set = (Set) value;
			value = ProtectedChannel.joinChannels(set);
		}

		return value;
	}
}
