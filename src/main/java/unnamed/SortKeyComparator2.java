/*
 * Orders rows by ascending local port, then by ascending remote port. Both are read as Integer
 * columns.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator2 implements Comparator
{
	public int compare(Object aRaw, Object bRaw)
	{
		final portal.publishers.RowValues a = (portal.publishers.RowValues)aRaw;
		final portal.publishers.RowValues b = (portal.publishers.RowValues)bRaw;
		final portal.publishers.RowValues first = a;
		int diff2;

		// Subtraction gives the sign. For example, local 3 against 5 gives -2. Equal local ports
		// fall through to the remote ports.
		if ((diff2 = ((Integer)a.getValue2(AuxPortTable.LOCAL_PORT)).intValue() - ((Integer)b.getValue2(AuxPortTable.LOCAL_PORT)).intValue()) == 0)
		{
			diff2 = ((Integer)first.getValue2(AuxPortTable.REMOTE_PORT)).intValue() - ((Integer)b.getValue2(AuxPortTable.REMOTE_PORT)).intValue();
		}

		return diff2;
	}
}
