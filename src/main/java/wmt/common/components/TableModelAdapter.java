package wmt.common.components;

/**
 * Forwards cell access to its owning {@link AbstractTableComponent}.
 */
public class TableModelAdapter 
{

	AbstractTableComponent owner;
	
	public Object getValue(int i, int l) 
	{
		return owner.loadCellValue(i, l);
	}

	
	/**
	 * The given value is ignored; an edit only makes the owner refresh its data.
	 */
	public void setValue(Object value, int i, int l) 
	{
		owner.refreshData();
	}

	
	public boolean isCellEditable(int i, int j) 
	{
		
		// Every cell reports itself as editable.
		return true;
	}

	
	TableModelAdapter(AbstractTableComponent owner)
	{
		this.owner = owner;
	}
	
	
	public TableModelAdapter()
	{
	}
	
}
