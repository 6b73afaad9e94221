/*
 * Declares a component together with the items, column headers and rows shown in a table.
 */
package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.List;

public interface ItemTableSource
{
	public abstract Component getComponent();

	public abstract Collection getItems();

	public abstract List getHeaders();

	public abstract List getRows();
}
