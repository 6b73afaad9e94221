package unnamed;

/**
 * Hides the enable column for rows whose interface does not allow it.
 */
final class VisibilityFilter
	implements ObjectFilter
{
	VisibilityFilter(ConfigPanel3 filterContext)
	{
	}
	
	/**
	 *  The item is a pair of the row values and the column. The enable column
	 *  only applies where the row allows it.
	 */
	public boolean applies(Object item)
	{
		Pair parts = (Pair)item;

		if(
			// if this is the enable column ...
			//
			(syviza.definition.MibDefinitions.enableColumn.equals(parts._y))
			
			// and if there are values for this row ...
			//
			&& parts._x != null)
		{
			portal.publishers.MutableTable values = (portal.publishers.MutableTable)parts._x;
			
			// check, to decide whether the column is valid for this interface.
			
			return (Boolean)values.getValue2(syviza.definition.MibDefinitions.enableAllowed);
		}
		
		return true;
	}
}
